/*
 * Supplies DataSyncWorkManager objects. get() builds one with the empty constructor, then sets its
 * context and auth manager through DataSyncWorkManager_MembersInjector. Each provider is called
 * once per get(), and every call returns a new manager.
 */
package com.brarilix.app.datasync;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSyncWorkManager_Factory implements Provider<DataSyncWorkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  public DataSyncWorkManager_Factory(Provider<Context> contextProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    this.contextProvider = contextProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  @Override
  public DataSyncWorkManager get() {
    DataSyncWorkManager instance = newInstance();
    DataSyncWorkManager_MembersInjector.injectContext(instance, contextProvider.get());
    DataSyncWorkManager_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    return instance;
  }

  public static DataSyncWorkManager_Factory create(Provider<Context> contextProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    return new DataSyncWorkManager_Factory(contextProvider, mAuthManagerProvider);
  }

  // The returned manager has a null context and auth manager. enqueDataSyncWork would throw at
  // mAuthManager.init() until both are injected.
  public static DataSyncWorkManager newInstance() {
    return new DataSyncWorkManager();
  }
}
