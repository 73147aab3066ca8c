// Stand-in for the chat SDK (co.weldania, vendored and not served): greenDAO DAO for table "MESSAGE", columns in the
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

public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Date = new Property(2, Long.class, "date", false, "DATE");
        public final static Property Text = new Property(3, String.class, "json", false, "TEXT");
        public final static Property Read = new Property(4, Boolean.class, "read", false, "READ");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Rating = new Property(7, Integer.class, "rating", false, "RATING");
        public final static Property UserResolutionStatus = new Property(8, String.class, "userResolutionStatus", false, "USER_RESOLUTION_STATUS");
        public final static Property AgentResolutionStatus = new Property(9, String.class, "agentResolutionStatus", false, "AGENT_RESOLUTION_STATUS");
        public final static Property AutoResolutionStatus = new Property(10, String.class, "autoResolutionStatus", false, "AUTO_RESOLUTION_STATUS");
        public final static Property ChatSupportId = new Property(11, Long.class, "chatSupportId", false, "CHAT_SUPPORT_ID");
        public final static Property Feedback = new Property(12, String.class, "feedback", false, "FEEDBACK");
        public final static Property SyncId = new Property(13, String.class, "syncId", false, "SYNC_ID");
        public final static Property UserLogModelId = new Property(14, String.class, "userLogModelId", false, "USER_LOG_MODEL_ID");
        public final static Property SenderId = new Property(15, Long.class, "senderId", false, "SENDER_ID");
        public final static Property ThreadId = new Property(16, Long.class, "threadId", false, "THREAD_ID");
        public final static Property NextMessageId = new Property(17, Long.class, "nextMessageId", false, "NEXT_MESSAGE_ID");
        public final static Property LastMessageId = new Property(18, Long.class, "lastMessageId", false, "LAST_MESSAGE_ID");
    }

    private final DaoSession daoSession;

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.entityID != null) {
            stmt.bindString(2, entity.entityID);
        }
        if (entity.date != null) {
            stmt.bindLong(3, entity.date.getMillis());
        }
        if (entity.json != null) {
            stmt.bindString(4, entity.json);
        }
        if (entity.read != null) {
            stmt.bindLong(5, entity.read ? 1L : 0L);
        }
        if (entity.type != null) {
            stmt.bindLong(6, entity.type);
        }
        if (entity.status != null) {
            stmt.bindLong(7, entity.status);
        }
        if (entity.rating != null) {
            stmt.bindLong(8, entity.rating);
        }
        if (entity.userResolutionStatus != null) {
            stmt.bindString(9, entity.userResolutionStatus);
        }
        if (entity.agentResolutionStatus != null) {
            stmt.bindString(10, entity.agentResolutionStatus);
        }
        if (entity.autoResolutionStatus != null) {
            stmt.bindString(11, entity.autoResolutionStatus);
        }
        if (entity.chatSupportId != null) {
            stmt.bindLong(12, entity.chatSupportId);
        }
        if (entity.feedback != null) {
            stmt.bindString(13, entity.feedback);
        }
        if (entity.syncId != null) {
            stmt.bindString(14, entity.syncId);
        }
        if (entity.userLogModelId != null) {
            stmt.bindString(15, entity.userLogModelId);
        }
        if (entity.senderId != null) {
            stmt.bindLong(16, entity.senderId);
        }
        if (entity.threadId != null) {
            stmt.bindLong(17, entity.threadId);
        }
        if (entity.nextMessageId != null) {
            stmt.bindLong(18, entity.nextMessageId);
        }
        if (entity.lastMessageId != null) {
            stmt.bindLong(19, entity.lastMessageId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Message entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.entityID = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.date = cursor.isNull(offset + 2) ? null : new org.joda.time.DateTime(cursor.getLong(offset + 2));
        entity.json = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.read = cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0;
        entity.type = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.status = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.rating = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.userResolutionStatus = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.agentResolutionStatus = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.autoResolutionStatus = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.chatSupportId = cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
        entity.feedback = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.syncId = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.userLogModelId = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.senderId = cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15);
        entity.threadId = cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
        entity.nextMessageId = cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17);
        entity.lastMessageId = cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18);
    }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
