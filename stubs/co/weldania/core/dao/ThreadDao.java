// Stand-in for the chat SDK (co.weldania, vendored and not served): greenDAO DAO for table "THREAD", columns in the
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

public class ThreadDao extends AbstractDao<Thread, Long> {

    public static final String TABLENAME = "THREAD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property CreationDate = new Property(2, java.util.Date.class, "creationDate", false, "CREATION_DATE");
        public final static Property HasUnreadMessages = new Property(3, Boolean.class, "hasUnreadMessages", false, "HAS_UNREAD_MESSAGES");
        public final static Property Deleted = new Property(4, Boolean.class, "deleted", false, "DELETED");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property CreatorEntityId = new Property(7, String.class, "creatorEntityId", false, "CREATOR_ENTITY_ID");
        public final static Property ImageUrl = new Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property RootKey = new Property(9, String.class, "rootKey", false, "ROOT_KEY");
        public final static Property ApiKey = new Property(10, String.class, "apiKey", false, "API_KEY");
        public final static Property CreatorId = new Property(11, long.class, "creatorId", false, "CREATOR_ID");
        public final static Property LastMessageId = new Property(12, long.class, "lastMessageId", false, "LAST_MESSAGE_ID");
    }

    private final DaoSession daoSession;

    public ThreadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Thread entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.entityID != null) {
            stmt.bindString(2, entity.entityID);
        }
        if (entity.creationDate != null) {
            stmt.bindLong(3, entity.creationDate.getTime());
        }
        if (entity.hasUnreadMessages != null) {
            stmt.bindLong(4, entity.hasUnreadMessages ? 1L : 0L);
        }
        if (entity.deleted != null) {
            stmt.bindLong(5, entity.deleted ? 1L : 0L);
        }
        if (entity.name != null) {
            stmt.bindString(6, entity.name);
        }
        if (entity.type != null) {
            stmt.bindLong(7, entity.type);
        }
        if (entity.creatorEntityId != null) {
            stmt.bindString(8, entity.creatorEntityId);
        }
        if (entity.imageUrl != null) {
            stmt.bindString(9, entity.imageUrl);
        }
        if (entity.rootKey != null) {
            stmt.bindString(10, entity.rootKey);
        }
        if (entity.apiKey != null) {
            stmt.bindString(11, entity.apiKey);
        }
        stmt.bindLong(12, entity.creatorId);
        stmt.bindLong(13, entity.lastMessageId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Thread entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Thread entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Thread readEntity(Cursor cursor, int offset) {
        Thread entity = new Thread();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Thread entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.entityID = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.creationDate = cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2));
        entity.hasUnreadMessages = cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0;
        entity.deleted = cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0;
        entity.name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.type = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.creatorEntityId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.imageUrl = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.rootKey = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.apiKey = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.creatorId = cursor.getLong(offset + 11);
        entity.lastMessageId = cursor.getLong(offset + 12);
    }

    @Override
    protected final Long updateKeyAfterInsert(Thread entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Thread entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Thread entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
