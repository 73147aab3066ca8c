package com.brarilix.app.di.components;

import android.content.Context;
import android.content.SharedPreferences;
import com.brarilix.app.android.GoogleSmsReceiver;
import com.brarilix.app.android.InstallReferrerReceiver;
import com.brarilix.app.android.NetworkChangeReceiver;
import com.brarilix.app.android.NetworkChangeReceiver_MembersInjector;
import com.brarilix.app.android.SmsReceiver;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.auth.AuthManager_Factory;
import com.brarilix.app.auth.OtpManager;
import com.brarilix.app.auth.OtpManager_Factory;
import com.brarilix.app.bi.AdWordsTracker;
import com.brarilix.app.bi.AdWordsTracker_Factory;
import com.brarilix.app.bi.AnalyticsManager;
import com.brarilix.app.bi.AnalyticsManager_Factory;
import com.brarilix.app.bi.SessionLengthData;
import com.brarilix.app.bi.SessionLengthData_Factory;
import com.brarilix.app.bi.cep.BackendDrivenSdkEventFactory;
import com.brarilix.app.bi.cep.CEPManager;
import com.brarilix.app.bi.cep.ICEPDataAdapter;
import com.brarilix.app.bi.cep.ICEPHandler;
import com.brarilix.app.bi.cep.moengage.MoengageBackEndDrivenSdkEventHandler;
import com.brarilix.app.datasync.BiSyncHandler;
import com.brarilix.app.datasync.BiSyncHandler_MembersInjector;
import com.brarilix.app.datasync.BiSyncWorker;
import com.brarilix.app.datasync.BiSyncWorker_MembersInjector;
import com.brarilix.app.datasync.BulkSyncWorker;
import com.brarilix.app.datasync.BulkSyncWorker_MembersInjector;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.CustomRequestHandler_Factory;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncServiceHandler;
import com.brarilix.app.datasync.DataSyncServiceHandler_Factory;
import com.brarilix.app.datasync.DataSyncSubscriber;
import com.brarilix.app.datasync.DataSyncSubscriber_Factory;
import com.brarilix.app.datasync.DataSyncWorkManager;
import com.brarilix.app.datasync.DataSyncWorkManager_Factory;
import com.brarilix.app.datasync.DataSyncWorker;
import com.brarilix.app.datasync.DataSyncWorker_MembersInjector;
import com.brarilix.app.datasync.ServerSyncResponseHandler;
import com.brarilix.app.datasync.ServerSyncResponseHandler_Factory;
import com.brarilix.app.datasync.ServerSyncResponseHandler_MembersInjector;
import com.brarilix.app.datasync.UserDataSyncHandler;
import com.brarilix.app.datasync.UserDataSyncHandler_MembersInjector;
import com.brarilix.app.datasync.UserDataSyncWorker;
import com.brarilix.app.datasync.UserDataSyncWorker_MembersInjector;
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
import com.brarilix.app.di.modules.ApplicationModule;
import com.brarilix.app.di.modules.ApplicationModule_BankAccountActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProfileActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideActivityStatusFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideBaseApplicationFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideDaoSessionFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideDataSyncActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideDataSyncDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideLenderDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideLoanDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideLoanProductDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidePaymentActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidePaymentDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideRazorpayTransactionActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideRazorpayTransactionDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideUserFileDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvideUserLoanProductDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesAccountBookActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesAccountBookDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesAccountBookEntryActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesAccountBookEntryDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesAccountBookTargetActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesAccountBookTargetDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesAesEncryptionFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesBackendDrivenSdkEventFactoryFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesBankStatementActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesBiRequestQueueFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesBoltRequestQueueFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesCEPManagerFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesClientConfigurationActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesCustomOkHttpClientFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesDataRequestHandlerFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesDeviceBatchDataAsyncRequestFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesDeviceBatchDataServiceFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesDeviceBatchPropertyFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesDeviceUserDataStrategyFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesEmandateUserRegistrationDetailActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesEmandateUserRegistrationDetailDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesEventBusFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesFCMTokenServiceFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesFirebaseAnalyticsFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesGamificationRewardActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesGamificationRewardDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesGamificationTaskActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesGamificationTaskDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesICEPDataAdapterFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesICEPHandlerFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesInstalledAppBatchDataRequestFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesInstalledAppBatchDataServiceFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesInstalledAppBatchPropertyFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesInstalledAppsUserDataStrategyFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesLenderActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesLoanActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesLoanProductActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesMoengageBackEndDrivenSdkEventHandlerFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesPaymentMetadataProviderFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesRedirectionManagerFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesRequirementActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesRequirementDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesRetrofitCallServiceFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesSmsBatchDataAsyncRequestFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesSmsBatchPropertyFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesSmsDbBasedBatchDataServiceFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesSmsFilterFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesSmsUserDataStrategyFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserB2f2FeatureActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserB2f2FeatureDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserCreditDataActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserDataLoggerFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserDataRequestQueueFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserDataSyncHandlerFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserExternalBiEventActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserExternalBiEventDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserFileActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserGamificationRewardActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserGamificationRewardDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserGamificationTaskActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserGamificationTaskDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserGamificationTaskLogActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserGamificationTaskLogDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserLoanProductActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserLoanProductRequirementActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserLoanProductRequirementDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserNoticeBoardActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserNoticeBoardDaoFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserReferenceActiveRecordFactory;
import com.brarilix.app.di.modules.ApplicationModule_ProvidesUserReferenceDaoFactory;
import com.brarilix.app.domain.UserGamificationRewardActiveRecordImpl;
import com.brarilix.app.domain.UserGamificationRewardActiveRecordImpl_MembersInjector;
import com.brarilix.app.enachServiceRequest.ENachManager;
import com.brarilix.app.enachServiceRequest.ENachManager_Factory;
import com.brarilix.app.encryption.web.AESEncryption;
import com.brarilix.app.encryption.web.AESEncryption_MembersInjector;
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
import com.brarilix.app.net.CustomGlideModule_MembersInjector;
import com.brarilix.app.net.CustomOkHttpClient;
import com.brarilix.app.net.FileUploadService;
import com.brarilix.app.net.FileUploadService_Factory;
import com.brarilix.app.net.OkHttpLottieNetworkFetcher;
import com.brarilix.app.net.OkHttpLottieNetworkFetcher_MembersInjector;
import com.brarilix.app.net.RetrofitCallService;
import com.brarilix.app.net.UserDataRequestQueue;
import com.brarilix.app.notifications.FCMMessagingService;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.paymentRequestHandler.PaymentMetadataProvider;
import com.brarilix.app.paymentRequestHandler.PaymentRequestHandler;
import com.brarilix.app.redirection.RedirectionManager;
import com.brarilix.app.ui.activity.SplashScreenActivity;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.activity.TabActivity_MembersInjector;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities_MembersInjector;
import com.brarilix.app.ui.android_blb.utillities.BulkSyncFixUtill;
import com.brarilix.app.ui.android_blb.utillities.BulkSyncFixUtill_MembersInjector;
import com.brarilix.app.ui.android_blb.utillities.CamaraUtil;
import com.brarilix.app.ui.android_blb.utillities.CamaraUtil_Factory;
import com.brarilix.app.ui.android_blb.utillities.DownloadFileHelper;
import com.brarilix.app.ui.android_blb.utillities.DownloadFileHelper_Factory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper_Factory;
import com.brarilix.app.ui.android_blb.utillities.FileUploadUtil;
import com.brarilix.app.ui.android_blb.utillities.FileUploadUtil_Factory;
import com.brarilix.app.ui.viewmodel.ActivityVisibilityTracker;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel_Factory;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.ui.viewmodel.UserFileModel_Factory;
import com.brarilix.app.userdata.DeviceData;
import com.brarilix.app.userdata.InstalledAppData;
import com.brarilix.app.userdata.UserDataWorkManager;
import com.brarilix.app.userdata.newFlow.batchData.DeviceBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.InstalledAppBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.SmsDbBasedBatchDataService;
import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;
import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;
import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;
import com.brarilix.app.userdata.newFlow.filters.SmsFilter;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.requestHandler.DataRequestHandler;
import com.brarilix.app.userdata.newFlow.requestHandler.DataRequestHandler_MembersInjector;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.DeviceBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.InstalledAppBatchDataRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.SmsBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.strategy.DeviceUserDataStrategy;
import com.brarilix.app.userdata.newFlow.strategy.InstalledAppsUserDataStrategy;
import com.brarilix.app.userdata.newFlow.strategy.SmsUserDataStrategy;
import com.brarilix.app.userdata.sms.SmsReader;
import com.brarilix.app.util.CrashReportExtrasManager;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.app.util.LocalPropertiesReader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.smartcoin.chatlibrary.ChatHandlerFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import in.rebase.app.BaseApplication;
import in.rebase.app.BaseApplication_MembersInjector;
import javax.inject.Provider;

/**
 * The application graph, written as Dagger writes a component for ApplicationComponent with
 * ApplicationModule: every binding is held once (DoubleCheck), so the bus, the DB session, the
 * stores and the sync handlers are single instances for the process.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  /**
   * ServerSyncResponseHandler looks the stores up among this class's own declared methods, by the
   * simple name of their return type, so every store accessor is declared here.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    private Provider<Context> contextProvider;
    private Provider<BaseApplication> baseApplicationProvider;
    private Provider<BoltRequestQueue> boltRequestQueueProvider;
    private Provider<BiRequestQueue> biRequestQueueProvider;
    private Provider<CustomOkHttpClient> customOkHttpClientProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<FCMTokenService> fCMTokenServiceProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<ProfileActiveRecord> profileActiveRecordProvider;
    private Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;
    private Provider<UserDataWorkManager> userDataWorkManagerProvider;
    private Provider<AuthManager> authManagerProvider;
    private Provider<RetrofitCallService> retrofitCallServiceProvider;
    private Provider<UserDataRequestQueue> userDataRequestQueueProvider;
    private Provider<DaoSession> daoSessionProvider;
    private Provider<AccountBookDao> accountBookDaoProvider;
    private Provider<AccountBookEntryDao> accountBookEntryDaoProvider;
    private Provider<AccountBookActiveRecord> accountBookActiveRecordProvider;
    private Provider<AccountBookEntryActiveRecord> accountBookEntryActiveRecordProvider;
    private Provider<LoanDao> loanDaoProvider;
    private Provider<LoanActiveRecord> loanActiveRecordProvider;
    private Provider<ICEPDataAdapter> iCEPDataAdapterProvider;
    private Provider<ICEPHandler> iCEPHandlerProvider;
    private Provider<AccountBookTargetDao> accountBookTargetDaoProvider;
    private Provider<AccountBookTargetActiveRecord> accountBookTargetActiveRecordProvider;
    private Provider<CustomRequestHandler> customRequestHandlerProvider;
    private Provider<MoengageBackEndDrivenSdkEventHandler> moengageBackEndDrivenSdkEventHandlerProvider;
    private Provider<BackendDrivenSdkEventFactory> backendDrivenSdkEventFactoryProvider;
    private Provider<FileUploadService> fileUploadServiceProvider;
    private Provider<FileUploadUtil> fileUploadUtilProvider;
    private Provider<CamaraUtil> camaraUtilProvider;
    private Provider<DownloadFileHelper> downloadFileHelperProvider;
    private Provider<DynamicViewHelper> dynamicViewHelperProvider;
    private Provider<BankAccountActiveRecord> bankAccountActiveRecordProvider;
    private Provider<BankStatementActiveRecord> bankStatementActiveRecordProvider;
    private Provider<RequirementDao> requirementDaoProvider;
    private Provider<RequirementActiveRecord> requirementActiveRecordProvider;
    private Provider<LoanProductDao> loanProductDaoProvider;
    private Provider<LoanProductActiveRecord> loanProductActiveRecordProvider;
    private Provider<PaymentDao> paymentDaoProvider;
    private Provider<PaymentActiveRecord> paymentActiveRecordProvider;
    private Provider<InappTransactionDao> inappTransactionDaoProvider;
    private Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider;
    private Provider<UserFileDao> userFileDaoProvider;
    private Provider<LenderDao> lenderDaoProvider;
    private Provider<LenderActiveRecord> lenderActiveRecordProvider;
    private Provider<UserLoanProductDao> userLoanProductDaoProvider;
    private Provider<UserLoanProductActiveRecord> userLoanProductActiveRecordProvider;
    private Provider<UserFileActiveRecord> userFileActiveRecordProvider;
    private Provider<UserLoanProductRequirementDao> userLoanProductRequirementDaoProvider;
    private Provider<UserLoanProductRequirementActiveRecord> userLoanProductRequirementActiveRecordProvider;
    private Provider<UserNoticeBoardDao> userNoticeBoardDaoProvider;
    private Provider<UserNoticeBoardActiveRecord> userNoticeBoardActiveRecordProvider;
    private Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider;
    private Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider;
    private Provider<UserExternalBiEventDao> userExternalBiEventDaoProvider;
    private Provider<UserExternalBiEventActiveRecord> userExternalBiEventActiveRecordProvider;
    private Provider<UserGamificationTaskDao> userGamificationTaskDaoProvider;
    private Provider<UserGamificationTaskActiveRecord> userGamificationTaskActiveRecordProvider;
    private Provider<GamificationTaskDao> gamificationTaskDaoProvider;
    private Provider<GamificationTaskActiveRecord> gamificationTaskActiveRecordProvider;
    private Provider<UserGamificationTaskLogDao> userGamificationTaskLogDaoProvider;
    private Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;
    private Provider<GamificationRewardDao> gamificationRewardDaoProvider;
    private Provider<GamificationRewardActiveRecord> gamificationRewardActiveRecordProvider;
    private Provider<UserGamificationRewardDao> userGamificationRewardDaoProvider;
    private Provider<UserGamificationRewardActiveRecord> userGamificationRewardActiveRecordProvider;
    private Provider<DataSyncDao> dataSyncDaoProvider;
    private Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;
    private Provider<UserReferenceDao> userReferenceDaoProvider;
    private Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider;
    private Provider<UserB2f2FeatureDao> userB2f2FeatureDaoProvider;
    private Provider<UserB2f2FeatureActiveRecord> userB2f2FeatureActiveRecordProvider;
    private Provider<EmandateUserRegistrationDetailDao> emandateUserRegistrationDetailDaoProvider;
    private Provider<EmandateUserRegistrationDetailActiveRecord> emandateUserRegistrationDetailActiveRecordProvider;
    private Provider<DataSyncWorkManager> dataSyncWorkManagerProvider;
    private Provider<CEPManager> cEPManagerProvider;
    private Provider<UserDataSyncHandler> userDataSyncHandlerProvider;
    private Provider<AdWordsTracker> adWordsTrackerProvider;
    private Provider<LocalPropertiesReader> localPropertiesReaderProvider;
    private Provider<ForegroundServiceNotificationUtil> foregroundServiceNotificationUtilProvider;
    private Provider<ServerSyncResponseHandler> serverSyncResponseHandlerProvider;
    private Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider;
    private Provider<CrashReportExtrasManager> crashReportExtrasManagerProvider;
    private Provider<SessionLengthData> sessionLengthDataProvider;
    private Provider<DataSyncSubscriber> dataSyncSubscriberProvider;
    private Provider<AnalyticsManager> analyticsManagerProvider;
    private Provider<SmsReader> smsReaderProvider;
    private Provider<OtpManager> otpManagerProvider;
    private Provider<AESEncryption> aESEncryptionProvider;
    private Provider<PaymentMetadataProvider> paymentMetadataProviderProvider;
    private Provider<PaymentRequestHandler> paymentRequestHandlerProvider;
    private Provider<ENachManager> eNachManagerProvider;
    private Provider<LoanProductListModel> loanProductListModelProvider;
    private Provider<RedirectionManager> redirectionManagerProvider;
    private Provider<UserFileModel> userFileModelProvider;
    private Provider<DeviceData> deviceDataProvider;
    private Provider<InstalledAppData> installedAppDataProvider;
    private Provider<ChatHandlerFactory> chatHandlerFactoryProvider;
    private Provider<UserDataLogger> userDataLoggerProvider;
    private Provider<SmsBatchProperty> smsBatchPropertyProvider;
    private Provider<SmsFilter> smsFilterProvider;
    private Provider<SmsDbBasedBatchDataService> smsDbBasedBatchDataServiceProvider;
    private Provider<SmsUserDataStrategy> smsUserDataStrategyProvider;
    private Provider<SmsBatchDataAsyncRequest> smsBatchDataAsyncRequestProvider;
    private Provider<DeviceBatchProperty> deviceBatchPropertyProvider;
    private Provider<DeviceBatchDataService> deviceBatchDataServiceProvider;
    private Provider<DeviceUserDataStrategy> deviceUserDataStrategyProvider;
    private Provider<DeviceBatchDataAsyncRequest> deviceBatchDataAsyncRequestProvider;
    private Provider<InstalledAppBatchProperty> installedAppBatchPropertyProvider;
    private Provider<InstalledAppBatchDataService> installedAppBatchDataServiceProvider;
    private Provider<InstalledAppsUserDataStrategy> installedAppsUserDataStrategyProvider;
    private Provider<InstalledAppBatchDataRequest> installedAppBatchDataRequestProvider;
    private Provider<DataRequestHandler> dataRequestHandlerProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);
    }

    private void initialize(final ApplicationModule applicationModule) {
      this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModule));
      this.baseApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideBaseApplicationFactory.create(applicationModule));
      this.boltRequestQueueProvider = DoubleCheck.provider(ApplicationModule_ProvidesBoltRequestQueueFactory.create(applicationModule, contextProvider));
      this.biRequestQueueProvider = DoubleCheck.provider(ApplicationModule_ProvidesBiRequestQueueFactory.create(applicationModule, contextProvider));
      this.customOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvidesCustomOkHttpClientFactory.create(applicationModule, contextProvider));
      this.sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModule, contextProvider));
      this.fCMTokenServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesFCMTokenServiceFactory.create(applicationModule, sharedPreferencesProvider));
      this.eventBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesEventBusFactory.create(applicationModule));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvidesFirebaseAnalyticsFactory.create(applicationModule, contextProvider));
      this.profileActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProfileActiveRecordFactory.create(applicationModule, sharedPreferencesProvider, eventBusProvider, firebaseAnalyticsProvider));
      this.clientConfigurationActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesClientConfigurationActiveRecordFactory.create(applicationModule, sharedPreferencesProvider, eventBusProvider));
      this.userDataWorkManagerProvider = DoubleCheck.provider(new Provider<UserDataWorkManager>() {
          @Override
          public UserDataWorkManager get() {
            return new UserDataWorkManager(contextProvider.get());
          }
        });
      this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(fCMTokenServiceProvider, contextProvider, boltRequestQueueProvider, sharedPreferencesProvider, eventBusProvider, profileActiveRecordProvider, clientConfigurationActiveRecordProvider, userDataWorkManagerProvider));
      this.retrofitCallServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesRetrofitCallServiceFactory.create(applicationModule, contextProvider, customOkHttpClientProvider, authManagerProvider));
      this.userDataRequestQueueProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserDataRequestQueueFactory.create(applicationModule, contextProvider));
      this.daoSessionProvider = DoubleCheck.provider(ApplicationModule_ProvideDaoSessionFactory.create(applicationModule, sharedPreferencesProvider, eventBusProvider));
      this.accountBookDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesAccountBookDaoFactory.create(applicationModule, daoSessionProvider));
      this.accountBookEntryDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesAccountBookEntryDaoFactory.create(applicationModule, daoSessionProvider));
      this.accountBookActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesAccountBookActiveRecordFactory.create(applicationModule, accountBookDaoProvider, eventBusProvider));
      this.accountBookEntryActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesAccountBookEntryActiveRecordFactory.create(applicationModule, accountBookEntryDaoProvider, eventBusProvider));
      this.loanDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideLoanDaoFactory.create(applicationModule, daoSessionProvider));
      this.loanActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesLoanActiveRecordFactory.create(applicationModule, loanDaoProvider, eventBusProvider, sharedPreferencesProvider, firebaseAnalyticsProvider));
      this.iCEPDataAdapterProvider = DoubleCheck.provider(ApplicationModule_ProvidesICEPDataAdapterFactory.create(applicationModule, authManagerProvider, sharedPreferencesProvider, clientConfigurationActiveRecordProvider, loanActiveRecordProvider, profileActiveRecordProvider));
      this.iCEPHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidesICEPHandlerFactory.create(applicationModule, contextProvider, authManagerProvider, sharedPreferencesProvider, clientConfigurationActiveRecordProvider, fCMTokenServiceProvider));
      this.accountBookTargetDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesAccountBookTargetDaoFactory.create(applicationModule, daoSessionProvider));
      this.accountBookTargetActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesAccountBookTargetActiveRecordFactory.create(applicationModule, accountBookTargetDaoProvider, eventBusProvider));
      this.customRequestHandlerProvider = DoubleCheck.provider(CustomRequestHandler_Factory.create(authManagerProvider, boltRequestQueueProvider, sharedPreferencesProvider, clientConfigurationActiveRecordProvider));
      this.moengageBackEndDrivenSdkEventHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidesMoengageBackEndDrivenSdkEventHandlerFactory.create(applicationModule, contextProvider, sharedPreferencesProvider, eventBusProvider));
      this.backendDrivenSdkEventFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvidesBackendDrivenSdkEventFactoryFactory.create(applicationModule, moengageBackEndDrivenSdkEventHandlerProvider));
      this.fileUploadServiceProvider = DoubleCheck.provider(FileUploadService_Factory.create(eventBusProvider, customRequestHandlerProvider, sharedPreferencesProvider, authManagerProvider));
      this.fileUploadUtilProvider = DoubleCheck.provider(FileUploadUtil_Factory.create(fileUploadServiceProvider, authManagerProvider, contextProvider, clientConfigurationActiveRecordProvider));
      this.camaraUtilProvider = DoubleCheck.provider(CamaraUtil_Factory.create());
      this.downloadFileHelperProvider = DoubleCheck.provider(DownloadFileHelper_Factory.create());
      this.dynamicViewHelperProvider = DoubleCheck.provider(DynamicViewHelper_Factory.create(customRequestHandlerProvider, retrofitCallServiceProvider, sharedPreferencesProvider, backendDrivenSdkEventFactoryProvider, clientConfigurationActiveRecordProvider, fileUploadUtilProvider, camaraUtilProvider, sharedPreferencesProvider, eventBusProvider, downloadFileHelperProvider));
      this.bankAccountActiveRecordProvider = DoubleCheck.provider(ApplicationModule_BankAccountActiveRecordFactory.create(applicationModule, sharedPreferencesProvider, eventBusProvider));
      this.bankStatementActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesBankStatementActiveRecordFactory.create(applicationModule, eventBusProvider));
      this.requirementDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesRequirementDaoFactory.create(applicationModule, daoSessionProvider));
      this.requirementActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesRequirementActiveRecordFactory.create(applicationModule, requirementDaoProvider, eventBusProvider));
      this.loanProductDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideLoanProductDaoFactory.create(applicationModule, daoSessionProvider));
      this.loanProductActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesLoanProductActiveRecordFactory.create(applicationModule, loanProductDaoProvider, eventBusProvider));
      this.paymentDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePaymentDaoFactory.create(applicationModule, daoSessionProvider));
      this.paymentActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidePaymentActiveRecordFactory.create(applicationModule, paymentDaoProvider, eventBusProvider));
      this.inappTransactionDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideRazorpayTransactionDaoFactory.create(applicationModule, daoSessionProvider));
      this.inappTransactionActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvideRazorpayTransactionActiveRecordFactory.create(applicationModule, inappTransactionDaoProvider, eventBusProvider));
      this.userFileDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideUserFileDaoFactory.create(applicationModule, daoSessionProvider));
      this.lenderDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideLenderDaoFactory.create(applicationModule, daoSessionProvider));
      this.lenderActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesLenderActiveRecordFactory.create(applicationModule, lenderDaoProvider, eventBusProvider));
      this.userLoanProductDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideUserLoanProductDaoFactory.create(applicationModule, daoSessionProvider));
      this.userLoanProductActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserLoanProductActiveRecordFactory.create(applicationModule, userLoanProductDaoProvider, eventBusProvider));
      this.userFileActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserFileActiveRecordFactory.create(applicationModule, sharedPreferencesProvider, userFileDaoProvider, eventBusProvider));
      this.userLoanProductRequirementDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserLoanProductRequirementDaoFactory.create(applicationModule, daoSessionProvider));
      this.userLoanProductRequirementActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserLoanProductRequirementActiveRecordFactory.create(applicationModule, userLoanProductRequirementDaoProvider, eventBusProvider));
      this.userNoticeBoardDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserNoticeBoardDaoFactory.create(applicationModule, daoSessionProvider));
      this.userNoticeBoardActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserNoticeBoardActiveRecordFactory.create(applicationModule, userNoticeBoardDaoProvider, eventBusProvider));
      this.userCreditDataActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserCreditDataActiveRecordFactory.create(applicationModule, sharedPreferencesProvider, eventBusProvider));
      this.activityVisibilityTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideActivityStatusFactory.create(applicationModule, eventBusProvider));
      this.userExternalBiEventDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserExternalBiEventDaoFactory.create(applicationModule, daoSessionProvider));
      this.userExternalBiEventActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserExternalBiEventActiveRecordFactory.create(applicationModule, userExternalBiEventDaoProvider, eventBusProvider, sharedPreferencesProvider, firebaseAnalyticsProvider));
      this.userGamificationTaskDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserGamificationTaskDaoFactory.create(applicationModule, daoSessionProvider));
      this.userGamificationTaskActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserGamificationTaskActiveRecordFactory.create(applicationModule, userGamificationTaskDaoProvider, eventBusProvider));
      this.gamificationTaskDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesGamificationTaskDaoFactory.create(applicationModule, daoSessionProvider));
      this.gamificationTaskActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesGamificationTaskActiveRecordFactory.create(applicationModule, gamificationTaskDaoProvider, eventBusProvider));
      this.userGamificationTaskLogDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserGamificationTaskLogDaoFactory.create(applicationModule, daoSessionProvider));
      this.userGamificationTaskLogActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserGamificationTaskLogActiveRecordFactory.create(applicationModule, userGamificationTaskLogDaoProvider, eventBusProvider));
      this.gamificationRewardDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesGamificationRewardDaoFactory.create(applicationModule, daoSessionProvider));
      this.gamificationRewardActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesGamificationRewardActiveRecordFactory.create(applicationModule, gamificationRewardDaoProvider, eventBusProvider));
      this.userGamificationRewardDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserGamificationRewardDaoFactory.create(applicationModule, daoSessionProvider));
      final Provider<UserGamificationRewardActiveRecord> userGamificationRewardActiveRecordFactory = ApplicationModule_ProvidesUserGamificationRewardActiveRecordFactory.create(applicationModule, userGamificationRewardDaoProvider, eventBusProvider);
      this.userGamificationRewardActiveRecordProvider = DoubleCheck.provider(new Provider<UserGamificationRewardActiveRecord>() {
          @Override
          public UserGamificationRewardActiveRecord get() {
            UserGamificationRewardActiveRecord instance = userGamificationRewardActiveRecordFactory.get();
            UserGamificationRewardActiveRecordImpl_MembersInjector.injectUserGamificationTaskLogActiveRecord(
                (UserGamificationRewardActiveRecordImpl) instance, userGamificationTaskLogActiveRecordProvider.get());
            return instance;
          }
        });
      this.dataSyncDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideDataSyncDaoFactory.create(applicationModule, daoSessionProvider));
      this.dataSyncActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvideDataSyncActiveRecordFactory.create(applicationModule, dataSyncDaoProvider, eventBusProvider));
      this.userReferenceDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserReferenceDaoFactory.create(applicationModule, daoSessionProvider));
      this.userReferenceActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserReferenceActiveRecordFactory.create(applicationModule, userReferenceDaoProvider, eventBusProvider));
      this.userB2f2FeatureDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserB2f2FeatureDaoFactory.create(applicationModule, daoSessionProvider));
      this.userB2f2FeatureActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserB2f2FeatureActiveRecordFactory.create(applicationModule, userB2f2FeatureDaoProvider, eventBusProvider));
      this.emandateUserRegistrationDetailDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidesEmandateUserRegistrationDetailDaoFactory.create(applicationModule, daoSessionProvider));
      this.emandateUserRegistrationDetailActiveRecordProvider = DoubleCheck.provider(ApplicationModule_ProvidesEmandateUserRegistrationDetailActiveRecordFactory.create(applicationModule, emandateUserRegistrationDetailDaoProvider, eventBusProvider));
      this.dataSyncWorkManagerProvider = DoubleCheck.provider(DataSyncWorkManager_Factory.create(contextProvider, authManagerProvider));
      this.cEPManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesCEPManagerFactory.create(applicationModule, iCEPDataAdapterProvider, iCEPHandlerProvider, eventBusProvider, clientConfigurationActiveRecordProvider, sharedPreferencesProvider, customRequestHandlerProvider, authManagerProvider));
      this.userDataSyncHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserDataSyncHandlerFactory.create(applicationModule, contextProvider));
      this.adWordsTrackerProvider = DoubleCheck.provider(AdWordsTracker_Factory.create(eventBusProvider, contextProvider, loanActiveRecordProvider));
      this.localPropertiesReaderProvider = DoubleCheck.provider(new Provider<LocalPropertiesReader>() {
          @Override
          public LocalPropertiesReader get() {
            return new LocalPropertiesReader();
          }
        });
      this.foregroundServiceNotificationUtilProvider = DoubleCheck.provider(new Provider<ForegroundServiceNotificationUtil>() {
          @Override
          public ForegroundServiceNotificationUtil get() {
            ForegroundServiceNotificationUtil util = new ForegroundServiceNotificationUtil();
            util.context = contextProvider.get();
            return util;
          }
        });
      this.serverSyncResponseHandlerProvider = DoubleCheck.provider(ServerSyncResponseHandler_Factory.create(baseApplicationProvider, daoSessionProvider, eventBusProvider, sharedPreferencesProvider, contextProvider, dataSyncActiveRecordProvider, daoSessionProvider, userFileActiveRecordProvider));
      this.dataSyncServiceHandlerProvider = DoubleCheck.provider(DataSyncServiceHandler_Factory.create(authManagerProvider, eventBusProvider, dataSyncActiveRecordProvider, contextProvider, fileUploadServiceProvider, boltRequestQueueProvider, sharedPreferencesProvider, serverSyncResponseHandlerProvider, clientConfigurationActiveRecordProvider, contextProvider, foregroundServiceNotificationUtilProvider));
      this.crashReportExtrasManagerProvider = DoubleCheck.provider(new Provider<CrashReportExtrasManager>() {
          @Override
          public CrashReportExtrasManager get() {
            return new CrashReportExtrasManager(eventBusProvider.get(), sharedPreferencesProvider.get());
          }
        });
      this.sessionLengthDataProvider = DoubleCheck.provider(SessionLengthData_Factory.create());
      this.dataSyncSubscriberProvider = DoubleCheck.provider(DataSyncSubscriber_Factory.create(dataSyncActiveRecordProvider, eventBusProvider, contextProvider, authManagerProvider, localPropertiesReaderProvider, dataSyncWorkManagerProvider, sharedPreferencesProvider, dataSyncServiceHandlerProvider, userCreditDataActiveRecordProvider, clientConfigurationActiveRecordProvider, boltRequestQueueProvider, profileActiveRecordProvider));
      this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(eventBusProvider, sharedPreferencesProvider, sessionLengthDataProvider, authManagerProvider, dataSyncActiveRecordProvider, adWordsTrackerProvider, contextProvider, dataSyncSubscriberProvider, userExternalBiEventActiveRecordProvider));
      this.smsReaderProvider = DoubleCheck.provider(new Provider<SmsReader>() {
          @Override
          public SmsReader get() {
            return new SmsReader();
          }
        });
      this.otpManagerProvider = DoubleCheck.provider(OtpManager_Factory.create(eventBusProvider, sharedPreferencesProvider, eventBusProvider, customRequestHandlerProvider, clientConfigurationActiveRecordProvider, profileActiveRecordProvider, smsReaderProvider, loanActiveRecordProvider));
      this.aESEncryptionProvider = DoubleCheck.provider(ApplicationModule_ProvidesAesEncryptionFactory.create(applicationModule, contextProvider));
      this.paymentMetadataProviderProvider = DoubleCheck.provider(ApplicationModule_ProvidesPaymentMetadataProviderFactory.create(applicationModule, aESEncryptionProvider));
      this.paymentRequestHandlerProvider = DoubleCheck.provider(new Provider<PaymentRequestHandler>() {
          @Override
          public PaymentRequestHandler get() {
            PaymentRequestHandler handler = new PaymentRequestHandler();
            handler.customRequestHandler = customRequestHandlerProvider.get();
            handler.mAuthManager = authManagerProvider.get();
            handler.lenderActiveRecord = lenderActiveRecordProvider.get();
            handler.paymentMetadataProvider = paymentMetadataProviderProvider.get();
            handler.inappTransactionActiveRecord = inappTransactionActiveRecordProvider.get();
            handler.mEmandateUserRegistrationDetailActiveRecord = emandateUserRegistrationDetailActiveRecordProvider.get();
            handler.mEventBus = eventBusProvider.get();
            handler.dynamicViewHelper = dynamicViewHelperProvider.get();
            handler.loanActiveRecord = loanActiveRecordProvider.get();
            handler.clientConfigurationActiveRecord = clientConfigurationActiveRecordProvider.get();
            return handler;
          }
        });
      this.eNachManagerProvider = DoubleCheck.provider(ENachManager_Factory.create(eventBusProvider, customRequestHandlerProvider, profileActiveRecordProvider, userFileActiveRecordProvider, clientConfigurationActiveRecordProvider));
      this.loanProductListModelProvider = DoubleCheck.provider(LoanProductListModel_Factory.create(eventBusProvider, userLoanProductActiveRecordProvider, userCreditDataActiveRecordProvider, loanActiveRecordProvider, sharedPreferencesProvider, clientConfigurationActiveRecordProvider, loanProductActiveRecordProvider));
      this.redirectionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesRedirectionManagerFactory.create(applicationModule, eventBusProvider, contextProvider, dynamicViewHelperProvider, authManagerProvider));
      this.userFileModelProvider = DoubleCheck.provider(UserFileModel_Factory.create(clientConfigurationActiveRecordProvider, eventBusProvider, userFileActiveRecordProvider, contextProvider, requirementActiveRecordProvider));
      this.deviceDataProvider = DoubleCheck.provider(new Provider<DeviceData>() {
          @Override
          public DeviceData get() {
            return new DeviceData();
          }
        });
      this.installedAppDataProvider = DoubleCheck.provider(new Provider<InstalledAppData>() {
          @Override
          public InstalledAppData get() {
            return new InstalledAppData();
          }
        });
      this.chatHandlerFactoryProvider = DoubleCheck.provider(new Provider<ChatHandlerFactory>() {
          @Override
          public ChatHandlerFactory get() {
            return new ChatHandlerFactory();
          }
        });
      this.userDataLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvidesUserDataLoggerFactory.create(applicationModule, authManagerProvider));
      this.smsBatchPropertyProvider = DoubleCheck.provider(ApplicationModule_ProvidesSmsBatchPropertyFactory.create(applicationModule, sharedPreferencesProvider));
      this.smsFilterProvider = DoubleCheck.provider(ApplicationModule_ProvidesSmsFilterFactory.create(applicationModule));
      this.smsDbBasedBatchDataServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesSmsDbBasedBatchDataServiceFactory.create(applicationModule, userDataLoggerProvider, contextProvider, smsBatchPropertyProvider, smsFilterProvider));
      this.smsUserDataStrategyProvider = DoubleCheck.provider(ApplicationModule_ProvidesSmsUserDataStrategyFactory.create(applicationModule, userDataLoggerProvider, smsBatchPropertyProvider));
      this.smsBatchDataAsyncRequestProvider = DoubleCheck.provider(ApplicationModule_ProvidesSmsBatchDataAsyncRequestFactory.create(applicationModule, customRequestHandlerProvider, authManagerProvider, clientConfigurationActiveRecordProvider, userDataLoggerProvider, smsDbBasedBatchDataServiceProvider, smsUserDataStrategyProvider));
      this.deviceBatchPropertyProvider = DoubleCheck.provider(ApplicationModule_ProvidesDeviceBatchPropertyFactory.create(applicationModule, sharedPreferencesProvider));
      this.deviceBatchDataServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesDeviceBatchDataServiceFactory.create(applicationModule, userDataLoggerProvider, contextProvider, deviceBatchPropertyProvider));
      this.deviceUserDataStrategyProvider = DoubleCheck.provider(ApplicationModule_ProvidesDeviceUserDataStrategyFactory.create(applicationModule, userDataLoggerProvider, deviceBatchPropertyProvider));
      this.deviceBatchDataAsyncRequestProvider = DoubleCheck.provider(ApplicationModule_ProvidesDeviceBatchDataAsyncRequestFactory.create(applicationModule, customRequestHandlerProvider, authManagerProvider, clientConfigurationActiveRecordProvider, userDataLoggerProvider, deviceBatchDataServiceProvider, deviceUserDataStrategyProvider));
      this.installedAppBatchPropertyProvider = DoubleCheck.provider(ApplicationModule_ProvidesInstalledAppBatchPropertyFactory.create(applicationModule, sharedPreferencesProvider));
      this.installedAppBatchDataServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidesInstalledAppBatchDataServiceFactory.create(applicationModule, userDataLoggerProvider, contextProvider, installedAppBatchPropertyProvider, sharedPreferencesProvider));
      this.installedAppsUserDataStrategyProvider = DoubleCheck.provider(ApplicationModule_ProvidesInstalledAppsUserDataStrategyFactory.create(applicationModule, userDataLoggerProvider, installedAppBatchPropertyProvider));
      this.installedAppBatchDataRequestProvider = DoubleCheck.provider(ApplicationModule_ProvidesInstalledAppBatchDataRequestFactory.create(applicationModule, customRequestHandlerProvider, authManagerProvider, clientConfigurationActiveRecordProvider, userDataLoggerProvider, installedAppBatchDataServiceProvider, installedAppsUserDataStrategyProvider));
      this.dataRequestHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidesDataRequestHandlerFactory.create(applicationModule, smsBatchDataAsyncRequestProvider, deviceBatchDataAsyncRequestProvider, installedAppBatchDataRequestProvider));
    }

    @Override
    public Context context() {
      return contextProvider.get();
    }

    @Override
    public BaseApplication provideBaseApplication() {
      return baseApplicationProvider.get();
    }

    @Override
    public BoltRequestQueue boltRequestQueue() {
      return boltRequestQueueProvider.get();
    }

    @Override
    public BiRequestQueue biRequestQueue() {
      return biRequestQueueProvider.get();
    }

    @Override
    public RetrofitCallService retrofitCallService() {
      return retrofitCallServiceProvider.get();
    }

    @Override
    public SharedPreferences provideSharedPreferences() {
      return sharedPreferencesProvider.get();
    }

    @Override
    public UserDataRequestQueue userDataRequestQueue() {
      return userDataRequestQueueProvider.get();
    }

    @Override
    public DaoSession daoSession() {
      return daoSessionProvider.get();
    }

    @Override
    public EventBus bus() {
      return eventBusProvider.get();
    }

    @Override
    public AccountBookDao providesAccountBookDao() {
      return accountBookDaoProvider.get();
    }

    @Override
    public AccountBookEntryDao providesAccountBookEntryDao() {
      return accountBookEntryDaoProvider.get();
    }

    @Override
    public AccountBookActiveRecord providesAccountBookActiveRecord() {
      return accountBookActiveRecordProvider.get();
    }

    @Override
    public AccountBookEntryActiveRecord providesAccountBookEntryActiveRecord() {
      return accountBookEntryActiveRecordProvider.get();
    }

    @Override
    public ICEPDataAdapter providesICEPDataAdapter() {
      return iCEPDataAdapterProvider.get();
    }

    @Override
    public ICEPHandler providesICEPHandler() {
      return iCEPHandlerProvider.get();
    }

    @Override
    public AuthManager providesAuthManager() {
      return authManagerProvider.get();
    }

    @Override
    public AccountBookTargetDao providesAccountBookTargetDao() {
      return accountBookTargetDaoProvider.get();
    }

    @Override
    public AccountBookTargetActiveRecord providesAccountBookTargetActiveRecord() {
      return accountBookTargetActiveRecordProvider.get();
    }

    @Override
    public DynamicViewHelper dynamicViewHelper() {
      return dynamicViewHelperProvider.get();
    }

    @Override
    public BankAccountActiveRecord bankAccountActiveRecord() {
      return bankAccountActiveRecordProvider.get();
    }

    @Override
    public BankStatementActiveRecord bankStatementActiveRecord() {
      return bankStatementActiveRecordProvider.get();
    }

    @Override
    public RequirementDao requirementDao() {
      return requirementDaoProvider.get();
    }

    @Override
    public RequirementActiveRecord requirementActiveRecord() {
      return requirementActiveRecordProvider.get();
    }

    @Override
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord() {
      return clientConfigurationActiveRecordProvider.get();
    }

    @Override
    public ProfileActiveRecord profileActiveRecord() {
      return profileActiveRecordProvider.get();
    }

    @Override
    public LoanProductActiveRecord provideLoanProductActiveRecord() {
      return loanProductActiveRecordProvider.get();
    }

    @Override
    public LoanProductDao provideLoanProductDao() {
      return loanProductDaoProvider.get();
    }

    @Override
    public PaymentActiveRecord providePaymentActiveRecord() {
      return paymentActiveRecordProvider.get();
    }

    @Override
    public PaymentDao providePaymentDao() {
      return paymentDaoProvider.get();
    }

    @Override
    public InappTransactionActiveRecord provideInappTransactionActiveRecord() {
      return inappTransactionActiveRecordProvider.get();
    }

    @Override
    public InappTransactionDao provideInappTransactionDao() {
      return inappTransactionDaoProvider.get();
    }

    @Override
    public UserFileDao userFileDao() {
      return userFileDaoProvider.get();
    }

    @Override
    public LenderActiveRecord provideLenderActiveRecord() {
      return lenderActiveRecordProvider.get();
    }

    @Override
    public LenderDao provideLenderDao() {
      return lenderDaoProvider.get();
    }

    @Override
    public UserLoanProductActiveRecord provideUserLoanProductActiveRecord() {
      return userLoanProductActiveRecordProvider.get();
    }

    @Override
    public UserLoanProductDao provideUserLoanProductDao() {
      return userLoanProductDaoProvider.get();
    }

    @Override
    public LoanActiveRecord provideLoanActiveRecord() {
      return loanActiveRecordProvider.get();
    }

    @Override
    public LoanDao provideLoanDao() {
      return loanDaoProvider.get();
    }

    @Override
    public UserFileActiveRecord provideUserFileActiveRecord() {
      return userFileActiveRecordProvider.get();
    }

    @Override
    public UserLoanProductRequirementDao userLoanProductRequirementDao() {
      return userLoanProductRequirementDaoProvider.get();
    }

    @Override
    public UserLoanProductRequirementActiveRecord userLoanProductRequirementActiveRecord() {
      return userLoanProductRequirementActiveRecordProvider.get();
    }

    @Override
    public UserNoticeBoardDao providesUserNoticeBoardDao() {
      return userNoticeBoardDaoProvider.get();
    }

    @Override
    public UserNoticeBoardActiveRecord providesUserNoticeBoardActiveRecord() {
      return userNoticeBoardActiveRecordProvider.get();
    }

    @Override
    public UserCreditDataActiveRecord userCreditDataActiveRecord() {
      return userCreditDataActiveRecordProvider.get();
    }

    @Override
    public ActivityVisibilityTracker provideActivityVisibilityTracker() {
      return activityVisibilityTrackerProvider.get();
    }

    @Override
    public UserExternalBiEventDao providesUserExternalBiEventDao() {
      return userExternalBiEventDaoProvider.get();
    }

    @Override
    public UserExternalBiEventActiveRecord providesUserExternalBiEventActiveRecord() {
      return userExternalBiEventActiveRecordProvider.get();
    }

    @Override
    public FirebaseAnalytics providesFirebaseAnalytics() {
      return firebaseAnalyticsProvider.get();
    }

    @Override
    public UserGamificationTaskDao providesUserGamificationTaskDao() {
      return userGamificationTaskDaoProvider.get();
    }

    @Override
    public UserGamificationTaskActiveRecord providesUserGamificationTaskActiveRecord() {
      return userGamificationTaskActiveRecordProvider.get();
    }

    @Override
    public GamificationTaskDao providesGamificationTaskDao() {
      return gamificationTaskDaoProvider.get();
    }

    @Override
    public GamificationTaskActiveRecord providesGamificationTaskActiveRecord() {
      return gamificationTaskActiveRecordProvider.get();
    }

    @Override
    public UserGamificationTaskLogDao providesUserGamificationTaskLogDao() {
      return userGamificationTaskLogDaoProvider.get();
    }

    @Override
    public UserGamificationTaskLogActiveRecord providesUserGamificationTaskLogActiveRecord() {
      return userGamificationTaskLogActiveRecordProvider.get();
    }

    @Override
    public GamificationRewardDao providesGamificationRewardDao() {
      return gamificationRewardDaoProvider.get();
    }

    @Override
    public GamificationRewardActiveRecord providesGamificationRewardActiveRecord() {
      return gamificationRewardActiveRecordProvider.get();
    }

    @Override
    public UserGamificationRewardDao providesUserGamificationRewardDao() {
      return userGamificationRewardDaoProvider.get();
    }

    @Override
    public UserGamificationRewardActiveRecord providesUserGamificationRewardActiveRecord() {
      return userGamificationRewardActiveRecordProvider.get();
    }

    @Override
    public DataSyncDao provideDataSyncDao() {
      return dataSyncDaoProvider.get();
    }

    @Override
    public DataSyncActiveRecord provideDataSyncActiveRecord() {
      return dataSyncActiveRecordProvider.get();
    }

    @Override
    public UserReferenceDao providesUserReferenceDao() {
      return userReferenceDaoProvider.get();
    }

    @Override
    public UserReferenceActiveRecord providesUserReferenceActiveRecord() {
      return userReferenceActiveRecordProvider.get();
    }

    @Override
    public UserB2f2FeatureDao providesUserB2f2FeatureDao() {
      return userB2f2FeatureDaoProvider.get();
    }

    @Override
    public UserB2f2FeatureActiveRecord providesUserB2f2FeatureActiveRecord() {
      return userB2f2FeatureActiveRecordProvider.get();
    }

    @Override
    public EmandateUserRegistrationDetailDao providesEmandateUserRegistrationDetailDao() {
      return emandateUserRegistrationDetailDaoProvider.get();
    }

    @Override
    public EmandateUserRegistrationDetailActiveRecord providesEmandateUserRegistrationDetailActiveRecord() {
      return emandateUserRegistrationDetailActiveRecordProvider.get();
    }

    @Override
    public void inject(NetworkChangeReceiver networkChangeReceiver) {
      injectNetworkChangeReceiver(networkChangeReceiver);
    }

    @Override
    public void inject(BaseApplication baseApplication) {
      injectBaseApplication(baseApplication);
    }

    @Override
    public void inject(GoogleSmsReceiver googleSmsReceiver) {
    }

    @Override
    public void inject(UserDataSyncHandler userDataSyncHandler) {
      injectUserDataSyncHandler(userDataSyncHandler);
    }

    @Override
    public void inject(SmsReceiver smsReceiver) {
    }

    @Override
    public void inject(DeviceBatchDataService deviceBatchDataService) {
    }

    @Override
    public void inject(InstalledAppBatchDataService installedAppBatchDataService) {
    }

    @Override
    public void inject(SmsDbBasedBatchDataService smsDbBasedBatchDataService) {
    }

    @Override
    public void inject(SmsFilter filter) {
    }

    @Override
    public void inject(AESEncryption aesEncryption) {
      injectAESEncryption(aesEncryption);
    }

    @Override
    public void inject(FCMMessagingService fcmMessagingService) {
    }

    @Override
    public void inject(BulkSyncFixUtill bulkSyncFixUtill) {
      injectBulkSyncFixUtill(bulkSyncFixUtill);
    }

    @Override
    public void inject(BulkSyncWorker bulkSyncWorker) {
      injectBulkSyncWorker(bulkSyncWorker);
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
    }

    @Override
    public void inject(DeviceBatchProperty deviceBatchProperty) {
    }

    @Override
    public void inject(InstalledAppBatchProperty installedAppBatchProperty) {
    }

    @Override
    public void inject(SmsBatchProperty smsBatchProperty) {
    }

    @Override
    public void inject(TabActivity tabActivity) {
      injectTabActivity(tabActivity);
    }

    @Override
    public void inject(DataRequestHandler dataRequestHandler) {
      injectDataRequestHandler(dataRequestHandler);
    }

    @Override
    public void inject(InstallReferrerReceiver installReferrerReceiver) {
    }

    @Override
    public void inject(ActionUtilities actionUtilities) {
      injectActionUtilities(actionUtilities);
    }

    @Override
    public void inject(PaymentMetadataProvider paymentMetadataProvider) {
    }

    @Override
    public void inject(DeviceBatchDataAsyncRequest deviceBatchDataAsyncRequest) {
    }

    @Override
    public void inject(BiSyncHandler biSyncHandler) {
      injectBiSyncHandler(biSyncHandler);
    }

    @Override
    public void inject(BiSyncWorker biSyncWorker) {
      injectBiSyncWorker(biSyncWorker);
    }

    @Override
    public void inject(DeviceUserDataStrategy deviceUserDataStrategy) {
    }

    @Override
    public void inject(InstalledAppsUserDataStrategy installedAppsUserDataStrategy) {
    }

    @Override
    public void inject(InstalledAppBatchDataRequest installedAppBatchDataRequest) {
    }

    @Override
    public void inject(DataSyncWorker dataSyncWorker) {
      injectDataSyncWorker(dataSyncWorker);
    }

    @Override
    public void inject(ForegroundServiceNotificationUtil foregroundServiceNotificationUtil) {
      foregroundServiceNotificationUtil.context = contextProvider.get();
    }

    @Override
    public void inject(SmsUserDataStrategy smsUserDataStrategy) {
    }

    @Override
    public void inject(UserDataSyncWorker userDataSyncWorker) {
      injectUserDataSyncWorker(userDataSyncWorker);
    }

    @Override
    public void inject(SmsBatchDataAsyncRequest smsBatchDataAsyncRequest) {
    }

    @Override
    public void inject(UserDataLogger userDataLogger) {
    }

    @Override
    public void inject(ServerSyncResponseHandler serverSyncResponseHandler) {
      injectServerSyncResponseHandler(serverSyncResponseHandler);
    }

    @Override
    public void inject(CustomGlideModule customGlideModule) {
      injectCustomGlideModule(customGlideModule);
    }

    @Override
    public void inject(OkHttpLottieNetworkFetcher customNetworkFetcher) {
      injectOkHttpLottieNetworkFetcher(customNetworkFetcher);
    }

    private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
      NetworkChangeReceiver_MembersInjector.injectDataSyncWorkManager(instance, dataSyncWorkManagerProvider.get());
      return instance;
    }

    private BaseApplication injectBaseApplication(BaseApplication instance) {
      BaseApplication_MembersInjector.injectCepManager(instance, cEPManagerProvider.get());
      BaseApplication_MembersInjector.injectUserDataSyncHandler(instance, userDataSyncHandlerProvider.get());
      BaseApplication_MembersInjector.injectAdWordsTracker(instance, adWordsTrackerProvider.get());
      return instance;
    }

    private UserDataSyncHandler injectUserDataSyncHandler(UserDataSyncHandler instance) {
      UserDataSyncHandler_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      UserDataSyncHandler_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
      UserDataSyncHandler_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      UserDataSyncHandler_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
      UserDataSyncHandler_MembersInjector.injectMAuthManager(instance, authManagerProvider.get());
      UserDataSyncHandler_MembersInjector.injectMClientConfig(instance, clientConfigurationActiveRecordProvider.get());
      UserDataSyncHandler_MembersInjector.injectLocalPropertiesReader(instance, localPropertiesReaderProvider.get());
      UserDataSyncHandler_MembersInjector.injectUserDataRequestQueue(instance, userDataRequestQueueProvider.get());
      UserDataSyncHandler_MembersInjector.injectForegroundServiceNotificationUtil(instance, foregroundServiceNotificationUtilProvider.get());
      return instance;
    }

    private AESEncryption injectAESEncryption(AESEncryption instance) {
      AESEncryption_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
      return instance;
    }

    private BulkSyncFixUtill injectBulkSyncFixUtill(BulkSyncFixUtill instance) {
      BulkSyncFixUtill_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      return instance;
    }

    private BulkSyncWorker injectBulkSyncWorker(BulkSyncWorker instance) {
      BulkSyncWorker_MembersInjector.injectBiQueue(instance, biRequestQueueProvider.get());
      BulkSyncWorker_MembersInjector.injectMAuthManager(instance, authManagerProvider.get());
      BulkSyncWorker_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      BulkSyncWorker_MembersInjector.injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
      return instance;
    }

    private TabActivity injectTabActivity(TabActivity instance) {
      TabActivity_MembersInjector.injectLocalPropertiesReader(instance, localPropertiesReaderProvider.get());
      TabActivity_MembersInjector.injectCrashReportExtrasManager(instance, crashReportExtrasManagerProvider.get());
      TabActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      TabActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      TabActivity_MembersInjector.injectOtpManager(instance, otpManagerProvider.get());
      TabActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
      TabActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
      TabActivity_MembersInjector.injectMClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
      TabActivity_MembersInjector.injectMDataSyncSubscriber(instance, dataSyncSubscriberProvider.get());
      TabActivity_MembersInjector.injectMActivityVisibilityTracker(instance, activityVisibilityTrackerProvider.get());
      TabActivity_MembersInjector.injectMPaymentRequestHandler(instance, paymentRequestHandlerProvider.get());
      TabActivity_MembersInjector.injectENachManager(instance, eNachManagerProvider.get());
      TabActivity_MembersInjector.injectUserDataWorkManager(instance, userDataWorkManagerProvider.get());
      TabActivity_MembersInjector.injectLoanActiveRecord(instance, loanActiveRecordProvider.get());
      TabActivity_MembersInjector.injectLoanProductListModel(instance, loanProductListModelProvider.get());
      TabActivity_MembersInjector.injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
      TabActivity_MembersInjector.injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
      TabActivity_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
      TabActivity_MembersInjector.injectUserLoanProductActiveRecord(instance, userLoanProductActiveRecordProvider.get());
      TabActivity_MembersInjector.injectDataSyncWorkManager(instance, dataSyncWorkManagerProvider.get());
      TabActivity_MembersInjector.injectDataSyncSubscriber(instance, dataSyncSubscriberProvider.get());
      TabActivity_MembersInjector.injectRedirectionManager(instance, redirectionManagerProvider.get());
      TabActivity_MembersInjector.injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
      TabActivity_MembersInjector.injectBankAccountActiveRecord(instance, bankAccountActiveRecordProvider.get());
      TabActivity_MembersInjector.injectUserFileActiveRecord(instance, userFileActiveRecordProvider.get());
      TabActivity_MembersInjector.injectUserFileModel(instance, userFileModelProvider.get());
      TabActivity_MembersInjector.injectMProfileActiveRecord(instance, profileActiveRecordProvider.get());
      TabActivity_MembersInjector.injectRequirementActiveRecord(instance, requirementActiveRecordProvider.get());
      TabActivity_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
      TabActivity_MembersInjector.injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
      TabActivity_MembersInjector.injectMRequestQueue(instance, boltRequestQueueProvider.get());
      TabActivity_MembersInjector.injectDeviceData(instance, deviceDataProvider.get());
      TabActivity_MembersInjector.injectInstalledAppData(instance, installedAppDataProvider.get());
      return instance;
    }

    private DataRequestHandler injectDataRequestHandler(DataRequestHandler instance) {
      DataRequestHandler_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      return instance;
    }

    private ActionUtilities injectActionUtilities(ActionUtilities instance) {
      ActionUtilities_MembersInjector.injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
      ActionUtilities_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
      ActionUtilities_MembersInjector.injectFileUploadUtil(instance, fileUploadUtilProvider.get());
      ActionUtilities_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
      ActionUtilities_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      ActionUtilities_MembersInjector.injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
      ActionUtilities_MembersInjector.injectContext(instance, contextProvider.get());
      ActionUtilities_MembersInjector.injectMClientConfig(instance, clientConfigurationActiveRecordProvider.get());
      ActionUtilities_MembersInjector.injectMLoanActiveRecord(instance, loanActiveRecordProvider.get());
      ActionUtilities_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
      ActionUtilities_MembersInjector.injectUserFileActiveRecord(instance, userFileActiveRecordProvider.get());
      ActionUtilities_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
      ActionUtilities_MembersInjector.injectChatHandlerFactory(instance, chatHandlerFactoryProvider.get());
      return instance;
    }

    private BiSyncHandler injectBiSyncHandler(BiSyncHandler instance) {
      BiSyncHandler_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      BiSyncHandler_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
      BiSyncHandler_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
      BiSyncHandler_MembersInjector.injectMServerSyncResponseHandler(instance, serverSyncResponseHandlerProvider.get());
      BiSyncHandler_MembersInjector.injectMClientConfig(instance, clientConfigurationActiveRecordProvider.get());
      BiSyncHandler_MembersInjector.injectMAuthManager(instance, authManagerProvider.get());
      BiSyncHandler_MembersInjector.injectForegroundServiceNotificationUtil(instance, foregroundServiceNotificationUtilProvider.get());
      return instance;
    }

    private BiSyncWorker injectBiSyncWorker(BiSyncWorker instance) {
      BiSyncWorker_MembersInjector.injectBiQueue(instance, biRequestQueueProvider.get());
      BiSyncWorker_MembersInjector.injectMAuthManager(instance, authManagerProvider.get());
      BiSyncWorker_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
      return instance;
    }

    private DataSyncWorker injectDataSyncWorker(DataSyncWorker instance) {
      DataSyncWorker_MembersInjector.injectBiQueue(instance, biRequestQueueProvider.get());
      DataSyncWorker_MembersInjector.injectMAuthManager(instance, authManagerProvider.get());
      DataSyncWorker_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      DataSyncWorker_MembersInjector.injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
      return instance;
    }

    private UserDataSyncWorker injectUserDataSyncWorker(UserDataSyncWorker instance) {
      UserDataSyncWorker_MembersInjector.injectDataRequestHandler(instance, dataRequestHandlerProvider.get());
      return instance;
    }

    private ServerSyncResponseHandler injectServerSyncResponseHandler(ServerSyncResponseHandler instance) {
      ServerSyncResponseHandler_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
      ServerSyncResponseHandler_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
      ServerSyncResponseHandler_MembersInjector.injectContext(instance, contextProvider.get());
      ServerSyncResponseHandler_MembersInjector.injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
      ServerSyncResponseHandler_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
      ServerSyncResponseHandler_MembersInjector.injectMUserFileActiveRecord(instance, userFileActiveRecordProvider.get());
      return instance;
    }

    private CustomGlideModule injectCustomGlideModule(CustomGlideModule instance) {
      CustomGlideModule_MembersInjector.injectCustomOkHttpClient(instance, customOkHttpClientProvider.get());
      return instance;
    }

    private OkHttpLottieNetworkFetcher injectOkHttpLottieNetworkFetcher(OkHttpLottieNetworkFetcher instance) {
      OkHttpLottieNetworkFetcher_MembersInjector.injectCustomOkHttpClient(instance, customOkHttpClientProvider.get());
      return instance;
    }
  }
}
