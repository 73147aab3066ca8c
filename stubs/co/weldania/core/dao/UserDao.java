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
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property AuthenticationType = new Property(2, Integer.class, "authenticationType", false, "AUTHENTICATION_TYPE");
        public final static Property LastOnline = new Property(3, java.util.Date.class, "lastOnline", false, "LAST_ONLINE");
        public final static Property LastUpdated = new Property(4, java.util.Date.class, "lastUpdated", false, "LAST_UPDATED");
    }

    private final DaoSession daoSession;

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.entityID != null) {
            stmt.bindString(2, entity.entityID);
        }
        if (entity.authenticationType != null) {
            stmt.bindLong(3, entity.authenticationType);
        }
        if (entity.lastOnline != null) {
            stmt.bindLong(4, entity.lastOnline.getTime());
        }
        if (entity.lastUpdated != null) {
            stmt.bindLong(5, entity.lastUpdated.getTime());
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
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.entityID = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.authenticationType = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.lastOnline = cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3));
        entity.lastUpdated = cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
