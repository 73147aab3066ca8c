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
 * DAO for table "ACCOUNT_BOOK_TARGET".
*/
public class AccountBookTargetDao extends AbstractDao<AccountBookTarget, Long> {

    public static final String TABLENAME = "ACCOUNT_BOOK_TARGET";

    /**
     * Properties of entity AccountBookTarget.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property AccountBookId = new Property(2, Long.class, "accountBookId", false, "ACCOUNT_BOOK_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property PhoneNumber = new Property(4, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property EmailAddress = new Property(5, String.class, "emailAddress", false, "EMAIL_ADDRESS");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property RestStatus = new Property(7, String.class, "restStatus", false, "REST_STATUS");
    }

    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    private DaoSession daoSession;


    public AccountBookTargetDao(DaoConfig config) {
        super(config);
    }
    
    public AccountBookTargetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_BOOK_TARGET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REMOTE_ID\" INTEGER ," + // 1: remoteId
                "\"ACCOUNT_BOOK_ID\" INTEGER ," + // 2: accountBookId
                "\"NAME\" TEXT ," + // 3: name
                "\"PHONE_NUMBER\" TEXT ," + // 4: phoneNumber
                "\"EMAIL_ADDRESS\" TEXT ," + // 5: emailAddress
                "\"TYPE\" TEXT ," + // 6: type
                "\"REST_STATUS\" TEXT NOT NULL);"); // 7: restStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_BOOK_TARGET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountBookTarget entity) {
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
 
        String emailAddress = entity.getEmailAddress();
        if (emailAddress != null) {
            stmt.bindString(6, emailAddress);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        stmt.bindString(8, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountBookTarget entity) {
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
 
        String emailAddress = entity.getEmailAddress();
        if (emailAddress != null) {
            stmt.bindString(6, emailAddress);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        stmt.bindString(8, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    protected final void attachEntity(AccountBookTarget entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountBookTarget readEntity(Cursor cursor, int offset) {
        AccountBookTarget entity = new AccountBookTarget( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // accountBookId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // emailAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 7)) // restStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountBookTarget entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAccountBookId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmailAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountBookTarget entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccountBookTarget entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountBookTarget entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
