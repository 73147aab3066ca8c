/*
 * Provider of LoanAgreementFlow objects: each get constructs a flow, then injects
 * loanDataProcessor, tabActivity, customRequestHandler and clientConfigurationActiveRecord in that
 * order, calling every provider once. create is a static wrapper around the constructor, and
 * newInstance only constructs without injecting anything.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import javax.inject.Provider;

public final class LoanAgreementFlow_Factory implements Provider<LoanAgreementFlow> {
  private final Provider<LoanDataProcessor> loanDataProcessorProvider;

  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  public LoanAgreementFlow_Factory(
      Provider<LoanDataProcessor> loanDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.loanDataProcessorProvider = loanDataProcessorProvider;
    this.tabActivityProvider = tabActivityProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  @Override
  public LoanAgreementFlow get() {
    // The new flow's fields stay null until the four inject calls below run.
    LoanAgreementFlow instance = newInstance();
    LoanAgreementFlow_MembersInjector.injectLoanDataProcessor(instance, loanDataProcessorProvider.get());
    LoanAgreementFlow_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    LoanAgreementFlow_MembersInjector.injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    // If this provider yields null, the flow falls back to the 180000 timeout when it requests the
    // agreement.
    LoanAgreementFlow_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    return instance;
  }

  public static LoanAgreementFlow_Factory create(
      Provider<LoanDataProcessor> loanDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new LoanAgreementFlow_Factory(loanDataProcessorProvider, tabActivityProvider, customRequestHandlerProvider, clientConfigurationActiveRecordProvider);
  }

  /**
   * Returns an uninjected flow, so callers must inject it before buildFlowDialog, canShow or
   * isPending touch its fields.
   */
  public static LoanAgreementFlow newInstance() {
    return new LoanAgreementFlow();
  }
}
