/*
 * Fills the injected fields of a PaymentFormFragment. It first sets the seven inherited from
 * GenericFormFragment through that class's static setters, then the three declared on
 * PaymentFormFragment. Ten providers are stored at construction, and injectMembers asks each of
 * them once per call. TabActivity has two providers: one feeds the base mTabActivity and one feeds
 * the subclass's tabActivity field. PaymentFormFragment is abstract, so the instance passed in is
 * a concrete subclass, and only the fields listed here are set.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFormFragment_MembersInjector implements MembersInjector<PaymentFormFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  /**
   * Feeds PaymentFormFragment.tabActivity; mTabActivityProvider feeds the base-class field
   * instead.
   */
  private final Provider<TabActivity> tabActivityProvider;

  /**
   * canInit and getPaymentValue read these two, so injection has to finish before the form
   * initializes.
   */
  private final Provider<CurrentLoanModel> mCurrentLoanModelProvider;

  private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

  /**
   * The two TabActivity parameters share a type, so the compiler cannot catch them being swapped
   * in a call.
   */
  public PaymentFormFragment_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider, Provider<ChatHandlerWrapper> chatHandlerWrapperProvider, Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider, Provider<DynamicViewHelper> dynamicViewHelperProvider, Provider<TabActivity> tabActivityProvider, Provider<CurrentLoanModel> mCurrentLoanModelProvider, Provider<LoanDataProcessor> mLoanDataProcessorProvider) {  
      this.mEventBusProvider = mEventBusProvider;
      this.mFormHandlerProvider = mFormHandlerProvider;
      this.mTabActivityProvider = mTabActivityProvider;
      this.authManagerProvider = authManagerProvider;
      this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
      this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
      this.dynamicViewHelperProvider = dynamicViewHelperProvider;
      this.tabActivityProvider = tabActivityProvider;
      this.mCurrentLoanModelProvider = mCurrentLoanModelProvider;
      this.mLoanDataProcessorProvider = mLoanDataProcessorProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<PaymentFormFragment> create(Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider, Provider<ChatHandlerWrapper> chatHandlerWrapperProvider, Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider, Provider<DynamicViewHelper> dynamicViewHelperProvider, Provider<TabActivity> tabActivityProvider, Provider<CurrentLoanModel> mCurrentLoanModelProvider, Provider<LoanDataProcessor> mLoanDataProcessorProvider) {  
      return new PaymentFormFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, tabActivityProvider, mCurrentLoanModelProvider, mLoanDataProcessorProvider);
  }

  /**
   * Writes the field directly, which works because PaymentFormFragment declares it public.
   */
  public static void injectMCurrentLoanModel(PaymentFormFragment instance, CurrentLoanModel mCurrentLoanModel) {
    instance.mCurrentLoanModel = mCurrentLoanModel;
  }

  public static void injectMLoanDataProcessor(PaymentFormFragment instance, LoanDataProcessor mLoanDataProcessor) {
    instance.mLoanDataProcessor = mLoanDataProcessor;
  }

  public static void injectTabActivity(PaymentFormFragment instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  @Override
  public void injectMembers(PaymentFormFragment instance) {  
    GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
    GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    // The subclass fields are set after all base setters, in the order tabActivity, loan model,
    // data processor.
    injectTabActivity(instance, tabActivityProvider.get());
    injectMCurrentLoanModel(instance, mCurrentLoanModelProvider.get());
    injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
  }
}
