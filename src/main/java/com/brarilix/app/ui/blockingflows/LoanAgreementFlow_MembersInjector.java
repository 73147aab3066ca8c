/*
 * Writes the four public injected fields of an existing LoanAgreementFlow. injectMembers draws one
 * value from each provider and hands it to the matching static setter. The same setters are called
 * by LoanAgreementFlow_Factory after construction, so both paths set the fields identically.
 */
package com.brarilix.app.ui.blockingflows;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanAgreementFlow_MembersInjector implements MembersInjector<LoanAgreementFlow> {
  /**
   * Each provider field is kept so that a value is drawn on every injectMembers call rather than
   * once at construction.
   */
  private final Provider<LoanDataProcessor> loanDataProcessorProvider;

  private final Provider<TabActivity> tabActivityProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  public LoanAgreementFlow_MembersInjector(
      Provider<LoanDataProcessor> loanDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.loanDataProcessorProvider = loanDataProcessorProvider;
    this.tabActivityProvider = tabActivityProvider;
    this.customRequestHandlerProvider = customRequestHandlerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  public static MembersInjector<LoanAgreementFlow> create(
      Provider<LoanDataProcessor> loanDataProcessorProvider,
      Provider<TabActivity> tabActivityProvider,
      Provider<CustomRequestHandler> customRequestHandlerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new LoanAgreementFlow_MembersInjector(loanDataProcessorProvider, tabActivityProvider, customRequestHandlerProvider, clientConfigurationActiveRecordProvider);
  }

  @Override
  public void injectMembers(LoanAgreementFlow instance) {
    injectLoanDataProcessor(instance, loanDataProcessorProvider.get());
    injectTabActivity(instance, tabActivityProvider.get());
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
  }

  /**
   * The setters write straight to the public field with no null check, so a null from a provider
   * reaches the flow unchanged.
   */
  public static void injectLoanDataProcessor(
      LoanAgreementFlow instance, LoanDataProcessor loanDataProcessor) {
    instance.loanDataProcessor = loanDataProcessor;
  }

  /**
   * The activity is used for resources, the waiting dialog and the error dialog's manager, so it
   * must be the live activity hosting the flow.
   */
  public static void injectTabActivity(LoanAgreementFlow instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  /**
   * This handler schedules the agreement POST from the flow dialog's button.
   */
  public static void injectCustomRequestHandler(
      LoanAgreementFlow instance, CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  /**
   * A null here is accepted and makes the flow use its fallback request timeout.
   */
  public static void injectClientConfigurationActiveRecord(
      LoanAgreementFlow instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }
}
