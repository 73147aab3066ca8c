/*
 * Declares the application-wide graph in two blocks. The first holds inject overloads that fill
 * the injectable members of objects the graph does not construct. The second holds provision
 * methods that hand out shared services, request queues, persistence objects and record wrappers.
 * The provision block is what a dependent graph can draw on; DaggerActivityComponent's builder,
 * for one, takes an ApplicationComponent. Callers first obtain an implementation of this
 * interface, then either pass their own instance to an inject overload or ask for a type through
 * its provision method.
 */
package com.brarilix.app.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarilix.app.android.GoogleSmsReceiver;
import com.brarilix.app.android.InstallReferrerReceiver;
import com.brarilix.app.android.NetworkChangeReceiver;
import com.brarilix.app.android.SmsReceiver;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.bi.cep.ICEPDataAdapter;
import com.brarilix.app.bi.cep.ICEPHandler;
import com.brarilix.app.datasync.BiSyncHandler;
import com.brarilix.app.datasync.BiSyncWorker;
import com.brarilix.app.datasync.BulkSyncWorker;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncWorker;
import com.brarilix.app.datasync.ServerSyncResponseHandler;
import com.brarilix.app.datasync.UserDataSyncHandler;
import com.brarilix.app.datasync.UserDataSyncWorker;
import com.brarilix.app.db.AccountBookDao;
import com.brarilix.app.db.AccountBookEntryDao;
import com.brarilix.app.db.AccountBookTargetDao;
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
import com.brarilix.app.net.CustomGlideModule;
import com.brarilix.app.net.OkHttpLottieNetworkFetcher;
import com.brarilix.app.net.RetrofitCallService;
import com.brarilix.app.net.UserDataRequestQueue;
import com.brarilix.app.notifications.FCMMessagingService;
import com.brarilix.app.paymentRequestHandler.PaymentMetadataProvider;
import com.brarilix.app.ui.activity.SplashScreenActivity;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.BulkSyncFixUtill;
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
import com.brarilix.app.util.ForegroundServiceNotificationUtil;

import in.rebase.app.BaseApplication;

public interface ApplicationComponent {
    /**
     * Members-injection overload: the caller passes an instance it already holds, and the graph
     * sets that instance's injectable fields and methods, returning nothing. Android creates
     * broadcast receivers, activities, services and workers itself, so such classes cannot take
     * dependencies through a constructor and need an overload like this instead.
     */
    void inject(NetworkChangeReceiver networkChangeReceiver);

    void inject(BaseApplication baseApplication);

    void inject(GoogleSmsReceiver googleSmsReceiver);

    void inject(UserDataSyncHandler userDataSyncHandler);

    void inject(SmsReceiver smsReceiver);

    /**
     * Java picks an overload by the argument's static type at compile time. A subclass passed as
     * its parent type therefore gets only the members that parent declares, so a subclass with
     * injected fields of its own needs its own overload here.
     */
    void inject(DeviceBatchDataService deviceBatchDataService);

    void inject(InstalledAppBatchDataService installedAppBatchDataService);

    void inject(SmsDbBasedBatchDataService smsDbBasedBatchDataService);

    /**
     * Plain objects such as this filter, the batch properties and the strategies also get members
     * injection. They must be passed here before any injected field is read, because until then
     * those fields hold null.
     */
    void inject(SmsFilter filter);

    void inject(AESEncryption aesEncryption);

    void inject(FCMMessagingService fcmMessagingService);

    void inject(BulkSyncFixUtill bulkSyncFixUtill);

    void inject(BulkSyncWorker bulkSyncWorker);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(DeviceBatchProperty deviceBatchProperty);

    void inject(InstalledAppBatchProperty installedAppBatchProperty);

    void inject(SmsBatchProperty smsBatchProperty);

    void inject(TabActivity tabActivity);

    void inject(DataRequestHandler dataRequestHandler);

    void inject(InstallReferrerReceiver installReferrerReceiver);

    void inject(ActionUtilities actionUtilities);

    void inject(PaymentMetadataProvider paymentMetadataProvider);

    void inject(DeviceBatchDataAsyncRequest deviceBatchDataAsyncRequest);

    void inject(BiSyncHandler biSyncHandler);

    void inject(BiSyncWorker biSyncWorker);

    void inject(DeviceUserDataStrategy deviceUserDataStrategy);

    void inject(InstalledAppsUserDataStrategy installedAppsUserDataStrategy);

    void inject(InstalledAppBatchDataRequest installedAppBatchDataRequest);

    void inject(DataSyncWorker dataSyncWorker);

    void inject(ForegroundServiceNotificationUtil foregroundServiceNotificationUtil);

    void inject(SmsUserDataStrategy smsUserDataStrategy);

    void inject(UserDataSyncWorker userDataSyncWorker);

    void inject(SmsBatchDataAsyncRequest smsBatchDataAsyncRequest);

    /**
     * Adding a new class that declares injected members means adding an overload to this block. If
     * its type has none, the call either fails to compile or falls back to a supertype overload.
     */
    void inject(UserDataLogger userDataLogger);

    void inject(ServerSyncResponseHandler serverSyncResponseHandler);

    void inject(CustomGlideModule customGlideModule);

    void inject(OkHttpLottieNetworkFetcher customNetworkFetcher);


    //Exposed to sub-graphs.
    Context context();

    /**
     * Both the plain Context above and the concrete BaseApplication are exposed, so a dependent
     * needing BaseApplication's own members can ask for it directly instead of casting the
     * Context.
     */
    BaseApplication provideBaseApplication();

    /**
     * Only the return type decides which binding a provision method exposes, so the mix of
     * provide, provides and bare-noun names in this block carries no meaning for the graph.
     * Renaming one keeps the graph intact but breaks any code that calls it by name.
     */
    BoltRequestQueue boltRequestQueue();

    BiRequestQueue biRequestQueue();

    RetrofitCallService retrofitCallService();

    /**
     * A dependent graph can obtain a type only through a method in this block. Removing one, such
     * as this SharedPreferences accessor, leaves every dependent binding that needs the type
     * unresolved.
     */
    SharedPreferences provideSharedPreferences();

    UserDataRequestQueue userDataRequestQueue();

    /**
     * The session and the individual Dao types below are separate bindings, so a dependent can ask
     * for a single Dao by its type.
     */
    DaoSession daoSession();

    /**
     * This is the app's own EventBus from com.brarilix.app.events, not a library bus.
     */
    EventBus bus();

    /**
     * Most records are exposed as a pair, a Dao and an ActiveRecord of the same base name, such as
     * AccountBookDao and AccountBookActiveRecord. A few, including BankAccountActiveRecord,
     * ProfileActiveRecord and UserCreditDataActiveRecord, appear only as ActiveRecord, so no Dao
     * for them is reachable through this interface.
     */
    AccountBookDao providesAccountBookDao();

    AccountBookEntryDao providesAccountBookEntryDao();

    AccountBookActiveRecord providesAccountBookActiveRecord();

    AccountBookEntryActiveRecord providesAccountBookEntryActiveRecord();

    ICEPDataAdapter providesICEPDataAdapter();

    ICEPHandler providesICEPHandler();

    AuthManager providesAuthManager();

    AccountBookTargetDao providesAccountBookTargetDao();

    AccountBookTargetActiveRecord providesAccountBookTargetActiveRecord();

    DynamicViewHelper dynamicViewHelper();

    BankAccountActiveRecord bankAccountActiveRecord();

    BankStatementActiveRecord bankStatementActiveRecord();

    RequirementDao requirementDao();

    RequirementActiveRecord requirementActiveRecord();


    ClientConfigurationActiveRecord clientConfigurationActiveRecord();

    ProfileActiveRecord profileActiveRecord();

    LoanProductActiveRecord provideLoanProductActiveRecord();

    LoanProductDao provideLoanProductDao();

    PaymentActiveRecord providePaymentActiveRecord();

    PaymentDao providePaymentDao();

    InappTransactionActiveRecord provideInappTransactionActiveRecord();

    InappTransactionDao provideInappTransactionDao();

    /**
     * The order of provision methods has no effect on the graph. UserFileDao and
     * UserFileActiveRecord resolve the same way though they are listed apart, and new accessors
     * can go anywhere in this block.
     */
    UserFileDao userFileDao();

    LenderActiveRecord provideLenderActiveRecord();

    LenderDao provideLenderDao();

    UserLoanProductActiveRecord provideUserLoanProductActiveRecord();

    UserLoanProductDao provideUserLoanProductDao();

    LoanActiveRecord provideLoanActiveRecord();

    LoanDao provideLoanDao();

    UserFileActiveRecord provideUserFileActiveRecord();

    UserLoanProductRequirementDao userLoanProductRequirementDao();

    UserLoanProductRequirementActiveRecord userLoanProductRequirementActiveRecord();

    UserNoticeBoardDao providesUserNoticeBoardDao();

    UserNoticeBoardActiveRecord providesUserNoticeBoardActiveRecord();

    UserCreditDataActiveRecord userCreditDataActiveRecord();

    ActivityVisibilityTracker provideActivityVisibilityTracker();


    UserExternalBiEventDao providesUserExternalBiEventDao();

    UserExternalBiEventActiveRecord providesUserExternalBiEventActiveRecord();

    /**
     * FirebaseAnalytics is a library class with no injectable constructor of this codebase's own,
     * so whatever implements this graph has to supply its instance from an explicit binding.
     */
    FirebaseAnalytics providesFirebaseAnalytics();

    /**
     * The gamification records come as five Dao and ActiveRecord pairs: user task, task, user task
     * log, reward and user reward.
     */
    UserGamificationTaskDao providesUserGamificationTaskDao();

    UserGamificationTaskActiveRecord providesUserGamificationTaskActiveRecord();

    GamificationTaskDao providesGamificationTaskDao();

    GamificationTaskActiveRecord providesGamificationTaskActiveRecord();

    UserGamificationTaskLogDao providesUserGamificationTaskLogDao();

    UserGamificationTaskLogActiveRecord providesUserGamificationTaskLogActiveRecord();

    GamificationRewardDao providesGamificationRewardDao();

    GamificationRewardActiveRecord providesGamificationRewardActiveRecord();

    UserGamificationRewardDao providesUserGamificationRewardDao();

    UserGamificationRewardActiveRecord providesUserGamificationRewardActiveRecord();

    /**
     * Unlike the other ActiveRecord types here, DataSyncActiveRecord comes from the datasync
     * package, alongside the sync workers and handlers injected in the first block.
     */
    DataSyncDao provideDataSyncDao();

    DataSyncActiveRecord provideDataSyncActiveRecord();

    UserReferenceDao providesUserReferenceDao();

    UserReferenceActiveRecord providesUserReferenceActiveRecord();

    UserB2f2FeatureDao providesUserB2f2FeatureDao();

    UserB2f2FeatureActiveRecord providesUserB2f2FeatureActiveRecord();

    /**
     * A new record type follows the same pattern: add both its Dao and its ActiveRecord here if
     * dependent graphs are to inject either.
     */
    EmandateUserRegistrationDetailDao providesEmandateUserRegistrationDetailDao();

    EmandateUserRegistrationDetailActiveRecord providesEmandateUserRegistrationDetailActiveRecord();
}
