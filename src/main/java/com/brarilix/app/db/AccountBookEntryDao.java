package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brarilix.app.datasync.DataSyncStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_BOOK_ENTRY".
*/
public class AccountBookEntryDao extends AbstractDao<AccountBookEntry, Long> {

    public static final String TABLENAME = "ACCOUNT_BOOK_ENTRY";

    /**
     * Properties of entity AccountBookEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property AccountBookId = new Property(2, Long.class, "accountBookId", false, "ACCOUNT_BOOK_ID");
        public final static Property AccountBookTargetId = new Property(3, Long.class, "accountBookTargetId", false, "ACCOUNT_BOOK_TARGET_ID");
        public final static Property Quantity = new Property(4, Float.class, "quantity", false, "QUANTITY");
        public final static Property Amount = new Property(5, Float.class, "amount", false, "AMOUNT");
        public final static Property TransactionDate = new Property(6, java.util.Date.class, "transactionDate", false, "TRANSACTION_DATE");
        public final static Property Credit = new Property(7, Integer.class, "credit", false, "CREDIT");
        public final static Property Debit = new Property(8, Integer.class, "debit", false, "DEBIT");
        public final static Property Message = new Property(9, String.class, "message", false, "MESSAGE");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property RestStatus = new Property(11, String.class, "restStatus", false, "REST_STATUS");
    }

    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    private DaoSession daoSession;


    public AccountBookEntryDao(DaoConfig config) {
        super(config);
    }
    
    public AccountBookEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_BOOK_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REMOTE_ID\" INTEGER ," + // 1: remoteId
                "\"ACCOUNT_BOOK_ID\" INTEGER ," + // 2: accountBookId
                "\"ACCOUNT_BOOK_TARGET_ID\" INTEGER ," + // 3: accountBookTargetId
                "\"QUANTITY\" REAL ," + // 4: quantity
                "\"AMOUNT\" REAL ," + // 5: amount
                "\"TRANSACTION_DATE\" INTEGER ," + // 6: transactionDate
                "\"CREDIT\" INTEGER ," + // 7: credit
                "\"DEBIT\" INTEGER ," + // 8: debit
                "\"MESSAGE\" TEXT ," + // 9: message
                "\"TYPE\" TEXT ," + // 10: type
                "\"REST_STATUS\" TEXT NOT NULL);"); // 11: restStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_BOOK_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountBookEntry entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long accountBookId = entity.getAccountBookId();
        if (accountBookId != null) {
            stmt.bindLong(3, accountBookId);
        }
 
        Long accountBookTargetId = entity.getAccountBookTargetId();
        if (accountBookTargetId != null) {
            stmt.bindLong(4, accountBookTargetId);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(5, quantity);
        }
 
        Float amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(6, amount);
        }
 
        java.util.Date transactionDate = entity.getTransactionDate();
        if (transactionDate != null) {
            stmt.bindLong(7, transactionDate.getTime());
        }
 
        Integer credit = entity.getCredit();
        if (credit != null) {
            stmt.bindLong(8, credit);
        }
 
        Integer debit = entity.getDebit();
        if (debit != null) {
            stmt.bindLong(9, debit);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(10, message);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
        stmt.bindString(12, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountBookEntry entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long accountBookId = entity.getAccountBookId();
        if (accountBookId != null) {
            stmt.bindLong(3, accountBookId);
        }
 
        Long accountBookTargetId = entity.getAccountBookTargetId();
        if (accountBookTargetId != null) {
            stmt.bindLong(4, accountBookTargetId);
        }
 
        Float quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(5, quantity);
        }
 
        Float amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(6, amount);
        }
 
        java.util.Date transactionDate = entity.getTransactionDate();
        if (transactionDate != null) {
            stmt.bindLong(7, transactionDate.getTime());
        }
 
        Integer credit = entity.getCredit();
        if (credit != null) {
            stmt.bindLong(8, credit);
        }
 
        Integer debit = entity.getDebit();
        if (debit != null) {
            stmt.bindLong(9, debit);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(10, message);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
        stmt.bindString(12, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    protected final void attachEntity(AccountBookEntry entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountBookEntry readEntity(Cursor cursor, int offset) {
        AccountBookEntry entity = new AccountBookEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // accountBookId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // accountBookTargetId
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // quantity
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // amount
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // transactionDate
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // credit
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // debit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // message
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 11)) // restStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountBookEntry entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAccountBookId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAccountBookTargetId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQuantity(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setAmount(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setTransactionDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setCredit(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDebit(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMessage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountBookEntry entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountBookEntry entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountBookEntry entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
