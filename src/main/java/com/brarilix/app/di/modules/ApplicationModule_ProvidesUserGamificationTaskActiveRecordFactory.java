/*
 * Supplies a UserGamificationTaskActiveRecord that ApplicationModule builds from a
 * UserGamificationTaskDao and an EventBus. The constructor only stores the module and two
 * providers. Each get pulls both inputs and delegates to the static method, which rejects a null
 * result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserGamificationTaskDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserGamificationTaskActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserGamificationTaskActiveRecordFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Not called until get runs, so the task DAO is not built when this factory is created.
     */
    private final Provider<UserGamificationTaskDao> daoProvider;
    private final Provider<EventBus> eventBusProvider;

    public ApplicationModule_ProvidesUserGamificationTaskActiveRecordFactory(ApplicationModule module, Provider<UserGamificationTaskDao> daoProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static factory equivalent to the constructor; it does not touch either provider.
     */
    public static ApplicationModule_ProvidesUserGamificationTaskActiveRecordFactory create(ApplicationModule module, Provider<UserGamificationTaskDao> daoProvider, Provider<EventBus> eventBusProvider) {
        return new ApplicationModule_ProvidesUserGamificationTaskActiveRecordFactory(module, daoProvider, eventBusProvider);
    }

    public static UserGamificationTaskActiveRecord providesUserGamificationTaskActiveRecord(ApplicationModule module, UserGamificationTaskDao dao, EventBus eventBus) {
        UserGamificationTaskActiveRecord instance =
                module.providesUserGamificationTaskActiveRecord(dao, eventBus);
        // Turns a null from the module into a NullPointerException instead of returning it.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserGamificationTaskActiveRecord get() {
        // The DAO is fetched before the EventBus, following Java's left-to-right argument order.
        // Nothing is stored between calls.
        return providesUserGamificationTaskActiveRecord(module, daoProvider.get(), eventBusProvider.get());
    }
}
