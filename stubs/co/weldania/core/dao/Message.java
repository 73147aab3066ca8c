// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table MESSAGE. Fields follow the columns: a id,
// b entity id (the Firestore document id), c date, d the JSON text holding the values (d() is the feedback), e read,
// f type, g send status, h rating, i user / j agent / k automatic resolution status, l chat support id, m feedback,
// n sync id, o user log model id, p sender id, q thread id, r next and s last message id; t the read receipts.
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
    public Long a;
    public String b;
    public DateTime c;
    public String d;
    public Boolean e;
    public Integer f;
    public Integer g;
    public Integer h;
    public String i;
    public String j;
    public String k;
    public Long l;
    public String m;
    public String n;
    public String o;
    public Long p;
    public Long q;
    public Long r;
    public Long s;
    public List<ReadReceiptUserLink> t;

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
        b = entityID;
    }

    /** Agent resolution status. */
    public String b() {
        return j;
    }

    /** Automatic resolution status. */
    public String c() {
        return k;
    }

    /** Feedback. */
    public String d() {
        return m;
    }

    public MessageSendStatus getMessageStatus() {
        return g == null ? MessageSendStatus.None : MessageSendStatus.values()[g];
    }

    public void setMessageStatus(MessageSendStatus status) {
        g = status.ordinal();
    }

    public MessageType f() {
        return f == null ? MessageType.Text : MessageType.values()[f];
    }

    /** Rating, 0 while unrated. */
    public Integer g() {
        return h == null ? 0 : h;
    }

    /** Read receipts, loaded once from the database. */
    public List<ReadReceiptUserLink> h() {
        if (t == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ReadReceiptUserLink> links = daoSession.readReceiptUserLinkDao.queryBuilder()
                    .where(ReadReceiptUserLinkDao.Properties.ReadReceiptId.eq(a)).list();
            synchronized (this) {
                if (t == null) {
                    t = links;
                }
            }
        }
        return t;
    }

    /** Sender. */
    public User i() {
        if (sender == null && p != null && daoSession != null) {
            sender = daoSession.userDao.load(p);
        }
        return sender;
    }

    /** Text. */
    public String j() {
        return t("text");
    }

    /** Thread. */
    public Thread k() {
        if (thread == null && q != null && daoSession != null) {
            thread = daoSession.threadDao.load(q);
        }
        return thread;
    }

    /** User resolution status. */
    public String l() {
        return i;
    }

    /** How far user got with this message; the sender's own message counts as read. */
    public ReadStatus n(User user) {
        if (user != null && p != null && p.equals(user.a)) {
            return ReadStatus.b();
        }
        for (ReadReceiptUserLink link : h()) {
            if (user != null && link.c == user.a) {
                return ReadStatus.of(link.d);
            }
        }
        return ReadStatus.of(0);
    }

    /** Sets the rating. */
    public void p(int rating) {
        h = rating;
    }

    /** Sets the sender. */
    public void q(User user) {
        sender = user;
        p = user == null ? null : user.a;
    }

    void setThread(Thread thread) {
        this.thread = thread;
        q = thread.id;
    }

    /** Stores value under key in the JSON text. */
    public void r(String value, String key) {
        try {
            JSONObject json = d == null ? new JSONObject() : new JSONObject(d);
            json.put(key, value);
            d = json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value under key in the JSON text, or null. */
    public String t(String key) {
        if (d == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(d);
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
