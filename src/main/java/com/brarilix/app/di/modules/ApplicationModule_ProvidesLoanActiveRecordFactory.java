/*
 * Supplies LoanActiveRecord values that ApplicationModule builds from a LoanDao, an EventBus,
 * SharedPreferences and a FirebaseAnalytics instance. Four providers are kept from construction
 * and queried only inside get(), once per call, in that order. The static helper calls the module
 * and turns a null result into a NullPointerException.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarilix.app.db.LoanDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.LoanActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesLoanActiveRecordFactory implements Provider<LoanActiveRecord> {
  private final ApplicationModule module;

  private final Provider<LoanDao> loanDaoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // The analytics instance is fetched from this provider like the other dependencies; the factory
  // adds no setup of its own.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ApplicationModule_ProvidesLoanActiveRecordFactory(ApplicationModule module,
      Provider<LoanDao> loanDaoProvider, Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.loanDaoProvider = loanDaoProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public LoanActiveRecord get() {
    // If any provider throws, the later ones are not called and the module method is never
    // reached.
    return providesLoanActiveRecord(module, loanDaoProvider.get(), eventBusProvider.get(), sharedPreferencesProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ApplicationModule_ProvidesLoanActiveRecordFactory create(ApplicationModule module,
      Provider<LoanDao> loanDaoProvider, Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ApplicationModule_ProvidesLoanActiveRecordFactory(module, loanDaoProvider, eventBusProvider, sharedPreferencesProvider, firebaseAnalyticsProvider);
  }

  // The arguments must follow the module method's order: DAO, event bus, preferences, then
  // analytics.
  public static LoanActiveRecord providesLoanActiveRecord(ApplicationModule instance,
      LoanDao loanDao, EventBus eventBus, SharedPreferences sharedPreferences,
      FirebaseAnalytics firebaseAnalytics) {
    return Objects.requireNonNull(instance.providesLoanActiveRecord(loanDao, eventBus, sharedPreferences, firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
