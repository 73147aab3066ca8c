/*
 * Supplies a UserCreditDataActiveRecord built by ApplicationModule from SharedPreferences and an
 * EventBus. The constructor only stores the module and the two providers. Each get draws fresh
 * values from both providers and passes them through the static method, which checks the module's
 * result for null.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserCreditDataActiveRecordFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Kept as a provider so the preferences are obtained only when a record is requested.
     */
    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<EventBus> eventBusProvider;

    public ApplicationModule_ProvidesUserCreditDataActiveRecordFactory(ApplicationModule module, Provider<SharedPreferences> prefsProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static ApplicationModule_ProvidesUserCreditDataActiveRecordFactory create(ApplicationModule module, Provider<SharedPreferences> prefsProvider, Provider<EventBus> eventBusProvider) {
        return new ApplicationModule_ProvidesUserCreditDataActiveRecordFactory(module, prefsProvider, eventBusProvider);
    }

    public static UserCreditDataActiveRecord providesUserCreditDataActiveRecord(ApplicationModule module, SharedPreferences prefs, EventBus eventBus) {
        UserCreditDataActiveRecord instance =
                module.providesUserCreditDataActiveRecord(prefs, eventBus);
        // Turns a null from the module into an immediate NullPointerException here rather than a
        // later failure at the point of use.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserCreditDataActiveRecord get() {
        // prefsProvider is called before eventBusProvider, following Java's left-to-right argument
        // order. Any instance sharing comes from the providers or the module.
        return providesUserCreditDataActiveRecord(module, prefsProvider.get(), eventBusProvider.get());
    }
}
