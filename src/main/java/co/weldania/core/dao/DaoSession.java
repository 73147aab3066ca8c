/*
 * Builds one DAO per entity type for a single session. Each DaoConfig from the master's map is
 * cloned and given this session's identity scope, so each session has its own entity cache. Each
 * DAO is then built on its clone with this session and finally registered under its entity class.
 * The configs are set up before the DAOs because every DAO constructor takes its config.
 */
package co.weldania.core.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs, and each one carries the identity
     * scope this session was created with.
     */
    public final DaoConfig followerLinkConfig;
    public final DaoConfig linkedAccountConfig;
    public final DaoConfig messageConfig;
    public final DaoConfig readReceiptUserLinkConfig;
    public final DaoConfig threadConfig;
    public final DaoConfig threadMetaValueConfig;
    public final DaoConfig userConfig;
    public final DaoConfig userMetaValueConfig;
    public final DaoConfig userThreadLinkConfig;

    public final FollowerLinkDao followerLinkDao;
    public final LinkedAccountDao linkedAccountDao;
    public final MessageDao messageDao;
    public final ReadReceiptUserLinkDao readReceiptUserLinkDao;
    public final ThreadDao threadDao;
    public final ThreadMetaValueDao threadMetaValueDao;
    public final UserDao userDao;
    public final UserMetaValueDao userMetaValueDao;
    public final UserThreadLinkDao userThreadLinkDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // If the master did not register a DAO class, get returns null and clone throws
        // NullPointerException, so this list and the master's registrations must stay in step.
        followerLinkConfig = daoConfigMap.get(FollowerLinkDao.class).clone();
        // The type comes from the master's newSession, which is IdentityScopeType.Session unless
        // the caller chose another scope.
        followerLinkConfig.initIdentityScope(type);

        linkedAccountConfig = daoConfigMap.get(LinkedAccountDao.class).clone();
        linkedAccountConfig.initIdentityScope(type);

        messageConfig = daoConfigMap.get(MessageDao.class).clone();
        messageConfig.initIdentityScope(type);

        readReceiptUserLinkConfig = daoConfigMap.get(ReadReceiptUserLinkDao.class).clone();
        readReceiptUserLinkConfig.initIdentityScope(type);

        threadConfig = daoConfigMap.get(ThreadDao.class).clone();
        threadConfig.initIdentityScope(type);

        threadMetaValueConfig = daoConfigMap.get(ThreadMetaValueDao.class).clone();
        threadMetaValueConfig.initIdentityScope(type);

        userConfig = daoConfigMap.get(UserDao.class).clone();
        userConfig.initIdentityScope(type);

        userMetaValueConfig = daoConfigMap.get(UserMetaValueDao.class).clone();
        userMetaValueConfig.initIdentityScope(type);

        userThreadLinkConfig = daoConfigMap.get(UserThreadLinkDao.class).clone();
        userThreadLinkConfig.initIdentityScope(type);

        // Each DAO is given its own cloned config, so reads through it use that config's cache and
        // not another DAO's.
        followerLinkDao = new FollowerLinkDao(followerLinkConfig, this);
        linkedAccountDao = new LinkedAccountDao(linkedAccountConfig, this);
        messageDao = new MessageDao(messageConfig, this);
        readReceiptUserLinkDao = new ReadReceiptUserLinkDao(readReceiptUserLinkConfig, this);
        threadDao = new ThreadDao(threadConfig, this);
        threadMetaValueDao = new ThreadMetaValueDao(threadMetaValueConfig, this);
        userDao = new UserDao(userConfig, this);
        userMetaValueDao = new UserMetaValueDao(userMetaValueConfig, this);
        userThreadLinkDao = new UserThreadLinkDao(userThreadLinkConfig, this);

        // Maps each entity class to its DAO, so the session's generic calls, given only an entity
        // or its class, reach the right DAO.
        registerDao(FollowerLink.class, followerLinkDao);
        registerDao(LinkedAccount.class, linkedAccountDao);
        registerDao(Message.class, messageDao);
        registerDao(ReadReceiptUserLink.class, readReceiptUserLinkDao);
        registerDao(Thread.class, threadDao);
        registerDao(ThreadMetaValue.class, threadMetaValueDao);
        registerDao(User.class, userDao);
        registerDao(UserMetaValue.class, userMetaValueDao);
        registerDao(UserThreadLink.class, userThreadLinkDao);
    }

}
