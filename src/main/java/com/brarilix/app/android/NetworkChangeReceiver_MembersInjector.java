package com.brarilix.app.android;

import com.brarilix.app.datasync.DataSyncWorkManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<DataSyncWorkManager> dataSyncWorkManagerProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<DataSyncWorkManager> dataSyncWorkManagerProvider) {
    this.dataSyncWorkManagerProvider = dataSyncWorkManagerProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<DataSyncWorkManager> dataSyncWorkManagerProvider) {
    return new NetworkChangeReceiver_MembersInjector(dataSyncWorkManagerProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectDataSyncWorkManager(instance, dataSyncWorkManagerProvider.get());
  }

  public static void injectDataSyncWorkManager(NetworkChangeReceiver instance,
      DataSyncWorkManager dataSyncWorkManager) {
    instance.dataSyncWorkManager = dataSyncWorkManager;
  }
}
