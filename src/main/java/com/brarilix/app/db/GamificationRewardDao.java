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
 * DAO for table "GAMIFICATION_REWARD".
*/
public class GamificationRewardDao extends AbstractDao<GamificationReward, Long> {

    public static final String TABLENAME = "GAMIFICATION_REWARD";

    /**
     * Properties of entity GamificationReward.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Help = new Property(4, String.class, "help", false, "HELP");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property MaxReward = new Property(6, int.class, "maxReward", false, "MAX_REWARD");
        public final static Property Extra = new Property(7, String.class, "extra", false, "EXTRA");
        public final static Property RestStatus = new Property(8, String.class, "restStatus", false, "REST_STATUS");
        public final static Property RewardType = new Property(9, String.class, "rewardType", false, "REWARD_TYPE");
    }

    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();


    public GamificationRewardDao(DaoConfig config) {
        super(config);
    }
    
    public GamificationRewardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAMIFICATION_REWARD\" (" + //
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"NAME\" TEXT ," + // 1: name
                "\"TITLE\" TEXT ," + // 2: title
                "\"DESCRIPTION\" TEXT ," + // 3: description
                "\"HELP\" TEXT ," + // 4: help
                "\"STATUS\" TEXT NOT NULL ," + // 5: status
                "\"MAX_REWARD\" INTEGER NOT NULL ," + // 6: maxReward
                "\"EXTRA\" TEXT ," + // 7: extra
                "\"REST_STATUS\" TEXT NOT NULL ," + // 8: restStatus
                "\"REWARD_TYPE\" TEXT);"); // 9: rewardType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAMIFICATION_REWARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GamificationReward entity) {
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
        stmt.bindLong(7, entity.getMaxReward());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(8, extra);
        }
        stmt.bindString(9, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        String rewardType = entity.getRewardType();
        if (rewardType != null) {
            stmt.bindString(10, rewardType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GamificationReward entity) {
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
        stmt.bindLong(7, entity.getMaxReward());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(8, extra);
        }
        stmt.bindString(9, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        String rewardType = entity.getRewardType();
        if (rewardType != null) {
            stmt.bindString(10, rewardType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GamificationReward readEntity(Cursor cursor, int offset) {
        GamificationReward entity = new GamificationReward( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // help
            cursor.getString(offset + 5), // status
            cursor.getInt(offset + 6), // maxReward
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // extra
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 8)), // restStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // rewardType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GamificationReward entity, int offset) {
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHelp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getString(offset + 5));
        entity.setMaxReward(cursor.getInt(offset + 6));
        entity.setExtra(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setRewardType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GamificationReward entity, long rowId) {
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GamificationReward entity) {
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GamificationReward entity) {
        return entity.getRemoteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
