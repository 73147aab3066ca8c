/*
 * Fills the injectable fields of a BlockingFlowHandler that already exists. An instance holds the
 * same eighteen providers as the factory. injectMembers reads each provider once and passes the
 * value to a public static setter, one per field, that assigns it directly.
 * BlockingFlowHandler_Factory.get() calls these same setters in the same order, so the two classes
 * stay aligned field by field and provider by provider.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.BankAccountActiveRecord;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.BankAccountDetailModel;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector, so it injects into a handler created elsewhere, whereas the factory
 * both constructs and fills one.
 */
public final class BlockingFlowHandler_MembersInjector implements MembersInjector<BlockingFlowHandler> {
  /**
   * Only providers are stored, never their values, so every injectMembers call asks each provider
   * again.
   */
  private final Provider<TabActivity> mActivityProvider;

  private final Provider<BankAccountDetailModel> mBankAccountDetailModelProvider;

  private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

  private final Provider<CurrentLoanModel> mCurrentLoanModelProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

  private final Provider<PaymentDataProcessor> mPaymentDataProcessorProvider;

  private final Provider<TokenPaymentFlow> mTokenPaymentFlowProvider;

  private final Provider<ENachRegistrationFlow> mENachRegistrationFlowProvider;

  private final Provider<DocumentsReuploadFlow> mDocumentsReuploadFlowProvider;

  private final Provider<GPSTurnOnFlow> mGPSTurnOnFlowProvider;

  private final Provider<KYCAndBankFlow> mKYCAndBankFlowProvider;

  private final Provider<LoanAgreementFlow> loanAgreementFlowProvider;

  private final Provider<PermissionsFlow> permissionsFlowProvider;

  /**
   * Keeps the providers in parameter order; none is called or null-checked here, so a bad provider
   * is noticed only during injection.
   */
  public BlockingFlowHandler_MembersInjector(Provider<TabActivity> mActivityProvider,
      Provider<BankAccountDetailModel> mBankAccountDetailModelProvider,
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<CurrentLoanModel> mCurrentLoanModelProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider,
      Provider<PaymentDataProcessor> mPaymentDataProcessorProvider,
      Provider<TokenPaymentFlow> mTokenPaymentFlowProvider,
      Provider<ENachRegistrationFlow> mENachRegistrationFlowProvider,
      Provider<DocumentsReuploadFlow> mDocumentsReuploadFlowProvider,
      Provider<GPSTurnOnFlow> mGPSTurnOnFlowProvider,
      Provider<KYCAndBankFlow> mKYCAndBankFlowProvider,
      Provider<LoanAgreementFlow> loanAgreementFlowProvider,
      Provider<PermissionsFlow> permissionsFlowProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mBankAccountDetailModelProvider = mBankAccountDetailModelProvider;
    this.mProfileDetailModelProvider = mProfileDetailModelProvider;
    this.mCurrentLoanModelProvider = mCurrentLoanModelProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mBankAccountActiveRecordProvider = mBankAccountActiveRecordProvider;
    this.mPaymentActiveRecordProvider = mPaymentActiveRecordProvider;
    this.mClientConfigurationActiveRecordProvider = mClientConfigurationActiveRecordProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
    this.mLoanDataProcessorProvider = mLoanDataProcessorProvider;
    this.mPaymentDataProcessorProvider = mPaymentDataProcessorProvider;
    this.mTokenPaymentFlowProvider = mTokenPaymentFlowProvider;
    this.mENachRegistrationFlowProvider = mENachRegistrationFlowProvider;
    this.mDocumentsReuploadFlowProvider = mDocumentsReuploadFlowProvider;
    this.mGPSTurnOnFlowProvider = mGPSTurnOnFlowProvider;
    this.mKYCAndBankFlowProvider = mKYCAndBankFlowProvider;
    this.loanAgreementFlowProvider = loanAgreementFlowProvider;
    this.permissionsFlowProvider = permissionsFlowProvider;
  }

  /**
   * Overwrites every injected field, so calling it twice on one handler replaces the earlier
   * values with fresh provider results. The instance must be non-null: the first setter writes to
   * it and would throw NullPointerException after the activity provider has already been called.
   * Providers are read in the same order as the factory, activity first and permissions flow last,
   * and an exception from any of them leaves the fields before it set and the rest untouched.
   */
  @Override
  public void injectMembers(BlockingFlowHandler instance) {
    injectMActivity(instance, mActivityProvider.get());
    injectMBankAccountDetailModel(instance, mBankAccountDetailModelProvider.get());
    injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
    injectMCurrentLoanModel(instance, mCurrentLoanModelProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMBankAccountActiveRecord(instance, mBankAccountActiveRecordProvider.get());
    injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    injectMClientConfigurationActiveRecord(instance, mClientConfigurationActiveRecordProvider.get());
    injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
    injectMPaymentDataProcessor(instance, mPaymentDataProcessorProvider.get());
    injectMTokenPaymentFlow(instance, mTokenPaymentFlowProvider.get());
    injectMENachRegistrationFlow(instance, mENachRegistrationFlowProvider.get());
    injectMDocumentsReuploadFlow(instance, mDocumentsReuploadFlowProvider.get());
    injectMGPSTurnOnFlow(instance, mGPSTurnOnFlowProvider.get());
    injectMKYCAndBankFlow(instance, mKYCAndBankFlowProvider.get());
    injectLoanAgreementFlow(instance, loanAgreementFlowProvider.get());
    injectPermissionsFlow(instance, permissionsFlowProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the arguments go straight to the
   * constructor in the same order.
   */
  public static MembersInjector<BlockingFlowHandler> create(
      Provider<TabActivity> mActivityProvider,
      Provider<BankAccountDetailModel> mBankAccountDetailModelProvider,
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<CurrentLoanModel> mCurrentLoanModelProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider,
      Provider<PaymentActiveRecord> mPaymentActiveRecordProvider,
      Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<LoanDataProcessor> mLoanDataProcessorProvider,
      Provider<PaymentDataProcessor> mPaymentDataProcessorProvider,
      Provider<TokenPaymentFlow> mTokenPaymentFlowProvider,
      Provider<ENachRegistrationFlow> mENachRegistrationFlowProvider,
      Provider<DocumentsReuploadFlow> mDocumentsReuploadFlowProvider,
      Provider<GPSTurnOnFlow> mGPSTurnOnFlowProvider,
      Provider<KYCAndBankFlow> mKYCAndBankFlowProvider,
      Provider<LoanAgreementFlow> loanAgreementFlowProvider,
      Provider<PermissionsFlow> permissionsFlowProvider) {
    return new BlockingFlowHandler_MembersInjector(mActivityProvider, mBankAccountDetailModelProvider, mProfileDetailModelProvider, mCurrentLoanModelProvider, mEventBusProvider, mBankAccountActiveRecordProvider, mPaymentActiveRecordProvider, mClientConfigurationActiveRecordProvider, mUserFileActiveRecordProvider, mLoanDataProcessorProvider, mPaymentDataProcessorProvider, mTokenPaymentFlowProvider, mENachRegistrationFlowProvider, mDocumentsReuploadFlowProvider, mGPSTurnOnFlowProvider, mKYCAndBankFlowProvider, loanAgreementFlowProvider, permissionsFlowProvider);
  }

  /**
   * Each setter below is a plain field write with no checks, so null is stored as is. The target
   * field must be visible to this class from the same package, or the assignment would not
   * compile.
   */
  public static void injectMActivity(BlockingFlowHandler instance, TabActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectMBankAccountDetailModel(BlockingFlowHandler instance,
      BankAccountDetailModel mBankAccountDetailModel) {
    instance.mBankAccountDetailModel = mBankAccountDetailModel;
  }

  public static void injectMProfileDetailModel(BlockingFlowHandler instance,
      ProfileDetailModel mProfileDetailModel) {
    instance.mProfileDetailModel = mProfileDetailModel;
  }

  public static void injectMCurrentLoanModel(BlockingFlowHandler instance,
      CurrentLoanModel mCurrentLoanModel) {
    instance.mCurrentLoanModel = mCurrentLoanModel;
  }

  /**
   * The event bus is injected like any other value; whether handlers share one bus depends
   * entirely on what its provider returns.
   */
  public static void injectMEventBus(BlockingFlowHandler instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMBankAccountActiveRecord(BlockingFlowHandler instance,
      BankAccountActiveRecord mBankAccountActiveRecord) {
    instance.mBankAccountActiveRecord = mBankAccountActiveRecord;
  }

  public static void injectMPaymentActiveRecord(BlockingFlowHandler instance,
      PaymentActiveRecord mPaymentActiveRecord) {
    instance.mPaymentActiveRecord = mPaymentActiveRecord;
  }

  public static void injectMClientConfigurationActiveRecord(BlockingFlowHandler instance,
      ClientConfigurationActiveRecord mClientConfigurationActiveRecord) {
    instance.mClientConfigurationActiveRecord = mClientConfigurationActiveRecord;
  }

  public static void injectMUserFileActiveRecord(BlockingFlowHandler instance,
      UserFileActiveRecord mUserFileActiveRecord) {
    instance.mUserFileActiveRecord = mUserFileActiveRecord;
  }

  public static void injectMLoanDataProcessor(BlockingFlowHandler instance,
      LoanDataProcessor mLoanDataProcessor) {
    instance.mLoanDataProcessor = mLoanDataProcessor;
  }

  public static void injectMPaymentDataProcessor(BlockingFlowHandler instance,
      PaymentDataProcessor mPaymentDataProcessor) {
    instance.mPaymentDataProcessor = mPaymentDataProcessor;
  }

  /**
   * The parameter is Object and the value is cast. Anything that is not a TokenPaymentFlow throws
   * ClassCastException before the field changes, while null passes the cast and is stored.
   */
  public static void injectMTokenPaymentFlow(BlockingFlowHandler instance,
      Object mTokenPaymentFlow) {
    instance.mTokenPaymentFlow = (TokenPaymentFlow) mTokenPaymentFlow;
  }

  public static void injectMENachRegistrationFlow(BlockingFlowHandler instance,
      ENachRegistrationFlow mENachRegistrationFlow) {
    instance.mENachRegistrationFlow = mENachRegistrationFlow;
  }

  public static void injectMDocumentsReuploadFlow(BlockingFlowHandler instance,
      DocumentsReuploadFlow mDocumentsReuploadFlow) {
    instance.mDocumentsReuploadFlow = mDocumentsReuploadFlow;
  }

  public static void injectMGPSTurnOnFlow(BlockingFlowHandler instance,
      GPSTurnOnFlow mGPSTurnOnFlow) {
    instance.mGPSTurnOnFlow = mGPSTurnOnFlow;
  }

  /**
   * Same cast rule as the token payment setter: a non-KYCAndBankFlow value throws
   * ClassCastException, and null is stored.
   */
  public static void injectMKYCAndBankFlow(BlockingFlowHandler instance,
      Object mKYCAndBankFlow) {
    instance.mKYCAndBankFlow = (KYCAndBankFlow) mKYCAndBankFlow;
  }

  /**
   * Uses the field name without the m prefix, since the handler field is called loanAgreementFlow;
   * the permissions setter follows the same pattern.
   */
  public static void injectLoanAgreementFlow(BlockingFlowHandler instance,
      LoanAgreementFlow loanAgreementFlow) {
    instance.loanAgreementFlow = loanAgreementFlow;
  }

  public static void injectPermissionsFlow(BlockingFlowHandler instance,
      PermissionsFlow permissionsFlow) {
    instance.permissionsFlow = permissionsFlow;
  }
}
