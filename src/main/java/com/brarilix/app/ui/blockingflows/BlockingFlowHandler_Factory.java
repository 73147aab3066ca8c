/*
 * Builds BlockingFlowHandler objects for a javax.inject Provider graph. The constructor stores
 * eighteen providers, and each get() creates a handler through the no-argument constructor. It
 * then pulls one value from every provider and writes it into the handler through the static
 * setters of BlockingFlowHandler_MembersInjector. create() is a static alternative to the
 * constructor. newInstance() gives a bare handler whose injected fields this class has not yet
 * set.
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

import javax.inject.Provider;

/**
 * The class holds providers, not values, so nothing is resolved until get() runs. A provider that
 * fails only shows up at that point, and two get() calls can see different values if a provider
 * hands out new objects each time.
 */
public final class BlockingFlowHandler_Factory implements Provider<BlockingFlowHandler> {
  /**
   * Supplies the TabActivity that becomes the handler's mActivity; it is the first provider read
   * in get().
   */
  private final Provider<TabActivity> mActivityProvider;

  private final Provider<BankAccountDetailModel> mBankAccountDetailModelProvider;

  private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

  private final Provider<CurrentLoanModel> mCurrentLoanModelProvider;

  private final Provider<EventBus> mEventBusProvider;

  /**
   * The three active-record providers from here and the client configuration one supply the
   * interactor objects the handler keeps as fields.
   */
  private final Provider<BankAccountActiveRecord> mBankAccountActiveRecordProvider;

  private final Provider<PaymentActiveRecord> mPaymentActiveRecordProvider;

  private final Provider<ClientConfigurationActiveRecord> mClientConfigurationActiveRecordProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

  private final Provider<PaymentDataProcessor> mPaymentDataProcessorProvider;

  /**
   * This provider and the six after it supply the flow objects, from token payment through
   * permissions, that the handler holds as fields.
   */
  private final Provider<TokenPaymentFlow> mTokenPaymentFlowProvider;

  private final Provider<ENachRegistrationFlow> mENachRegistrationFlowProvider;

  private final Provider<DocumentsReuploadFlow> mDocumentsReuploadFlowProvider;

  private final Provider<GPSTurnOnFlow> mGPSTurnOnFlowProvider;

  private final Provider<KYCAndBankFlow> mKYCAndBankFlowProvider;

  private final Provider<LoanAgreementFlow> loanAgreementFlowProvider;

  private final Provider<PermissionsFlow> permissionsFlowProvider;

  /**
   * Stores each provider exactly as given, without calling it or checking it for null. A null
   * provider only fails, with a NullPointerException, when get() reaches it.
   */
  public BlockingFlowHandler_Factory(Provider<TabActivity> mActivityProvider,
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
   * Each call returns a new handler. Values are requested in a fixed order, activity first and
   * permissions flow last, and each one is assigned right after it is obtained. If any provider
   * throws, the exception propagates and the partly filled handler is never returned.
   */
  @Override
  public BlockingFlowHandler get() {
    // Construction and field filling are separate steps: the no-argument constructor runs before
    // any field below is set, so it cannot rely on them.
    BlockingFlowHandler instance = newInstance();
    BlockingFlowHandler_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    BlockingFlowHandler_MembersInjector.injectMBankAccountDetailModel(instance, mBankAccountDetailModelProvider.get());
    BlockingFlowHandler_MembersInjector.injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
    BlockingFlowHandler_MembersInjector.injectMCurrentLoanModel(instance, mCurrentLoanModelProvider.get());
    BlockingFlowHandler_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BlockingFlowHandler_MembersInjector.injectMBankAccountActiveRecord(instance, mBankAccountActiveRecordProvider.get());
    BlockingFlowHandler_MembersInjector.injectMPaymentActiveRecord(instance, mPaymentActiveRecordProvider.get());
    BlockingFlowHandler_MembersInjector.injectMClientConfigurationActiveRecord(instance, mClientConfigurationActiveRecordProvider.get());
    BlockingFlowHandler_MembersInjector.injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
    BlockingFlowHandler_MembersInjector.injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
    BlockingFlowHandler_MembersInjector.injectMPaymentDataProcessor(instance, mPaymentDataProcessorProvider.get());
    // The token payment and KYC setters take Object and cast. A provider returning another type
    // fails at that call with ClassCastException.
    BlockingFlowHandler_MembersInjector.injectMTokenPaymentFlow(instance, mTokenPaymentFlowProvider.get());
    BlockingFlowHandler_MembersInjector.injectMENachRegistrationFlow(instance, mENachRegistrationFlowProvider.get());
    BlockingFlowHandler_MembersInjector.injectMDocumentsReuploadFlow(instance, mDocumentsReuploadFlowProvider.get());
    BlockingFlowHandler_MembersInjector.injectMGPSTurnOnFlow(instance, mGPSTurnOnFlowProvider.get());
    BlockingFlowHandler_MembersInjector.injectMKYCAndBankFlow(instance, mKYCAndBankFlowProvider.get());
    // The last two setters have no m prefix, matching the handler fields loanAgreementFlow and
    // permissionsFlow.
    BlockingFlowHandler_MembersInjector.injectLoanAgreementFlow(instance, loanAgreementFlowProvider.get());
    BlockingFlowHandler_MembersInjector.injectPermissionsFlow(instance, permissionsFlowProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order; it lets
   * callers build the factory through a static method.
   */
  public static BlockingFlowHandler_Factory create(Provider<TabActivity> mActivityProvider,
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
    return new BlockingFlowHandler_Factory(mActivityProvider, mBankAccountDetailModelProvider, mProfileDetailModelProvider, mCurrentLoanModelProvider, mEventBusProvider, mBankAccountActiveRecordProvider, mPaymentActiveRecordProvider, mClientConfigurationActiveRecordProvider, mUserFileActiveRecordProvider, mLoanDataProcessorProvider, mPaymentDataProcessorProvider, mTokenPaymentFlowProvider, mENachRegistrationFlowProvider, mDocumentsReuploadFlowProvider, mGPSTurnOnFlowProvider, mKYCAndBankFlowProvider, loanAgreementFlowProvider, permissionsFlowProvider);
  }

  /**
   * Returns a handler whose injected fields this class has not touched; get() or the member
   * injector must fill them before the handler is used.
   */
  public static BlockingFlowHandler newInstance() {
    return new BlockingFlowHandler();
  }
}
