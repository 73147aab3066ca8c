/*
 * A Dagger members injector for AddReferenceFragment. It holds one provider for each dependency
 * and, in injectMembers, takes a value from each provider and writes it into the fragment. Seven
 * of the values go into fields inherited from GenericFormFragment, through that class's static
 * injector helpers. The eighth, the reference record store, goes into the fragment's own field
 * through injectUserReferenceActiveRecord. create is a static factory that just calls the
 * constructor.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddReferenceFragment_MembersInjector implements MembersInjector<AddReferenceFragment> {
  /**
   * Each provider is kept and called only when injection happens, not when the injector is built.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider;

  /**
   * The constructor only stores the providers; it calls no get, so a binding is first resolved
   * during injectMembers.
   */
  public AddReferenceFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.authManagerProvider = authManagerProvider;
    this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
    this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.userReferenceActiveRecordProvider = userReferenceActiveRecordProvider;
  }

  public static MembersInjector<AddReferenceFragment> create(Provider<EventBus> mEventBusProvider,
      Provider<FormHandler> mFormHandlerProvider, Provider<TabActivity> mTabActivityProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider) {
    return new AddReferenceFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, userReferenceActiveRecordProvider);
  }

  /**
   * Inherited fields are filled before the subclass field. Every get runs again on each call, and
   * whether it returns a new or a shared instance depends on the binding.
   */
  @Override
  public void injectMembers(AddReferenceFragment instance) {
    // These static helpers belong to the parent class's injector and assign the inherited fields
    // one by one.
    GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
    GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    injectUserReferenceActiveRecord(instance, userReferenceActiveRecordProvider.get());
  }

  /**
   * This is public and static so the field can be set without an injector instance; it assigns the
   * value directly, with no null check.
   */
  public static void injectUserReferenceActiveRecord(AddReferenceFragment instance,
      UserReferenceActiveRecord userReferenceActiveRecord) {
    instance.userReferenceActiveRecord = userReferenceActiveRecord;
  }
}
