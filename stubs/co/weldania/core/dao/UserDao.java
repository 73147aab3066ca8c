// Stand-in for the chat SDK (co.weldania, vendored and not served): greenDAO DAO for table "USER", columns in the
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

public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "a", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "b", false, "ENTITY_ID");
        public final static Property AuthenticationType = new Property(2, Integer.class, "c", false, "AUTHENTICATION_TYPE");
        public final static Property LastOnline = new Property(3, java.util.Date.class, "d", false, "LAST_ONLINE");
        public final static Property LastUpdated = new Property(4, java.util.Date.class, "e", false, "LAST_UPDATED");
    }

    private final DaoSession daoSession;

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        if (entity.a != null) {
            stmt.bindLong(1, entity.a);
        }
        if (entity.b != null) {
            stmt.bindString(2, entity.b);
        }
        if (entity.c != null) {
            stmt.bindLong(3, entity.c);
        }
        if (entity.d != null) {
            stmt.bindLong(4, entity.d.getTime());
        }
        if (entity.e != null) {
            stmt.bindLong(5, entity.e.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.a = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.b = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.c = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.d = cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3));
        entity.e = cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.a = rowId;
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity == null ? null : entity.a;
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.a != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
