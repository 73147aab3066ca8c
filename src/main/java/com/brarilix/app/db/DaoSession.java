/*
 * Builds one greenDAO session over a database and wires up its 24 DAOs. For each DAO type it
 * copies the shared DaoConfig from the supplied map and gives the copy an identity scope of the
 * requested type. It then builds the DAO on that copy with this session, and registers the DAO
 * under its entity class so the base session's generic entity methods can find it. The configs
 * stay in fields so clear() can empty every identity scope in one call. The getters hand out the
 * single DAO instance made for each type.
 */
package com.brarilix.app.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, one per DAO, each holding that DAO's identity scope; they are
     * kept as fields so clear() can reach every scope.
     */
    private final DaoConfig dataSyncDaoConfig;
    private final DaoConfig loanProductDaoConfig;
    private final DaoConfig lenderDaoConfig;
    private final DaoConfig loanDaoConfig;
    private final DaoConfig userLoanProductDaoConfig;
    private final DaoConfig paymentDaoConfig;
    private final DaoConfig inappTransactionDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig userFileDaoConfig;
    private final DaoConfig requirementDaoConfig;
    private final DaoConfig userLoanProductRequirementDaoConfig;
    private final DaoConfig accountBookDaoConfig;
    private final DaoConfig accountBookTargetDaoConfig;
    private final DaoConfig accountBookEntryDaoConfig;
    private final DaoConfig gamificationTaskDaoConfig;
    private final DaoConfig userGamificationTaskDaoConfig;
    private final DaoConfig userGamificationTaskLogDaoConfig;
    private final DaoConfig gamificationRewardDaoConfig;
    private final DaoConfig userGamificationRewardDaoConfig;
    private final DaoConfig userReferenceDaoConfig;
    private final DaoConfig emandateUserRegistrationDetailDaoConfig;
    private final DaoConfig userExternalBiEventDaoConfig;
    private final DaoConfig userB2f2FeatureDaoConfig;
    private final DaoConfig userNoticeBoardDaoConfig;

    /**
     * One DAO per entity type, each built once in the constructor on its matching config; the
     * fields are final, so a DAO is never replaced during the session's life.
     */
    private final DataSyncDao dataSyncDao;
    private final LoanProductDao loanProductDao;
    private final LenderDao lenderDao;
    private final LoanDao loanDao;
    private final UserLoanProductDao userLoanProductDao;
    private final PaymentDao paymentDao;
    private final InappTransactionDao inappTransactionDao;
    private final ChatMessageDao chatMessageDao;
    private final UserFileDao userFileDao;
    private final RequirementDao requirementDao;
    private final UserLoanProductRequirementDao userLoanProductRequirementDao;
    private final AccountBookDao accountBookDao;
    private final AccountBookTargetDao accountBookTargetDao;
    private final AccountBookEntryDao accountBookEntryDao;
    private final GamificationTaskDao gamificationTaskDao;
    private final UserGamificationTaskDao userGamificationTaskDao;
    private final UserGamificationTaskLogDao userGamificationTaskLogDao;
    private final GamificationRewardDao gamificationRewardDao;
    private final UserGamificationRewardDao userGamificationRewardDao;
    private final UserReferenceDao userReferenceDao;
    private final EmandateUserRegistrationDetailDao emandateUserRegistrationDetailDao;
    private final UserExternalBiEventDao userExternalBiEventDao;
    private final UserB2f2FeatureDao userB2f2FeatureDao;
    private final UserNoticeBoardDao userNoticeBoardDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below. A missing key makes get
     * return null, and the following clone throws NullPointerException, so construction fails.
     * type decides whether loaded entities are cached by key for this session or not cached at
     * all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which keeps it for its own entity and
        // transaction helpers.
        super(db);

        // Cloning leaves the map's config untouched, so sessions built from the same map each get
        // their own identity scope. initIdentityScope has to run on the copy before the DAO is
        // built, because the DAO takes its scope from the config when constructed.
        dataSyncDaoConfig = daoConfigMap.get(DataSyncDao.class).clone();
        dataSyncDaoConfig.initIdentityScope(type);

        loanProductDaoConfig = daoConfigMap.get(LoanProductDao.class).clone();
        loanProductDaoConfig.initIdentityScope(type);

        lenderDaoConfig = daoConfigMap.get(LenderDao.class).clone();
        lenderDaoConfig.initIdentityScope(type);

        loanDaoConfig = daoConfigMap.get(LoanDao.class).clone();
        loanDaoConfig.initIdentityScope(type);

        userLoanProductDaoConfig = daoConfigMap.get(UserLoanProductDao.class).clone();
        userLoanProductDaoConfig.initIdentityScope(type);

        paymentDaoConfig = daoConfigMap.get(PaymentDao.class).clone();
        paymentDaoConfig.initIdentityScope(type);

        inappTransactionDaoConfig = daoConfigMap.get(InappTransactionDao.class).clone();
        inappTransactionDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        userFileDaoConfig = daoConfigMap.get(UserFileDao.class).clone();
        userFileDaoConfig.initIdentityScope(type);

        requirementDaoConfig = daoConfigMap.get(RequirementDao.class).clone();
        requirementDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step as above; every config follows this pattern so that no DAO
        // shares a cache with another session.
        userLoanProductRequirementDaoConfig = daoConfigMap.get(UserLoanProductRequirementDao.class).clone();
        userLoanProductRequirementDaoConfig.initIdentityScope(type);

        accountBookDaoConfig = daoConfigMap.get(AccountBookDao.class).clone();
        accountBookDaoConfig.initIdentityScope(type);

        accountBookTargetDaoConfig = daoConfigMap.get(AccountBookTargetDao.class).clone();
        accountBookTargetDaoConfig.initIdentityScope(type);

        accountBookEntryDaoConfig = daoConfigMap.get(AccountBookEntryDao.class).clone();
        accountBookEntryDaoConfig.initIdentityScope(type);

        gamificationTaskDaoConfig = daoConfigMap.get(GamificationTaskDao.class).clone();
        gamificationTaskDaoConfig.initIdentityScope(type);

        userGamificationTaskDaoConfig = daoConfigMap.get(UserGamificationTaskDao.class).clone();
        userGamificationTaskDaoConfig.initIdentityScope(type);

        userGamificationTaskLogDaoConfig = daoConfigMap.get(UserGamificationTaskLogDao.class).clone();
        userGamificationTaskLogDaoConfig.initIdentityScope(type);

        gamificationRewardDaoConfig = daoConfigMap.get(GamificationRewardDao.class).clone();
        gamificationRewardDaoConfig.initIdentityScope(type);

        userGamificationRewardDaoConfig = daoConfigMap.get(UserGamificationRewardDao.class).clone();
        userGamificationRewardDaoConfig.initIdentityScope(type);

        userReferenceDaoConfig = daoConfigMap.get(UserReferenceDao.class).clone();
        userReferenceDaoConfig.initIdentityScope(type);

        emandateUserRegistrationDetailDaoConfig = daoConfigMap.get(EmandateUserRegistrationDetailDao.class).clone();
        emandateUserRegistrationDetailDaoConfig.initIdentityScope(type);

        userExternalBiEventDaoConfig = daoConfigMap.get(UserExternalBiEventDao.class).clone();
        userExternalBiEventDaoConfig.initIdentityScope(type);

        userB2f2FeatureDaoConfig = daoConfigMap.get(UserB2f2FeatureDao.class).clone();
        userB2f2FeatureDaoConfig.initIdentityScope(type);

        userNoticeBoardDaoConfig = daoConfigMap.get(UserNoticeBoardDao.class).clone();
        userNoticeBoardDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs are scoped, and each one receives this session
        // as its owner.
        dataSyncDao = new DataSyncDao(dataSyncDaoConfig, this);
        loanProductDao = new LoanProductDao(loanProductDaoConfig, this);
        lenderDao = new LenderDao(lenderDaoConfig, this);
        loanDao = new LoanDao(loanDaoConfig, this);
        userLoanProductDao = new UserLoanProductDao(userLoanProductDaoConfig, this);
        paymentDao = new PaymentDao(paymentDaoConfig, this);
        inappTransactionDao = new InappTransactionDao(inappTransactionDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        userFileDao = new UserFileDao(userFileDaoConfig, this);
        requirementDao = new RequirementDao(requirementDaoConfig, this);
        userLoanProductRequirementDao = new UserLoanProductRequirementDao(userLoanProductRequirementDaoConfig, this);
        accountBookDao = new AccountBookDao(accountBookDaoConfig, this);
        accountBookTargetDao = new AccountBookTargetDao(accountBookTargetDaoConfig, this);
        accountBookEntryDao = new AccountBookEntryDao(accountBookEntryDaoConfig, this);
        gamificationTaskDao = new GamificationTaskDao(gamificationTaskDaoConfig, this);
        userGamificationTaskDao = new UserGamificationTaskDao(userGamificationTaskDaoConfig, this);
        userGamificationTaskLogDao = new UserGamificationTaskLogDao(userGamificationTaskLogDaoConfig, this);
        gamificationRewardDao = new GamificationRewardDao(gamificationRewardDaoConfig, this);
        userGamificationRewardDao = new UserGamificationRewardDao(userGamificationRewardDaoConfig, this);
        userReferenceDao = new UserReferenceDao(userReferenceDaoConfig, this);
        emandateUserRegistrationDetailDao = new EmandateUserRegistrationDetailDao(emandateUserRegistrationDetailDaoConfig, this);
        userExternalBiEventDao = new UserExternalBiEventDao(userExternalBiEventDaoConfig, this);
        userB2f2FeatureDao = new UserB2f2FeatureDao(userB2f2FeatureDaoConfig, this);
        userNoticeBoardDao = new UserNoticeBoardDao(userNoticeBoardDaoConfig, this);

        // registerDao maps each entity class to its DAO, so generic session calls such as
        // insert(entity) or load(Class, key) find the DAO from the entity's class. An entity class
        // left out here has no DAO for those calls, and they fail for it.
        registerDao(DataSync.class, dataSyncDao);
        registerDao(LoanProduct.class, loanProductDao);
        registerDao(Lender.class, lenderDao);
        registerDao(Loan.class, loanDao);
        registerDao(UserLoanProduct.class, userLoanProductDao);
        registerDao(Payment.class, paymentDao);
        registerDao(InappTransaction.class, inappTransactionDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(UserFile.class, userFileDao);
        registerDao(Requirement.class, requirementDao);
        registerDao(UserLoanProductRequirement.class, userLoanProductRequirementDao);
        registerDao(AccountBook.class, accountBookDao);
        registerDao(AccountBookTarget.class, accountBookTargetDao);
        registerDao(AccountBookEntry.class, accountBookEntryDao);
        registerDao(GamificationTask.class, gamificationTaskDao);
        registerDao(UserGamificationTask.class, userGamificationTaskDao);
        registerDao(UserGamificationTaskLog.class, userGamificationTaskLogDao);
        registerDao(GamificationReward.class, gamificationRewardDao);
        registerDao(UserGamificationReward.class, userGamificationRewardDao);
        registerDao(UserReference.class, userReferenceDao);
        registerDao(EmandateUserRegistrationDetail.class, emandateUserRegistrationDetailDao);
        registerDao(UserExternalBiEvent.class, userExternalBiEventDao);
        registerDao(UserB2f2Feature.class, userB2f2FeatureDao);
        registerDao(UserNoticeBoard.class, userNoticeBoardDao);
    }
    
    /**
     * Empties the identity scope of every DAO, so later loads build fresh entity objects from the
     * database instead of returning cached instances. Entity objects already held by callers are
     * not changed. With IdentityScopeType.None nothing is cached, so there is nothing to drop.
     */
    public void clear() {
        // The order of these calls does not matter, because each one touches only its own config's
        // scope.
        dataSyncDaoConfig.clearIdentityScope();
        loanProductDaoConfig.clearIdentityScope();
        lenderDaoConfig.clearIdentityScope();
        loanDaoConfig.clearIdentityScope();
        userLoanProductDaoConfig.clearIdentityScope();
        paymentDaoConfig.clearIdentityScope();
        inappTransactionDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        userFileDaoConfig.clearIdentityScope();
        requirementDaoConfig.clearIdentityScope();
        userLoanProductRequirementDaoConfig.clearIdentityScope();
        accountBookDaoConfig.clearIdentityScope();
        accountBookTargetDaoConfig.clearIdentityScope();
        accountBookEntryDaoConfig.clearIdentityScope();
        gamificationTaskDaoConfig.clearIdentityScope();
        userGamificationTaskDaoConfig.clearIdentityScope();
        userGamificationTaskLogDaoConfig.clearIdentityScope();
        gamificationRewardDaoConfig.clearIdentityScope();
        userGamificationRewardDaoConfig.clearIdentityScope();
        userReferenceDaoConfig.clearIdentityScope();
        emandateUserRegistrationDetailDaoConfig.clearIdentityScope();
        userExternalBiEventDaoConfig.clearIdentityScope();
        userB2f2FeatureDaoConfig.clearIdentityScope();
        userNoticeBoardDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance built in the constructor, so all callers of one
     * session share that DAO and its identity scope.
     */
    public AccountBookDao getAccountBookDao() {
        return accountBookDao;
    }

    public AccountBookEntryDao getAccountBookEntryDao() {
        return accountBookEntryDao;
    }

    public AccountBookTargetDao getAccountBookTargetDao() {
        return accountBookTargetDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    /**
     * Returns the DAO registered for DataSync, the sync-request record defined in the next class.
     */
    public DataSyncDao getDataSyncDao() {
        return dataSyncDao;
    }

    public EmandateUserRegistrationDetailDao getEmandateUserRegistrationDetailDao() {
        return emandateUserRegistrationDetailDao;
    }

    public GamificationRewardDao getGamificationRewardDao() {
        return gamificationRewardDao;
    }

    public GamificationTaskDao getGamificationTaskDao() {
        return gamificationTaskDao;
    }

    public InappTransactionDao getInappTransactionDao() {
        return inappTransactionDao;
    }

    public LenderDao getLenderDao() {
        return lenderDao;
    }

    public LoanDao getLoanDao() {
        return loanDao;
    }

    public LoanProductDao getLoanProductDao() {
        return loanProductDao;
    }

    public PaymentDao getPaymentDao() {
        return paymentDao;
    }

    public RequirementDao getRequirementDao() {
        return requirementDao;
    }

    public UserB2f2FeatureDao getUserB2f2FeatureDao() {
        return userB2f2FeatureDao;
    }

    public UserExternalBiEventDao getUserExternalBiEventDao() {
        return userExternalBiEventDao;
    }

    public UserFileDao getUserFileDao() {
        return userFileDao;
    }

    public UserGamificationRewardDao getUserGamificationRewardDao() {
        return userGamificationRewardDao;
    }

    public UserGamificationTaskDao getUserGamificationTaskDao() {
        return userGamificationTaskDao;
    }

    public UserGamificationTaskLogDao getUserGamificationTaskLogDao() {
        return userGamificationTaskLogDao;
    }

    public UserLoanProductDao getUserLoanProductDao() {
        return userLoanProductDao;
    }

    public UserLoanProductRequirementDao getUserLoanProductRequirementDao() {
        return userLoanProductRequirementDao;
    }

    public UserNoticeBoardDao getUserNoticeBoardDao() {
        return userNoticeBoardDao;
    }

    /**
     * Like every other getter, this one cannot return null once the constructor has finished,
     * since the field is final and assigned from a constructor call.
     */
    public UserReferenceDao getUserReferenceDao() {
        return userReferenceDao;
    }

}
