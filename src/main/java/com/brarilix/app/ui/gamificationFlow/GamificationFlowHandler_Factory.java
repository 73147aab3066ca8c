/*
 * Builds GamificationFlowHandler instances for the injector from ten providers: the activity,
 * three loan view models and six flows. get() constructs the handler with its empty constructor,
 * then assigns each injected field through the members injector's static methods, calling every
 * provider once per handler. create() only wraps the providers in a new factory, and newInstance()
 * returns a handler whose fields are all still null.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.UserLoanProductRequirementModel;

import javax.inject.Provider;

public final class GamificationFlowHandler_Factory
    implements Provider<GamificationFlowHandler> {
  /**
   * One provider per injected field of the handler; the constructor and create() take them in the
   * same order they are stored here.
   */
  private final Provider<TabActivity> mActivityProvider;

  private final Provider<CurrentLoanModel> currentLoanModelProvider;

  private final Provider<LoanProductListModel> loanProductListModelProvider;

  private final Provider<UserLoanProductRequirementModel> userLoanProductRequirementModelProvider;

  private final Provider<PaymentDoneTaskFlow> paymentDoneTaskFlowProvider;

  private final Provider<BankStatementTaskFlow> bankStatementTaskFlowProvider;

  private final Provider<ProcessingFeeDiscountFlow> processingFeeDiscountFlowProvider;

  private final Provider<ReferralHandler> referralHandlerProvider;

  private final Provider<EmandateRegistrationTaskFlow> emandateRegistrationTaskFlowProvider;

  private final Provider<UserReferenceTaskHandler> userReferenceTaskHandlerProvider;

  /**
   * Stores the providers without calling them, so no dependency is built before the first get().
   */
  public GamificationFlowHandler_Factory(Provider<TabActivity> mActivityProvider,
      Provider<CurrentLoanModel> currentLoanModelProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<UserLoanProductRequirementModel> userLoanProductRequirementModelProvider,
      Provider<PaymentDoneTaskFlow> paymentDoneTaskFlowProvider,
      Provider<BankStatementTaskFlow> bankStatementTaskFlowProvider,
      Provider<ProcessingFeeDiscountFlow> processingFeeDiscountFlowProvider,
      Provider<ReferralHandler> referralHandlerProvider,
      Provider<EmandateRegistrationTaskFlow> emandateRegistrationTaskFlowProvider,
      Provider<UserReferenceTaskHandler> userReferenceTaskHandlerProvider) {
    this.mActivityProvider = mActivityProvider;
    this.currentLoanModelProvider = currentLoanModelProvider;
    this.loanProductListModelProvider = loanProductListModelProvider;
    this.userLoanProductRequirementModelProvider = userLoanProductRequirementModelProvider;
    this.paymentDoneTaskFlowProvider = paymentDoneTaskFlowProvider;
    this.bankStatementTaskFlowProvider = bankStatementTaskFlowProvider;
    this.processingFeeDiscountFlowProvider = processingFeeDiscountFlowProvider;
    this.referralHandlerProvider = referralHandlerProvider;
    this.emandateRegistrationTaskFlowProvider = emandateRegistrationTaskFlowProvider;
    this.userReferenceTaskHandlerProvider = userReferenceTaskHandlerProvider;
  }

  @Override
  public GamificationFlowHandler get() {
    // Fields are empty right after construction. No flow should use the handler until this method
    // returns, because its data-provider getters simply return these fields.
    GamificationFlowHandler instance = newInstance();
    // The activity and models are assigned before the flows. The handler's own code reads neither
    // group until init or initTask is called.
    GamificationFlowHandler_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    GamificationFlowHandler_MembersInjector.injectCurrentLoanModel(instance, currentLoanModelProvider.get());
    GamificationFlowHandler_MembersInjector.injectLoanProductListModel(instance, loanProductListModelProvider.get());
    GamificationFlowHandler_MembersInjector.injectUserLoanProductRequirementModel(instance, userLoanProductRequirementModelProvider.get());
    // Each flow provider is asked once per handler. The handler keeps the flow objects it receives
    // here and reuses them for every later init call.
    GamificationFlowHandler_MembersInjector.injectPaymentDoneTaskFlow(instance, paymentDoneTaskFlowProvider.get());
    GamificationFlowHandler_MembersInjector.injectBankStatementTaskFlow(instance, bankStatementTaskFlowProvider.get());
    GamificationFlowHandler_MembersInjector.injectProcessingFeeDiscountFlow(instance, processingFeeDiscountFlowProvider.get());
    GamificationFlowHandler_MembersInjector.injectReferralHandler(instance, referralHandlerProvider.get());
    GamificationFlowHandler_MembersInjector.injectEmandateRegistrationTaskFlow(instance, emandateRegistrationTaskFlowProvider.get());
    GamificationFlowHandler_MembersInjector.injectUserReferenceTaskHandler(instance, userReferenceTaskHandlerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call; it holds the providers and constructs nothing until get()
   * is invoked.
   */
  public static GamificationFlowHandler_Factory create(Provider<TabActivity> mActivityProvider,
      Provider<CurrentLoanModel> currentLoanModelProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<UserLoanProductRequirementModel> userLoanProductRequirementModelProvider,
      Provider<PaymentDoneTaskFlow> paymentDoneTaskFlowProvider,
      Provider<BankStatementTaskFlow> bankStatementTaskFlowProvider,
      Provider<ProcessingFeeDiscountFlow> processingFeeDiscountFlowProvider,
      Provider<ReferralHandler> referralHandlerProvider,
      Provider<EmandateRegistrationTaskFlow> emandateRegistrationTaskFlowProvider,
      Provider<UserReferenceTaskHandler> userReferenceTaskHandlerProvider) {
    return new GamificationFlowHandler_Factory(mActivityProvider, currentLoanModelProvider, loanProductListModelProvider, userLoanProductRequirementModelProvider, paymentDoneTaskFlowProvider, bankStatementTaskFlowProvider, processingFeeDiscountFlowProvider, referralHandlerProvider, emandateRegistrationTaskFlowProvider, userReferenceTaskHandlerProvider);
  }

  /**
   * Plain construction with no injection, leaving every field null until the injector methods fill
   * them.
   */
  public static GamificationFlowHandler newInstance() {
    return new GamificationFlowHandler();
  }
}
