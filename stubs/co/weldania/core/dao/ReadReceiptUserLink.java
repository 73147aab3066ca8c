// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table READ_RECEIPT_USER_LINK: how far one user
// got with one message. a id, b the message's id, c the user's id, d the ReadStatus value, e its date, f the user
// once loaded and i the user id it was loaded for, g the session and h the DAO.
package co.weldania.core.dao;

import org.joda.time.DateTime;

public class ReadReceiptUserLink implements co.weldania.core.interfaces.CoreEntity {
    public Long a;
    public long b;
    public long c;
    public int d;
    public DateTime e;
    public User f;
    public DaoSession g;
    public ReadReceiptUserLinkDao h;
    public Long i;

    void setDaoSession(DaoSession session) {
        g = session;
        h = session.readReceiptUserLinkDao;
    }

    public User b() {
        if (i == null || i != c) {
            if (g == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            User user = g.userDao.load(c);
            synchronized (this) {
                f = user;
                i = c;
            }
        }
        return f;
    }

    /** Read receipts have no server id of their own. */
    @Override
    public void setEntityID(String entityID) {
    }
}
