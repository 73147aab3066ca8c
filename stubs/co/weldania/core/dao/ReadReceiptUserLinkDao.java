// Stand-in for the chat SDK (co.weldania, vendored and not served): greenDAO DAO for table "READ_RECEIPT_USER_LINK", columns in the
// order of DaoMaster.onCreate.
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReadReceiptUserLinkDao extends AbstractDao<ReadReceiptUserLink, Long> {

    public static final String TABLENAME = "READ_RECEIPT_USER_LINK";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReadReceiptId = new Property(1, long.class, "messageId", false, "READ_RECEIPT_ID");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Date = new Property(4, Long.class, "date", false, "DATE");
    }

    private final DaoSession daoSession;

    public ReadReceiptUserLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadReceiptUserLink entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        stmt.bindLong(2, entity.messageId);
        stmt.bindLong(3, entity.userId);
        stmt.bindLong(4, entity.status);
        if (entity.date != null) {
            stmt.bindLong(5, entity.date.getMillis());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadReceiptUserLink entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(ReadReceiptUserLink entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ReadReceiptUserLink readEntity(Cursor cursor, int offset) {
        ReadReceiptUserLink entity = new ReadReceiptUserLink();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadReceiptUserLink entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.messageId = cursor.getLong(offset + 1);
        entity.userId = cursor.getLong(offset + 2);
        entity.status = cursor.getInt(offset + 3);
        entity.date = cursor.isNull(offset + 4) ? null : new org.joda.time.DateTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReadReceiptUserLink entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ReadReceiptUserLink entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(ReadReceiptUserLink entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
