// Stand-in for the chat SDK (co.weldania, vendored and not served): greenDAO DAO for table "THREAD_META_VALUE", columns in the
// order of DaoMaster.onCreate; its CREATE TABLE is createTable below.
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ThreadMetaValueDao extends AbstractDao<ThreadMetaValue, Long> {

    public static final String TABLENAME = "THREAD_META_VALUE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property ThreadId = new Property(3, Long.class, "threadId", false, "THREAD_ID");
    }

    private final DaoSession daoSession;

    public ThreadMetaValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"THREAD_META_VALUE\" (\"_id\" INTEGER PRIMARY KEY,\"KEY\" TEXT,\"VALUE\" TEXT,\"THREAD_ID\" INTEGER);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThreadMetaValue entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.key != null) {
            stmt.bindString(2, entity.key);
        }
        if (entity.value != null) {
            stmt.bindString(3, entity.value);
        }
        if (entity.threadId != null) {
            stmt.bindLong(4, entity.threadId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThreadMetaValue entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(ThreadMetaValue entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ThreadMetaValue readEntity(Cursor cursor, int offset) {
        ThreadMetaValue entity = new ThreadMetaValue();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThreadMetaValue entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.value = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.threadId = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }

    @Override
    protected final Long updateKeyAfterInsert(ThreadMetaValue entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ThreadMetaValue entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(ThreadMetaValue entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
