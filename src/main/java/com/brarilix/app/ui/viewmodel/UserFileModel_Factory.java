/*
 * Builds UserFileModel instances for dependency injection. The client configuration record goes
 * through the constructor and four more dependencies are set as fields afterwards. get() first
 * constructs the model, then passes it to the static setters of UserFileModel_MembersInjector, so
 * the fields are set only after the constructor has returned. Every get() asks each provider
 * again, so whether instances are shared depends on those providers, not on this class.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.Context;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;

import javax.inject.Provider;

public final class UserFileModel_Factory implements Provider<UserFileModel> {
  /**
   * Only this provider feeds the constructor; the other four feed fields after construction.
   */
  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequirementActiveRecord> mRequirementActiveRecordProvider;

  public UserFileModel_Factory(
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<Context> contextProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
    this.contextProvider = contextProvider;
    this.mRequirementActiveRecordProvider = mRequirementActiveRecordProvider;
  }

  @Override
  public UserFileModel get() {
    // The constructor runs before any field is set, so code in the UserFileModel constructor
    // cannot rely on mEventBus, mUserFileActiveRecord, context or mRequirementActiveRecord.
    UserFileModel instance = newInstance(clientConfigurationActiveRecordProvider.get());
    UserFileModel_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    UserFileModel_MembersInjector.injectMUserFileActiveRecord(
        instance, mUserFileActiveRecordProvider.get());
    UserFileModel_MembersInjector.injectContext(instance, contextProvider.get());
    UserFileModel_MembersInjector.injectMRequirementActiveRecord(
        instance, mRequirementActiveRecordProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor: it stores the providers without calling any of them, so
   * nothing is resolved until get().
   */
  public static UserFileModel_Factory create(
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<UserFileActiveRecord> mUserFileActiveRecordProvider,
      Provider<Context> contextProvider,
      Provider<RequirementActiveRecord> mRequirementActiveRecordProvider) {
    return new UserFileModel_Factory(
        clientConfigurationActiveRecordProvider,
        mEventBusProvider,
        mUserFileActiveRecordProvider,
        contextProvider,
        mRequirementActiveRecordProvider);
  }

  /**
   * Performs only the constructor step; a caller using it directly gets a model whose four
   * injected fields stay unset until the injector setters are called.
   */
  public static UserFileModel newInstance(
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    return new UserFileModel(clientConfigurationActiveRecord);
  }
}
