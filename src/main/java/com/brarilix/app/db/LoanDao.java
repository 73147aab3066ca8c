/*
 * Maps Loan objects to rows of the LOAN table through greenDAO and back, and loads loans joined
 * with their loan product and lender. Columns follow one fixed order, 0 to 13. That order is
 * shared by the Properties ordinals, the CREATE TABLE statement, the bind positions (ordinal plus
 * one) and the cursor offsets in readEntity, so adding or moving a column means changing all four.
 * Deep loads use one cached SELECT with two LEFT JOINs and split each result row by column counts.
 * Four converter instances turn enum-like fields into text, and the DaoSession from the
 * two-argument constructor is needed by deep loading.
 */
package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarilix.common.GenericStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "LOAN".
*/
public class LoanDao extends AbstractDao<Loan, Long> {

    public static final String TABLENAME = "LOAN";
    /**
     * Deep-load SELECT text; it stays null until the first getSelectDeep call builds it, and is
     * reused afterwards.
     */
    private String selectDeep;

    /**
     * Properties of entity Loan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; its column _id is INTEGER PRIMARY KEY, so it holds the SQLite row
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Amount = new Property(1, long.class, "amount", false, "AMOUNT");
        public final static Property Purpose = new Property(2, String.class, "purpose", false, "PURPOSE");
        public final static Property LoanType = new Property(3, String.class, "loanType", false, "LOAN_TYPE");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property RestStatus = new Property(5, String.class, "restStatus", false, "REST_STATUS");
        public final static Property AgreementStatus = new Property(6, String.class, "agreementStatus", false, "AGREEMENT_STATUS");
        /**
         * Date properties are stored as INTEGER epoch milliseconds.
         */
        public final static Property DisbursedAt = new Property(7, java.util.Date.class, "disbursedAt", false, "DISBURSED_AT");
        public final static Property RemoteId = new Property(8, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property EmiDate = new Property(9, Integer.class, "emiDate", false, "EMI_DATE");
        public final static Property AppliedAt = new Property(10, java.util.Date.class, "appliedAt", false, "APPLIED_AT");
        /**
         * Stored as INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property IsDismiss = new Property(11, Boolean.class, "isDismiss", false, "IS_DISMISS");
        /**
         * LoanProductId and LenderId are matched by the deep-load joins against REMOTE_ID in
         * LOAN_PRODUCT and LENDER, not against those tables' _id.
         */
        public final static Property LoanProductId = new Property(12, Long.class, "loanProductId", false, "LOAN_PRODUCT_ID");
        public final static Property LenderId = new Property(13, Long.class, "lenderId", false, "LENDER_ID");
    }

    /**
     * Each converter turns one field into its TEXT column value and back; the text bindValues
     * writes is what readEntity later passes back in.
     */
    private final LoanTypeConverter loanTypeConverter = new LoanTypeConverter();
    private final LoanStatusConverter statusConverter = new LoanStatusConverter();
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();
    private final GenericStatusConverter agreementStatusConverter = new GenericStatusConverter();

    /**
     * Stays null with the single-argument constructor; getSelectDeep and loadCurrentDeep
     * dereference it, so deep loading needs the two-argument constructor.
     */
    private DaoSession daoSession;


    public LoanDao(DaoConfig config) {
        super(config);
    }
    
    public LoanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Six columns are NOT NULL (AMOUNT, PURPOSE, LOAN_TYPE, STATUS, REST_STATUS, APPLIED_AT);
        // bindValues binds them without a null check and readEntity reads them without isNull.
        db.execSQL("CREATE TABLE " + constraint + "\"LOAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AMOUNT\" INTEGER NOT NULL ," + // 1: amount
                "\"PURPOSE\" TEXT NOT NULL ," + // 2: purpose
                "\"LOAN_TYPE\" TEXT NOT NULL ," + // 3: loanType
                "\"STATUS\" TEXT NOT NULL ," + // 4: status
                "\"REST_STATUS\" TEXT NOT NULL ," + // 5: restStatus
                "\"AGREEMENT_STATUS\" TEXT," + // 6: agreementStatus
                "\"DISBURSED_AT\" INTEGER," + // 7: disbursedAt
                "\"REMOTE_ID\" INTEGER," + // 8: remoteId
                "\"EMI_DATE\" INTEGER," + // 9: emiDate
                "\"APPLIED_AT\" INTEGER NOT NULL ," + // 10: appliedAt
                "\"IS_DISMISS\" INTEGER," + // 11: isDismiss
                "\"LOAN_PRODUCT_ID\" INTEGER," + // 12: loanProductId
                "\"LENDER_ID\" INTEGER);"); // 13: lenderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOAN\"";
        db.execSQL(sql);
    }

    /**
     * Splits one joined row by column counts, in the order getSelectDeep lists them: Loan columns
     * from offset 0, then LoanProduct's, then Lender's. With 14 Loan columns and n product
     * columns, the product starts at 14 and the lender at 14 + n. Only the Loan read gets the lock
     * flag; callers that already hold the identity scope lock pass false.
     */
    public Loan loadCurrentDeep(Cursor cursor, boolean lock) {
        Loan entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;
        LoanProduct loanProduct = loadCurrentOther(daoSession.getLoanProductDao(), cursor, offset);
        entity.setLoanProduct(loanProduct);
        // Advance past the product columns whatever the product read returned, so the lender
        // offset stays correct when the LEFT JOIN matched no product.
        offset += daoSession.getLoanProductDao().getAllColumns().length;

        Lender lender = loadCurrentOther(daoSession.getLenderDao(), cursor, offset);
        entity.setLender(lender);

        return entity;    
    }

    /**
     * Loads one loan by its local _id together with its product and lender; a null key returns
     * null without running a query.
     */
    public Loan loadDeep(Long key) {
        // The WHERE clause below binds a single argument, so the entity must have exactly one
        // primary-key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the T-qualified key column compared to ?, so the key is bound as a parameter
        // rather than spliced into the SQL.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means there is no loan with that id.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Lock is true because nothing outside this call holds the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Loan objects. */
    public List<Loan> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Loan> list = new ArrayList<Loan>(count);
        
        // An empty cursor returns an empty list without touching the identity scope. Otherwise the
        // scope is locked once for the whole loop, with room reserved for count entries, which is
        // why each row loads with lock false. The finally block releases the lock even if a row
        // fails.
        if (cursor.moveToFirst()) {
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
     * Closes the cursor whether or not reading throws, so the caller must not use the cursor
     * afterwards.
     */
    public List<Loan> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Loan> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the trailing space of the deep SELECT, so it must carry
        // its own keyword, as in "WHERE T.STATUS = ?". It refers to columns through the aliases T,
        // T0 and T1, and selectionArg fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /**
     * Builds, once, a SELECT of all Loan columns as T, all LoanProduct columns as T0 and all
     * Lender columns as T1. LEFT JOIN keeps loans whose product or lender id is null or unmatched,
     * with NULL in the joined columns. The trailing space lets callers append a clause directly.
     */
    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getLoanProductDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getLenderDao().getAllColumns());
            builder.append(" FROM LOAN T");
            builder.append(" LEFT JOIN LOAN_PRODUCT T0 ON T.\"LOAN_PRODUCT_ID\"=T0.\"REMOTE_ID\"");
            builder.append(" LEFT JOIN LENDER T1 ON T.\"LENDER_ID\"=T1.\"REMOTE_ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    @Override
    public Long getKey(Loan entity) {
        // Null-safe, unlike hasKey, which dereferences entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Loan entity) {
        // A null id marks an entity not yet inserted.
        return entity.getId() != null;
    }

    /**
     * Bind positions are property ordinal plus one; for example Amount (ordinal 1) binds at 2 and
     * LenderId (ordinal 13) at 14.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Loan entity) {
        // Clearing first makes every nullable field left unbound below become NULL, instead of
        // keeping a value bound for an earlier entity on the same reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, position 1 stays NULL and SQLite assigns a fresh row id to the
            // INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAmount());
        stmt.bindString(3, entity.getPurpose());
        // These NOT NULL text columns are bound without a null check, so the entity must supply
        // non-null values for them.
        stmt.bindString(4, loanTypeConverter.convertToDatabaseValue(entity.getLoanType()));
        stmt.bindString(5, statusConverter.convertToDatabaseValue(entity.getStatus()));
        stmt.bindString(6, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
 
        GenericStatus agreementStatus = entity.getAgreementStatus();
        if (agreementStatus != null) {
            stmt.bindString(7, agreementStatusConverter.convertToDatabaseValue(agreementStatus));
        }
 
        Date disbursedAt = entity.getDisbursedAt();
        if (disbursedAt != null) {
            stmt.bindLong(8, disbursedAt.getTime());
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(9, remoteId);
        }
 
        Integer emiDate = entity.getEmiDate();
        if (emiDate != null) {
            stmt.bindLong(10, emiDate);
        }
        // appliedAt is required; a null date throws NullPointerException here.
        stmt.bindLong(11, entity.getAppliedAt().getTime());
 
        Boolean isDismiss = entity.getIsDismiss();
        if (isDismiss != null) {
            stmt.bindLong(12, isDismiss ? 1L: 0L);
        }
 
        Long loanProductId = entity.getLoanProductId();
        if (loanProductId != null) {
            stmt.bindLong(13, loanProductId);
        }
 
        Long lenderId = entity.getLenderId();
        if (lenderId != null) {
            stmt.bindLong(14, lenderId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; a change
     * to one must be repeated in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Loan entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAmount());
        stmt.bindString(3, entity.getPurpose());
        stmt.bindString(4, loanTypeConverter.convertToDatabaseValue(entity.getLoanType()));
        stmt.bindString(5, statusConverter.convertToDatabaseValue(entity.getStatus()));
        stmt.bindString(6, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
 
        GenericStatus agreementStatus = entity.getAgreementStatus();
        if (agreementStatus != null) {
            stmt.bindString(7, agreementStatusConverter.convertToDatabaseValue(agreementStatus));
        }
 
        Date disbursedAt = entity.getDisbursedAt();
        if (disbursedAt != null) {
            stmt.bindLong(8, disbursedAt.getTime());
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(9, remoteId);
        }
 
        Integer emiDate = entity.getEmiDate();
        if (emiDate != null) {
            stmt.bindLong(10, emiDate);
        }
        stmt.bindLong(11, entity.getAppliedAt().getTime());
 
        Boolean isDismiss = entity.getIsDismiss();
        if (isDismiss != null) {
            stmt.bindLong(12, isDismiss ? 1L: 0L);
        }
 
        Long loanProductId = entity.getLoanProductId();
        if (loanProductId != null) {
            stmt.bindLong(13, loanProductId);
        }
 
        Long lenderId = entity.getLenderId();
        if (lenderId != null) {
            stmt.bindLong(14, lenderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column comes first in the entity's column block, so offset alone locates it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public Loan readEntity(Cursor cursor, int offset) {
        // Reads the 14 columns starting at offset, which is non-zero when this block sits inside a
        // wider joined row. Nullable columns are checked with isNull first, so NULL becomes null
        // rather than 0 or an epoch Date. isDismiss reads any non-zero value as true.
        Loan entity = new Loan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // amount
            cursor.getString(offset + 2), // purpose
            loanTypeConverter.convertToEntityProperty(cursor.getString(offset + 3)), // loanType
            statusConverter.convertToEntityProperty(cursor.getString(offset + 4)), // status
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 5)), // restStatus
            cursor.isNull(offset + 6) ? null : agreementStatusConverter.convertToEntityProperty(cursor.getString(offset + 6)), // agreementStatus
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // disbursedAt
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // remoteId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // emiDate
            new java.util.Date(cursor.getLong(offset + 10)), // appliedAt
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isDismiss
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // loanProductId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // lenderId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Loan entity, int offset) {
        // Same mapping as the constructor-based readEntity, but it overwrites every field of an
        // existing instance, setting nullable ones back to null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmount(cursor.getLong(offset + 1));
        entity.setPurpose(cursor.getString(offset + 2));
        entity.setLoanType(loanTypeConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setStatus(statusConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setAgreementStatus(cursor.isNull(offset + 6) ? null : agreementStatusConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setDisbursedAt(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setRemoteId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEmiDate(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAppliedAt(new java.util.Date(cursor.getLong(offset + 10)));
        entity.setIsDismiss(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setLoanProductId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setLenderId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Loan entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the row id returned by the insert is the new id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final void attachEntity(Loan entity) {
        super.attachEntity(entity);
        // The session passed here is null when the single-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
