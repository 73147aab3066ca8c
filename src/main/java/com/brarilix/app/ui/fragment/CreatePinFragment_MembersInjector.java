/*
 * Fills the dependency fields of a CreatePinFragment from ten providers. The constructor, or the
 * static create factory, only stores the providers. Each call to injectMembers calls get() on
 * every provider once and passes the value to a static setter. The first seven values go through
 * the setters of GenericFormFragment_MembersInjector, and the last three go through this class's
 * own setters. Those three setters are public and static, so one field can be set directly without
 * any provider.
 */
package com.brarilix.app.ui.fragment;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePinFragment_MembersInjector implements MembersInjector<CreatePinFragment> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  /**
   * Supplies the value that GenericFormFragment_MembersInjector.injectMTabActivity receives.
   * tabActivityProvider below is a separate provider with the same type. It feeds the fragment's
   * own tabActivity field, and each of the two is asked for its value on its own.
   */
  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<CurrentLoanModel> mCurrentLoanModelProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<TabActivity> tabActivityProvider;

  public CreatePinFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<CurrentLoanModel> mCurrentLoanModelProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<TabActivity> tabActivityProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.authManagerProvider = authManagerProvider;
    this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
    this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.mCurrentLoanModelProvider = mCurrentLoanModelProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.tabActivityProvider = tabActivityProvider;
  }

  /**
   * Does the same as the constructor, and takes its arguments in the same order. Two parameters
   * share the type Provider<TabActivity>, so swapping them still compiles but fills mTabActivity
   * and tabActivity from the wrong sources.
   */
  public static MembersInjector<CreatePinFragment> create(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<CurrentLoanModel> mCurrentLoanModelProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<TabActivity> tabActivityProvider) {
    return new CreatePinFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, mCurrentLoanModelProvider, mSharedPreferencesProvider, tabActivityProvider);
  }

  @Override
  public void injectMembers(CreatePinFragment instance) {
    GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
    GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    // The three setters below assign fields declared on CreatePinFragment and reachable from this
    // package.
    injectMCurrentLoanModel(instance, mCurrentLoanModelProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectTabActivity(instance, tabActivityProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null value is stored as given.
   */
  public static void injectMCurrentLoanModel(CreatePinFragment instance,
      CurrentLoanModel mCurrentLoanModel) {
    instance.mCurrentLoanModel = mCurrentLoanModel;
  }

  public static void injectMSharedPreferences(CreatePinFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectTabActivity(CreatePinFragment instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }
}
