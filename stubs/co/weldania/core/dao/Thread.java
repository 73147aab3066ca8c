// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table THREAD. Members are kept in
// USER_THREAD_LINK, meta values in THREAD_META_VALUE; messages point at the thread through THREAD_ID.
package co.weldania.core.dao;

import co.weldania.core.interfaces.CoreEntity;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Thread implements CoreEntity {
    public Long id;
    public String entityID;
    public Date creationDate;
    public Boolean hasUnreadMessages;
    public Boolean deleted;
    public String name;
    public Integer type;
    public String creatorEntityId;
    public String imageUrl;
    public String rootKey;
    public String apiKey;
    public long creatorId;
    public long lastMessageId;

    /** Date of the last message, kept in memory only. */
    public long lastMessageTime;
    public List<Message> messages;
    public List<ThreadMetaValue> metaValues;
    public DaoSession daoSession;
    public ThreadDao myDao;
    private User creator;

    void setDaoSession(DaoSession session) {
        daoSession = session;
        myDao = session.threadDao;
    }

    @Override
    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    private DaoSession session() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return daoSession;
    }

    /** Sets the creator. */
    public void setCreator(User user) {
        creator = user;
        creatorId = user.id;
        creatorEntityId = user.entityID;
        update();
    }

    private List<UserThreadLink> links() {
        return session().userThreadLinkDao.queryBuilder().where(UserThreadLinkDao.Properties.ThreadId.eq(id)).list();
    }

    /** The members. */
    public ArrayList<User> getUsers() {
        ArrayList<User> users = new ArrayList<>();
        for (UserThreadLink link : links()) {
            User user = session().userDao.load(link.userId);
            if (user != null && !users.contains(user)) {
                users.add(user);
            }
        }
        return users;
    }

    public void addUser(User user) {
        for (UserThreadLink link : links()) {
            if (link.userId != null && link.userId.equals(user.id)) {
                return;
            }
        }
        UserThreadLink link = new UserThreadLink();
        link.userId = user.id;
        link.threadId = id;
        session().userThreadLinkDao.insert(link);
    }

    public void removeUser(User user) {
        for (UserThreadLink link : links()) {
            if (link.userId != null && link.userId.equals(user.id)) {
                session().userThreadLinkDao.delete(link);
            }
        }
    }

    /** Whether the thread's type has any of the given type flags. */
    public boolean typeIs(int typeFlags) {
        return type != null && (type & typeFlags) != 0;
    }

    /** Drops the cached message list, so the next getMessages() reads the database. */
    public void resetMessages() {
        synchronized (this) {
            messages = null;
        }
    }

    /** The messages, oldest first. */
    public List<Message> getMessages() {
        if (messages == null) {
            List<Message> list = session().messageDao.queryBuilder()
                    .where(MessageDao.Properties.ThreadId.eq(id)).orderAsc(MessageDao.Properties.Date).list();
            synchronized (this) {
                if (messages == null) {
                    messages = list;
                }
            }
        }
        return messages;
    }

    public void addMessage(Message message) {
        message.setThread(this);
        message.update();
        List<Message> list = getMessages();
        if (!list.contains(message)) {
            list.add(message);
        }
    }

    public void setLastMessage(Message message) {
        lastMessageId = message.id;
        lastMessageTime = message.date == null ? 0L : message.date.getMillis();
        update();
    }

    public List<ThreadMetaValue> getMetaValues() {
        if (metaValues == null) {
            List<ThreadMetaValue> list = session().threadMetaValueDao.queryBuilder()
                    .where(ThreadMetaValueDao.Properties.ThreadId.eq(id)).list();
            synchronized (this) {
                if (metaValues == null) {
                    metaValues = list;
                }
            }
        }
        return metaValues;
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
