/*
 * Maps UserGamificationTask entities to rows of the USER_GAMIFICATION_TASK table through
 * greenDAO's AbstractDao, keyed by the nullable REMOTE_ID column. Table creation and dropping pass
 * SQL pieces to TextHelper. readEntity walks nine columns by position from an offset, and
 * bindValues binds the same columns as 1-based statement parameters, so all three must keep one
 * column order. The deep-load methods share one cached SELECT that left-joins GAMIFICATION_TASK: a
 * row's own columns come first and the joined task's columns follow at offset
 * getAllColumns().length. These deep paths need the DaoSession given to the two-argument
 * constructor.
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
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import app.sqlutil.TextHelper;

public class UserGamificationTaskDao extends AbstractDao<UserGamificationTask, Long> {

    /**
     * Shared by readEntity and bindValues to turn restStatus between DataSyncStatus and the TEXT
     * kept in REST_STATUS.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();
    public static final String TABLENAME = "USER_GAMIFICATION_TASK";

    /**
     * Set only by the two-argument constructor; getSelectDeep and loadCurrentDeep call
     * getGamificationTaskDao on it, so deep queries need that constructor.
     */
    private DaoSession daoSession;

    /**
     * Each property corresponds to a database column (name is field name).
     */
    public static class Properties {
        /**
         * The first argument is the column position readEntity adds to its offset; RemoteId is the
         * only property flagged as primary key.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property GamificationTaskId = new Property(1, Long.class, "gamificationTaskId", false, "GAMIFICATION_TASK_ID");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property AssignedAt = new Property(3, Date.class, "assignedAt", false, "ASSIGNED_AT");
        public final static Property ExpiryAt = new Property(4, Date.class, "expiryAt", false, "EXPIRY_AT");
        public final static Property MaxReward = new Property(5, int.class, "maxReward", false, "MAX_REWARD");
        public final static Property RewardToCashRatio = new Property(6, Double.class, "rewardToCashRatio", false, "REWARD_TO_CASH_RATIO");
        public final static Property Extra = new Property(7, String.class, "extra", false, "EXTRA");
        public final static Property RestStatus = new Property(8, String.class, "restStatus", false, "REST_STATUS");
    }

    public UserGamificationTaskDao(DaoConfig config) {
        super(config);
    }
    
    public UserGamificationTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With "IF NOT EXISTS " SQLite skips creation when the table is already there instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals and the positions in readEntity and
        // bindValues; the NOT NULL columns (STATUS, ASSIGNED_AT, MAX_REWARD, REST_STATUS) are
        // exactly the ones bindValues binds without a null check.
        TextHelper.execSqlConcat(
                "CREATE TABLE ", constraint, "\"USER_GAMIFICATION_TASK\" (" + //
                        "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                        "\"GAMIFICATION_TASK_ID\" INTEGER," + // 1: gamificationTaskId
                        "\"STATUS\" TEXT NOT NULL ," + // 2: status
                        "\"ASSIGNED_AT\" INTEGER NOT NULL ," + // 3: assignedAt
                        "\"EXPIRY_AT\" INTEGER," + // 4: expiryAt
                        "\"MAX_REWARD\" INTEGER NOT NULL ," + // 5: maxReward
                        "\"REWARD_TO_CASH_RATIO\" REAL," + // 6: rewardToCashRatio
                        "\"EXTRA\" TEXT," + // 7: extra
                        "\"REST_STATUS\" TEXT NOT NULL );", // 8: restStatus
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        TextHelper.appendAndExecBuilder(
                TextHelper.newBuilderString("DROP TABLE "),
                ifExists? "IF EXISTS ": "",
                "\"USER_GAMIFICATION_TASK\""
                , db);
    }

    /**
     * Deep SELECT text, built on the first getSelectDeep call and reused afterwards.
     */
    private String selectDeep;

    /**
     * Produces "SELECT T.<own columns>,T0.<task columns> FROM USER_GAMIFICATION_TASK T LEFT JOIN
     * GAMIFICATION_TASK T0 ON ... " with a trailing space so callers can append "WHERE ..."
     * directly; the LEFT JOIN keeps rows whose task id matches nothing, leaving the T0 columns
     * NULL.
     */
    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getGamificationTaskDao().getAllColumns());
            builder.append(" FROM USER_GAMIFICATION_TASK T");
            builder.append(" LEFT JOIN GAMIFICATION_TASK T0 ON T.\"GAMIFICATION_TASK_ID\"=T0.\"REMOTE_ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public UserGamificationTask loadCurrentDeep(Cursor cursor, boolean lock) {
        UserGamificationTask entity = loadCurrent(cursor, 0, lock);
        // The joined task's columns start right after this entity's own; with nine own columns
        // they begin at cursor index 9.
        int offset = getAllColumns().length;

        // Reads the joined GamificationTask from the columns after the offset and hangs it on the
        // entity, so no second query is needed.
        GamificationTask gamificationTask = loadCurrentOther(daoSession.getGamificationTaskDao(), cursor, offset);
        entity.setGamificationTask(gamificationTask);

        return entity;    
    }

    public UserGamificationTask loadDeep(Long key) {
        // Throws unless the table has exactly one key column, which the single "?" in the WHERE
        // clause relies on.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."REMOTE_ID"=? so the key string binds as the only argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows gives null; more than one row gives IllegalStateException, and only
            // exactly one row is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this single load is not wrapped in a batch identity-scope
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new UserGamificationTask objects. */
    public List<UserGamificationTask> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor returns an empty list and never touches the identity scope.
        int count = cursor.getCount();
        List<UserGamificationTask> list = new ArrayList<UserGamificationTask>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and room is reserved for count
            // entries, so each row is loaded with lock false; the finally unlocks it even if a row
            // fails.
            if (identityScope != null) {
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
    
    /**
     * The cursor is closed whether reading succeeds or throws.
     */
    public List<UserGamificationTask> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserGamificationTask> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the select's trailing space, so it must start with
        // WHERE (or be empty) and qualify columns with T. or T0., since both tables have a
        // REMOTE_ID column.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /** Reads a row starting at the given offset and returns a new UserGamificationTask object. */
    @Override
    public UserGamificationTask readEntity(Cursor cursor, int offset) {
        // Nullable columns are guarded with isNull; status, assignedAt and maxReward are read
        // directly because their columns are NOT NULL. Dates are stored as epoch milliseconds,
        // e.g. a stored 1000 becomes new Date(1000).
        UserGamificationTask entity = new UserGamificationTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gamificationTaskId
            cursor.getString(offset + 2), // status
            new Date(cursor.getLong(offset + 3)), // assignedAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // expiryAt
            cursor.getInt(offset + 5), // maxReward
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // rewardToCashRatio
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // extra
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 8, cursor, restStatusConverter) // restStatus
        );
        return entity;
    }
     
    /** Reads a row starting at the given offset and update existing object with the data. */
    @Override
    public void readEntity(Cursor cursor, UserGamificationTask entity, int offset) {
        // Same positions as the constructing readEntity, but overwrites an existing object in
        // place, as refresh does.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); // remoteId
        entity.setGamificationTaskId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1)); // gamificationTaskId
        entity.setStatus(cursor.getString(offset + 2)); // status
        entity.setAssignedAt(new Date(cursor.getLong(offset + 3))); // assignedAt
        entity.setExpiryAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4))); // expiryAt
        entity.setMaxReward(cursor.getInt(offset + 5)); // maxReward
        entity.setRewardToCashRatio(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6)); // rewardToCashRatio
        entity.setExtra(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)); // extra
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 8, cursor, restStatusConverter)); // restStatus
    }
     
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserGamificationTask entity, long rowId) {
        // REMOTE_ID is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and the insert's
        // row id becomes the entity's remoteId.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserGamificationTask entity) {
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserGamificationTask entity) {
        // Unlike getKey, no null check on entity, so entity must be non-null.
        return entity.getRemoteId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
 @Override public final void bindValues(SQLiteStatement stmt, UserGamificationTask entity) {
        // Clearing first matters because null fields are simply left unbound below, and an unbound
        // SQLite parameter binds as NULL instead of keeping a value from a previous use of this
        // statement.
        stmt.clearBindings();
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }

        Long gamificationTaskId = entity.getGamificationTaskId();
        if (gamificationTaskId != null) {
            stmt.bindLong(2, gamificationTaskId);
        }
        stmt.bindString(3, entity.getStatus());
        // getAssignedAt must be non-null or getTime throws; the column stores epoch milliseconds.
        stmt.bindLong(4, entity.getAssignedAt().getTime());
 
        Date expiryAt = entity.getExpiryAt();
        if (expiryAt != null) {
            stmt.bindLong(5, expiryAt.getTime());
        }
        stmt.bindLong(6, entity.getMaxReward());
 
        Double rewardToCashRatio = entity.getRewardToCashRatio();
        if (rewardToCashRatio != null) {
            stmt.bindDouble(7, rewardToCashRatio);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(8, extra);
        }
        // Bound unconditionally because REST_STATUS is NOT NULL.
        stmt.bindString(9, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }
    
    /**
     * Same binding as the SQLiteStatement overload, for greenDAO's Database wrapper; the two must
     * be changed together.
     */
    @Override public final void bindValues(DatabaseStatement stmt, UserGamificationTask entity) {
        stmt.clearBindings();
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }

        Long gamificationTaskId = entity.getGamificationTaskId();
        if (gamificationTaskId != null) {
            stmt.bindLong(2, gamificationTaskId);
        }
        stmt.bindString(3, entity.getStatus());
        stmt.bindLong(4, entity.getAssignedAt().getTime());
 
        Date expiryAt = entity.getExpiryAt();
        if (expiryAt != null) {
            stmt.bindLong(5, expiryAt.getTime());
        }
        stmt.bindLong(6, entity.getMaxReward());
 
        Double rewardToCashRatio = entity.getRewardToCashRatio();
        if (rewardToCashRatio != null) {
            stmt.bindDouble(7, rewardToCashRatio);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(8, extra);
        }
        stmt.bindString(9, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(UserGamificationTask entity) {
        super.attachEntity(entity);
        // Giving the entity the session lets it resolve relations and run its own delete, refresh
        // and update.
        entity.__setDaoSession(daoSession);
    }

}
