/*
 * Maps UserExternalBiEvent objects to and from the USER_EXTERNAL_BI_EVENT table for greenDAO's
 * AbstractDao, with REMOTE_ID as the Long key. createTable and dropTable build their SQL through
 * TextHelper. bindValues writes an entity into a statement's seven parameters in column order, and
 * the readEntity overloads read the same seven columns back from a cursor starting at a given
 * offset. restStatus passes through a DataSyncStatusConverter in both directions, so the enum is
 * stored as TEXT. Property ordinals, DDL column order, bind positions (ordinal plus one) and
 * cursor offsets must stay aligned.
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
 * DAO for table "USER_EXTERNAL_BI_EVENT".
*/
public class UserExternalBiEventDao extends AbstractDao<UserExternalBiEvent, Long> {

    public static final String TABLENAME = "USER_EXTERNAL_BI_EVENT";

    /**
     * Properties of entity UserExternalBiEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor offsets readEntity adds to its offset; only RemoteId is
         * flagged as the primary key.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property EventName = new Property(1, String.class, "eventName", false, "EVENT_NAME");
        public final static Property EventData = new Property(2, String.class, "eventData", false, "EVENT_DATA");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Target = new Property(4, String.class, "target", false, "TARGET");
        public final static Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
        /**
         * Typed String.class because the column holds the converter's text form rather than the
         * enum itself.
         */
        public final static Property RestStatus = new Property(6, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * The same instance serves both bindValues overloads and both readEntity overloads, so writes
     * and reads use one enum-to-text mapping.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();


    public UserExternalBiEventDao(DaoConfig config) {
        super(config);
    }

    public UserExternalBiEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement reads CREATE TABLE IF NOT EXISTS
        // "USER_EXTERNAL_BI_EVENT" (...), so repeated creation does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // EVENT_NAME, STATUS, TARGET and REST_STATUS are NOT NULL, and bindValues binds those four
        // without a null check; EVENT_DATA and EXTRA are nullable.
        TextHelper.execSqlConcat("CREATE TABLE ", constraint,"\"USER_EXTERNAL_BI_EVENT\" (" + //
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"EVENT_NAME\" TEXT NOT NULL ," + // 1: eventName
                "\"EVENT_DATA\" TEXT," + // 2: eventData
                "\"STATUS\" TEXT NOT NULL ," + // 3: status
                "\"TARGET\" TEXT NOT NULL ," + // 4: target
                "\"EXTRA\" TEXT," + // 5: extra
                "\"REST_STATUS\" TEXT NOT NULL );", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        TextHelper.appendAndExecBuilder(
                TextHelper.newBuilderString("DROP TABLE "),
                (ifExists ? "IF EXISTS " : ""),
                "\"USER_EXTERNAL_BI_EVENT\""
        , db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserExternalBiEvent entity) {
        // A skipped bind for a null field must leave the parameter NULL, not the value left over
        // from the previous entity when the statement is reused.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            // When the id is absent the parameter stays NULL, and SQLite assigns the INTEGER
            // PRIMARY KEY on insert.
            stmt.bindLong(1, remoteId);
        }
        // No null check here, matching the NOT NULL column.
        stmt.bindString(2, entity.getEventName());
 
        String eventData = entity.getEventData();
        if (eventData != null) {
            stmt.bindString(3, eventData);
        }
        stmt.bindString(4, entity.getStatus());
        stmt.bindString(5, entity.getTarget());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
        // Position 7 is REST_STATUS; the converter turns the enum into its stored text.
        stmt.bindString(7, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    /**
     * Repeats the DatabaseStatement overload's bindings for Android's SQLiteStatement; a new
     * column has to be added to both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserExternalBiEvent entity) {
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
        stmt.bindString(2, entity.getEventName());
 
        String eventData = entity.getEventData();
        if (eventData != null) {
            stmt.bindString(3, eventData);
        }
        stmt.bindString(4, entity.getStatus());
        stmt.bindString(5, entity.getTarget());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
        stmt.bindString(7, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the block at offset; a NULL REMOTE_ID gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserExternalBiEvent readEntity(Cursor cursor, int offset) {
        // Argument order follows column order: with offset 0, cursor column 4 becomes target and
        // column 6 is decoded by readEnumColumn with restStatusConverter, and the result is cast
        // to DataSyncStatus.
        UserExternalBiEvent entity = new UserExternalBiEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.getString(offset + 1), // eventName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eventData
            cursor.getString(offset + 3), // status
            cursor.getString(offset + 4), // target
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 6, cursor, restStatusConverter) // restStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserExternalBiEvent entity, int offset) {
        // Refills an existing entity in place, reading the same column positions as the
        // constructing overload.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventName(cursor.getString(offset + 1));
        entity.setEventData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getString(offset + 3));
        entity.setTarget(cursor.getString(offset + 4));
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 6, cursor, restStatusConverter));
    }
     
    /** @inheritdoc */
    @Override
    public Long getKey(UserExternalBiEvent entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserExternalBiEvent entity) {
        // True once a remote id is present, whether the caller set it or updateKeyAfterInsert did.
        return entity.getRemoteId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserExternalBiEvent entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert; for example, row id 42 sets
        // remoteId to 42 and returns 42, and getId then reports 42 as well.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
}
