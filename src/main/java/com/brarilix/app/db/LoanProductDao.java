/*
 * Maps LoanProduct entities to and from the LOAN_PRODUCT SQLite table for greenDAO. Each column's
 * ordinal in Properties serves two purposes: readEntity uses it as the cursor offset, and
 * bindValues adds one to it for the statement index. Both must stay in the same order as the
 * CREATE TABLE columns. Duration units and sync status go through two converter instances, dates
 * are stored as epoch milliseconds, and the nullable Boolean is stored as 1 or 0. REMOTE_ID is the
 * primary key, so the row id SQLite returns after an insert is written back into the entity.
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
 * DAO for table "LOAN_PRODUCT".
 */
public class LoanProductDao extends AbstractDao<LoanProduct, Long> {

    public static final String TABLENAME = "LOAN_PRODUCT";

    /**
     * Properties of entity LoanProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. readEntity reads at offset plus this number,
         * and bindValues binds at this number plus one because statement parameters are 1-based.
         * For example, RestStatus, ordinal 10, is read at offset + 10 and bound at index 11.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property Amount = new Property(1, int.class, "amount", false, "AMOUNT");
        public final static Property Duration = new Property(2, int.class, "duration", false, "DURATION");
        public final static Property DurationUnit = new Property(3, String.class, "durationUnit", false, "DURATION_UNIT");
        public final static Property InterestRate = new Property(4, double.class, "interestRate", false, "INTEREST_RATE");
        public final static Property OtherCharges = new Property(5, Integer.class, "otherCharges", false, "OTHER_CHARGES");
        public final static Property EmiCount = new Property(6, int.class, "emiCount", false, "EMI_COUNT");
        public final static Property StartDate = new Property(7, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(8, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property IsShowLoanAmountIncreaseDialog = new Property(9, Boolean.class, "isShowLoanAmountIncreaseDialog", false, "IS_SHOW_LOAN_AMOUNT_INCREASE_DIALOG");
        public final static Property RestStatus = new Property(10, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * Both converters belong to this DAO instance and serve both the write path
     * (convertToDatabaseValue) and the read path, so a stored DURATION_UNIT or REST_STATUS string
     * must be one these converters produced.
     */
    private final DurationUnitConverter durationUnitConverter = new DurationUnitConverter();
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    public LoanProductDao(DaoConfig config) {
        super(config);
    }
    
    public LoanProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OTHER_CHARGES and IS_SHOW_LOAN_AMOUNT_INCREASE_DIALOG are the only value columns without
        // NOT NULL, matching the Integer and Boolean fields that bindValues may leave unbound.
        TextHelper.execSqlConcat("CREATE TABLE ", constraint,"\"LOAN_PRODUCT\" ("
                + "\"REMOTE_ID\" INTEGER PRIMARY KEY ," // 0: remoteId
                + "\"AMOUNT\" INTEGER NOT NULL ," // 1: amount
                + "\"DURATION\" INTEGER NOT NULL ," // 2: duration
                + "\"DURATION_UNIT\" TEXT NOT NULL ," // 3: durationUnit
                + "\"INTEREST_RATE\" REAL NOT NULL ," // 4: interestRate
                + "\"OTHER_CHARGES\" INTEGER," // 5: otherCharges
                + "\"EMI_COUNT\" INTEGER NOT NULL ," // 6: emiCount
                + "\"START_DATE\" INTEGER NOT NULL ," // 7: startDate
                + "\"END_DATE\" INTEGER NOT NULL ," // 8: endDate
                + "\"IS_SHOW_LOAN_AMOUNT_INCREASE_DIALOG\" INTEGER," // 9: isShowLoanAmountIncreaseDialog
                + "\"REST_STATUS\" TEXT NOT NULL );", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement when the table does not exist.
        TextHelper.appendAndExecBuilder(TextHelper.newBuilderString("DROP TABLE "), ifExists ? "IF EXISTS " : "",
        "\"LOAN_PRODUCT\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LoanProduct entity) {
        // The statement is reused across entities, so the bindings must be cleared first. The
        // nullable fields below are skipped rather than bound when null, and without the clear a
        // previous entity's value would stay bound and be written instead of NULL.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
        stmt.bindLong(2, entity.getAmount());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindString(4, durationUnitConverter.convertToDatabaseValue(entity.getDurationUnit()));
        stmt.bindDouble(5, entity.getInterestRate());
 
        Integer otherCharges = entity.getOtherCharges();
        if (otherCharges != null) {
            stmt.bindLong(6, otherCharges);
        }
        stmt.bindLong(7, entity.getEmiCount());
        // Dates are stored as milliseconds since the epoch. startDate and endDate must be non-null
        // here because getTime is called on them directly.
        stmt.bindLong(8, entity.getStartDate().getTime());
        stmt.bindLong(9, entity.getEndDate().getTime());
 
        Boolean isShowLoanAmountIncreaseDialog = entity.getIsShowLoanAmountIncreaseDialog();
        if (isShowLoanAmountIncreaseDialog != null) {
            // True binds 1 and false binds 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(10, isShowLoanAmountIncreaseDialog ? 1L: 0L);
        }
        stmt.bindString(11, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    /**
     * Binds the same values in the same order as the DatabaseStatement overload, for the platform
     * statement type, so the two methods must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LoanProduct entity) {
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
        stmt.bindLong(2, entity.getAmount());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindString(4, durationUnitConverter.convertToDatabaseValue(entity.getDurationUnit()));
        stmt.bindDouble(5, entity.getInterestRate());
 
        Integer otherCharges = entity.getOtherCharges();
        if (otherCharges != null) {
            stmt.bindLong(6, otherCharges);
        }
        stmt.bindLong(7, entity.getEmiCount());
        stmt.bindLong(8, entity.getStartDate().getTime());
        stmt.bindLong(9, entity.getEndDate().getTime());
 
        Boolean isShowLoanAmountIncreaseDialog = entity.getIsShowLoanAmountIncreaseDialog();
        if (isShowLoanAmountIncreaseDialog != null) {
            stmt.bindLong(10, isShowLoanAmountIncreaseDialog ? 1L: 0L);
        }
        stmt.bindString(11, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public void readEntity(Cursor cursor, LoanProduct entity, int offset) {
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmount(cursor.getInt(offset + 1));
        entity.setDuration(cursor.getInt(offset + 2));
        entity.setDurationUnit(durationUnitConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setInterestRate(cursor.getDouble(offset + 4));
        entity.setOtherCharges(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEmiCount(cursor.getInt(offset + 6));
        entity.setStartDate(new java.util.Date(cursor.getLong(offset + 7)));
        entity.setEndDate(new java.util.Date(cursor.getLong(offset + 8)));
        // A NULL column stays null instead of becoming false, so all three states of the Boolean
        // survive a round trip.
        entity.setIsShowLoanAmountIncreaseDialog(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        // The column index 10 is passed separately beside offset and decoded through
        // restStatusConverter, then cast to DataSyncStatus.
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 10, cursor, restStatusConverter));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, returning null when REMOTE_ID is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoanProduct readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-fields constructor, whose argument order must
        // match the column ordinals in Properties.
        LoanProduct entity = new LoanProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.getInt(offset + 1), // amount
            cursor.getInt(offset + 2), // duration
            durationUnitConverter.convertToEntityProperty(cursor.getString(offset + 3)), // durationUnit
            cursor.getDouble(offset + 4), // interestRate
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // otherCharges
            cursor.getInt(offset + 6), // emiCount
            new java.util.Date(cursor.getLong(offset + 7)), // startDate
            new java.util.Date(cursor.getLong(offset + 8)), // endDate
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isShowLoanAmountIncreaseDialog
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 10, cursor, restStatusConverter) // restStatus
        );
        return entity;
    }
    

    @Override
    public final Long updateKeyAfterInsert(LoanProduct entity, long rowId) {
        // REMOTE_ID is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the
        // returned rowId is the entity's key.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoanProduct entity) {
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoanProduct entity) {
        // Unlike getKey, this does not guard against a null entity.
        return entity.getRemoteId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
