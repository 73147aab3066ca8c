/*
 * Dagger MembersInjector for GenericFormFragment: it holds one Provider per injected field and, in
 * injectMembers, asks each provider for a value and assigns it straight to the fragment's matching
 * public field. The static injectX methods each set a single field and can also be called on their
 * own, with the InjectedFieldSignature on each naming the field it writes. Nothing here checks the
 * values, so whatever a provider returns, null included, ends up in the field.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GenericFormFragment_MembersInjector implements MembersInjector<GenericFormFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  /**
   * Providers are only stored here, not called; values are fetched when injectMembers runs, so
   * each injection gets whatever the providers yield at that moment.
   */
  public GenericFormFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.authManagerProvider = authManagerProvider;
    this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
    this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
  }

  /**
   * Static factory that forwards the seven providers unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<GenericFormFragment> create(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider) {
    return new GenericFormFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider);
  }

  @Override
  public void injectMembers(GenericFormFragment instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMFormHandler(instance, mFormHandlerProvider.get());
    injectMTabActivity(instance, mTabActivityProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
    injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
  }

  /**
   * The direct assignment works because the field is public in GenericFormFragment; the same holds
   * for each inject method below.
   */
  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFormFragment.mEventBus")
  public static void injectMEventBus(GenericFormFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFormFragment.mFormHandler")
  public static void injectMFormHandler(GenericFormFragment instance, FormHandler mFormHandler) {
    instance.mFormHandler = mFormHandler;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFormFragment.mTabActivity")
  public static void injectMTabActivity(GenericFormFragment instance, TabActivity mTabActivity) {
    instance.mTabActivity = mTabActivity;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFormFragment.authManager")
  public static void injectAuthManager(GenericFormFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFormFragment.chatHandlerWrapper")
  public static void injectChatHandlerWrapper(GenericFormFragment instance,
      ChatHandlerWrapper chatHandlerWrapper) {
    instance.chatHandlerWrapper = chatHandlerWrapper;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFormFragment.chatAnalyticsWrapper")
  public static void injectChatAnalyticsWrapper(GenericFormFragment instance,
      ChatAnalyticsWrapper chatAnalyticsWrapper) {
    instance.chatAnalyticsWrapper = chatAnalyticsWrapper;
  }

  @InjectedFieldSignature("com.brarilix.app.ui.fragment.GenericFormFragment.dynamicViewHelper")
  public static void injectDynamicViewHelper(GenericFormFragment instance,
      DynamicViewHelper dynamicViewHelper) {
    instance.dynamicViewHelper = dynamicViewHelper;
  }
}
