/*
 * Maps UserGamificationTaskLog entities to and from the USER_GAMIFICATION_TASK_LOG table through
 * greenDAO's AbstractDao, with REMOTE_ID as the Long primary key. Writes go through the two
 * bindValues overloads, which fill statement parameters 1 to 11 in the same order as the
 * Properties indices and the CREATE TABLE columns. Reads go through readEntity and readKey, which
 * take the same columns starting at a cursor offset. The deep-load methods build one SELECT that
 * adds the related USER_GAMIFICATION_TASK columns through a LEFT JOIN and read both entities from
 * each row, so they need the DaoSession given to the two-argument constructor.
 */
package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarilix.app.datasync.DataSyncStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import app.sqlutil.TextHelper;

/**
 * DAO for table "USER_GAMIFICATION_TASK_LOG".
 */
public class UserGamificationTaskLogDao extends AbstractDao<UserGamificationTaskLog, Long> {

    /**
     * createTable, dropTable and getSelectDeep write this name out as literals rather than reading
     * this constant, so a rename must touch all of them.
     */
    public static final String TABLENAME = "USER_GAMIFICATION_TASK_LOG";

    /**
     * Properties of entity UserGamificationTaskLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indices 0 to 10 are the column positions readEntity reads at offset plus index, and each
         * is one less than the 1-based parameter index used in bindValues; RemoteId is the only
         * property flagged as primary key.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property ModelId = new Property(1, Long.class, "modelId", false, "MODEL_ID");
        public final static Property UserGamificationTaskId = new Property(2, Long.class, "userGamificationTaskId", false, "USER_GAMIFICATION_TASK_ID");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property LoggedAt = new Property(4, java.util.Date.class, "loggedAt", false, "LOGGED_AT");
        public final static Property RewardsExpiryAt = new Property(5, java.util.Date.class, "rewardsExpiryAt", false, "REWARDS_EXPIRY_AT");
        public final static Property RewardsEarned = new Property(6, Integer.class, "rewardsEarned", false, "REWARDS_EARNED");
        public final static Property RewardsUsed = new Property(7, Integer.class, "rewardsUsed", false, "REWARDS_USED");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        public final static Property GroupId = new Property(9, Long.class, "groupId", false, "GROUP_ID");
        public final static Property RestStatus = new Property(10, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity and every deep-load method read
     * it.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by getSelectDeep and reused afterwards; it holds the join query without any
     * WHERE clause.
     */
    private String selectDeep;

    public UserGamificationTaskLogDao(DaoConfig config) {
        super(config);
    }

    public UserGamificationTaskLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a schema that already has the table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // STATUS and REST_STATUS are the only NOT NULL columns, which matches bindValues binding
        // parameters 4 and 11 unconditionally while every other column is bound only when its
        // value is non-null.
        TextHelper.execSqlConcat("CREATE TABLE ",
                constraint,"\"USER_GAMIFICATION_TASK_LOG\" (" + //
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"MODEL_ID\" INTEGER," + // 1: modelId
                "\"USER_GAMIFICATION_TASK_ID\" INTEGER," + // 2: userGamificationTaskId
                "\"STATUS\" TEXT NOT NULL ," + // 3: status
                "\"LOGGED_AT\" INTEGER," + // 4: loggedAt
                "\"REWARDS_EXPIRY_AT\" INTEGER," + // 5: rewardsExpiryAt
                "\"REWARDS_EARNED\" INTEGER," + // 6: rewardsEarned
                "\"REWARDS_USED\" INTEGER," + // 7: rewardsUsed
                "\"EXTRA\" TEXT," + // 8: extra
                "\"GROUP_ID\" INTEGER," + // 9: groupId
                "\"REST_STATUS\" TEXT NOT NULL );", db);

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a table that is not there does not fail.
        TextHelper.appendAndExecBuilder(TextHelper.newBuilderString("DROP TABLE "),
                ifExists ? "IF EXISTS " : "", "\"USER_GAMIFICATION_TASK_LOG\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserGamificationTaskLog entity) {
        // If this statement is reused, clearing first stops a column skipped below for a null
        // value from keeping the previous entity's binding; after clearing, an unbound parameter
        // goes in as SQL NULL.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            // A null remoteId leaves parameter 1 NULL, which lets SQLite assign the rowid on
            // insert because the column is an INTEGER PRIMARY KEY.
            stmt.bindLong(1, remoteId);
        }
 
        Long modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindLong(2, modelId);
        }
 
        Long userGamificationTaskId = entity.getUserGamificationTaskId();
        if (userGamificationTaskId != null) {
            stmt.bindLong(3, userGamificationTaskId);
        }
        // Bound without a null check, matching the NOT NULL STATUS column.
        stmt.bindString(4, entity.getStatus());
 
        java.util.Date loggedAt = entity.getLoggedAt();
        if (loggedAt != null) {
            // Dates are stored as epoch milliseconds from getTime(), and readEntity rebuilds them
            // with new Date(long).
            stmt.bindLong(5, loggedAt.getTime());
        }
 
        java.util.Date rewardsExpiryAt = entity.getRewardsExpiryAt();
        if (rewardsExpiryAt != null) {
            stmt.bindLong(6, rewardsExpiryAt.getTime());
        }
 
        Integer rewardsEarned = entity.getRewardsEarned();
        if (rewardsEarned != null) {
            stmt.bindLong(7, rewardsEarned);
        }
 
        Integer rewardsUsed = entity.getRewardsUsed();
        if (rewardsUsed != null) {
            stmt.bindLong(8, rewardsUsed);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(10, groupId);
        }
        // restStatus becomes a string through DataSyncStatusConverter; readEntity reverses this
        // with the same converter through TextHelper.readEnumColumn.
        stmt.bindString(11, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    /**
     * Repeats the DatabaseStatement overload for Android's SQLiteStatement; any change to one must
     * be mirrored in the other so both keep the same parameter order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserGamificationTaskLog entity) {
        stmt.clearBindings();

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }

        Long modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindLong(2, modelId);
        }

        Long userGamificationTaskId = entity.getUserGamificationTaskId();
        if (userGamificationTaskId != null) {
            stmt.bindLong(3, userGamificationTaskId);
        }
        stmt.bindString(4, entity.getStatus());

        java.util.Date loggedAt = entity.getLoggedAt();
        if (loggedAt != null) {
            stmt.bindLong(5, loggedAt.getTime());
        }

        java.util.Date rewardsExpiryAt = entity.getRewardsExpiryAt();
        if (rewardsExpiryAt != null) {
            stmt.bindLong(6, rewardsExpiryAt.getTime());
        }

        Integer rewardsEarned = entity.getRewardsEarned();
        if (rewardsEarned != null) {
            stmt.bindLong(7, rewardsEarned);
        }

        Integer rewardsUsed = entity.getRewardsUsed();
        if (rewardsUsed != null) {
            stmt.bindLong(8, rewardsUsed);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(10, groupId);
        }
        stmt.bindString(11, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserGamificationTaskLog entity) {
        // Returns null both for a null entity and for an entity whose remoteId has not been
        // assigned yet.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserGamificationTaskLog entity) {
        // True once remoteId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getRemoteId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * One instance is shared by binding and reading, so REST_STATUS values go in and come out
     * through the same DataSyncStatus mapping.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();
    
    /** @inheritdoc */
    @Override
    public UserGamificationTaskLog readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row: 0 for plain queries, with
        // the joined task columns following in deep loads. Each nullable column is checked with
        // isNull first, because getLong or getInt on a NULL would not give null.
        UserGamificationTaskLog entity = new UserGamificationTaskLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // modelId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userGamificationTaskId
            cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // loggedAt
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // rewardsExpiryAt
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // rewardsEarned
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // rewardsUsed
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // groupId
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 10, cursor, restStatusConverter) // restStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserGamificationTaskLog entity, int offset) {
        // Overwrites every field of an existing instance using the same column layout as the
        // readEntity that builds a new one.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserGamificationTaskId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStatus(cursor.getString(offset + 3));
        entity.setLoggedAt(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setRewardsExpiryAt(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setRewardsEarned(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRewardsUsed(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 10, cursor, restStatusConverter));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserGamificationTaskLog entity, long rowId) {
        // The SQLite rowid becomes remoteId because an INTEGER PRIMARY KEY column is an alias for
        // the rowid; the same value is returned as the key.
        entity.setRemoteId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column, so offset must point at REMOTE_ID.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final void attachEntity(UserGamificationTaskLog entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which is null when the one-argument constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }
    
    public String getSelectDeep() {
        if (selectDeep == null) {
            // Produces SELECT, then the 11 log columns under alias T, then the task columns under
            // alias T0, then the FROM and JOIN, so the task columns start at index 11 of each row.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserGamificationTaskDao().getAllColumns());
            builder.append(" FROM USER_GAMIFICATION_TASK_LOG T");
            // LEFT JOIN keeps log rows whose task id is null or matches no task; for those rows
            // the T0 columns come back NULL.
            builder.append(" LEFT JOIN USER_GAMIFICATION_TASK T0 ON T.\"USER_GAMIFICATION_TASK_ID\"=T0.\"REMOTE_ID\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public UserGamificationTaskLog loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock is passed on to loadCurrent: loadDeep passes true for its single row, while
        // loadAllDeepFromCursor passes false because it already holds the identity-scope lock.
        UserGamificationTaskLog entity = loadCurrent(cursor, 0, lock);
        // With 11 log columns, offset is 11, the index where the T0 task columns begin in the
        // joined row.
        int offset = getAllColumns().length;

        // The task DAO reads its entity from that offset, which is how the log row's own columns
        // are skipped.
        UserGamificationTask userGamificationTask = loadCurrentOther(daoSession.getUserGamificationTaskDao(), cursor, offset);
        entity.setUserGamificationTask(userGamificationTask);

        return entity;    
    }

    public UserGamificationTaskLog loadDeep(Long key) {
        // The generated WHERE needs exactly one primary-key column, which this asserts; a null key
        // returns null without running any query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder on T's key column, which the single key
        // string then fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows return null and more than one row raises IllegalStateException carrying
            // the row count; only exactly one row is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the early null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new UserGamificationTaskLog objects. */
    public List<UserGamificationTaskLog> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count; an empty cursor skips the loop and returns an
        // empty list without taking the lock.
        int count = cursor.getCount();
        List<UserGamificationTaskLog> list = new ArrayList<UserGamificationTaskLog>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity-scope lock is held across the whole loop, which is why each row is
                // loaded with lock false; reserveRoom prepares the scope for count entries up
                // front.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so that a failure while reading a row does not leave the
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even when reading fails, so the caller hands ownership of it to this
     * method.
     */
    public List<UserGamificationTaskLog> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserGamificationTaskLog> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the join, so it must start with its own clause keyword
        // and refer to columns through the T or T0 alias; selectionArg fills its ? placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

}
