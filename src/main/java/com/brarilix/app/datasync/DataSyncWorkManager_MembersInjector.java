/*
 * Sets the context and auth manager fields of an existing DataSyncWorkManager by writing them
 * directly. injectMembers reads both stored providers on every call, so repeated injection
 * replaces the earlier values. The static setters are the same ones
 * DataSyncWorkManager_Factory.get() uses after construction.
 */
package com.brarilix.app.datasync;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSyncWorkManager_MembersInjector implements MembersInjector<DataSyncWorkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  public DataSyncWorkManager_MembersInjector(Provider<Context> contextProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    this.contextProvider = contextProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  public static MembersInjector<DataSyncWorkManager> create(Provider<Context> contextProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    return new DataSyncWorkManager_MembersInjector(contextProvider, mAuthManagerProvider);
  }

  // Context is assigned before the auth manager; if the second provider throws, the context stays
  // set and the auth manager keeps its previous value.
  @Override
  public void injectMembers(DataSyncWorkManager instance) {
    injectContext(instance, contextProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
  }

  public static void injectContext(DataSyncWorkManager instance, Context context) {
    instance.context = context;
  }

  public static void injectMAuthManager(DataSyncWorkManager instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }
}
