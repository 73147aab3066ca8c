/*
 * Maps UserFile objects to and from the USER_FILE table for greenDAO's AbstractDao, keyed by
 * REMOTE_ID. Two enum fields are stored as TEXT: status through UserFileStatusConverter and
 * restStatus through DataSyncStatusConverter. bindValues writes five parameters in column order,
 * and readEntity reads five columns from a cursor offset, so Properties ordinals, DDL order, bind
 * positions and offsets must stay aligned. After an insert, the row id is written back into the
 * entity as its remote id.
 */
package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarilix.app.datasync.DataSyncStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.sqlutil.TextHelper;

/**
 * DAO for table "USER_FILE".
*/
public class UserFileDao extends AbstractDao<UserFile, Long> {

    public static final String TABLENAME = "USER_FILE";

    /**
     * Properties of entity UserFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        /**
         * fileName is nullable, unlike the status columns.
         */
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        /**
         * Typed String.class because the column holds the converter's text rather than the
         * UserFileStatus enum.
         */
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property RestStatus = new Property(4, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * Each converter is used by the writes and the reads alike, so stored text maps back to the
     * same enum constant.
     */
    private final UserFileStatusConverter statusConverter = new UserFileStatusConverter();
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();


    public UserFileDao(DaoConfig config) {
        super(config);
    }

    public UserFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FILE_NAME and MESSAGE may be NULL; STATUS and REST_STATUS are NOT NULL, and bindValues
        // binds those two unconditionally.
        TextHelper.execSqlConcat("CREATE TABLE ", constraint,"\"USER_FILE\" (" + //
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"FILE_NAME\" TEXT," + // 1: fileName
                "\"STATUS\" TEXT NOT NULL ," + // 2: status
                "\"MESSAGE\" TEXT," + // 3: message
                "\"REST_STATUS\" TEXT NOT NULL );", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        TextHelper.appendAndExecBuilder(
                TextHelper.newBuilderString("DROP TABLE "),
                (ifExists ? "IF EXISTS " : ""),
                "\"USER_FILE\""
        , db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserFile entity) {
        // Parameters skipped for null fields must read NULL, not values left from an earlier
        // entity on a reused statement.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            // With no id the parameter stays NULL and SQLite allocates the key on insert.
            stmt.bindLong(1, remoteId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        // Position 3 is STATUS, always bound with the converter's text for the entity's status.
        stmt.bindString(3, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
        stmt.bindString(5, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep both overloads in step when columns
     * change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserFile entity) {
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        stmt.bindString(3, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
        stmt.bindString(5, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL REMOTE_ID at the block's first column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserFile readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 0, column 2 is status and is passed to the
        // converter without an isNull check, relying on the NOT NULL column, while column 4 is
        // decoded by readEnumColumn and cast to DataSyncStatus.
        UserFile entity = new UserFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            statusConverter.convertToEntityProperty(cursor.getString(offset + 2)), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 4, cursor, restStatusConverter) // restStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserFile entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructing overload.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(statusConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 4, cursor, restStatusConverter));
    }
     
    /** @inheritdoc */
    @Override
    public Long getKey(UserFile entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserFile entity) {
        // True once a remote id is present, whether set by the caller or by updateKeyAfterInsert.
        return entity.getRemoteId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserFile entity, long rowId) {
        // For example, row id 7 sets remoteId to 7 and returns 7, so the in-memory entity now
        // carries the stored key.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
}
