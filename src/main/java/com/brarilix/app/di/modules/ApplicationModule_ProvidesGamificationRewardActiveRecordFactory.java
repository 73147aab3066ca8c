package com.brarilix.app.di.modules;

import com.brarilix.app.db.GamificationRewardDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.GamificationRewardActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for GamificationRewardActiveRecord, built from its DAO and the EventBus. No instance is
 * kept, so each get() resolves both again and calls the module again.
 */
public final class ApplicationModule_ProvidesGamificationRewardActiveRecordFactory implements Provider<GamificationRewardActiveRecord> {
  private final ApplicationModule module;

  private final Provider<GamificationRewardDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvidesGamificationRewardActiveRecordFactory(
      ApplicationModule module, Provider<GamificationRewardDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * The DAO provider runs before the event bus provider. If the first throws, the second is
   * skipped.
   */
  @Override
  public GamificationRewardActiveRecord get() {
    return providesGamificationRewardActiveRecord(module, daoProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvidesGamificationRewardActiveRecordFactory create(
      ApplicationModule module, Provider<GamificationRewardDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvidesGamificationRewardActiveRecordFactory(module, daoProvider, eventBusProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static GamificationRewardActiveRecord providesGamificationRewardActiveRecord(
      ApplicationModule instance, GamificationRewardDao gamificationRewardDao, EventBus eventBus) {
    return Objects.requireNonNull(instance.providesGamificationRewardActiveRecord(gamificationRewardDao, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
