/*
 * Asks ApplicationModule.provideDaoSession for a DaoSession, using SharedPreferences and an
 * EventBus taken from two upstream providers. The DaoSession it returns is the input type of the
 * lender, loan, loan product, payment, in-app transaction and data-sync DAO factories.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.events.EventBus;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDaoSessionFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DaoSession get() {
    // Both inputs are fetched in order, preferences then event bus, on each call, and the module
    // is invoked again; this class holds no session of its own.
    return provideDaoSession(module, sharedPreferencesProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvideDaoSessionFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider) {
    return new ApplicationModule_ProvideDaoSessionFactory(module, sharedPreferencesProvider, eventBusProvider);
  }

  public static DaoSession provideDaoSession(ApplicationModule instance,
      SharedPreferences sharedPreferences, EventBus eventBus) {
    // A null session from the module throws NullPointerException.
    return Objects.requireNonNull(instance.provideDaoSession(sharedPreferences, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
