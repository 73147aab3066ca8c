/*
 * Supplies a UserExternalBiEventActiveRecord that ApplicationModule builds from four inputs: a
 * UserExternalBiEventDao, an EventBus, SharedPreferences and FirebaseAnalytics. The constructor
 * only records the module and four providers. Each get resolves all four providers and passes the
 * results through the static method, which delegates to the module and rejects null. Nothing is
 * cached, so instance sharing depends on the providers and the module.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarilix.app.db.UserExternalBiEventDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserExternalBiEventActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserExternalBiEventActiveRecordFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<UserExternalBiEventDao> daoProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * All four providers are resolved on every get, so a FirebaseAnalytics instance must be
     * obtainable even when only the DAO side is used.
     */
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public ApplicationModule_ProvidesUserExternalBiEventActiveRecordFactory(ApplicationModule module, Provider<UserExternalBiEventDao> daoProvider, Provider<EventBus> eventBusProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.eventBusProvider = eventBusProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    /**
     * Static factory equivalent to the constructor; the argument order must match the field order
     * it fills.
     */
    public static ApplicationModule_ProvidesUserExternalBiEventActiveRecordFactory create(ApplicationModule module, Provider<UserExternalBiEventDao> daoProvider, Provider<EventBus> eventBusProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new ApplicationModule_ProvidesUserExternalBiEventActiveRecordFactory(module, daoProvider, eventBusProvider, sharedPreferencesProvider, firebaseAnalyticsProvider);
    }

    public static UserExternalBiEventActiveRecord providesUserExternalBiEventActiveRecord(ApplicationModule module, UserExternalBiEventDao dao, EventBus eventBus, SharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics) {
        UserExternalBiEventActiveRecord instance =
                module.providesUserExternalBiEventActiveRecord(dao, eventBus, sharedPreferences, firebaseAnalytics);
        // A null from the module becomes a NullPointerException with this message.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserExternalBiEventActiveRecord get() {
        // Providers are called left to right: DAO, EventBus, SharedPreferences, then
        // FirebaseAnalytics. Since each argument has a distinct type, a swapped argument fails to
        // compile rather than binding the wrong value.
        return providesUserExternalBiEventActiveRecord(module, daoProvider.get(), eventBusProvider.get(), sharedPreferencesProvider.get(), firebaseAnalyticsProvider.get());
    }
}
