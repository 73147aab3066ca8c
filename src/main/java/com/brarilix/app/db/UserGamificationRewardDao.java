/*
 * Maps UserGamificationReward entities to the USER_GAMIFICATION_REWARD SQLite table through
 * greenDAO's AbstractDao, keyed by the REMOTE_ID column. The Properties ordinals, the column order
 * in createTable, the cursor offsets in both readEntity methods and the 1-based bind indexes in
 * bindValues follow one order, from remoteId at offset 0 and bind index 1 to restStatus at offset
 * 7 and bind index 8, so a column change must be made in every one of them. Deep loading builds
 * one SELECT that left-joins GAMIFICATION_REWARD, reads this entity from the leading columns of
 * each row and the joined reward from the columns after them. The restStatus enum is turned into
 * text and back through one converter field shared by reads and writes.
 */
package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarilix.app.datasync.DataSyncStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import app.sqlutil.TextHelper;

public class UserGamificationRewardDao extends AbstractDao<UserGamificationReward, Long> {

    public static final String TABLENAME = "USER_GAMIFICATION_REWARD";

    /**
     * Properties of entity UserGamificationReward.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal and equals the cursor offset
         * used in readEntity; only RemoteId passes true as the primary-key flag.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property GamificationRewardId = new Property(1, Long.class, "gamificationRewardId", false, "GAMIFICATION_REWARD_ID");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property AssignedAt = new Property(3, java.util.Date.class, "assignedAt", false, "ASSIGNED_AT");
        public final static Property ExpiryAt = new Property(4, java.util.Date.class, "expiryAt", false, "EXPIRY_AT");
        public final static Property RewardToCashRatio = new Property(5, Double.class, "rewardToCashRatio", false, "REWARD_TO_CASH_RATIO");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
        public final static Property RestStatus = new Property(7, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * Set only by the two-argument constructor; getSelectDeep, loadCurrentDeep and attachEntity
     * dereference it, so deep loading and attaching need a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Cached text of the deep SELECT, built on the first getSelectDeep call and reused afterwards.
     */
    private String selectDeep;
    /**
     * Converts DataSyncStatus to and from the text stored in REST_STATUS, for both binding and
     * reading.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();


    public UserGamificationRewardDao(DaoConfig config) {
        super(config);
    }
    
    public UserGamificationRewardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order here must match the Properties ordinals; STATUS, ASSIGNED_AT and
        // REST_STATUS are NOT NULL, and bindValues binds these three without a null check.
        TextHelper.execSqlConcat(
            "CREATE TABLE ", (ifNotExists? "IF NOT EXISTS ": ""), "\"USER_GAMIFICATION_REWARD\" (" +
            "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
            "\"GAMIFICATION_REWARD_ID\" INTEGER," + // 1: gamificationRewardId
            "\"STATUS\" TEXT NOT NULL ," + // 2: status
            "\"ASSIGNED_AT\" INTEGER NOT NULL ," + // 3: assignedAt
            "\"EXPIRY_AT\" INTEGER," + // 4: expiryAt
            "\"REWARD_TO_CASH_RATIO\" REAL," + // 5: rewardToCashRatio
            "\"EXTRA\" TEXT," + // 6: extra
            "\"REST_STATUS\" TEXT NOT NULL );"
        , db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        TextHelper.appendAndExecBuilder(TextHelper.newBuilderString("DROP TABLE "), (ifExists? "IF EXISTS ": ""), "\"USER_GAMIFICATION_REWARD\"", db);
    }

    public String getSelectDeep() {
        // The check is not synchronized, so two threads may both build the string, but they build
        // the same text.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Own columns come first under alias T, then the reward columns under T0;
            // loadCurrentDeep relies on this order, reading this entity from offset 0 and the
            // reward from offset getAllColumns().length, which is 8 with the eight columns here.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getGamificationRewardDao().getAllColumns());
            builder.append(" FROM USER_GAMIFICATION_REWARD T");
            // A LEFT JOIN keeps rows whose GAMIFICATION_REWARD_ID is null or matches no reward;
            // the T0 columns of such rows come back null.
            builder.append(" LEFT JOIN GAMIFICATION_REWARD T0 ON T.\"GAMIFICATION_REWARD_ID\"=T0.\"REMOTE_ID\"");
            // The trailing space lets callers append a WHERE clause directly, as queryDeep and
            // loadDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public List<UserGamificationReward> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor even when loading a row throws.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserGamificationReward> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the join, so it must begin with its own
        // keyword and name columns through the T and T0 aliases; selectionArg fills its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /** Reads all available elements from the given cursor deeply as a list. */
    public List<UserGamificationReward> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is pre-sized to the row count; an empty cursor returns it empty without
        // touching the identity scope.
        List<UserGamificationReward> list = new ArrayList<UserGamificationReward>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locking once for the whole loop and reserving room for count entries lets each
                // loadCurrentDeep call pass lock=false; the finally block unlocks even if a row
                // fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    public UserGamificationReward loadCurrentDeep(Cursor cursor, boolean lock) {
        // Offset 0, because this entity's columns lead each row of the deep SELECT.
        UserGamificationReward entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // The reward is read from the columns that follow this entity's own, then attached to the
        // entity.
        GamificationReward gamificationReward = loadCurrentOther(daoSession.getGamificationRewardDao(), cursor, offset);
        entity.setGamificationReward(gamificationReward);

        return entity;    
    }

    public UserGamificationReward loadDeep(Long key) {
        // Deep loading by key needs exactly one primary-key column, which REMOTE_ID is here.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column with a ? placeholder, which the
        // single key string below fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock=true, since this single load is not inside the bulk lock taken by
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Creates an entity from the row at the given offset. */
    @Override
    public UserGamificationReward readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading; status and assignedAt are read
        // directly as the table declares them NOT NULL. Dates are stored as epoch milliseconds, so
        // a stored 0 becomes the epoch instant.
        UserGamificationReward entity = new UserGamificationReward( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gamificationRewardId
            cursor.getString(offset + 2), // status
            new java.util.Date(cursor.getLong(offset + 3)), // assignedAt
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // expiryAt
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // rewardToCashRatio
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extra
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 7, cursor, restStatusConverter) // restStatus
        );
        return entity;
    }
     
    /** Reads the row at the given offset into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, UserGamificationReward entity, int offset) {
        // Overwrites every field of an existing entity, in the same column order as the
        // constructor-based readEntity.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGamificationRewardId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStatus(cursor.getString(offset + 2));
        entity.setAssignedAt(new java.util.Date(cursor.getLong(offset + 3)));
        entity.setExpiryAt(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setRewardToCashRatio(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 7, cursor, restStatusConverter));
     }
    
    @Override
    public final void attachEntity(UserGamificationReward entity) {
        // After the base attach, the session is handed to the entity through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, read as null when the column is null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public Long getKey(UserGamificationReward  entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getRemoteId() : null;
    }
    @Override
    public final void bindValues(SQLiteStatement stmt, UserGamificationReward entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind, and
        // without clearing the parameter would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        // A null remoteId leaves parameter 1 as NULL so SQLite assigns the INTEGER PRIMARY KEY
        // rowid, which updateKeyAfterInsert then copies back.
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        Long gamificationRewardId = entity.getGamificationRewardId();
        if (gamificationRewardId != null) {
            stmt.bindLong(2, gamificationRewardId);
        }
        // Status and assignedAt are bound with no null guard; their columns are NOT NULL.
        stmt.bindString(3, entity.getStatus());
        stmt.bindLong(4, entity.getAssignedAt().getTime());
 
        java.util.Date expiryAt = entity.getExpiryAt();
        if (expiryAt != null) {
            stmt.bindLong(5, expiryAt.getTime());
        }
 
        Double rewardToCashRatio = entity.getRewardToCashRatio();
        if (rewardToCashRatio != null) {
            stmt.bindDouble(6, rewardToCashRatio);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
        // The enum is stored as the converter's text form in the NOT NULL REST_STATUS column.
        stmt.bindString(8, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserGamificationReward entity) {
        // Binds the same eight parameters as the SQLiteStatement overload, for greenDAO's
        // DatabaseStatement wrapper; the two must change together.
        stmt.clearBindings();

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }

        Long gamificationRewardId = entity.getGamificationRewardId();
        if (gamificationRewardId != null) {
            stmt.bindLong(2, gamificationRewardId);
        }
        stmt.bindString(3, entity.getStatus());
        stmt.bindLong(4, entity.getAssignedAt().getTime());

        java.util.Date expiryAt = entity.getExpiryAt();
        if (expiryAt != null) {
            stmt.bindLong(5, expiryAt.getTime());
        }

        Double rewardToCashRatio = entity.getRewardToCashRatio();
        if (rewardToCashRatio != null) {
            stmt.bindDouble(6, rewardToCashRatio);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
        stmt.bindString(8, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public final Long updateKeyAfterInsert(UserGamificationReward entity, long rowId) {
        // Writes the SQLite rowid into remoteId; because REMOTE_ID is the INTEGER PRIMARY KEY it
        // is the rowid, so an id the caller supplied comes back unchanged.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public boolean hasKey(UserGamificationReward entity) {
        // An entity with a null remoteId counts as having no key.
        return entity.getRemoteId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table in place.
        return true;
    }
}
