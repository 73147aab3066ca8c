/*
 * Maps UserLoanProduct entities to the USER_LOAN_PRODUCT table for greenDAO and adds "deep"
 * loading that joins each row with its LOAN_PRODUCT row. Writes go through bindValues, which fills
 * statement parameters 1 to 6 in table column order. Reads go through readEntity and readKey,
 * which read the same six columns starting at a cursor offset. Both status fields pass through
 * converter instances held by the DAO in both directions. Deep queries share one cached SELECT
 * from getSelectDeep, and loadCurrentDeep splits each joined row into the entity and its loan
 * product, using this DAO's column count as the split point.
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

public class UserLoanProductDao extends AbstractDao<UserLoanProduct, Long> {

    public static final String TABLENAME = "USER_LOAN_PRODUCT";

    /**
     * Converts restStatus between DataSyncStatus and its TEXT form; the same instance serves
     * bindValues and both readEntity methods.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    private final UserLoanProductStatusConverter statusConverter = new UserLoanProductStatusConverter();
    /**
     * Null when the DAO is built with the config-only constructor; attachEntity, getSelectDeep and
     * loadCurrentDeep all dereference or pass it, so deep loading needs the session constructor.
     */
    private DaoSession daoSession;

    /**
     * Cached deep-select SQL, built on the first call to getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public UserLoanProductDao(DaoConfig config) {
        super(config);
    }

    public UserLoanProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless requested, so the statement reads either CREATE TABLE IF NOT EXISTS or
        // plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REMOTE_ID is an INTEGER PRIMARY KEY, which SQLite treats as the rowid; the column order
        // here must match the Properties ordinals and the offsets used when reading.
        TextHelper.execSqlConcat("CREATE TABLE ", constraint, "\"USER_LOAN_PRODUCT\" (" +
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"LOAN_PRODUCT_ID\" INTEGER," + // 1: loanProductId
                "\"REST_STATUS\" TEXT NOT NULL ," + // 2: restStatus
                "\"STATUS\" TEXT NOT NULL ," + // 3: status
                "\"BANNER_IMG_URL\" TEXT," + // 4: bannerImgUrl
                "\"ACTION_URL\" TEXT);", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS only when ifExists is true, so in that case a missing table raises no
        // error.
        TextHelper.appendAndExecBuilder(TextHelper.newBuilderString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"USER_LOAN_PRODUCT\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserLoanProduct entity) {
        // The statement is reused across entities; clearing first makes each skipped nullable
        // parameter bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null remoteId leaves parameter 1 NULL, and on insert SQLite then assigns a new rowid
        // for the INTEGER PRIMARY KEY.
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        Long loanProductId = entity.getLoanProductId();
        if (loanProductId != null) {
            stmt.bindLong(2, loanProductId);
        }
        // Both status parameters are bound without a null check because their columns are NOT
        // NULL; the converters' output must fill them.
        stmt.bindString(3, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        stmt.bindString(4, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        String bannerImgUrl = entity.getBannerImgUrl();
        if (bannerImgUrl != null) {
            stmt.bindString(5, bannerImgUrl);
        }
 
        String actionUrl = entity.getActionUrl();
        if (actionUrl != null) {
            stmt.bindString(6, actionUrl);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserLoanProduct entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; the two
        // must stay in step.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        Long loanProductId = entity.getLoanProductId();
        if (loanProductId != null) {
            stmt.bindLong(2, loanProductId);
        }
        stmt.bindString(3, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        stmt.bindString(4, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        String bannerImgUrl = entity.getBannerImgUrl();
        if (bannerImgUrl != null) {
            stmt.bindString(5, bannerImgUrl);
        }
 
        String actionUrl = entity.getActionUrl();
        if (actionUrl != null) {
            stmt.bindString(6, actionUrl);
        }
    }

    @Override
    public final void attachEntity(UserLoanProduct entity) {
        super.attachEntity(entity);
        // Gives the entity the session so it can resolve its relations and run its own update,
        // delete or refresh.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserLoanProduct readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; offset is nonzero when these columns follow others in a
        // joined row.
        UserLoanProduct entity = new UserLoanProduct(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // loanProductId
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 2, cursor, restStatusConverter), // restStatus
            statusConverter.convertToEntityProperty(cursor.getString(offset + 3)), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bannerImgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // actionUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserLoanProduct entity, int offset) {
        // Refreshes an existing instance in place, reading the same columns as the constructor
        // form.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoanProductId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 2, cursor, restStatusConverter));
        entity.setStatus(statusConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setBannerImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActionUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserLoanProduct entity, long rowId) {
        // Because REMOTE_ID aliases the rowid, the rowid returned by the insert is the new primary
        // key; for example, rowId 42 sets remoteId to 42.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserLoanProduct entity) {
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLoanProduct entity) {
        return entity.getRemoteId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    public String getSelectDeep() {
        if (selectDeep == null) {
            // Own columns come first under alias T, then the loan product columns under T0, so
            // with this table's six columns the loan product values start at cursor index 6.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLoanProductDao().getAllColumns());
            builder.append(" FROM USER_LOAN_PRODUCT T");
            // A LEFT JOIN keeps rows whose LOAN_PRODUCT_ID is null or has no match; those rows
            // carry NULL in every T0 column.
            builder.append(" LEFT JOIN LOAN_PRODUCT T0 ON T.\"LOAN_PRODUCT_ID\"=T0.\"REMOTE_ID\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public UserLoanProduct loadCurrentDeep(Cursor cursor, boolean lock) {
        UserLoanProduct entity = loadCurrent(cursor, 0, lock);
        // The loan product columns start right after this DAO's columns, matching the order in
        // getSelectDeep.
        int offset = getAllColumns().length;

        LoanProduct loanProduct = loadCurrentOther(daoSession.getLoanProductDao(), cursor, offset);
        entity.setLoanProduct(loanProduct);

        return entity;    
    }

    public UserLoanProduct loadDeep(Long key) {
        // Fails unless the table has exactly one primary key column, since only one value is bound
        // below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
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
            // lock is true because this single load holds no identity-scope lock of its own.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed in finally so every return and the exception path release the cursor.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new UserLoanProduct objects. */
    public List<UserLoanProduct> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<UserLoanProduct> list = new ArrayList<UserLoanProduct>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and sized for count entries, so
                // each row loads with lock false; the finally block releases the lock even if a
                // row fails.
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
    
    public List<UserLoanProduct> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // The cursor is closed whether loading succeeds or throws.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<UserLoanProduct> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the select, so it must start with WHERE or another
        // clause keyword; its ? placeholders are filled from selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Properties of entity UserLoanProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column order in createTable and the read offsets; both status
         * properties are typed String, the stored TEXT form.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property LoanProductId = new Property(1, Long.class, "loanProductId", false, "LOAN_PRODUCT_ID");
        public final static Property RestStatus = new Property(2, String.class, "restStatus", false, "REST_STATUS");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property BannerImgUrl = new Property(4, String.class, "bannerImgUrl", false, "BANNER_IMG_URL");
        public final static Property ActionUrl = new Property(5, String.class, "actionUrl", false, "ACTION_URL");
    }

}
