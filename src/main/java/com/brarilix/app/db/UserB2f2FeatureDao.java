/*
 * Maps UserB2f2Feature entities to rows of the USER_B2F2_FEATURE table for greenDAO. createTable
 * and dropTable manage the table, the two bindValues overloads copy an entity into an insert or
 * update statement, and readKey and the two readEntity methods rebuild entities from a cursor row
 * that starts at a given offset. The same eleven columns keep one order across createTable,
 * Properties, the 1-based bind indexes and the cursor offsets. Dates are stored as epoch
 * milliseconds, and restStatus passes through a DataSyncStatusConverter.
 */
package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarilix.app.datasync.DataSyncStatus;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.sqlutil.TextHelper;

/** 
  * DAO for table "USER_B2F2_FEATURE".
*/
public class UserB2f2FeatureDao extends AbstractDao<UserB2f2Feature, Long> {

    /**
     * The same name is quoted in the SQL that createTable and dropTable build.
     */
    public static final String TABLENAME = "USER_B2F2_FEATURE";

    /**
     * Properties of entity UserB2f2Feature.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives the cursor column relative to offset and is one below the bind index.
         * StartDate and EndDate are Date properties kept in INTEGER columns, and RestStatus is
         * typed as String because it is stored as converted text.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(3, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property IconUrl = new Property(4, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property StartDate = new Property(6, Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(7, Date.class, "endDate", false, "END_DATE");
        public final static Property WaitingDesc = new Property(8, String.class, "waitingDesc", false, "WAITING_DESC");
        public final static Property Extra = new Property(9, String.class, "extra", false, "EXTRA");
        public final static Property RestStatus = new Property(10, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * Converts restStatus to the REST_STATUS text on bind and back on read; all the bind and read
     * methods share this one instance.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    public UserB2f2FeatureDao(DaoConfig config) {
        super(config);
    }
    
    public UserB2f2FeatureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // NAME, TITLE, STATUS and REST_STATUS are NOT NULL, which is why those fields are bound
        // without null checks. START_DATE and END_DATE are INTEGER columns that hold milliseconds.
        TextHelper.execSqlConcat("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
        		"\"USER_B2F2_FEATURE\" (" +
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"SUB_TITLE\" TEXT," + // 3: subTitle
                "\"ICON_URL\" TEXT," + // 4: iconUrl
                "\"STATUS\" TEXT NOT NULL ," + // 5: status
                "\"START_DATE\" INTEGER," + // 6: startDate
                "\"END_DATE\" INTEGER," + // 7: endDate
                "\"WAITING_DESC\" TEXT," + // 8: waitingDesc
                "\"EXTRA\" TEXT," + // 9: extra
                "\"REST_STATUS\" TEXT NOT NULL );", // 10: restStatus
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, which succeeds even when
        // the table is missing.
        final StringBuilder builder = TextHelper.newBuilderString("DROP TABLE ");
        TextHelper.appendAndExecBuilder(builder, ifExists ? "IF EXISTS " : "", "\"USER_B2F2_FEATURE\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserB2f2Feature entity) {
        // Clears the previous entity's values, so every nullable field left unbound below is
        // stored as NULL.
        stmt.clearBindings();
 
        // A null remoteId leaves the key NULL so that SQLite assigns one; updateKeyAfterInsert
        // later copies it back.
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
        // Name and title are bound without a check, and Android's bindString rejects a null value,
        // so both must be set before an insert or update.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getTitle());
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(4, subTitle);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }
        // Status is also bound without a check, because its column is NOT NULL.
        stmt.bindString(6, entity.getStatus());
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            // Stores the date as milliseconds since the epoch. For example, a Date whose getTime()
            // is 1500 is written as 1500 and read back as new Date(1500).
            stmt.bindLong(7, startDate.getTime());
        }
 
        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(8, endDate.getTime());
        }
 
        String waitingDesc = entity.getWaitingDesc();
        if (waitingDesc != null) {
            stmt.bindString(9, waitingDesc);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
        // Rest status is bound last, at parameter 11, which matches its ordinal 10.
        stmt.bindString(11, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserB2f2Feature entity) {
        // Mirrors the DatabaseStatement overload on the Android statement type; both overloads
        // must keep the same indexes.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getTitle());
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(4, subTitle);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }
        stmt.bindString(6, entity.getStatus());
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(7, startDate.getTime());
        }
 
        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(8, endDate.getTime());
        }
 
        String waitingDesc = entity.getWaitingDesc();
        if (waitingDesc != null) {
            stmt.bindString(9, waitingDesc);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
        stmt.bindString(11, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, and a NULL there becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserB2f2Feature readEntity(Cursor cursor, int offset) {
	    // Columns declared NOT NULL (name, title and status) are read without isNull checks.
	    // Nullable columns map NULL to null, and the date columns are turned back into Date
	    // objects from milliseconds. With offset 0, for example, endDate is read from column 7.
	    UserB2f2Feature entity = new UserB2f2Feature( //
	        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
	        cursor.getString(offset + 1), // name
	        cursor.getString(offset + 2), // title
	        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subTitle
	        cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // iconUrl
	        cursor.getString(offset + 5), // status
	        cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // startDate
	        cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // endDate
	        cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // waitingDesc
	        cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extra
	        (DataSyncStatus) TextHelper.readEnumColumn(offset, 10, cursor, restStatusConverter) // restStatus
	    );
	    return entity;
	}
     
    @Override
    public void readEntity(Cursor cursor, UserB2f2Feature entity, int offset) {
        // Overwrites every field of an existing entity from the same columns; greenDAO uses this
        // when it refreshes an instance in place.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setSubTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getString(offset + 5));
        entity.setStartDate(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setEndDate(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setWaitingDesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtra(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 10, cursor, restStatusConverter));
     }
    
    @Override
    public final Long updateKeyAfterInsert(UserB2f2Feature entity, long rowId) {
        // Copies the row id returned by the insert into remoteId, which the INTEGER PRIMARY KEY
        // makes the same value.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserB2f2Feature entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserB2f2Feature entity) {
        // Requires a non-null entity and returns true once a remoteId has been assigned.
        return entity.getRemoteId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh existing rows of this table.
        return true;
    }
    
}
