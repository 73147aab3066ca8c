// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table MESSAGE. Fields follow the columns;
// json is the JSON text holding the values (text, image-url, ...), status the send status; readReceipts are the
// read receipts.
package co.weldania.core.dao;

import co.weldania.core.interfaces.CoreEntity;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.core.types.MessageType;
import co.weldania.core.types.ReadStatus;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Message implements CoreEntity {
    public Long id;
    public String entityID;
    public DateTime date;
    public String json;
    public Boolean read;
    public Integer type;
    public Integer status;
    public Integer rating;
    public String userResolutionStatus;
    public String agentResolutionStatus;
    public String autoResolutionStatus;
    public Long chatSupportId;
    public String feedback;
    public String syncId;
    public String userLogModelId;
    public Long senderId;
    public Long threadId;
    public Long nextMessageId;
    public Long lastMessageId;
    public List<ReadReceiptUserLink> readReceipts;

    public DaoSession daoSession;
    public MessageDao myDao;
    private User sender;
    private Thread thread;

    void setDaoSession(DaoSession session) {
        daoSession = session;
        myDao = session.messageDao;
    }

    @Override
    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    /** Agent resolution status. */
    public String getAgentResolutionStatus() {
        return agentResolutionStatus;
    }

    /** Automatic resolution status. */
    public String getAutoResolutionStatus() {
        return autoResolutionStatus;
    }

    /** Feedback. */
    public String getFeedback() {
        return feedback;
    }

    public MessageSendStatus getMessageStatus() {
        return status == null ? MessageSendStatus.None : MessageSendStatus.values()[status];
    }

    public void setMessageStatus(MessageSendStatus status) {
        this.status = status.ordinal();
    }

    public MessageType getMessageType() {
        return type == null ? MessageType.Text : MessageType.values()[type];
    }

    /** Rating, 0 while unrated. */
    public Integer getRating() {
        return rating == null ? 0 : rating;
    }

    /** Read receipts, loaded once from the database. */
    public List<ReadReceiptUserLink> getReadReceipts() {
        if (readReceipts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ReadReceiptUserLink> links = daoSession.readReceiptUserLinkDao.queryBuilder()
                    .where(ReadReceiptUserLinkDao.Properties.ReadReceiptId.eq(id)).list();
            synchronized (this) {
                if (readReceipts == null) {
                    readReceipts = links;
                }
            }
        }
        return readReceipts;
    }

    /** Sender. */
    public User getSender() {
        if (sender == null && senderId != null && daoSession != null) {
            sender = daoSession.userDao.load(senderId);
        }
        return sender;
    }

    /** Text. */
    public String getText() {
        return getValueForKey("text");
    }

    /** Thread. */
    public Thread getThread() {
        if (thread == null && threadId != null && daoSession != null) {
            thread = daoSession.threadDao.load(threadId);
        }
        return thread;
    }

    /** User resolution status. */
    public String getUserResolutionStatus() {
        return userResolutionStatus;
    }

    /** How far user got with this message; the sender's own message counts as read. */
    public ReadStatus getReadStatus(User user) {
        if (user != null && senderId != null && senderId.equals(user.id)) {
            return ReadStatus.read();
        }
        for (ReadReceiptUserLink link : getReadReceipts()) {
            if (user != null && link.userId == user.id) {
                return ReadStatus.of(link.status);
            }
        }
        return ReadStatus.of(0);
    }

    /** Sets the rating. */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /** Sets the sender. */
    public void setSender(User user) {
        sender = user;
        senderId = user == null ? null : user.id;
    }

    void setThread(Thread thread) {
        this.thread = thread;
        threadId = thread.id;
    }

    /** Stores value under key in the JSON text. */
    public void setValueForKey(String value, String key) {
        try {
            JSONObject json = this.json == null ? new JSONObject() : new JSONObject(this.json);
            json.put(key, value);
            this.json = json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value under key in the JSON text, or null. */
    public String getValueForKey(String key) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(this.json);
            return json.has(key) ? json.getString(key) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
