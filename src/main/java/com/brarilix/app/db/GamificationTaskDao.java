package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brarilix.app.datasync.DataSyncStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GAMIFICATION_TASK".
*/
public class GamificationTaskDao extends AbstractDao<GamificationTask, Long> {

    public static final String TABLENAME = "GAMIFICATION_TASK";

    /**
     * Properties of entity GamificationTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Help = new Property(4, String.class, "help", false, "HELP");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
        public final static Property RestStatus = new Property(7, String.class, "restStatus", false, "REST_STATUS");
        public final static Property MaxReward = new Property(8, int.class, "maxReward", false, "MAX_REWARD");
    }

    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();


    public GamificationTaskDao(DaoConfig config) {
        super(config);
    }
    
    public GamificationTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAMIFICATION_TASK\" (" + //
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"NAME\" TEXT ," + // 1: name
                "\"TITLE\" TEXT ," + // 2: title
                "\"DESCRIPTION\" TEXT ," + // 3: description
                "\"HELP\" TEXT ," + // 4: help
                "\"STATUS\" TEXT NOT NULL ," + // 5: status
                "\"EXTRA\" TEXT ," + // 6: extra
                "\"REST_STATUS\" TEXT NOT NULL ," + // 7: restStatus
                "\"MAX_REWARD\" INTEGER NOT NULL);"); // 8: maxReward
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAMIFICATION_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GamificationTask entity) {
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String help = entity.getHelp();
        if (help != null) {
            stmt.bindString(5, help);
        }
        stmt.bindString(6, entity.getStatus());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
        stmt.bindString(8, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        stmt.bindLong(9, entity.getMaxReward());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GamificationTask entity) {
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String help = entity.getHelp();
        if (help != null) {
            stmt.bindString(5, help);
        }
        stmt.bindString(6, entity.getStatus());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
        stmt.bindString(8, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        stmt.bindLong(9, entity.getMaxReward());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GamificationTask readEntity(Cursor cursor, int offset) {
        GamificationTask entity = new GamificationTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // help
            cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extra
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 7)), // restStatus
            cursor.getInt(offset + 8) // maxReward
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GamificationTask entity, int offset) {
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHelp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getString(offset + 5));
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setMaxReward(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GamificationTask entity, long rowId) {
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GamificationTask entity) {
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GamificationTask entity) {
        return entity.getRemoteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
