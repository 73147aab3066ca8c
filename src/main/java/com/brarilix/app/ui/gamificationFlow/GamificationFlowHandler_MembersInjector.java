/*
 * Fills the ten dependency fields of a GamificationFlowHandler after it has been constructed,
 * acting as a Dagger MembersInjector. The constructor, or create, stores one javax.inject Provider
 * per field. injectMembers then takes a value from each provider and passes it to the matching
 * static inject method, which writes it straight into the handler's field. The static setters can
 * also be called on their own, so other code can set a single field without building this object.
 * Providers, parameters, setters and injectMembers lines all line up one to one by field, so
 * adding a dependency means adding an entry in each of those five places.
 */
package com.brarilix.app.ui.gamificationFlow;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.UserLoanProductRequirementModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the ten providers and no per-handler state, so one injector can be applied to any
 * number of handler instances.
 */
public final class GamificationFlowHandler_MembersInjector implements MembersInjector<GamificationFlowHandler> {
  /**
   * Supplies the TabActivity that injectMActivity writes into the handler's mActivity field.
   */
  private final Provider<TabActivity> mActivityProvider;

  /**
   * The three view-model providers feed the current loan, loan product list and product
   * requirement models that the flows read through the handler.
   */
  private final Provider<CurrentLoanModel> currentLoanModelProvider;

  private final Provider<LoanProductListModel> loanProductListModelProvider;

  private final Provider<UserLoanProductRequirementModel> userLoanProductRequirementModelProvider;

  /**
   * The task-flow providers each supply one flow object, such as PaymentDoneTaskFlow or
   * ReferralHandler, for the handler to hold in its own field.
   */
  private final Provider<PaymentDoneTaskFlow> paymentDoneTaskFlowProvider;

  private final Provider<BankStatementTaskFlow> bankStatementTaskFlowProvider;

  private final Provider<ProcessingFeeDiscountFlow> processingFeeDiscountFlowProvider;

  private final Provider<ReferralHandler> referralHandlerProvider;

  private final Provider<EmandateRegistrationTaskFlow> emandateRegistrationTaskFlowProvider;

  private final Provider<UserReferenceTaskHandler> userReferenceTaskHandlerProvider;

  /**
   * Arguments must come in field order, and each provider is only stored here, so building the
   * injector does not call get or create any dependency yet.
   */
  public GamificationFlowHandler_MembersInjector(Provider<TabActivity> mActivityProvider,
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

  /**
   * Static entry point that does nothing beyond calling the constructor with the same ten
   * providers in the same order.
   */
  public static MembersInjector<GamificationFlowHandler> create(
      Provider<TabActivity> mActivityProvider, Provider<CurrentLoanModel> currentLoanModelProvider,
      Provider<LoanProductListModel> loanProductListModelProvider,
      Provider<UserLoanProductRequirementModel> userLoanProductRequirementModelProvider,
      Provider<PaymentDoneTaskFlow> paymentDoneTaskFlowProvider,
      Provider<BankStatementTaskFlow> bankStatementTaskFlowProvider,
      Provider<ProcessingFeeDiscountFlow> processingFeeDiscountFlowProvider,
      Provider<ReferralHandler> referralHandlerProvider,
      Provider<EmandateRegistrationTaskFlow> emandateRegistrationTaskFlowProvider,
      Provider<UserReferenceTaskHandler> userReferenceTaskHandlerProvider) {
    return new GamificationFlowHandler_MembersInjector(mActivityProvider, currentLoanModelProvider, loanProductListModelProvider, userLoanProductRequirementModelProvider, paymentDoneTaskFlowProvider, bankStatementTaskFlowProvider, processingFeeDiscountFlowProvider, referralHandlerProvider, emandateRegistrationTaskFlowProvider, userReferenceTaskHandlerProvider);
  }

  /**
   * Each static inject method assigns one field directly with no check, so a null argument leaves
   * that field null. The handler fields must be visible within this package for these assignments
   * to compile.
   */
  public static void injectMActivity(GamificationFlowHandler instance, TabActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectCurrentLoanModel(GamificationFlowHandler instance,
      CurrentLoanModel currentLoanModel) {
    instance.currentLoanModel = currentLoanModel;
  }

  public static void injectLoanProductListModel(GamificationFlowHandler instance,
      LoanProductListModel loanProductListModel) {
    instance.loanProductListModel = loanProductListModel;
  }

  public static void injectUserLoanProductRequirementModel(GamificationFlowHandler instance,
      UserLoanProductRequirementModel userLoanProductRequirementModel) {
    instance.userLoanProductRequirementModel = userLoanProductRequirementModel;
  }

  public static void injectPaymentDoneTaskFlow(GamificationFlowHandler instance,
      PaymentDoneTaskFlow paymentDoneTaskFlow) {
    instance.paymentDoneTaskFlow = paymentDoneTaskFlow;
  }

  public static void injectBankStatementTaskFlow(GamificationFlowHandler instance,
      BankStatementTaskFlow bankStatementTaskFlow) {
    instance.bankStatementTaskFlow = bankStatementTaskFlow;
  }

  public static void injectProcessingFeeDiscountFlow(GamificationFlowHandler instance,
      ProcessingFeeDiscountFlow processingFeeDiscountFlow) {
    instance.processingFeeDiscountFlow = processingFeeDiscountFlow;
  }

  public static void injectReferralHandler(GamificationFlowHandler instance,
      ReferralHandler referralHandler) {
    instance.referralHandler = referralHandler;
  }

  public static void injectEmandateRegistrationTaskFlow(GamificationFlowHandler instance,
      EmandateRegistrationTaskFlow emandateRegistrationTaskFlow) {
    instance.emandateRegistrationTaskFlow = emandateRegistrationTaskFlow;
  }

  public static void injectUserReferenceTaskHandler(GamificationFlowHandler instance,
      UserReferenceTaskHandler userReferenceTaskHandler) {
    instance.userReferenceTaskHandler = userReferenceTaskHandler;
  }

  /**
   * Calls get on every provider once per handler, in field order. Whether two handlers end up
   * sharing an instance depends only on what each provider returns.
   */
  @Override
  public void injectMembers(GamificationFlowHandler instance) {
    injectMActivity(instance, mActivityProvider.get());
    injectCurrentLoanModel(instance, currentLoanModelProvider.get());
    injectLoanProductListModel(instance, loanProductListModelProvider.get());
    injectUserLoanProductRequirementModel(instance, userLoanProductRequirementModelProvider.get());
    injectPaymentDoneTaskFlow(instance, paymentDoneTaskFlowProvider.get());
    injectBankStatementTaskFlow(instance, bankStatementTaskFlowProvider.get());
    injectProcessingFeeDiscountFlow(instance, processingFeeDiscountFlowProvider.get());
    injectReferralHandler(instance, referralHandlerProvider.get());
    injectEmandateRegistrationTaskFlow(instance, emandateRegistrationTaskFlowProvider.get());
    // If any provider throws, the fields assigned on earlier lines keep their new values and the
    // fields from that point on stay unset.
    injectUserReferenceTaskHandler(instance, userReferenceTaskHandlerProvider.get());
  }
}
