/*
 * Maps Lender objects to rows of the LENDER table and back, as a greenDAO AbstractDao keyed by
 * REMOTE_ID. The Properties ordinals, the column order in createTable, the bind slots in both
 * bindValues methods and the cursor offsets in both readEntity methods all follow one numbering
 * and must change together. Most columns are nullable text. REDIRECT_TO_WEB holds a Boolean as an
 * INTEGER. REST_STATUS is written and read through the single converter field. After an insert,
 * the row id SQLite reports becomes the entity's remoteId, so the store and the object agree on
 * the key.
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
 * DAO for table "LENDER".
*/
public class LenderDao extends AbstractDao<Lender, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable spells the same name in double
     * quotes.
     */
    public static final String TABLENAME = "LENDER";

    /**
     * Properties of entity Lender.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is both the cursor column offset and, plus one, the statement bind slot:
         * Ifsc has ordinal 3, so it is read at offset + 3 and bound at slot 4. RemoteId is the
         * only property flagged as primary key.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AcNo = new Property(2, String.class, "acNo", false, "AC_NO");
        public final static Property Ifsc = new Property(3, String.class, "ifsc", false, "IFSC");
        public final static Property BankName = new Property(4, String.class, "bankName", false, "BANK_NAME");
        public final static Property Vpa = new Property(5, String.class, "vpa", false, "VPA");
        public final static Property EcollectAcNo = new Property(6, String.class, "ecollectAcNo", false, "ECOLLECT_AC_NO");
        public final static Property EcollectIfsc = new Property(7, String.class, "ecollectIfsc", false, "ECOLLECT_IFSC");
        public final static Property RazorpayAccountId = new Property(8, String.class, "razorpayAccountId", false, "RAZORPAY_ACCOUNT_ID");
        public final static Property NbfcName = new Property(9, String.class, "nbfcName", false, "NBFC_NAME");
        public final static Property ApiKey = new Property(10, String.class, "apiKey", false, "API_KEY");
        public final static Property Mid = new Property(11, String.class, "mid", false, "MID");
        public final static Property EmandateMid = new Property(12, String.class, "emandateMid", false, "EMANDATE_MID");
        public final static Property EmandateApiKey = new Property(13, String.class, "emandateApiKey", false, "EMANDATE_API_KEY");
        public final static Property PaymentPageDisplayName = new Property(14, String.class, "paymentPageDisplayName", false, "PAYMENT_PAGE_DISPLAY_NAME");
        public final static Property PaymentPageLogoImgUrl = new Property(15, String.class, "paymentPageLogoImgUrl", false, "PAYMENT_PAGE_LOGO_IMG_URL");
        public final static Property Description = new Property(16, String.class, "description", false, "DESCRIPTION");
        public final static Property EmandatePaymentPageDisplayName = new Property(17, String.class, "emandatePaymentPageDisplayName", false, "EMANDATE_PAYMENT_PAGE_DISPLAY_NAME");
        public final static Property EmandatePaymentPageLogoImgUrl = new Property(18, String.class, "emandatePaymentPageLogoImgUrl", false, "EMANDATE_PAYMENT_PAGE_LOGO_IMG_URL");
        public final static Property EmandateDescription = new Property(19, String.class, "emandateDescription", false, "EMANDATE_DESCRIPTION");
        /**
         * Boolean kept in an INTEGER column; bindValues writes 1 or 0 and readEntity maps any
         * non-zero value back to true.
         */
        public final static Property RedirectToWeb = new Property(20, Boolean.class, "redirectToWeb", false, "REDIRECT_TO_WEB");
        /**
         * Stored as TEXT produced by restStatusConverter and declared NOT NULL in createTable,
         * which is why every bind path writes it unconditionally.
         */
        public final static Property RestStatus = new Property(21, String.class, "restStatus", false, "REST_STATUS");
    }

    /**
     * One converter instance serves all four bind and read paths, so the enum-to-text mapping
     * stays the same in both directions.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    /**
     * DaoConfig carries the table and property metadata greenDAO needs; this form has no session.
     */
    public LenderDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Taking the session as well allows greenDAO to attach it to loaded entities.
     */
    public LenderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS \"LENDER\" (",
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list follows property ordinals 0 to 21. REMOTE_ID is INTEGER PRIMARY KEY, so
        // it is the SQLite row id, and inserting NULL there makes SQLite pick the key.
        TextHelper.execSqlConcat("CREATE TABLE ", constraint, "\"LENDER\" (" + //
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"NAME\" TEXT," + // 1: name
                "\"AC_NO\" TEXT," + // 2: acNo
                "\"IFSC\" TEXT," + // 3: ifsc
                "\"BANK_NAME\" TEXT," + // 4: bankName
                "\"VPA\" TEXT," + // 5: vpa
                "\"ECOLLECT_AC_NO\" TEXT," + // 6: ecollectAcNo
                "\"ECOLLECT_IFSC\" TEXT," + // 7: ecollectIfsc
                "\"RAZORPAY_ACCOUNT_ID\" TEXT," + // 8: razorpayAccountId
                "\"NBFC_NAME\" TEXT," + // 9: nbfcName
                "\"API_KEY\" TEXT," + // 10: apiKey
                "\"MID\" TEXT," + // 11: mid
                "\"EMANDATE_MID\" TEXT," + // 12: emandateMid
                "\"EMANDATE_API_KEY\" TEXT," + // 13: emandateApiKey
                "\"PAYMENT_PAGE_DISPLAY_NAME\" TEXT," + // 14: paymentPageDisplayName
                "\"PAYMENT_PAGE_LOGO_IMG_URL\" TEXT," + // 15: paymentPageLogoImgUrl
                "\"DESCRIPTION\" TEXT," + // 16: description
                "\"EMANDATE_PAYMENT_PAGE_DISPLAY_NAME\" TEXT," + // 17: emandatePaymentPageDisplayName
                "\"EMANDATE_PAYMENT_PAGE_LOGO_IMG_URL\" TEXT," + // 18: emandatePaymentPageLogoImgUrl
                "\"EMANDATE_DESCRIPTION\" TEXT," + // 19: emandateDescription
                "\"REDIRECT_TO_WEB\" INTEGER," + // 20: redirectToWeb
                "\"REST_STATUS\" TEXT NOT NULL );", db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone does not fail.
        TextHelper.appendAndExecBuilder(TextHelper.newBuilderString("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"LENDER\"", db);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Lender entity) {
        // greenDAO reuses prepared statements. Clearing resets every slot to NULL first, so a
        // field skipped below because it is null stays NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null remoteId leaves slot 1 NULL, so on insert SQLite assigns the row id, and
        // updateKeyAfterInsert copies it back to the entity.
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String acNo = entity.getAcNo();
        if (acNo != null) {
            stmt.bindString(3, acNo);
        }
 
        String ifsc = entity.getIfsc();
        if (ifsc != null) {
            stmt.bindString(4, ifsc);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(5, bankName);
        }
 
        String vpa = entity.getVpa();
        if (vpa != null) {
            stmt.bindString(6, vpa);
        }
 
        String ecollectAcNo = entity.getEcollectAcNo();
        if (ecollectAcNo != null) {
            stmt.bindString(7, ecollectAcNo);
        }
 
        String ecollectIfsc = entity.getEcollectIfsc();
        if (ecollectIfsc != null) {
            stmt.bindString(8, ecollectIfsc);
        }
 
        String razorpayAccountId = entity.getRazorpayAccountId();
        if (razorpayAccountId != null) {
            stmt.bindString(9, razorpayAccountId);
        }
 
        String nbfcName = entity.getNbfcName();
        if (nbfcName != null) {
            stmt.bindString(10, nbfcName);
        }
 
        String apiKey = entity.getApiKey();
        if (apiKey != null) {
            stmt.bindString(11, apiKey);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(12, mid);
        }
 
        String emandateMid = entity.getEmandateMid();
        if (emandateMid != null) {
            stmt.bindString(13, emandateMid);
        }
 
        String emandateApiKey = entity.getEmandateApiKey();
        if (emandateApiKey != null) {
            stmt.bindString(14, emandateApiKey);
        }
 
        String paymentPageDisplayName = entity.getPaymentPageDisplayName();
        if (paymentPageDisplayName != null) {
            stmt.bindString(15, paymentPageDisplayName);
        }
 
        String paymentPageLogoImgUrl = entity.getPaymentPageLogoImgUrl();
        if (paymentPageLogoImgUrl != null) {
            stmt.bindString(16, paymentPageLogoImgUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String emandatePaymentPageDisplayName = entity.getEmandatePaymentPageDisplayName();
        if (emandatePaymentPageDisplayName != null) {
            stmt.bindString(18, emandatePaymentPageDisplayName);
        }
 
        String emandatePaymentPageLogoImgUrl = entity.getEmandatePaymentPageLogoImgUrl();
        if (emandatePaymentPageLogoImgUrl != null) {
            stmt.bindString(19, emandatePaymentPageLogoImgUrl);
        }
 
        String emandateDescription = entity.getEmandateDescription();
        if (emandateDescription != null) {
            stmt.bindString(20, emandateDescription);
        }
 
        Boolean redirectToWeb = entity.getRedirectToWeb();
        if (redirectToWeb != null) {
            // Stores true as 1 and false as 0; a null Boolean leaves slot 21 NULL.
            stmt.bindLong(21, redirectToWeb ? 1L: 0L);
        }
        // Always bound, with no null check, to match the NOT NULL column; the converter decides
        // the stored text.
        stmt.bindString(22, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Lender entity) {
        // Same slot order as the DatabaseStatement variant but bound on the Android
        // SQLiteStatement directly; both methods must change together whenever a column is added
        // or reordered.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String acNo = entity.getAcNo();
        if (acNo != null) {
            stmt.bindString(3, acNo);
        }
 
        String ifsc = entity.getIfsc();
        if (ifsc != null) {
            stmt.bindString(4, ifsc);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(5, bankName);
        }
 
        String vpa = entity.getVpa();
        if (vpa != null) {
            stmt.bindString(6, vpa);
        }
 
        String ecollectAcNo = entity.getEcollectAcNo();
        if (ecollectAcNo != null) {
            stmt.bindString(7, ecollectAcNo);
        }
 
        String ecollectIfsc = entity.getEcollectIfsc();
        if (ecollectIfsc != null) {
            stmt.bindString(8, ecollectIfsc);
        }
 
        String razorpayAccountId = entity.getRazorpayAccountId();
        if (razorpayAccountId != null) {
            stmt.bindString(9, razorpayAccountId);
        }
 
        String nbfcName = entity.getNbfcName();
        if (nbfcName != null) {
            stmt.bindString(10, nbfcName);
        }
 
        String apiKey = entity.getApiKey();
        if (apiKey != null) {
            stmt.bindString(11, apiKey);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(12, mid);
        }
 
        String emandateMid = entity.getEmandateMid();
        if (emandateMid != null) {
            stmt.bindString(13, emandateMid);
        }
 
        String emandateApiKey = entity.getEmandateApiKey();
        if (emandateApiKey != null) {
            stmt.bindString(14, emandateApiKey);
        }
 
        String paymentPageDisplayName = entity.getPaymentPageDisplayName();
        if (paymentPageDisplayName != null) {
            stmt.bindString(15, paymentPageDisplayName);
        }
 
        String paymentPageLogoImgUrl = entity.getPaymentPageLogoImgUrl();
        if (paymentPageLogoImgUrl != null) {
            stmt.bindString(16, paymentPageLogoImgUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String emandatePaymentPageDisplayName = entity.getEmandatePaymentPageDisplayName();
        if (emandatePaymentPageDisplayName != null) {
            stmt.bindString(18, emandatePaymentPageDisplayName);
        }
 
        String emandatePaymentPageLogoImgUrl = entity.getEmandatePaymentPageLogoImgUrl();
        if (emandatePaymentPageLogoImgUrl != null) {
            stmt.bindString(19, emandatePaymentPageLogoImgUrl);
        }
 
        String emandateDescription = entity.getEmandateDescription();
        if (emandateDescription != null) {
            stmt.bindString(20, emandateDescription);
        }
 
        Boolean redirectToWeb = entity.getRedirectToWeb();
        if (redirectToWeb != null) {
            stmt.bindLong(21, redirectToWeb ? 1L: 0L);
        }
        // Slot 22 corresponds to ordinal 21, the last column in the CREATE statement.
        stmt.bindString(22, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on Lender objects, not only insert
        // and load.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first LENDER column, so it is read at the caller's offset; a NULL column
        // yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Lender readEntity(Cursor cursor, int offset) {
        // The offset lets these columns be read when they start partway through a wider row. With
        // offset 5, name comes from column 6 and redirectToWeb from column 25. Each nullable
        // column is checked with isNull so SQL NULL becomes a Java null instead of 0 or an empty
        // value.
        Lender entity = new Lender( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // acNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ifsc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bankName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vpa
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ecollectAcNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ecollectIfsc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // razorpayAccountId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nbfcName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // apiKey
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // emandateMid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // emandateApiKey
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // paymentPageDisplayName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // paymentPageLogoImgUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // description
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // emandatePaymentPageDisplayName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // emandatePaymentPageLogoImgUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // emandateDescription
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // redirectToWeb
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 21, cursor, restStatusConverter) // restStatus
        );
        // Returns a new object on every call; any caching of instances is left to greenDAO.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Lender entity, int offset) {
        // Fills an existing object in place, as used for refresh. Every field is overwritten,
        // including with nulls, so local edits not yet saved are lost.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAcNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIfsc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBankName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVpa(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEcollectAcNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEcollectIfsc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRazorpayAccountId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNbfcName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApiKey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmandateMid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmandateApiKey(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPaymentPageDisplayName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPaymentPageLogoImgUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEmandatePaymentPageDisplayName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEmandatePaymentPageLogoImgUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEmandateDescription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Reads the INTEGER as a short and tests for non-zero, so a stored 2 reads back as true,
        // and NULL stays null.
        entity.setRedirectToWeb(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        // The helper receives the base offset and the relative index 21 separately, together with
        // the same converter used when binding.
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 21, cursor, restStatusConverter));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Lender entity, long rowId) {
        // The row id from the insert is the REMOTE_ID value, because that column is the INTEGER
        // PRIMARY KEY; inserting with remoteId 42 returns 42, and inserting with null gives the
        // object the id SQLite picked.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Lender entity) {
        // Tolerates a null entity and returns null instead of throwing.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Lender entity) {
        // Unlike getKey, this dereferences the entity at once, so a non-null argument is required;
        // a Lender with a null remoteId counts as having no key yet.
        return entity.getRemoteId() != null;
    }

}
