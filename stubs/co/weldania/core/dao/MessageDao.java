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
        public final static Property Id = new Property(0, Long.class, "a", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "b", false, "ENTITY_ID");
        public final static Property Date = new Property(2, Long.class, "c", false, "DATE");
        public final static Property Text = new Property(3, String.class, "d", false, "TEXT");
        public final static Property Read = new Property(4, Boolean.class, "e", false, "READ");
        public final static Property Type = new Property(5, Integer.class, "f", false, "TYPE");
        public final static Property Status = new Property(6, Integer.class, "g", false, "STATUS");
        public final static Property Rating = new Property(7, Integer.class, "h", false, "RATING");
        public final static Property UserResolutionStatus = new Property(8, String.class, "i", false, "USER_RESOLUTION_STATUS");
        public final static Property AgentResolutionStatus = new Property(9, String.class, "j", false, "AGENT_RESOLUTION_STATUS");
        public final static Property AutoResolutionStatus = new Property(10, String.class, "k", false, "AUTO_RESOLUTION_STATUS");
        public final static Property ChatSupportId = new Property(11, Long.class, "l", false, "CHAT_SUPPORT_ID");
        public final static Property Feedback = new Property(12, String.class, "m", false, "FEEDBACK");
        public final static Property SyncId = new Property(13, String.class, "n", false, "SYNC_ID");
        public final static Property UserLogModelId = new Property(14, String.class, "o", false, "USER_LOG_MODEL_ID");
        public final static Property SenderId = new Property(15, Long.class, "p", false, "SENDER_ID");
        public final static Property ThreadId = new Property(16, Long.class, "q", false, "THREAD_ID");
        public final static Property NextMessageId = new Property(17, Long.class, "r", false, "NEXT_MESSAGE_ID");
        public final static Property LastMessageId = new Property(18, Long.class, "s", false, "LAST_MESSAGE_ID");
    }

    private final DaoSession daoSession;

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        if (entity.a != null) {
            stmt.bindLong(1, entity.a);
        }
        if (entity.b != null) {
            stmt.bindString(2, entity.b);
        }
        if (entity.c != null) {
            stmt.bindLong(3, entity.c.getMillis());
        }
        if (entity.d != null) {
            stmt.bindString(4, entity.d);
        }
        if (entity.e != null) {
            stmt.bindLong(5, entity.e ? 1L : 0L);
        }
        if (entity.f != null) {
            stmt.bindLong(6, entity.f);
        }
        if (entity.g != null) {
            stmt.bindLong(7, entity.g);
        }
        if (entity.h != null) {
            stmt.bindLong(8, entity.h);
        }
        if (entity.i != null) {
            stmt.bindString(9, entity.i);
        }
        if (entity.j != null) {
            stmt.bindString(10, entity.j);
        }
        if (entity.k != null) {
            stmt.bindString(11, entity.k);
        }
        if (entity.l != null) {
            stmt.bindLong(12, entity.l);
        }
        if (entity.m != null) {
            stmt.bindString(13, entity.m);
        }
        if (entity.n != null) {
            stmt.bindString(14, entity.n);
        }
        if (entity.o != null) {
            stmt.bindString(15, entity.o);
        }
        if (entity.p != null) {
            stmt.bindLong(16, entity.p);
        }
        if (entity.q != null) {
            stmt.bindLong(17, entity.q);
        }
        if (entity.r != null) {
            stmt.bindLong(18, entity.r);
        }
        if (entity.s != null) {
            stmt.bindLong(19, entity.s);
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
        entity.a = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.b = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.c = cursor.isNull(offset + 2) ? null : new org.joda.time.DateTime(cursor.getLong(offset + 2));
        entity.d = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.e = cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0;
        entity.f = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.g = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.h = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.i = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.j = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.k = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.l = cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
        entity.m = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.n = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.o = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.p = cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15);
        entity.q = cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
        entity.r = cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17);
        entity.s = cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18);
    }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.a = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        return entity == null ? null : entity.a;
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.a != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
