package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAYMENT".
*/
public class PaymentDao extends AbstractDao<Payment, Long> {

    public static final String TABLENAME = "PAYMENT";

    /**
     * Properties of entity Payment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Amount = new Property(1, long.class, "amount", false, "AMOUNT");
        public final static Property Penalty = new Property(2, Long.class, "penalty", false, "PENALTY");
        public final static Property Overdue = new Property(3, Long.class, "overdue", false, "OVERDUE");
        public final static Property NewPrincipal = new Property(4, Long.class, "newPrincipal", false, "NEW_PRINCIPAL");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Mode = new Property(6, String.class, "mode", false, "MODE");
        public final static Property RefNumber = new Property(7, String.class, "refNumber", false, "REF_NUMBER");
        public final static Property FromBankAcNumber = new Property(8, String.class, "fromBankAcNumber", false, "FROM_BANK_AC_NUMBER");
        public final static Property PaymentDeadline = new Property(9, java.util.Date.class, "paymentDeadline", false, "PAYMENT_DEADLINE");
        public final static Property PaymentDate = new Property(10, java.util.Date.class, "paymentDate", false, "PAYMENT_DATE");
        public final static Property RemoteId = new Property(11, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property RestStatus = new Property(12, String.class, "restStatus", false, "REST_STATUS");
        public final static Property LoanId = new Property(13, long.class, "loanId", false, "LOAN_ID");
    }

    private final PaymentStatusConverter statusConverter = new PaymentStatusConverter();
    private final PaymentModeConverter modeConverter = new PaymentModeConverter();
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    private DaoSession daoSession;


    public PaymentDao(DaoConfig config) {
        super(config);
    }
    
    public PaymentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAYMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AMOUNT\" INTEGER NOT NULL ," + // 1: amount
                "\"PENALTY\" INTEGER ," + // 2: penalty
                "\"OVERDUE\" INTEGER ," + // 3: overdue
                "\"NEW_PRINCIPAL\" INTEGER ," + // 4: newPrincipal
                "\"STATUS\" TEXT NOT NULL ," + // 5: status
                "\"MODE\" TEXT ," + // 6: mode
                "\"REF_NUMBER\" TEXT ," + // 7: refNumber
                "\"FROM_BANK_AC_NUMBER\" TEXT ," + // 8: fromBankAcNumber
                "\"PAYMENT_DEADLINE\" INTEGER ," + // 9: paymentDeadline
                "\"PAYMENT_DATE\" INTEGER ," + // 10: paymentDate
                "\"REMOTE_ID\" INTEGER ," + // 11: remoteId
                "\"REST_STATUS\" TEXT NOT NULL ," + // 12: restStatus
                "\"LOAN_ID\" INTEGER NOT NULL);"); // 13: loanId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Payment entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAmount());
 
        Long penalty = entity.getPenalty();
        if (penalty != null) {
            stmt.bindLong(3, penalty);
        }
 
        Long overdue = entity.getOverdue();
        if (overdue != null) {
            stmt.bindLong(4, overdue);
        }
 
        Long newPrincipal = entity.getNewPrincipal();
        if (newPrincipal != null) {
            stmt.bindLong(5, newPrincipal);
        }
        stmt.bindString(6, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        PaymentMode mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(7, modeConverter.convertToDatabaseValue(mode));
        }
 
        String refNumber = entity.getRefNumber();
        if (refNumber != null) {
            stmt.bindString(8, refNumber);
        }
 
        String fromBankAcNumber = entity.getFromBankAcNumber();
        if (fromBankAcNumber != null) {
            stmt.bindString(9, fromBankAcNumber);
        }
 
        java.util.Date paymentDeadline = entity.getPaymentDeadline();
        if (paymentDeadline != null) {
            stmt.bindLong(10, paymentDeadline.getTime());
        }
 
        java.util.Date paymentDate = entity.getPaymentDate();
        if (paymentDate != null) {
            stmt.bindLong(11, paymentDate.getTime());
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(12, remoteId);
        }
        stmt.bindString(13, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        stmt.bindLong(14, entity.getLoanId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Payment entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAmount());
 
        Long penalty = entity.getPenalty();
        if (penalty != null) {
            stmt.bindLong(3, penalty);
        }
 
        Long overdue = entity.getOverdue();
        if (overdue != null) {
            stmt.bindLong(4, overdue);
        }
 
        Long newPrincipal = entity.getNewPrincipal();
        if (newPrincipal != null) {
            stmt.bindLong(5, newPrincipal);
        }
        stmt.bindString(6, statusConverter.convertToDatabaseValue(entity.getStatus()));
 
        PaymentMode mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(7, modeConverter.convertToDatabaseValue(mode));
        }
 
        String refNumber = entity.getRefNumber();
        if (refNumber != null) {
            stmt.bindString(8, refNumber);
        }
 
        String fromBankAcNumber = entity.getFromBankAcNumber();
        if (fromBankAcNumber != null) {
            stmt.bindString(9, fromBankAcNumber);
        }
 
        java.util.Date paymentDeadline = entity.getPaymentDeadline();
        if (paymentDeadline != null) {
            stmt.bindLong(10, paymentDeadline.getTime());
        }
 
        java.util.Date paymentDate = entity.getPaymentDate();
        if (paymentDate != null) {
            stmt.bindLong(11, paymentDate.getTime());
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(12, remoteId);
        }
        stmt.bindString(13, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
        stmt.bindLong(14, entity.getLoanId());
    }

    @Override
    protected final void attachEntity(Payment entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Payment readEntity(Cursor cursor, int offset) {
        Payment entity = new Payment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // amount
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // penalty
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // overdue
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // newPrincipal
            statusConverter.convertToEntityProperty(cursor.getString(offset + 5)), // status
            cursor.isNull(offset + 6) ? null : modeConverter.convertToEntityProperty(cursor.getString(offset + 6)), // mode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // refNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromBankAcNumber
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // paymentDeadline
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // paymentDate
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // remoteId
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 12)), // restStatus
            cursor.getLong(offset + 13) // loanId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Payment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmount(cursor.getLong(offset + 1));
        entity.setPenalty(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOverdue(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNewPrincipal(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatus(statusConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setMode(cursor.isNull(offset + 6) ? null : modeConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setRefNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromBankAcNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPaymentDeadline(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setPaymentDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setRemoteId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setLoanId(cursor.getLong(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Payment entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Payment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Payment entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
