/*
 * Fills every injected field of a LanguageSelectorFragment: the members it inherits from
 * GenericFormFragment and its own four fields. It holds eleven providers. The first seven feed the
 * setters on GenericFormFragment_MembersInjector and the last four feed the static setters
 * declared here. injectMembers calls them in that order, base class first. AuthManager and
 * TabActivity each appear twice, once for a base-class field and once for this class's own field,
 * and each of the two comes from a separate provider.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSelectorFragment_MembersInjector implements MembersInjector<LanguageSelectorFragment> {
  /**
   * These first seven providers serve the fields that are set through
   * GenericFormFragment_MembersInjector.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  /**
   * These last four providers serve the fields that LanguageSelectorFragment declares itself.
   */
  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<CustomRequestHandler> customRequestHandlerProvider;

  /**
   * Second AuthManager provider, used for the subclass's own authManager field; it is independent
   * of authManagerProvider, so the two fields hold the same object only if the bindings make it
   * so.
   */
  private final Provider<AuthManager> authManagerProvider2;

  private final Provider<TabActivity> tabActivityProvider;

  /**
   * Base-class providers come first. The two AuthManager parameters share a type, as do the two
   * TabActivity parameters, so swapping either pair still compiles but sends each value to the
   * other field.
   */
  public LanguageSelectorFragment_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider, Provider<ChatHandlerWrapper> chatHandlerWrapperProvider, Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider, Provider<DynamicViewHelper> dynamicViewHelperProvider, Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider, Provider<CustomRequestHandler> customRequestHandlerProvider, Provider<AuthManager> authManagerProvider2, Provider<TabActivity> tabActivityProvider) {  
      this.mEventBusProvider = mEventBusProvider;
      this.mFormHandlerProvider = mFormHandlerProvider;
      this.mTabActivityProvider = mTabActivityProvider;
      this.authManagerProvider = authManagerProvider;
      this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
      this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
      this.dynamicViewHelperProvider = dynamicViewHelperProvider;
      this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
      this.customRequestHandlerProvider = customRequestHandlerProvider;
      this.authManagerProvider2 = authManagerProvider2;
      this.tabActivityProvider = tabActivityProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter order.
   */
  public static MembersInjector<LanguageSelectorFragment> create(Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider, Provider<ChatHandlerWrapper> chatHandlerWrapperProvider, Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider, Provider<DynamicViewHelper> dynamicViewHelperProvider, Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider, Provider<CustomRequestHandler> customRequestHandlerProvider, Provider<AuthManager> authManagerProvider2, Provider<TabActivity> tabActivityProvider) {  
      return new LanguageSelectorFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, clientConfigurationActiveRecordProvider, customRequestHandlerProvider, authManagerProvider2, tabActivityProvider);
  }

  /**
   * Sets only the authManager declared on LanguageSelectorFragment; the base-class counterpart is
   * written by GenericFormFragment_MembersInjector.injectAuthManager.
   */
  public static void injectAuthManager(LanguageSelectorFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectClientConfigurationActiveRecord(LanguageSelectorFragment instance, ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }

  public static void injectCustomRequestHandler(LanguageSelectorFragment instance, CustomRequestHandler customRequestHandler) {
    instance.customRequestHandler = customRequestHandler;
  }

  public static void injectTabActivity(LanguageSelectorFragment instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  /**
   * The seven base-class setters run first, then the four declared here, and each one pulls a new
   * get() from its own provider.
   */
  @Override
  public void injectMembers(LanguageSelectorFragment instance) {  
    GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
    GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
    // authManagerProvider2, not authManagerProvider, feeds this class's field.
    injectAuthManager(instance, authManagerProvider2.get());
    injectTabActivity(instance, tabActivityProvider.get());
  }
}
