/*
 * Maps InappTransaction entities to and from rows of the INAPP_TRANSACTION SQLite table for
 * greenDAO, and adds "deep" loads that fetch each transaction together with its Payment in one
 * LEFT JOIN query. Writes go through the two bindValues overloads, which put each field into
 * statement parameter ordinal+1 following the Properties ordinals. The two readEntity methods read
 * those same ordinals from cursor column offset+ordinal, and createTable lists the columns in the
 * same order, so all of these must change together. Enum fields pass through three converters held
 * by the DAO, dates become epoch milliseconds and the captured flag becomes 1 or 0. The deep
 * queries reach the Payment DAO through the DaoSession given to the second constructor.
 */
package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.RazorPayTransactionStatus;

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

/**
 * DAO for table "INAPP_TRANSACTION".
*/
public class InappTransactionDao extends AbstractDao<InappTransaction, Long> {

    /**
     * createTable, dropTable and getSelectDeep spell this table name out literally rather than
     * using this constant, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "INAPP_TRANSACTION";

    /**
     * Properties of entity InappTransaction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal fixes a position used everywhere else: bind index ordinal+1 in bindValues
         * and cursor column offset+ordinal in readEntity. For example, Currency at ordinal 4 is
         * bound at index 5 and read from offset+4. Ordinal 0 is the primary key, stored in the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as a primitive long, so it is bound without a null check and its column is NOT
         * NULL. It is also the join key matched against PAYMENT._id in getSelectDeep.
         */
        public final static Property UserPaymentId = new Property(1, long.class, "userPaymentId", false, "USER_PAYMENT_ID");
        public final static Property RemoteId = new Property(2, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property MerchantTransactionId = new Property(3, String.class, "merchantTransactionId", false, "MERCHANT_TRANSACTION_ID");
        public final static Property Currency = new Property(4, String.class, "currency", false, "CURRENCY");
        public final static Property ThirdPartyTransactionId = new Property(5, String.class, "thirdPartyTransactionId", false, "THIRD_PARTY_TRANSACTION_ID");
        /**
         * Also a primitive long, bound unconditionally into a NOT NULL column. A NULL read back
         * through cursor.getLong would not keep its null state.
         */
        public final static Property Amount = new Property(6, long.class, "amount", false, "AMOUNT");
        public final static Property InappAmount = new Property(7, Long.class, "inappAmount", false, "INAPP_AMOUNT");
        /**
         * Stored in an INTEGER column as milliseconds from Date.getTime() and rebuilt with new
         * Date(long) when read.
         */
        public final static Property TransactionAuthorizationDate = new Property(8, Date.class, "transactionAuthorizationDate", false, "TRANSACTION_AUTHORIZATION_DATE");
        /**
         * Declared with String, the stored form, while the entity holds an enum. statusConverter
         * changes it to text on write and back to the enum on read.
         */
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property OrderId = new Property(10, String.class, "orderId", false, "ORDER_ID");
        public final static Property InvoiceId = new Property(11, String.class, "invoiceId", false, "INVOICE_ID");
        /**
         * Like Status, the column holds text produced by modeConverter from the entity's
         * PaymentMode value.
         */
        public final static Property Mode = new Property(12, String.class, "mode", false, "MODE");
        public final static Property AmountRefunded = new Property(13, Long.class, "amountRefunded", false, "AMOUNT_REFUNDED");
        public final static Property RefundStatus = new Property(14, String.class, "refundStatus", false, "REFUND_STATUS");
        /**
         * Stored as INTEGER 1 or 0, or as NULL when the entity's Boolean is null. On read, any
         * nonzero value becomes true.
         */
        public final static Property Captured = new Property(15, Boolean.class, "captured", false, "CAPTURED");
        public final static Property Description = new Property(16, String.class, "description", false, "DESCRIPTION");
        public final static Property CardId = new Property(17, String.class, "cardId", false, "CARD_ID");
        public final static Property Bank = new Property(18, String.class, "bank", false, "BANK");
        public final static Property Wallet = new Property(19, String.class, "wallet", false, "WALLET");
        public final static Property VirtualAddress = new Property(20, String.class, "virtualAddress", false, "VIRTUAL_ADDRESS");
        public final static Property Email = new Property(21, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(22, String.class, "phone", false, "PHONE");
        public final static Property Fee = new Property(23, Long.class, "fee", false, "FEE");
        public final static Property Tax = new Property(24, Long.class, "tax", false, "TAX");
        public final static Property ErrorCode = new Property(25, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorDescription = new Property(26, String.class, "errorDescription", false, "ERROR_DESCRIPTION");
        public final static Property PaymentSource = new Property(27, String.class, "paymentSource", false, "PAYMENT_SOURCE");
        public final static Property TransferId = new Property(28, String.class, "transferId", false, "TRANSFER_ID");
        public final static Property Recipient = new Property(29, String.class, "recipient", false, "RECIPIENT");
        public final static Property Notes = new Property(30, String.class, "notes", false, "NOTES");
        public final static Property CustomerOrderId = new Property(31, Long.class, "customerOrderId", false, "CUSTOMER_ORDER_ID");
        /**
         * Text produced by restStatusConverter. This is the only converter-backed column declared
         * NOT NULL, so bindValues binds it without a null check.
         */
        public final static Property RestStatus = new Property(32, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * Stays null when the one-argument constructor is used. getSelectDeep, loadCurrentDeep and
     * attachEntity all dereference or pass it on, so deep loading needs the second constructor.
     */
    private DaoSession daoSession;

    /**
     * One instance of each converter per DAO, shared by both bindValues overloads and both
     * readEntity methods. Text written by a converter must therefore be readable by the same
     * converter.
     */
    private final RazorpayTransactionStatusConverter statusConverter = new RazorpayTransactionStatusConverter();
    private final PaymentModeConverter modeConverter = new PaymentModeConverter();
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    /**
     * Leaves daoSession unset, so only the non-deep operations of this DAO have what they need.
     */
    public InappTransactionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed to the base class and also kept in the field, which the deep-query and
     * attach code here read directly.
     */
    public InappTransactionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The column list follows the Properties ordinals. Only USER_PAYMENT_ID, AMOUNT and
        // REST_STATUS are NOT NULL, matching the fields that bindValues binds without a null
        // check. _id is an INTEGER PRIMARY KEY, so inserting NULL there makes SQLite assign the
        // row id. ifNotExists adds IF NOT EXISTS so creation can be repeated without an error.
        TextHelper.execSqlConcat("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "", "\"INAPP_TRANSACTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_PAYMENT_ID\" INTEGER NOT NULL ," + // 1: userPaymentId
                "\"REMOTE_ID\" INTEGER," + // 2: remoteId
                "\"MERCHANT_TRANSACTION_ID\" TEXT," + // 3: merchantTransactionId
                "\"CURRENCY\" TEXT," + // 4: currency
                "\"THIRD_PARTY_TRANSACTION_ID\" TEXT," + // 5: thirdPartyTransactionId
                "\"AMOUNT\" INTEGER NOT NULL ," + // 6: amount
                "\"INAPP_AMOUNT\" INTEGER," + // 7: inappAmount
                "\"TRANSACTION_AUTHORIZATION_DATE\" INTEGER," + // 8: transactionAuthorizationDate
                "\"STATUS\" TEXT," + // 9: status
                "\"ORDER_ID\" TEXT," + // 10: orderId
                "\"INVOICE_ID\" TEXT," + // 11: invoiceId
                "\"MODE\" TEXT," + // 12: mode
                "\"AMOUNT_REFUNDED\" INTEGER," + // 13: amountRefunded
                "\"REFUND_STATUS\" TEXT," + // 14: refundStatus
                "\"CAPTURED\" INTEGER," + // 15: captured
                "\"DESCRIPTION\" TEXT," + // 16: description
                "\"CARD_ID\" TEXT," + // 17: cardId
                "\"BANK\" TEXT," + // 18: bank
                "\"WALLET\" TEXT," + // 19: wallet
                "\"VIRTUAL_ADDRESS\" TEXT," + // 20: virtualAddress
                "\"EMAIL\" TEXT," + // 21: email
                "\"PHONE\" TEXT," + // 22: phone
                "\"FEE\" INTEGER," + // 23: fee
                "\"TAX\" INTEGER," + // 24: tax
                "\"ERROR_CODE\" TEXT," + // 25: errorCode
                "\"ERROR_DESCRIPTION\" TEXT," + // 26: errorDescription
                "\"PAYMENT_SOURCE\" TEXT," + // 27: paymentSource
                "\"TRANSFER_ID\" TEXT," + // 28: transferId
                "\"RECIPIENT\" TEXT," + // 29: recipient
                "\"NOTES\" TEXT," + // 30: notes
                "\"CUSTOMER_ORDER_ID\" INTEGER," + // 31: customerOrderId
                "\"REST_STATUS\" TEXT NOT NULL );", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement includes IF EXISTS, so dropping a table that is not
        // there does not fail.
        TextHelper.appendAndExecBuilder(TextHelper.newBuilderString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"INAPP_TRANSACTION\"", db);
    }

    /**
     * Cached text of the joined SELECT, built on first use by getSelectDeep and reused by loadDeep
     * and queryDeep.
     */
    private String selectDeep;

    public String getSelectDeep() {
        // Built once per DAO instance; the column lists come from the two DAOs, so the cached text
        // matches their current column order.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Puts all 33 INAPP_TRANSACTION columns, prefixed with alias T, first, followed by the
            // Payment columns under T0. loadCurrentDeep depends on this order when it splits each
            // row.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPaymentDao().getAllColumns());
            builder.append(" FROM INAPP_TRANSACTION T");
            // A LEFT JOIN keeps transactions whose USER_PAYMENT_ID has no matching PAYMENT row; in
            // that case every T0 column reads as NULL.
            builder.append(" LEFT JOIN PAYMENT T0 ON T.\"USER_PAYMENT_ID\"=T0.\"_id\"");
            // The trailing space lets callers append "WHERE ..." or any other clause directly to
            // the cached text.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row. The transaction is read from column 0, and the Payment is read from
     * the columns right after the transaction's own columns. The lock flag is passed to
     * loadCurrent for the transaction part only.
     */
    public InappTransaction loadCurrentDeep(Cursor cursor, boolean lock) {
        InappTransaction entity = loadCurrent(cursor, 0, lock);
        // The transaction occupies as many columns as getAllColumns returns, here 33 (indexes 0 to
        // 32), so Payment columns start at index 33.
        int offset = getAllColumns().length;

        Payment payment = loadCurrentOther(daoSession.getPaymentDao(), cursor, offset);
        // A row without a joined payment can yield no Payment; in that case the entity's payment
        // is left as it was instead of being set to null.
        if (payment != null) {
            entity.setPayment(payment);
        }

        return entity;    
    }

    /**
     * Loads one transaction by primary key together with its Payment. Returns null for a null key
     * or when no row matches.
     */
    public InappTransaction loadDeep(Long key) {
        // Deep loading by key requires the entity to have exactly one primary key column; this
        // check enforces it before the SQL is built.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality condition on T's key column with a ? placeholder. The key is then bound
        // as its decimal text, for example 42 becomes "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means the key does not exist, and the method returns null rather than
            // failing.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single read is not inside a block that already holds
            // the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed in every case, including the early return of null and the
            // exception for several rows.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new InappTransaction objects. */
    public List<InappTransaction> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes both the result list and the identity scope reservation, so the list
        // does not need to grow while rows are added.
        int count = cursor.getCount();
        List<InappTransaction> list = new ArrayList<InappTransaction>(count);
        
        // An empty cursor returns an empty list and never takes the identity scope lock.
        if (cursor.moveToFirst()) {
            // Takes the identity scope lock once for the whole loop instead of once per row, and
            // reserves room for count entries.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Passes lock false because the loop already holds the identity scope lock
                    // taken above.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The lock is released in finally so that an exception while reading a row does
                // not leave the identity scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Same result as loadAllDeepFromCursor, but the method takes ownership of the cursor and
     * closes it even if reading throws.
     */
    public List<InappTransaction> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<InappTransaction> queryDeep(String where, String... selectionArg) {
        // The where argument is appended directly after the joined SELECT, so it must include its
        // own keyword and may refer to the aliases T and T0. For example, queryDeep("WHERE
        // T.\"AMOUNT\" > ?", "100") returns transactions with AMOUNT above 100, each with its
        // Payment.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, InappTransaction entity) {
        // Clearing first matters because this statement may be reused: a parameter skipped for a
        // null field would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so NULL goes into the INTEGER PRIMARY KEY and
        // SQLite assigns a new row id, which updateKeyAfterInsert then copies back into the
        // entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a check because the getter returns a primitive long; a value of 0 is
        // stored as 0.
        stmt.bindLong(2, entity.getUserPaymentId());
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(3, remoteId);
        }
 
        String merchantTransactionId = entity.getMerchantTransactionId();
        if (merchantTransactionId != null) {
            stmt.bindString(4, merchantTransactionId);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(5, currency);
        }
 
        String thirdPartyTransactionId = entity.getThirdPartyTransactionId();
        if (thirdPartyTransactionId != null) {
            stmt.bindString(6, thirdPartyTransactionId);
        }
        stmt.bindLong(7, entity.getAmount());
 
        Long inappAmount = entity.getInappAmount();
        if (inappAmount != null) {
            stmt.bindLong(8, inappAmount);
        }
 
        Date transactionAuthorizationDate = entity.getTransactionAuthorizationDate();
        if (transactionAuthorizationDate != null) {
            // Stored as milliseconds since the epoch, so readEntity restores the same instant but
            // not the time zone.
            stmt.bindLong(9, transactionAuthorizationDate.getTime());
        }
 
        RazorPayTransactionStatus status = entity.getStatus();
        if (status != null) {
            // The enum is stored as the text returned by statusConverter; readEntity passes that
            // text back through the same converter.
            stmt.bindString(10, statusConverter.convertToDatabaseValue(status));
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(11, orderId);
        }
 
        String invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindString(12, invoiceId);
        }
 
        PaymentMode mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(13, modeConverter.convertToDatabaseValue(mode));
        }
 
        Long amountRefunded = entity.getAmountRefunded();
        if (amountRefunded != null) {
            stmt.bindLong(14, amountRefunded);
        }
 
        String refundStatus = entity.getRefundStatus();
        if (refundStatus != null) {
            stmt.bindString(15, refundStatus);
        }
 
        Boolean captured = entity.getCaptured();
        if (captured != null) {
            // true is stored as 1 and false as 0, which matches the getShort(...) != 0 test in
            // readEntity.
            stmt.bindLong(16, captured ? 1L: 0L);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(18, cardId);
        }
 
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(19, bank);
        }
 
        String wallet = entity.getWallet();
        if (wallet != null) {
            stmt.bindString(20, wallet);
        }
 
        String virtualAddress = entity.getVirtualAddress();
        if (virtualAddress != null) {
            stmt.bindString(21, virtualAddress);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(22, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(23, phone);
        }
 
        Long fee = entity.getFee();
        if (fee != null) {
            stmt.bindLong(24, fee);
        }
 
        Long tax = entity.getTax();
        if (tax != null) {
            stmt.bindLong(25, tax);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(26, errorCode);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(27, errorDescription);
        }
 
        String paymentSource = entity.getPaymentSource();
        if (paymentSource != null) {
            stmt.bindString(28, paymentSource);
        }
 
        String transferId = entity.getTransferId();
        if (transferId != null) {
            stmt.bindString(29, transferId);
        }
 
        String recipient = entity.getRecipient();
        if (recipient != null) {
            stmt.bindString(30, recipient);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(31, notes);
        }
 
        Long customerOrderId = entity.getCustomerOrderId();
        if (customerOrderId != null) {
            stmt.bindLong(32, customerOrderId);
        }
        // Bound with no null check, which matches the NOT NULL REST_STATUS column; the converter
        // must return text for every value the entity carries.
        stmt.bindString(33, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, InappTransaction entity) {
        // Mirror of the DatabaseStatement overload for the platform's SQLiteStatement. Both must
        // keep the same indexes and null handling, or rows written through the two paths would
        // differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserPaymentId());
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(3, remoteId);
        }
 
        String merchantTransactionId = entity.getMerchantTransactionId();
        if (merchantTransactionId != null) {
            stmt.bindString(4, merchantTransactionId);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(5, currency);
        }
 
        String thirdPartyTransactionId = entity.getThirdPartyTransactionId();
        if (thirdPartyTransactionId != null) {
            stmt.bindString(6, thirdPartyTransactionId);
        }
        stmt.bindLong(7, entity.getAmount());
 
        Long inappAmount = entity.getInappAmount();
        if (inappAmount != null) {
            stmt.bindLong(8, inappAmount);
        }
 
        Date transactionAuthorizationDate = entity.getTransactionAuthorizationDate();
        if (transactionAuthorizationDate != null) {
            stmt.bindLong(9, transactionAuthorizationDate.getTime());
        }
 
        RazorPayTransactionStatus status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, statusConverter.convertToDatabaseValue(status));
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(11, orderId);
        }
 
        String invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindString(12, invoiceId);
        }
 
        PaymentMode mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(13, modeConverter.convertToDatabaseValue(mode));
        }
 
        Long amountRefunded = entity.getAmountRefunded();
        if (amountRefunded != null) {
            stmt.bindLong(14, amountRefunded);
        }
 
        String refundStatus = entity.getRefundStatus();
        if (refundStatus != null) {
            stmt.bindString(15, refundStatus);
        }
 
        Boolean captured = entity.getCaptured();
        if (captured != null) {
            stmt.bindLong(16, captured ? 1L: 0L);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(18, cardId);
        }
 
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(19, bank);
        }
 
        String wallet = entity.getWallet();
        if (wallet != null) {
            stmt.bindString(20, wallet);
        }
 
        String virtualAddress = entity.getVirtualAddress();
        if (virtualAddress != null) {
            stmt.bindString(21, virtualAddress);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(22, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(23, phone);
        }
 
        Long fee = entity.getFee();
        if (fee != null) {
            stmt.bindLong(24, fee);
        }
 
        Long tax = entity.getTax();
        if (tax != null) {
            stmt.bindLong(25, tax);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(26, errorCode);
        }
 
        String errorDescription = entity.getErrorDescription();
        if (errorDescription != null) {
            stmt.bindString(27, errorDescription);
        }
 
        String paymentSource = entity.getPaymentSource();
        if (paymentSource != null) {
            stmt.bindString(28, paymentSource);
        }
 
        String transferId = entity.getTransferId();
        if (transferId != null) {
            stmt.bindString(29, transferId);
        }
 
        String recipient = entity.getRecipient();
        if (recipient != null) {
            stmt.bindString(30, recipient);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(31, notes);
        }
 
        Long customerOrderId = entity.getCustomerOrderId();
        if (customerOrderId != null) {
            stmt.bindLong(32, customerOrderId);
        }
        stmt.bindString(33, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, so it also works inside a joined row
        // where the transaction starts at a nonzero offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public InappTransaction readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset. The constructor arguments are
        // positional and must follow the ordinal order. Nullable columns become null through the
        // isNull checks, while the two primitive fields are read directly. restStatus is read by
        // TextHelper.readEnumColumn, which receives offset and index 32 separately together with
        // restStatusConverter.
        InappTransaction entity = new InappTransaction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userPaymentId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // remoteId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // merchantTransactionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // currency
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thirdPartyTransactionId
            cursor.getLong(offset + 6), // amount
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // inappAmount
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // transactionAuthorizationDate
            cursor.isNull(offset + 9) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 9)), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // orderId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // invoiceId
            cursor.isNull(offset + 12) ? null : modeConverter.convertToEntityProperty(cursor.getString(offset + 12)), // mode
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // amountRefunded
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // refundStatus
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // captured
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // description
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cardId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bank
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // wallet
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // virtualAddress
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // email
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // phone
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // fee
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // tax
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // errorCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // errorDescription
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // paymentSource
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // transferId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // recipient
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // notes
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // customerOrderId
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 32, cursor, restStatusConverter) // restStatus
        );
        // The entity is returned unattached; the base-class load paths that call this method take
        // care of attaching it.
        return entity;
    }
    

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InappTransaction entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same columns and
        // conversions as the constructor-based readEntity, so both methods must be edited
        // together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserPaymentId(cursor.getLong(offset + 1));
        entity.setRemoteId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMerchantTransactionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrency(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThirdPartyTransactionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAmount(cursor.getLong(offset + 6));
        entity.setInappAmount(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTransactionAuthorizationDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setStatus(cursor.isNull(offset + 9) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setOrderId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInvoiceId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMode(cursor.isNull(offset + 12) ? null : modeConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setAmountRefunded(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setRefundStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCaptured(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCardId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBank(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWallet(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVirtualAddress(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEmail(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPhone(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFee(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setTax(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setErrorCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setErrorDescription(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPaymentSource(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTransferId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRecipient(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setNotes(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCustomerOrderId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        // Reads restStatus the same way as the constructor-based readEntity, so the two read paths
        // convert this column identically.
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 32, cursor, restStatusConverter));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(InappTransaction entity, long rowId) {
        // After an insert with no id, copies the row id assigned by SQLite into the entity and
        // returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InappTransaction entity) {
        // Null-safe: a null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InappTransaction entity) {
        // Unlike getKey, this dereferences the entity, so the caller must not pass null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows for this entity type in addition to
        // inserting them.
        return true;
    }
    
    @Override
    public final void attachEntity(InappTransaction entity) {
        // The base class registers the entity first, and then the entity receives this DAO's
        // session, which is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
