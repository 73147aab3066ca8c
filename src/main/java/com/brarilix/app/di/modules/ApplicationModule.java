package com.brarilix.app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.bi.cep.BackendDrivenSdkEventFactory;
import com.brarilix.app.bi.cep.CEPManager;
import com.brarilix.app.bi.cep.ICEPDataAdapter;
import com.brarilix.app.bi.cep.ICEPHandler;
import com.brarilix.app.bi.cep.SCDataAdapter;
import com.brarilix.app.bi.cep.moengage.MoengageBackEndDrivenSdkEventHandler;
import com.brarilix.app.bi.cep.moengage.MoengageHandler;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncActiveRecordImpl;
import com.brarilix.app.datasync.UserDataSyncHandler;
import com.brarilix.app.db.AccountBookDao;
import com.brarilix.app.db.AccountBookEntryDao;
import com.brarilix.app.db.AccountBookTargetDao;
import com.brarilix.app.db.DaoMaster;
import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.DataSyncDao;
import com.brarilix.app.db.EmandateUserRegistrationDetailDao;
import com.brarilix.app.db.GamificationRewardDao;
import com.brarilix.app.db.GamificationTaskDao;
import com.brarilix.app.db.InappTransactionDao;
import com.brarilix.app.db.LenderDao;
import com.brarilix.app.db.LoanDao;
import com.brarilix.app.db.LoanProductDao;
import com.brarilix.app.db.PaymentDao;
import com.brarilix.app.db.RequirementDao;
import com.brarilix.app.db.UserB2f2FeatureDao;
import com.brarilix.app.db.UserExternalBiEventDao;
import com.brarilix.app.db.UserFileDao;
import com.brarilix.app.db.UserGamificationRewardDao;
import com.brarilix.app.db.UserGamificationTaskDao;
import com.brarilix.app.db.UserGamificationTaskLogDao;
import com.brarilix.app.db.UserLoanProductDao;
import com.brarilix.app.db.UserLoanProductRequirementDao;
import com.brarilix.app.db.UserNoticeBoardDao;
import com.brarilix.app.db.UserReferenceDao;
import com.brarilix.app.db.upgrade.UpgradeHelper;
import com.brarilix.app.encryption.web.AESEncryption;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;
import com.brarilix.app.interactor.BankAccountActiveRecord;
import com.brarilix.app.interactor.BankStatementActiveRecord;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;
import com.brarilix.app.interactor.GamificationRewardActiveRecord;
import com.brarilix.app.interactor.GamificationTaskActiveRecord;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LenderActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanProductActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserB2f2FeatureActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.interactor.UserExternalBiEventActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserGamificationRewardActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRequirementActiveRecord;
import com.brarilix.app.interactor.UserNoticeBoardActiveRecord;
import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.net.BiRequestQueue;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.net.CustomOkHttpClient;
import com.brarilix.app.net.RetrofitCallService;
import com.brarilix.app.net.UserDataRequestQueue;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.paymentRequestHandler.PaymentMetadataProvider;
import com.brarilix.app.redirection.RedirectionManager;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.viewmodel.ActivityVisibilityTracker;
import com.brarilix.app.userdata.newFlow.batchData.DeviceBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.InstalledAppBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.SmsDbBasedBatchDataService;
import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;
import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;
import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;
import com.brarilix.app.userdata.newFlow.filters.SmsFilter;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.requestHandler.DataRequestHandler;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.DeviceBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.InstalledAppBatchDataRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.SmsBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.strategy.DeviceUserDataStrategy;
import com.brarilix.app.userdata.newFlow.strategy.InstalledAppsUserDataStrategy;
import com.brarilix.app.userdata.newFlow.strategy.SmsUserDataStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.ThreadEnforcer;
import com.brarilix.app.domain.*;

import in.rebase.app.BaseApplication;

/**
 * Application-wide bindings. DaggerApplicationComponent builds each binding once through the
 * ApplicationModule_*Factory classes, so every store, the bus and the DB session are single
 * instances for the life of the process.
 */
public class ApplicationModule {
    /**
     * Name of the local SQLite database file.
     */
    public static final String DB_NAME = "brarilix-db";

    private final BaseApplication application;

    public ApplicationModule(BaseApplication application) {
        this.application = application;
    }

    public BankAccountActiveRecord bankAccountActiveRecord(SharedPreferences prefs, EventBus eventBus) {
        return new BankAccountActiveRecordImpl(prefs, eventBus);
    }

    public ProfileActiveRecord profileActiveRecord(SharedPreferences prefs, EventBus eventBus, FirebaseAnalytics firebaseAnalytics) {
        return new ProfileActiveRecordImpl(prefs, eventBus, firebaseAnalytics);
    }

    public ActivityVisibilityTracker provideActivityStatus(EventBus eventBus) {
        return new ActivityVisibilityTracker(eventBus);
    }

    public Context provideApplicationContext() {
        return application;
    }

    public BaseApplication provideBaseApplication() {
        return application;
    }

    public DaoSession provideDaoSession(SharedPreferences sharedPreferences, EventBus eventBus) {
        UpgradeHelper helper = new UpgradeHelper(application, DB_NAME, null, sharedPreferences, eventBus);
        return new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DataSyncActiveRecord provideDataSyncActiveRecord(DataSyncDao synchronizerDao, EventBus eventBus) {
        return new DataSyncActiveRecordImpl(synchronizerDao, eventBus);
    }

    public DataSyncDao provideDataSyncDao(DaoSession daoSession) {
        return daoSession.getDataSyncDao();
    }

    public LenderDao provideLenderDao(DaoSession daoSession) {
        return daoSession.getLenderDao();
    }

    public LoanDao provideLoanDao(DaoSession daoSession) {
        return daoSession.getLoanDao();
    }

    public LoanProductDao provideLoanProductDao(DaoSession daoSession) {
        return daoSession.getLoanProductDao();
    }

    public PaymentActiveRecord providePaymentActiveRecord(PaymentDao paymentDao, EventBus eventBus) {
        return new PaymentActiveRecordImpl(paymentDao, eventBus);
    }

    public PaymentDao providePaymentDao(DaoSession daoSession) {
        return daoSession.getPaymentDao();
    }

    public InappTransactionActiveRecord provideRazorpayTransactionActiveRecord(InappTransactionDao paymentDao, EventBus eventBus) {
        return new InappTransactionActiveRecordImpl(paymentDao, eventBus);
    }

    public InappTransactionDao provideRazorpayTransactionDao(DaoSession daoSession) {
        return daoSession.getInappTransactionDao();
    }

    public SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public UserFileDao provideUserFileDao(DaoSession daoSession) {
        return daoSession.getUserFileDao();
    }

    public UserLoanProductDao provideUserLoanProductDao(DaoSession daoSession) {
        return daoSession.getUserLoanProductDao();
    }

    public AccountBookActiveRecord providesAccountBookActiveRecord(AccountBookDao dao, EventBus eventBus) {
        return new AccountBookActiveRecordImpl(dao, eventBus);
    }

    public AccountBookDao providesAccountBookDao(DaoSession daoSession) {
        return daoSession.getAccountBookDao();
    }

    public AccountBookEntryActiveRecord providesAccountBookEntryActiveRecord(AccountBookEntryDao dao, EventBus eventBus) {
        return new AccountBookEntryActiveRecordImpl(dao, eventBus);
    }

    public AccountBookEntryDao providesAccountBookEntryDao(DaoSession daoSession) {
        return daoSession.getAccountBookEntryDao();
    }

    public AccountBookTargetActiveRecord providesAccountBookTargetActiveRecord(AccountBookTargetDao dao, EventBus eventBus) {
        return new AccountBookTargetActiveRecordImpl(dao, eventBus);
    }

    public AccountBookTargetDao providesAccountBookTargetDao(DaoSession daoSession) {
        return daoSession.getAccountBookTargetDao();
    }

    public AESEncryption providesAesEncryption(Context context) {
        return new AESEncryption(context);
    }

    public BackendDrivenSdkEventFactory providesBackendDrivenSdkEventFactory(MoengageBackEndDrivenSdkEventHandler beSdkEventHandler) {
        return new BackendDrivenSdkEventFactory(beSdkEventHandler);
    }

    public BankStatementActiveRecord providesBankStatementActiveRecord(EventBus eventBus) {
        return new BankStatementActiveRecordImpl(eventBus);
    }

    public BiRequestQueue providesBiRequestQueue(Context contxt) {
        return new BiRequestQueue(contxt);
    }

    public BoltRequestQueue providesBoltRequestQueue(Context contxt) {
        return new BoltRequestQueue(contxt);
    }

    public CEPManager providesCEPManager(ICEPDataAdapter cepDataAdapter, ICEPHandler cepHandler, EventBus eventBus, ClientConfigurationActiveRecord clientConfigurationActiveRecord, SharedPreferences sharedPreferences, CustomRequestHandler customRequestHandler, AuthManager authManager) {
        return new CEPManager(cepDataAdapter, cepHandler, eventBus, clientConfigurationActiveRecord, sharedPreferences, customRequestHandler, authManager);
    }

    public ClientConfigurationActiveRecord providesClientConfigurationActiveRecord(SharedPreferences prefs, EventBus eventBus) {
        return new ClientConfigurationActiveRecordImpl(prefs, eventBus);
    }

    public CustomOkHttpClient providesCustomOkHttpClient(Context context) {
        return new CustomOkHttpClient(context);
    }

    public DataRequestHandler providesDataRequestHandler(SmsBatchDataAsyncRequest messageBatchDataService, DeviceBatchDataAsyncRequest deviceBatchDataService, InstalledAppBatchDataRequest installedAppBatchDataRequest) {
        return new DataRequestHandler(messageBatchDataService, deviceBatchDataService, installedAppBatchDataRequest);
    }

    public DeviceBatchDataAsyncRequest providesDeviceBatchDataAsyncRequest(CustomRequestHandler customRequestHandler, AuthManager authManager, ClientConfigurationActiveRecord clientConfigurationActiveRecord, UserDataLogger dataLogger, DeviceBatchDataService deviceBatchDataService, DeviceUserDataStrategy deviceUserDataStrategy) {
        return new DeviceBatchDataAsyncRequest(customRequestHandler, authManager, clientConfigurationActiveRecord, dataLogger, deviceBatchDataService, deviceUserDataStrategy);
    }

    public DeviceBatchDataService providesDeviceBatchDataService(UserDataLogger dataLogger, Context context, DeviceBatchProperty deviceBatchProperty) {
        return new DeviceBatchDataService(dataLogger, context, deviceBatchProperty);
    }

    public DeviceBatchProperty providesDeviceBatchProperty(SharedPreferences sharedPreferences) {
        return new DeviceBatchProperty(sharedPreferences);
    }

    public DeviceUserDataStrategy providesDeviceUserDataStrategy(UserDataLogger userDataLogger, DeviceBatchProperty deviceBatchProperty) {
        return new DeviceUserDataStrategy(userDataLogger, deviceBatchProperty);
    }

    public EmandateUserRegistrationDetailActiveRecord providesEmandateUserRegistrationDetailActiveRecord(EmandateUserRegistrationDetailDao dao, EventBus eventBus) {
        return new EmandateUserRegistrationDetailActiveRecordImpl(dao, eventBus);
    }

    public EmandateUserRegistrationDetailDao providesEmandateUserRegistrationDetailDao(DaoSession daoSession) {
        return daoSession.getEmandateUserRegistrationDetailDao();
    }

    public EventBus providesEventBus() {
        return new EventBus(ThreadEnforcer.ANY);
    }

    public FCMTokenService providesFCMTokenService(SharedPreferences sharedPreferences) {
        return new FCMTokenService(sharedPreferences);
    }

    public FirebaseAnalytics providesFirebaseAnalytics(Context contxt) {
        return FirebaseAnalytics.getInstance(contxt);
    }

    public GamificationRewardActiveRecord providesGamificationRewardActiveRecord(GamificationRewardDao gamificationRewardDao, EventBus eventBus) {
        return new GamificationRewardActiveRecordImpl(gamificationRewardDao, eventBus);
    }

    public GamificationRewardDao providesGamificationRewardDao(DaoSession daoSession) {
        return daoSession.getGamificationRewardDao();
    }

    public GamificationTaskActiveRecord providesGamificationTaskActiveRecord(GamificationTaskDao dao, EventBus eventBus) {
        return new GamificationTaskActiveRecordImpl(dao, eventBus);
    }

    public GamificationTaskDao providesGamificationTaskDao(DaoSession daoSession) {
        return daoSession.getGamificationTaskDao();
    }

    public ICEPDataAdapter providesICEPDataAdapter(AuthManager authManager, SharedPreferences sharedPreferences, ClientConfigurationActiveRecord clientConfigurationActiveRecord, LoanActiveRecord loanActiveRecord, ProfileActiveRecord profileActiveRecord) {
        return new SCDataAdapter(authManager, sharedPreferences, clientConfigurationActiveRecord, loanActiveRecord, profileActiveRecord);
    }

    public ICEPHandler providesICEPHandler(Context context, AuthManager authManager, SharedPreferences sharedPreferences, ClientConfigurationActiveRecord clientConfigurationActiveRecord, FCMTokenService fcmTokenService) {
        return new MoengageHandler(context, authManager, sharedPreferences, clientConfigurationActiveRecord, fcmTokenService);
    }

    public InstalledAppBatchDataRequest providesInstalledAppBatchDataRequest(CustomRequestHandler customRequestHandler, AuthManager authManager, ClientConfigurationActiveRecord clientConfigurationActiveRecord, UserDataLogger userDataLogger, InstalledAppBatchDataService installedAppBatchDataService, InstalledAppsUserDataStrategy installedAppsUserDataStrategy) {
        return new InstalledAppBatchDataRequest(customRequestHandler, authManager, clientConfigurationActiveRecord, userDataLogger, installedAppBatchDataService, installedAppsUserDataStrategy);
    }

    public InstalledAppBatchDataService providesInstalledAppBatchDataService(UserDataLogger userDataLogger, Context appContext, InstalledAppBatchProperty installedAppBatchProperty, SharedPreferences sharedPreferences) {
        return new InstalledAppBatchDataService(userDataLogger, appContext, installedAppBatchProperty, sharedPreferences);
    }

    public InstalledAppBatchProperty providesInstalledAppBatchProperty(SharedPreferences sharedPreferences) {
        return new InstalledAppBatchProperty(sharedPreferences);
    }

    public InstalledAppsUserDataStrategy providesInstalledAppsUserDataStrategy(UserDataLogger userDataLogger, InstalledAppBatchProperty installedAppBatchProperty) {
        return new InstalledAppsUserDataStrategy(userDataLogger, installedAppBatchProperty);
    }

    public LenderActiveRecord providesLenderActiveRecord(LenderDao dao, EventBus eventBus) {
        return new LenderActiveRecordImpl(dao, eventBus);
    }

    public LoanActiveRecord providesLoanActiveRecord(LoanDao loanDao, EventBus eventBus, SharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics) {
        return new LoanActiveRecordImpl(loanDao, eventBus, sharedPreferences, firebaseAnalytics);
    }

    public LoanProductActiveRecord providesLoanProductActiveRecord(LoanProductDao dao, EventBus eventBus) {
        return new LoanProductActiveRecordImpl(dao, eventBus);
    }

    public MoengageBackEndDrivenSdkEventHandler providesMoengageBackEndDrivenSdkEventHandler(Context context, SharedPreferences sharedPreferences, EventBus eventBus) {
        return new MoengageBackEndDrivenSdkEventHandler(context, sharedPreferences, eventBus);
    }

    public PaymentMetadataProvider providesPaymentMetadataProvider(AESEncryption aesEncryption) {
        return new PaymentMetadataProvider(aesEncryption);
    }

    public RedirectionManager providesRedirectionManager(EventBus eventBus, Context contx, DynamicViewHelper dynamicViewHelper, AuthManager authManager) {
        return new RedirectionManager(eventBus, contx, dynamicViewHelper, authManager);
    }

    public RequirementActiveRecord providesRequirementActiveRecord(RequirementDao dao, EventBus bus) {
        return new RequirementActiveRecordImpl(dao, bus);
    }

    public RequirementDao providesRequirementDao(DaoSession daoSession) {
        return daoSession.getRequirementDao();
    }

    public RetrofitCallService providesRetrofitCallService(Context contx, CustomOkHttpClient customOkHttpClient, AuthManager authManager) {
        return new RetrofitCallService(contx, customOkHttpClient, authManager);
    }

    public SmsBatchDataAsyncRequest providesSmsBatchDataAsyncRequest(CustomRequestHandler customRequestHandler, AuthManager authManager, ClientConfigurationActiveRecord clientConfigurationActiveRecord, UserDataLogger userDataLogger, SmsDbBasedBatchDataService smsDbBasedBatchDataService, SmsUserDataStrategy smsUserDataStrategy) {
        return new SmsBatchDataAsyncRequest(customRequestHandler, authManager, clientConfigurationActiveRecord, userDataLogger, smsDbBasedBatchDataService, smsUserDataStrategy);
    }

    public SmsBatchProperty providesSmsBatchProperty(SharedPreferences sharedPreferences) {
        return new SmsBatchProperty(sharedPreferences);
    }

    public SmsDbBasedBatchDataService providesSmsDbBasedBatchDataService(UserDataLogger userDataLogger, Context appContext, SmsBatchProperty smsBatchProperty, SmsFilter smsFilter) {
        return new SmsDbBasedBatchDataService(userDataLogger, appContext, smsBatchProperty, smsFilter);
    }

    public SmsFilter providesSmsFilter() {
        return new SmsFilter();
    }

    public SmsUserDataStrategy providesSmsUserDataStrategy(UserDataLogger userDataLogger, SmsBatchProperty smsBatchProperty) {
        return new SmsUserDataStrategy(userDataLogger, smsBatchProperty);
    }

    public UserB2f2FeatureActiveRecord providesUserB2f2FeatureActiveRecord(UserB2f2FeatureDao dao, EventBus eventBus) {
        return new UserB2f2FeatureActiveRecordImpl(dao, eventBus);
    }

    public UserB2f2FeatureDao providesUserB2f2FeatureDao(DaoSession daoSession) {
        return daoSession.getUserB2f2FeatureDao();
    }

    public UserCreditDataActiveRecord providesUserCreditDataActiveRecord(SharedPreferences prefs, EventBus eventBus) {
        return new UserCreditDataActiveRecordImpl(prefs, eventBus);
    }

    public UserDataLogger providesUserDataLogger(AuthManager authManager) {
        return new UserDataLogger(authManager);
    }

    public UserDataRequestQueue providesUserDataRequestQueue(Context context) {
        return new UserDataRequestQueue(context);
    }

    public UserDataSyncHandler providesUserDataSyncHandler(Context context) {
        return new UserDataSyncHandler(context);
    }

    public UserExternalBiEventActiveRecord providesUserExternalBiEventActiveRecord(UserExternalBiEventDao dao, EventBus eventBus, SharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics) {
        return new UserExternalBiEventActiveRecordImpl(dao, eventBus, sharedPreferences, firebaseAnalytics);
    }

    public UserExternalBiEventDao providesUserExternalBiEventDao(DaoSession daoSession) {
        return daoSession.getUserExternalBiEventDao();
    }

    public UserFileActiveRecord providesUserFileActiveRecord(SharedPreferences sharedPreferences, UserFileDao dao, EventBus eventBus) {
        return new UserFileActiveRecordImpl(sharedPreferences, dao, eventBus);
    }

    public UserGamificationRewardActiveRecord providesUserGamificationRewardActiveRecord(UserGamificationRewardDao dao, EventBus eventBus) {
        return new UserGamificationRewardActiveRecordImpl(dao, eventBus);
    }

    public UserGamificationRewardDao providesUserGamificationRewardDao(DaoSession daoSession) {
        return daoSession.getUserGamificationRewardDao();
    }

    public UserGamificationTaskActiveRecord providesUserGamificationTaskActiveRecord(UserGamificationTaskDao dao, EventBus eventBus) {
        return new UserGamificationTaskActiveRecordImpl(dao, eventBus);
    }

    public UserGamificationTaskDao providesUserGamificationTaskDao(DaoSession daoSession) {
        return daoSession.getUserGamificationTaskDao();
    }

    public UserGamificationTaskLogActiveRecord providesUserGamificationTaskLogActiveRecord(UserGamificationTaskLogDao dao, EventBus eventBus) {
        return new UserGamificationTaskLogActiveRecordImpl(dao, eventBus);
    }

    public UserGamificationTaskLogDao providesUserGamificationTaskLogDao(DaoSession daoSession) {
        return daoSession.getUserGamificationTaskLogDao();
    }

    public UserLoanProductActiveRecord providesUserLoanProductActiveRecord(UserLoanProductDao dao, EventBus eventBus) {
        return new UserLoanProductActiveRecordImpl(dao, eventBus);
    }

    public UserLoanProductRequirementActiveRecord providesUserLoanProductRequirementActiveRecord(UserLoanProductRequirementDao dao, EventBus eventBus) {
        return new UserLoanProductRequirementActiveRecordImpl(dao, eventBus);
    }

    public UserLoanProductRequirementDao providesUserLoanProductRequirementDao(DaoSession daoSession) {
        return daoSession.getUserLoanProductRequirementDao();
    }

    public UserNoticeBoardActiveRecord providesUserNoticeBoardActiveRecord(UserNoticeBoardDao dao, EventBus eventBus) {
        return new UserNoticeBoardActiveRecordImpl(dao, eventBus);
    }

    public UserNoticeBoardDao providesUserNoticeBoardDao(DaoSession daoSession) {
        return daoSession.getUserNoticeBoardDao();
    }

    public UserReferenceActiveRecord providesUserReferenceActiveRecord(UserReferenceDao dao, EventBus eventBus) {
        return new UserReferenceActiveRecordImpl(dao, eventBus);
    }

    public UserReferenceDao providesUserReferenceDao(DaoSession daoSession) {
        return daoSession.getUserReferenceDao();
    }
}
