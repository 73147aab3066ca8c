/*
 * Maps UserLoanProductRequirement entities to the USER_LOAN_PRODUCT_REQUIREMENT table through
 * greenDAO's AbstractDao, keyed by a Long remote id. Writes go through bindValues, which fills
 * five slots in column order. Reads go through readKey and readEntity, which take the same five
 * columns from a cursor starting at a given offset. The deep loaders build one cached SELECT that
 * left-joins the linked loan product and requirement, then split each row into three entities by
 * column offset, using the DaoSession from the two-argument constructor.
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
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import app.sqlutil.TextHelper;

/**
 * DAO for table "USER_LOAN_PRODUCT_REQUIREMENT".
*/
public class UserLoanProductRequirementDao extends AbstractDao<UserLoanProductRequirement, Long> {

    public static final String TABLENAME = "USER_LOAN_PRODUCT_REQUIREMENT";

    /**
     * Properties of entity UserLoanProductRequirement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the column order in createTable, the bind indexes 1 to 5 and
         * the cursor offsets 0 to 4; the true flag marks RemoteId as the primary key.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property UserLoanProductId = new Property(1, Long.class, "userLoanProductId", false, "USER_LOAN_PRODUCT_ID");
        public final static Property RequirementId = new Property(2, Long.class, "requirementId", false, "REQUIREMENT_ID");
        public final static Property Satisfied = new Property(3, Boolean.class, "satisfied", false, "SATISFIED");
        public final static Property RestStatus = new Property(4, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * The same converter instance is used for binding and for reading, so stored text and decoded
     * enum stay consistent.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();
    /**
     * Stays null with the one-argument constructor; getSelectDeep and loadCurrentDeep dereference
     * it, so deep loading needs the session-taking constructor.
     */
    private DaoSession daoSession;


    public UserLoanProductRequirementDao(DaoConfig config) {
        super(config);
    }
    
    public UserLoanProductRequirementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REMOTE_ID is an INTEGER PRIMARY KEY, which SQLite treats as the rowid; SATISFIED holds a
        // Boolean as 1 or 0, and REST_STATUS is the only NOT NULL column.
        TextHelper.execSqlConcat("CREATE TABLE ", constraint, "\"USER_LOAN_PRODUCT_REQUIREMENT\" (" +
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"USER_LOAN_PRODUCT_ID\" INTEGER," + // 1: userLoanProductId
                "\"REQUIREMENT_ID\" INTEGER," + // 2: requirementId
                "\"SATISFIED\" INTEGER," + // 3: satisfied
                "\"REST_STATUS\" TEXT NOT NULL );", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = TextHelper.newBuilderString("DROP TABLE ");
        TextHelper.appendAndExecBuilder(sb, ifExists ? "IF EXISTS " : "", "\"USER_LOAN_PRODUCT_REQUIREMENT\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserLoanProductRequirement entity) {
        // The statement is reused, and null fields are skipped below, so without this reset a
        // skipped slot would keep the previous entity's value instead of binding as NULL.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        Long userLoanProductId = entity.getUserLoanProductId();
        if (userLoanProductId != null) {
            stmt.bindLong(2, userLoanProductId);
        }
 
        Long requirementId = entity.getRequirementId();
        if (requirementId != null) {
            stmt.bindLong(3, requirementId);
        }
 
        Boolean satisfied = entity.getSatisfied();
        if (satisfied != null) {
            // A null Boolean leaves slot 4 unbound, so the column gets NULL rather than false.
            stmt.bindLong(4, satisfied ? 1L: 0L);
        }
        // Bound unconditionally because REST_STATUS is declared NOT NULL.
        stmt.bindString(5, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserLoanProductRequirement entity) {
        // Mirrors the DatabaseStatement overload; both must change together when columns change.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        Long userLoanProductId = entity.getUserLoanProductId();
        if (userLoanProductId != null) {
            stmt.bindLong(2, userLoanProductId);
        }
 
        Long requirementId = entity.getRequirementId();
        if (requirementId != null) {
            stmt.bindLong(3, requirementId);
        }
 
        Boolean satisfied = entity.getSatisfied();
        if (satisfied != null) {
            stmt.bindLong(4, satisfied ? 1L: 0L);
        }
        stmt.bindString(5, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at offset itself; NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserLoanProductRequirement readEntity(Cursor cursor, int offset) {
        UserLoanProductRequirement entity = new UserLoanProductRequirement(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userLoanProductId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // requirementId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // satisfied
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 4, cursor, restStatusConverter) // restStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserLoanProductRequirement entity, int offset) {
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserLoanProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRequirementId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSatisfied(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 4, cursor, restStatusConverter));
     }
    
    @Override
    public final Long updateKeyAfterInsert(UserLoanProductRequirement entity, long rowId) {
        // Since REMOTE_ID is the rowid, the row id SQLite assigned on insert becomes the entity's
        // key.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserLoanProductRequirement entity) {
        // Null-tolerant, unlike hasKey, which calls getRemoteId directly and so needs a non-null
        // entity.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLoanProductRequirement entity) {
        return entity.getRemoteId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(UserLoanProductRequirement entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
    private String selectDeep;
    
    public String getSelectDeep() {
        if (selectDeep == null) {
            // Column blocks go in the order T, T0, T1; loadCurrentDeep relies on exactly this
            // order to find each block by offset.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserLoanProductDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getRequirementDao().getAllColumns());
            builder.append(" FROM USER_LOAN_PRODUCT_REQUIREMENT T");
            // LEFT JOINs keep rows whose loan product or requirement has no match; that side's
            // columns then come back NULL.
            builder.append(" LEFT JOIN USER_LOAN_PRODUCT T0 ON T.\"USER_LOAN_PRODUCT_ID\"=T0.\"REMOTE_ID\"");
            builder.append(" LEFT JOIN REQUIREMENT T1 ON T.\"REQUIREMENT_ID\"=T1.\"REMOTE_ID\"");
            // The trailing space lets callers append a WHERE clause straight after the cached
            // text.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public UserLoanProductRequirement loadCurrentDeep(Cursor cursor, boolean lock) {
        // This entity's block starts at 0; with its five columns the loan product block starts at
        // offset 5, and the requirement block at 5 plus the loan product DAO's column count.
        UserLoanProductRequirement entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        UserLoanProduct userLoanProduct = loadCurrentOther(daoSession.getUserLoanProductDao(), cursor, offset);
        entity.setUserLoanProduct(userLoanProduct);
        offset += daoSession.getUserLoanProductDao().getAllColumns().length;

        Requirement requirement = loadCurrentOther(daoSession.getRequirementDao(), cursor, offset);
        entity.setRequirement(requirement);

        return entity;    
    }

    public UserLoanProductRequirement loadDeep(Long key) {
        // Only a single-column primary key is supported; a null key returns null without running a
        // query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder, so the key is passed as a bound string
        // argument.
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
            // lock is true because this single load does not already hold the identity scope lock,
            // unlike the batch loop in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new UserLoanProductRequirement objects. */
    public List<UserLoanProductRequirement> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<UserLoanProductRequirement> list = new ArrayList<UserLoanProductRequirement>(count);
        
        // An empty cursor returns the empty list without touching the identity scope; the cursor
        // is left open for the caller.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and sized ahead for count entries,
                // which is why each row below loads with lock false; the finally block unlocks it
                // even if a row throws.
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
    
    public List<UserLoanProductRequirement> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserLoanProductRequirement> queryDeep(String where, String... selectionArg) {
        // where is appended right after the cached SELECT's trailing space, so it must hold the
        // whole clause, e.g. "WHERE T.\"SATISFIED\"=?" with "1" in selectionArg; the cursor is
        // closed after loading.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
