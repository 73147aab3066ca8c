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
 * DAO for table "EMANDATE_USER_REGISTRATION_DETAIL".
*/
public class EmandateUserRegistrationDetailDao extends AbstractDao<EmandateUserRegistrationDetail, Long> {

    public static final String TABLENAME = "EMANDATE_USER_REGISTRATION_DETAIL";

    /**
     * Properties of entity EmandateUserRegistrationDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property IfscCode = new Property(5, String.class, "ifscCode", false, "IFSC_CODE");
        public final static Property AccountNumber = new Property(6, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property Amount = new Property(7, Long.class, "amount", false, "AMOUNT");
        public final static Property OrderId = new Property(8, String.class, "orderId", false, "ORDER_ID");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property TokenStatus = new Property(11, String.class, "tokenStatus", false, "TOKEN_STATUS");
        public final static Property ErrorCode = new Property(12, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorDescription = new Property(13, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
        public final static Property MaxAmount = new Property(14, Long.class, "maxAmount", false, "MAX_AMOUNT");
        public final static Property ExpireAt = new Property(15, Long.class, "expireAt", false, "EXPIRE_AT");
        public final static Property Fee = new Property(16, Long.class, "fee", false, "FEE");
        public final static Property Tax = new Property(17, Long.class, "tax", false, "TAX");
        public final static Property MerchantTransactionId = new Property(18, String.class, "merchantTransactionId", false, "MERCHANT_TRANSACTION_ID");
        public final static Property ThirdPartyTransactionId = new Property(19, String.class, "thirdPartyTransactionId", false, "THIRD_PARTY_TRANSACTION_ID");
        public final static Property Source = new Property(20, String.class, "source", false, "SOURCE");
        public final static Property RestStatus = new Property(21, String.class, "restStatus", false, "REST_STATUS");
    }

    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();


    public EmandateUserRegistrationDetailDao(DaoConfig config) {
        super(config);
    }
    
    public EmandateUserRegistrationDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMANDATE_USER_REGISTRATION_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REMOTE_ID\" INTEGER ," + // 1: remoteId
                "\"NAME\" TEXT ," + // 2: name
                "\"PHONE\" TEXT ," + // 3: phone
                "\"EMAIL\" TEXT ," + // 4: email
                "\"IFSC_CODE\" TEXT ," + // 5: ifscCode
                "\"ACCOUNT_NUMBER\" TEXT ," + // 6: accountNumber
                "\"AMOUNT\" INTEGER ," + // 7: amount
                "\"ORDER_ID\" TEXT ," + // 8: orderId
                "\"TOKEN\" TEXT ," + // 9: token
                "\"STATUS\" TEXT ," + // 10: status
                "\"TOKEN_STATUS\" TEXT ," + // 11: tokenStatus
                "\"ERROR_CODE\" TEXT ," + // 12: errorCode
                "\"ERROR_DESCRIPTION\" TEXT ," + // 13: errorDescription
                "\"MAX_AMOUNT\" INTEGER ," + // 14: maxAmount
                "\"EXPIRE_AT\" INTEGER ," + // 15: expireAt
                "\"FEE\" INTEGER ," + // 16: fee
                "\"TAX\" INTEGER ," + // 17: tax
                "\"MERCHANT_TRANSACTION_ID\" TEXT ," + // 18: merchantTransactionId
                "\"THIRD_PARTY_TRANSACTION_ID\" TEXT ," + // 19: thirdPartyTransactionId
                "\"SOURCE\" TEXT ," + // 20: source
                "\"REST_STATUS\" TEXT NOT NULL);"); // 21: restStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMANDATE_USER_REGISTRATION_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmandateUserRegistrationDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String ifscCode = entity.getIfscCode();
        if (ifscCode != null) {
            stmt.bindString(6, ifscCode);
        }
 
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(7, accountNumber);
        }
 
        Long amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(8, amount);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(9, orderId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String tokenStatus = entity.getTokenStatus();
        if (tokenStatus != null) {
            stmt.bindString(12, tokenStatus);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(13, errorCode);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(14, errorDescription);
        }
 
        Long maxAmount = entity.getMaxAmount();
        if (maxAmount != null) {
            stmt.bindLong(15, maxAmount);
        }
 
        Long expireAt = entity.getExpireAt();
        if (expireAt != null) {
            stmt.bindLong(16, expireAt);
        }
 
        Long fee = entity.getFee();
        if (fee != null) {
            stmt.bindLong(17, fee);
        }
 
        Long tax = entity.getTax();
        if (tax != null) {
            stmt.bindLong(18, tax);
        }
 
        String merchantTransactionId = entity.getMerchantTransactionId();
        if (merchantTransactionId != null) {
            stmt.bindString(19, merchantTransactionId);
        }
 
        String thirdPartyTransactionId = entity.getThirdPartyTransactionId();
        if (thirdPartyTransactionId != null) {
            stmt.bindString(20, thirdPartyTransactionId);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
        stmt.bindString(22, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmandateUserRegistrationDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String ifscCode = entity.getIfscCode();
        if (ifscCode != null) {
            stmt.bindString(6, ifscCode);
        }
 
        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(7, accountNumber);
        }
 
        Long amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(8, amount);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(9, orderId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String tokenStatus = entity.getTokenStatus();
        if (tokenStatus != null) {
            stmt.bindString(12, tokenStatus);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(13, errorCode);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(14, errorDescription);
        }
 
        Long maxAmount = entity.getMaxAmount();
        if (maxAmount != null) {
            stmt.bindLong(15, maxAmount);
        }
 
        Long expireAt = entity.getExpireAt();
        if (expireAt != null) {
            stmt.bindLong(16, expireAt);
        }
 
        Long fee = entity.getFee();
        if (fee != null) {
            stmt.bindLong(17, fee);
        }
 
        Long tax = entity.getTax();
        if (tax != null) {
            stmt.bindLong(18, tax);
        }
 
        String merchantTransactionId = entity.getMerchantTransactionId();
        if (merchantTransactionId != null) {
            stmt.bindString(19, merchantTransactionId);
        }
 
        String thirdPartyTransactionId = entity.getThirdPartyTransactionId();
        if (thirdPartyTransactionId != null) {
            stmt.bindString(20, thirdPartyTransactionId);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
        stmt.bindString(22, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EmandateUserRegistrationDetail readEntity(Cursor cursor, int offset) {
        EmandateUserRegistrationDetail entity = new EmandateUserRegistrationDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ifscCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // accountNumber
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // amount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orderId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // token
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tokenStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // errorCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // errorDescription
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // maxAmount
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // expireAt
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // fee
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // tax
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // merchantTransactionId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // thirdPartyTransactionId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // source
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 21)) // restStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmandateUserRegistrationDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIfscCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccountNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAmount(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setOrderId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTokenStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setErrorCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setErrorDescription(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMaxAmount(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setExpireAt(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setFee(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setTax(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setMerchantTransactionId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setThirdPartyTransactionId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSource(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 21)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EmandateUserRegistrationDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EmandateUserRegistrationDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmandateUserRegistrationDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
