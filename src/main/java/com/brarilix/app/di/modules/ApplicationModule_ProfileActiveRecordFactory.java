/*
 * Builds a ProfileActiveRecord from three upstream values, SharedPreferences, an EventBus and
 * FirebaseAnalytics, by handing them to ApplicationModule.profileActiveRecord. The providers are
 * only stored at construction and are read when get() runs, so creating this factory does not yet
 * produce any of the three values.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ProfileActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProfileActiveRecordFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ApplicationModule_ProfileActiveRecordFactory(ApplicationModule module,
      Provider<SharedPreferences> prefsProvider, Provider<EventBus> eventBusProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ProfileActiveRecord get() {
    // Java evaluates arguments left to right, so preferences, event bus and analytics are
    // requested in that order on every call, and each call is followed by a new module call.
    return profileActiveRecord(module, prefsProvider.get(), eventBusProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ApplicationModule_ProfileActiveRecordFactory create(ApplicationModule module,
      Provider<SharedPreferences> prefsProvider, Provider<EventBus> eventBusProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ApplicationModule_ProfileActiveRecordFactory(module, prefsProvider, eventBusProvider, firebaseAnalyticsProvider);
  }

  public static ProfileActiveRecord profileActiveRecord(ApplicationModule instance,
      SharedPreferences prefs, EventBus eventBus, FirebaseAnalytics firebaseAnalytics) {
    // Throws NullPointerException if the module method returns null.
    return Objects.requireNonNull(instance.profileActiveRecord(prefs, eventBus, firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
