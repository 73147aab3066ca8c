package com.brarilix.app.userdata.newFlow.requestHandler;

import com.brarilix.app.events.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DataRequestHandler_MembersInjector implements MembersInjector<DataRequestHandler> {
  private final Provider<EventBus> eventBusProvider;

  public DataRequestHandler_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DataRequestHandler> create(Provider<EventBus> eventBusProvider) {
    return new DataRequestHandler_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DataRequestHandler instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(DataRequestHandler instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
