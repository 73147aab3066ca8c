/*
 * Fills the dependency fields of a TabActivity through Dagger's MembersInjector contract. The
 * constructor, or the static create factory that forwards to it, only stores thirty-three Provider
 * references, and nothing is resolved while the injector is being built. injectMembers later calls
 * get() on each provider in declaration order and passes each result to a matching static inject
 * method, which writes one field on the activity. Those methods assign the fields directly, so
 * every target field in TabActivity must stay visible to this package. The injector must also run
 * before the activity reads any of those fields.
 */
package com.brarilix.app.ui.activity;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.auth.OtpManager;
import com.brarilix.app.bi.AnalyticsManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncServiceHandler;
import com.brarilix.app.datasync.DataSyncSubscriber;
import com.brarilix.app.datasync.DataSyncWorkManager;
import com.brarilix.app.enachServiceRequest.ENachManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankAccountActiveRecord;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.paymentRequestHandler.PaymentRequestHandler;
import com.brarilix.app.redirection.RedirectionManager;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.viewmodel.ActivityVisibilityTracker;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.userdata.DeviceData;
import com.brarilix.app.userdata.InstalledAppData;
import com.brarilix.app.userdata.UserDataWorkManager;
import com.brarilix.app.util.CrashReportExtrasManager;
import com.brarilix.app.util.LocalPropertiesReader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only affects compiler warnings for unchecked and raw-type use in this class; it changes nothing
 * at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabActivity_MembersInjector implements MembersInjector<TabActivity> {
  // Providers are kept here instead of resolved values, so the dependency graph is consulted when
  // injectMembers runs, not when the injector is built.
  private final Provider<LocalPropertiesReader> localPropertiesReaderProvider;

  private final Provider<CrashReportExtrasManager> crashReportExtrasManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OtpManager> otpManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  // Supplies an Android SharedPreferences instance; which store it points to is decided by whoever
  // supplies this provider, not here.
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider;

  // DataSyncSubscriber has two providers, this one and dataSyncSubscriberProvider, and they feed
  // two different fields. get() is called on each separately, so whether both fields end up
  // holding the same object depends on how the providers were bound.
  private final Provider<DataSyncSubscriber> mDataSyncSubscriberProvider;

  private final Provider<ActivityVisibilityTracker> mActivityVisibilityTrackerProvider;

  private final Provider<PaymentRequestHandler> mPaymentRequestHandlerProvider;

  private final Provider<ENachManager> eNachManagerProvider;

  private final Provider<UserDataWorkManager> userDataWorkManagerProvider;

  private final Provider<LoanActiveRecord> loanActiveRecordProvider;

  private final Provider<LoanProductListModel> loanProductListModelProvider;

  private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<UserLoanProductActiveRecord> userLoanProductActiveRecordProvider;

  private final Provider<DataSyncWorkManager> dataSyncWorkManagerProvider;

  // Second DataSyncSubscriber source, feeding the plain dataSyncSubscriber field instead of
  // mDataSyncSubscriber.
  private final Provider<DataSyncSubscriber> dataSyncSubscriberProvider;

  private final Provider<RedirectionManager> redirectionManagerProvider;

  // One of two ProfileActiveRecord providers; the other, mProfileActiveRecordProvider, fills
  // mProfileActiveRecord. Because there are two separate get() calls, whether the two fields share
  // an instance depends on the binding.
  private final Provider<ProfileActiveRecord> profileActiveRecordProvider;

  private final Provider<BankAccountActiveRecord> bankAccountActiveRecordProvider;

  private final Provider<UserFileActiveRecord> userFileActiveRecordProvider;

  private final Provider<UserFileModel> userFileModelProvider;

  // Paired with profileActiveRecordProvider above; keep the two apart when editing argument order,
  // since the compiler cannot tell them apart.
  private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

  private final Provider<RequirementActiveRecord> requirementActiveRecordProvider;

  private final Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider;

  private final Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider;

  // The provided type is BoltRequestQueue but the target field is mRequestQueue, so trace this
  // dependency by field name, not by type name.
  private final Provider<BoltRequestQueue> mRequestQueueProvider;

  private final Provider<DeviceData> deviceDataProvider;

  private final Provider<InstalledAppData> installedAppDataProvider;

  // Stores each provider without calling get(), so building the injector never triggers creation
  // of any dependency. Parameters are positional and some share a type: the DataSyncSubscriber
  // pair sits at positions 9 and 21, and the ProfileActiveRecord pair at 23 and 27. Swapping
  // either pair still compiles but cross-wires the fields.
  public TabActivity_MembersInjector(
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<CrashReportExtrasManager> crashReportExtrasManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OtpManager> otpManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider,
      Provider<DataSyncSubscriber> mDataSyncSubscriberProvider,
      Provider<ActivityVisibilityTracker> mActivityVisibilityTrackerProvider,
      Provider<PaymentRequestHandler> mPaymentRequestHandlerProvider,
      Provider<ENachManager> eNachManagerProvider,
      Provider<UserDataWorkManager> userDataWorkManagerProvider,
      Provider<LoanActiveRecord> loanActiveRecordProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<UserLoanProductActiveRecord> userLoanProductActiveRecordProvider,
      Provider<DataSyncWorkManager> dataSyncWorkManagerProvider,
      Provider<DataSyncSubscriber> dataSyncSubscriberProvider,
      Provider<RedirectionManager> redirectionManagerProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider,
      Provider<BankAccountActiveRecord> bankAccountActiveRecordProvider,
      Provider<UserFileActiveRecord> userFileActiveRecordProvider,
      Provider<UserFileModel> userFileModelProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider, Provider<DeviceData> deviceDataProvider,
      Provider<InstalledAppData> installedAppDataProvider) {
    // No null checks are made: a null provider is accepted here and only fails with a
    // NullPointerException when injectMembers calls get() on it.
    this.localPropertiesReaderProvider = localPropertiesReaderProvider;
    this.crashReportExtrasManagerProvider = crashReportExtrasManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.otpManagerProvider = otpManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mClientConfigurationActiveRecordProvider = mClientConfigurationActiveRecordProvider;
    this.mDataSyncSubscriberProvider = mDataSyncSubscriberProvider;
    this.mActivityVisibilityTrackerProvider = mActivityVisibilityTrackerProvider;
    this.mPaymentRequestHandlerProvider = mPaymentRequestHandlerProvider;
    this.eNachManagerProvider = eNachManagerProvider;
    this.userDataWorkManagerProvider = userDataWorkManagerProvider;
    this.loanActiveRecordProvider = loanActiveRecordProvider;
    this.loanProductListModelProvider = loanProductListModelProvider;
    this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.userLoanProductActiveRecordProvider = userLoanProductActiveRecordProvider;
    this.dataSyncWorkManagerProvider = dataSyncWorkManagerProvider;
    this.dataSyncSubscriberProvider = dataSyncSubscriberProvider;
    this.redirectionManagerProvider = redirectionManagerProvider;
    this.profileActiveRecordProvider = profileActiveRecordProvider;
    this.bankAccountActiveRecordProvider = bankAccountActiveRecordProvider;
    this.userFileActiveRecordProvider = userFileActiveRecordProvider;
    this.userFileModelProvider = userFileModelProvider;
    this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
    this.requirementActiveRecordProvider = requirementActiveRecordProvider;
    this.dataSyncActiveRecordProvider = dataSyncActiveRecordProvider;
    this.dataSyncServiceHandlerProvider = dataSyncServiceHandlerProvider;
    this.mRequestQueueProvider = mRequestQueueProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.installedAppDataProvider = installedAppDataProvider;
  }

  // Static factory that forwards its arguments unchanged, in the same order, to the constructor,
  // returning the MembersInjector interface type so callers need not name this class. Adding or
  // reordering a parameter means changing this signature, the constructor and the forwarding call
  // together.
  public static MembersInjector<TabActivity> create(
      Provider<LocalPropertiesReader> localPropertiesReaderProvider,
      Provider<CrashReportExtrasManager> crashReportExtrasManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OtpManager> otpManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider,
      Provider<DataSyncSubscriber> mDataSyncSubscriberProvider,
      Provider<ActivityVisibilityTracker> mActivityVisibilityTrackerProvider,
      Provider<PaymentRequestHandler> mPaymentRequestHandlerProvider,
      Provider<ENachManager> eNachManagerProvider,
      Provider<UserDataWorkManager> userDataWorkManagerProvider,
      Provider<LoanActiveRecord> loanActiveRecordProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<UserLoanProductActiveRecord> userLoanProductActiveRecordProvider,
      Provider<DataSyncWorkManager> dataSyncWorkManagerProvider,
      Provider<DataSyncSubscriber> dataSyncSubscriberProvider,
      Provider<RedirectionManager> redirectionManagerProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider,
      Provider<BankAccountActiveRecord> bankAccountActiveRecordProvider,
      Provider<UserFileActiveRecord> userFileActiveRecordProvider,
      Provider<UserFileModel> userFileModelProvider,
      Provider<ProfileActiveRecord> mProfileActiveRecordProvider,
      Provider<RequirementActiveRecord> requirementActiveRecordProvider,
      Provider<DataSyncActiveRecord> dataSyncActiveRecordProvider,
      Provider<DataSyncServiceHandler> dataSyncServiceHandlerProvider,
      Provider<BoltRequestQueue> mRequestQueueProvider, Provider<DeviceData> deviceDataProvider,
      Provider<InstalledAppData> installedAppDataProvider) {
    // Argument order must match the constructor's parameter list exactly. With the repeated types
    // noted above, the compiler only guards positions whose types differ.
    return new TabActivity_MembersInjector(localPropertiesReaderProvider, crashReportExtrasManagerProvider, eventBusProvider, analyticsManagerProvider, otpManagerProvider, authManagerProvider, mSharedPreferencesProvider, mClientConfigurationActiveRecordProvider, mDataSyncSubscriberProvider, mActivityVisibilityTrackerProvider, mPaymentRequestHandlerProvider, eNachManagerProvider, userDataWorkManagerProvider, loanActiveRecordProvider, loanProductListModelProvider, userGamificationTaskLogActiveRecordProvider, customRequestHandlerProvider, dynamicViewHelperProvider, userLoanProductActiveRecordProvider, dataSyncWorkManagerProvider, dataSyncSubscriberProvider, redirectionManagerProvider, profileActiveRecordProvider, bankAccountActiveRecordProvider, userFileActiveRecordProvider, userFileModelProvider, mProfileActiveRecordProvider, requirementActiveRecordProvider, dataSyncActiveRecordProvider, dataSyncServiceHandlerProvider, mRequestQueueProvider, deviceDataProvider, installedAppDataProvider);
  }

  // Resolves each provider and writes the result into the activity, one field at a time, in
  // declaration order. Injecting the same activity twice may replace fields with different
  // objects, depending on how the providers are bound. If any get() throws, injection stops at
  // that point: fields assigned before it keep their new values and later ones are left untouched.
  @Override
  public void injectMembers(TabActivity instance) {
    // Example: if crashReportExtrasManagerProvider.get() on the next line throws, only
    // localPropertiesReader has been set on the instance.
    injectLocalPropertiesReader(instance, localPropertiesReaderProvider.get());
    injectCrashReportExtrasManager(instance, crashReportExtrasManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectOtpManager(instance, otpManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMClientConfigurationActiveRecord(instance, mClientConfigurationActiveRecordProvider.get());
    // mDataSyncSubscriber is set here and dataSyncSubscriber twelve calls later, each from its own
    // get().
    injectMDataSyncSubscriber(instance, mDataSyncSubscriberProvider.get());
    injectMActivityVisibilityTracker(instance, mActivityVisibilityTrackerProvider.get());
    injectMPaymentRequestHandler(instance, mPaymentRequestHandlerProvider.get());
    injectENachManager(instance, eNachManagerProvider.get());
    injectUserDataWorkManager(instance, userDataWorkManagerProvider.get());
    injectLoanActiveRecord(instance, loanActiveRecordProvider.get());
    injectLoanProductListModel(instance, loanProductListModelProvider.get());
    injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    injectUserLoanProductActiveRecord(instance, userLoanProductActiveRecordProvider.get());
    injectDataSyncWorkManager(instance, dataSyncWorkManagerProvider.get());
    injectDataSyncSubscriber(instance, dataSyncSubscriberProvider.get());
    injectRedirectionManager(instance, redirectionManagerProvider.get());
    injectProfileActiveRecord(instance, profileActiveRecordProvider.get());
    injectBankAccountActiveRecord(instance, bankAccountActiveRecordProvider.get());
    injectUserFileActiveRecord(instance, userFileActiveRecordProvider.get());
    injectUserFileModel(instance, userFileModelProvider.get());
    // Second ProfileActiveRecord field; profileActiveRecord was filled four steps earlier from a
    // different provider.
    injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
    injectRequirementActiveRecord(instance, requirementActiveRecordProvider.get());
    injectDataSyncActiveRecord(instance, dataSyncActiveRecordProvider.get());
    injectDataSyncServiceHandler(instance, dataSyncServiceHandlerProvider.get());
    injectMRequestQueue(instance, mRequestQueueProvider.get());
    injectDeviceData(instance, deviceDataProvider.get());
    // Last assignment; once this returns, all thirty-three fields have been written.
    injectInstalledAppData(instance, installedAppDataProvider.get());
  }

  // Each static inject method writes exactly one field with no check or conversion, so a null
  // argument is stored as null. Because they are public and static, a caller can set a single
  // field on an existing activity without building the full injector, for example replacing only
  // localPropertiesReader.
  public static void injectLocalPropertiesReader(TabActivity instance,
      LocalPropertiesReader localPropertiesReader) {
    // This direct field access means TabActivity.localPropertiesReader cannot be private.
    // Narrowing its visibility below package level stops this class compiling, and the same holds
    // for every field set here.
    instance.localPropertiesReader = localPropertiesReader;
  }

  public static void injectCrashReportExtrasManager(TabActivity instance,
      CrashReportExtrasManager crashReportExtrasManager) {
    instance.crashReportExtrasManager = crashReportExtrasManager;
  }

  // Like every setter here, this overwrites whatever the field already held; nothing guards
  // against replacing an earlier value.
  public static void injectEventBus(TabActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsManager(TabActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectOtpManager(TabActivity instance, OtpManager otpManager) {
    instance.otpManager = otpManager;
  }

  public static void injectAuthManager(TabActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectMSharedPreferences(TabActivity instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMClientConfigurationActiveRecord(TabActivity instance,
      ClientConfigurationActiveRecord mClientConfigurationActiveRecord) {
    instance.mClientConfigurationActiveRecord = mClientConfigurationActiveRecord;
  }

  // Writes only the m-prefixed field; the plain dataSyncSubscriber field is written by
  // injectDataSyncSubscriber.
  public static void injectMDataSyncSubscriber(TabActivity instance,
      DataSyncSubscriber mDataSyncSubscriber) {
    instance.mDataSyncSubscriber = mDataSyncSubscriber;
  }

  public static void injectMActivityVisibilityTracker(TabActivity instance,
      ActivityVisibilityTracker mActivityVisibilityTracker) {
    instance.mActivityVisibilityTracker = mActivityVisibilityTracker;
  }

  public static void injectMPaymentRequestHandler(TabActivity instance,
      PaymentRequestHandler mPaymentRequestHandler) {
    instance.mPaymentRequestHandler = mPaymentRequestHandler;
  }

  public static void injectENachManager(TabActivity instance, ENachManager eNachManager) {
    instance.eNachManager = eNachManager;
  }

  public static void injectUserDataWorkManager(TabActivity instance,
      UserDataWorkManager userDataWorkManager) {
    instance.userDataWorkManager = userDataWorkManager;
  }

  public static void injectLoanActiveRecord(TabActivity instance,
      LoanActiveRecord loanActiveRecord) {
    instance.loanActiveRecord = loanActiveRecord;
  }

  public static void injectLoanProductListModel(TabActivity instance,
      LoanProductListModel loanProductListModel) {
    instance.loanProductListModel = loanProductListModel;
  }

  public static void injectUserGamificationTaskLogActiveRecord(TabActivity instance,
      UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
    instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
  }

  public static void injectCustomRequestHandler(TabActivity instance,
      CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectDynamicViewHelper(TabActivity instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }

  public static void injectUserLoanProductActiveRecord(TabActivity instance,
      UserLoanProductActiveRecord userLoanProductActiveRecord) {
    instance.userLoanProductActiveRecord = userLoanProductActiveRecord;
  }

  public static void injectDataSyncWorkManager(TabActivity instance,
      DataSyncWorkManager dataSyncWorkManager) {
    instance.dataSyncWorkManager = dataSyncWorkManager;
  }

  // Counterpart of injectMDataSyncSubscriber; the two assignments are independent, so setting one
  // leaves the other field as it was.
  public static void injectDataSyncSubscriber(TabActivity instance,
      DataSyncSubscriber dataSyncSubscriber) {
    instance.dataSyncSubscriber = dataSyncSubscriber;
  }

  public static void injectRedirectionManager(TabActivity instance,
      RedirectionManager redirectionManager) {
    instance.redirectionManager = redirectionManager;
  }

  public static void injectProfileActiveRecord(TabActivity instance,
      ProfileActiveRecord profileActiveRecord) {
    instance.profileActiveRecord = profileActiveRecord;
  }

  public static void injectBankAccountActiveRecord(TabActivity instance,
      BankAccountActiveRecord bankAccountActiveRecord) {
    instance.bankAccountActiveRecord = bankAccountActiveRecord;
  }

  public static void injectUserFileActiveRecord(TabActivity instance,
      UserFileActiveRecord userFileActiveRecord) {
    instance.userFileActiveRecord = userFileActiveRecord;
  }

  public static void injectUserFileModel(TabActivity instance, UserFileModel userFileModel) {
    instance.userFileModel = userFileModel;
  }

  // Writes mProfileActiveRecord. The same type also goes into profileActiveRecord via
  // injectProfileActiveRecord, as a separate assignment.
  public static void injectMProfileActiveRecord(TabActivity instance,
      ProfileActiveRecord mProfileActiveRecord) {
    instance.mProfileActiveRecord = mProfileActiveRecord;
  }

  public static void injectRequirementActiveRecord(TabActivity instance,
      RequirementActiveRecord requirementActiveRecord) {
    instance.requirementActiveRecord = requirementActiveRecord;
  }

  public static void injectDataSyncActiveRecord(TabActivity instance,
      DataSyncActiveRecord dataSyncActiveRecord) {
    instance.dataSyncActiveRecord = dataSyncActiveRecord;
  }

  public static void injectDataSyncServiceHandler(TabActivity instance,
      DataSyncServiceHandler dataSyncServiceHandler) {
    instance.dataSyncServiceHandler = dataSyncServiceHandler;
  }

  // The parameter type is BoltRequestQueue and the field is mRequestQueue, so the field's declared
  // type must accept a BoltRequestQueue for this to compile.
  public static void injectMRequestQueue(TabActivity instance, BoltRequestQueue mRequestQueue) {
    instance.mRequestQueue = mRequestQueue;
  }

  public static void injectDeviceData(TabActivity instance, DeviceData deviceData) {
    instance.deviceData = deviceData;
  }

  public static void injectInstalledAppData(TabActivity instance,
      InstalledAppData installedAppData) {
    // Final setter in the sequence run by injectMembers. Adding a dependency takes a new provider
    // field, a constructor parameter and a create parameter, a line in injectMembers, and a method
    // like this one.
    instance.installedAppData = installedAppData;
  }
}
