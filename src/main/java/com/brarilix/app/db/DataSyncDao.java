package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.DataSyncStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DATA_SYNC".
*/
public class DataSyncDao extends AbstractDao<DataSync, Long> {

    public static final String TABLENAME = "DATA_SYNC";

    /**
     * Properties of entity DataSync.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourcePath = new Property(1, String.class, "resourcePath", false, "RESOURCE_PATH");
        public final static Property Payload = new Property(2, String.class, "payload", false, "PAYLOAD");
        public final static Property Extra = new Property(3, String.class, "extra", false, "EXTRA");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property SyncRecordClass = new Property(6, String.class, "syncRecordClass", false, "SYNC_RECORD_CLASS");
        public final static Property SyncRecordId = new Property(7, Long.class, "syncRecordId", false, "SYNC_RECORD_ID");
    }

    private final DataSyncRequestTypeConverter typeConverter = new DataSyncRequestTypeConverter();
    private final DataSyncStatusConverter statusConverter = new DataSyncStatusConverter();


    public DataSyncDao(DaoConfig config) {
        super(config);
    }
    
    public DataSyncDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_SYNC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RESOURCE_PATH\" TEXT NOT NULL ," + // 1: resourcePath
                "\"PAYLOAD\" TEXT ," + // 2: payload
                "\"EXTRA\" TEXT ," + // 3: extra
                "\"TYPE\" TEXT NOT NULL ," + // 4: type
                "\"STATUS\" TEXT NOT NULL ," + // 5: status
                "\"SYNC_RECORD_CLASS\" TEXT ," + // 6: syncRecordClass
                "\"SYNC_RECORD_ID\" INTEGER);"); // 7: syncRecordId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_SYNC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataSync entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getResourcePath());
 
        String payload = entity.getPayload();
        if (payload != null) {
            stmt.bindString(3, payload);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(4, extra);
        }
        stmt.bindString(5, typeConverter.convertToDatabaseValue(entity.getType()));
        stmt.bindString(6, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        String syncRecordClass = entity.getSyncRecordClass();
        if (syncRecordClass != null) {
            stmt.bindString(7, syncRecordClass);
        }
 
        Long syncRecordId = entity.getSyncRecordId();
        if (syncRecordId != null) {
            stmt.bindLong(8, syncRecordId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataSync entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getResourcePath());
 
        String payload = entity.getPayload();
        if (payload != null) {
            stmt.bindString(3, payload);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(4, extra);
        }
        stmt.bindString(5, typeConverter.convertToDatabaseValue(entity.getType()));
        stmt.bindString(6, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        String syncRecordClass = entity.getSyncRecordClass();
        if (syncRecordClass != null) {
            stmt.bindString(7, syncRecordClass);
        }
 
        Long syncRecordId = entity.getSyncRecordId();
        if (syncRecordId != null) {
            stmt.bindLong(8, syncRecordId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DataSync readEntity(Cursor cursor, int offset) {
        DataSync entity = new DataSync( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // resourcePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // payload
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extra
            typeConverter.convertToEntityProperty(cursor.getString(offset + 4)), // type
            statusConverter.convertToEntityProperty(cursor.getString(offset + 5)), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // syncRecordClass
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // syncRecordId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataSync entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResourcePath(cursor.getString(offset + 1));
        entity.setPayload(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtra(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(typeConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setStatus(statusConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setSyncRecordClass(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSyncRecordId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DataSync entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataSync entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataSync entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
