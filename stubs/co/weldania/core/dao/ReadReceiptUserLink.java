// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table READ_RECEIPT_USER_LINK: how far one user
// got with one message. status is the ReadStatus value, user the user once loaded and loadedUserId the user id it
// was loaded for.
package co.weldania.core.dao;

import org.joda.time.DateTime;

public class ReadReceiptUserLink implements co.weldania.core.interfaces.CoreEntity {
    public Long id;
    public long messageId;
    public long userId;
    public int status;
    public DateTime date;
    public User user;
    public DaoSession daoSession;
    public ReadReceiptUserLinkDao myDao;
    public Long loadedUserId;

    void setDaoSession(DaoSession session) {
        daoSession = session;
        myDao = session.readReceiptUserLinkDao;
    }

    public User getUser() {
        if (loadedUserId == null || loadedUserId != userId) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            User user = daoSession.userDao.load(userId);
            synchronized (this) {
                this.user = user;
                loadedUserId = userId;
            }
        }
        return user;
    }

    /** Read receipts have no server id of their own. */
    @Override
    public void setEntityID(String entityID) {
    }
}
