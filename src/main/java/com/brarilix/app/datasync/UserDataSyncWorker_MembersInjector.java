package com.brarilix.app.datasync;

import com.brarilix.app.userdata.newFlow.requestHandler.DataRequestHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserDataSyncWorker_MembersInjector implements MembersInjector<UserDataSyncWorker> {
  private final Provider<DataRequestHandler> dataRequestHandlerProvider;

  public UserDataSyncWorker_MembersInjector(Provider<DataRequestHandler> dataRequestHandlerProvider) {
    this.dataRequestHandlerProvider = dataRequestHandlerProvider;
  }

  public static MembersInjector<UserDataSyncWorker> create(
      Provider<DataRequestHandler> dataRequestHandlerProvider) {
    return new UserDataSyncWorker_MembersInjector(dataRequestHandlerProvider);
  }

  @Override
  public void injectMembers(UserDataSyncWorker instance) {
    injectDataRequestHandler(instance, dataRequestHandlerProvider.get());
  }

  public static void injectDataRequestHandler(UserDataSyncWorker instance,
      DataRequestHandler dataRequestHandler) {
    instance.dataRequestHandler = dataRequestHandler;
  }
}
