// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table USER; entityID is the Firebase user id.
// Its meta values (avatar URL) are in USER_META_VALUE.
package co.weldania.core.dao;

import co.weldania.core.interfaces.CoreEntity;
import co.weldania.core.session.FirebaseHelper;

import com.google.firebase.auth.FirebaseUser;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class User implements CoreEntity {
    public Long id;
    public String entityID;
    public Integer authenticationType;
    public Date lastOnline;
    public Date lastUpdated;

    public DaoSession daoSession;
    public UserDao myDao;

    void setDaoSession(DaoSession session) {
        daoSession = session;
        myDao = session.userDao;
    }

    @Override
    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    /** Avatar URL. */
    public String getAvatarURL() {
        UserMetaValue value = metaValue("avatarURL");
        return value == null ? null : value.value;
    }

    public void setAvatarURL(String url) {
        UserMetaValue value = metaValue("avatarURL");
        if (value == null) {
            value = new UserMetaValue();
            value.key = "avatarURL";
            value.userId = id;
            daoSession.userMetaValueDao.insert(value);
        }
        value.value = url;
        value.myDao.update(value);
    }

    /** Whether this is the signed-in user. */
    public boolean isCurrentUser() {
        FirebaseUser firebaseUser = FirebaseHelper.auth().getCurrentUser();
        return firebaseUser != null && firebaseUser.getUid().equals(entityID);
    }

    /** The threads this user is a member of. */
    public List<Thread> getThreads() {
        List<Thread> threads = new ArrayList<>();
        for (UserThreadLink link : daoSession.userThreadLinkDao.queryBuilder()
                .where(UserThreadLinkDao.Properties.UserId.eq(id)).list()) {
            Thread thread = daoSession.threadDao.load(link.threadId);
            if (thread != null && !threads.contains(thread)) {
                threads.add(thread);
            }
        }
        return threads;
    }

    private UserMetaValue metaValue(String key) {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        List<UserMetaValue> values = daoSession.userMetaValueDao.queryBuilder()
                .where(UserMetaValueDao.Properties.UserId.eq(id), UserMetaValueDao.Properties.Key.eq(key)).list();
        return values.isEmpty() ? null : values.get(0);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
