/*
 * Supplies a UserFileActiveRecord that ApplicationModule builds from SharedPreferences, a
 * UserFileDao and an EventBus. The constructor stores the module and three providers without
 * calling them. Each get resolves all three and passes them, in that order, through the static
 * method, which delegates to the module and throws if it returns null.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.db.UserFileDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserFileActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserFileActiveRecordFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Unlike the other record factories shown, the preferences come first here, ahead of the DAO;
     * constructor, create and the static method all keep this order.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<UserFileDao> daoProvider;
    private final Provider<EventBus> eventBusProvider;

    public ApplicationModule_ProvidesUserFileActiveRecordFactory(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserFileDao> daoProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.daoProvider = daoProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static ApplicationModule_ProvidesUserFileActiveRecordFactory create(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserFileDao> daoProvider, Provider<EventBus> eventBusProvider) {
        return new ApplicationModule_ProvidesUserFileActiveRecordFactory(module, sharedPreferencesProvider, daoProvider, eventBusProvider);
    }

    public static UserFileActiveRecord providesUserFileActiveRecord(ApplicationModule module, SharedPreferences sharedPreferences, UserFileDao dao, EventBus eventBus) {
        UserFileActiveRecord instance =
                module.providesUserFileActiveRecord(sharedPreferences, dao, eventBus);
        // A null from the module becomes a NullPointerException with this message, so callers
        // always receive a record.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserFileActiveRecord get() {
        // Providers are called left to right: preferences, then DAO, then EventBus. Every call
        // repeats them, since nothing is cached here.
        return providesUserFileActiveRecord(module, sharedPreferencesProvider.get(), daoProvider.get(), eventBusProvider.get());
    }
}
