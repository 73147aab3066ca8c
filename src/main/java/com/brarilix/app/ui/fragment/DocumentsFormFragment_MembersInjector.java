/*
 * Fills the dependency fields of a DocumentsFormFragment from ten javax.inject Providers. The
 * constructor and the static create method only store the providers; nothing is resolved until
 * injectMembers runs. On each call, injectMembers calls get() on every provider once and assigns
 * the result. Seven of the values are written through the static setters of
 * GenericFormFragment_MembersInjector. The last three (profile detail model, user file model and
 * requirement form data factory) go through this class's own public static setters, which can also
 * be called directly.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;
import com.brarilix.app.ui.viewprocessor.RequirementFormDataFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentsFormFragment_MembersInjector implements MembersInjector<DocumentsFormFragment> {
  /**
   * Each provider is held without being called, so whether a field receives a shared or a new
   * object depends on the provider's own scoping, not on this class.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<FormHandler> mFormHandlerProvider;

  private final Provider<TabActivity> mTabActivityProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

  private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

  private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

  private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

  private final Provider<UserFileModel> mUserFileModelProvider;

  private final Provider<RequirementFormDataFactory> requirementFormDataFactoryProvider;

  /**
   * Only stores the references, so building the injector never creates any dependency; the ten
   * parameters are all of distinct types, so a swapped argument fails to compile.
   */
  public DocumentsFormFragment_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider,
      Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<RequirementFormDataFactory> requirementFormDataFactoryProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mFormHandlerProvider = mFormHandlerProvider;
    this.mTabActivityProvider = mTabActivityProvider;
    this.authManagerProvider = authManagerProvider;
    this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
    this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
    this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    this.mProfileDetailModelProvider = mProfileDetailModelProvider;
    this.mUserFileModelProvider = mUserFileModelProvider;
    this.requirementFormDataFactoryProvider = requirementFormDataFactoryProvider;
  }

  /**
   * Static entry point that forwards the same ten providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<DocumentsFormFragment> create(
      Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider,
      Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider,
      Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
      Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
      Provider<DynamicViewHelper> dynamicViewHelperProvider,
      Provider<ProfileDetailModel> mProfileDetailModelProvider,
      Provider<UserFileModel> mUserFileModelProvider,
      Provider<RequirementFormDataFactory> requirementFormDataFactoryProvider) {
    return new DocumentsFormFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, mProfileDetailModelProvider, mUserFileModelProvider, requirementFormDataFactoryProvider);
  }

  @Override
  public void injectMembers(DocumentsFormFragment instance) {
    // Values are fetched and assigned one at a time in this order, so if a provider's get()
    // throws, the fields before it are already set on the instance and the ones after it are left
    // untouched.
    GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
    GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
    GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
    GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
    // The remaining three fields are set through the setters below rather than through the form
    // base injector's helpers.
    injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
    injectMUserFileModel(instance, mUserFileModelProvider.get());
    injectRequirementFormDataFactory(instance, requirementFormDataFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null clears it; it can be called
   * without an injector instance, for example to set a test value.
   */
  public static void injectMProfileDetailModel(DocumentsFormFragment instance,
      ProfileDetailModel mProfileDetailModel) {
    instance.mProfileDetailModel = mProfileDetailModel;
  }

  /**
   * Same direct assignment as the other setters; the last value written wins.
   */
  public static void injectMUserFileModel(DocumentsFormFragment instance,
      UserFileModel mUserFileModel) {
    instance.mUserFileModel = mUserFileModel;
  }

  /**
   * Direct field write with no validation; the fragment receives whatever the provider returned.
   */
  public static void injectRequirementFormDataFactory(DocumentsFormFragment instance,
      RequirementFormDataFactory requirementFormDataFactory) {
    instance.requirementFormDataFactory = requirementFormDataFactory;
  }
}
