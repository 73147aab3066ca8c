/*
 * Supplies a UserGamificationTaskLogActiveRecord by handing a UserGamificationTaskLogDao and an
 * EventBus to ApplicationModule. The constructor only stores the module and two providers. Each
 * get resolves both providers and passes the values through the static method, which delegates to
 * the module and throws on a null result. Nothing is cached.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserGamificationTaskLogDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserGamificationTaskLogActiveRecordFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Read only during get, so the log DAO is not created when this factory is wired.
     */
    private final Provider<UserGamificationTaskLogDao> daoProvider;
    private final Provider<EventBus> eventBusProvider;

    public ApplicationModule_ProvidesUserGamificationTaskLogActiveRecordFactory(ApplicationModule module, Provider<UserGamificationTaskLogDao> daoProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static factory equivalent to the constructor; callers get the same result from either.
     */
    public static ApplicationModule_ProvidesUserGamificationTaskLogActiveRecordFactory create(ApplicationModule module, Provider<UserGamificationTaskLogDao> daoProvider, Provider<EventBus> eventBusProvider) {
        return new ApplicationModule_ProvidesUserGamificationTaskLogActiveRecordFactory(module, daoProvider, eventBusProvider);
    }

    public static UserGamificationTaskLogActiveRecord providesUserGamificationTaskLogActiveRecord(ApplicationModule module, UserGamificationTaskLogDao dao, EventBus eventBus) {
        UserGamificationTaskLogActiveRecord instance =
                module.providesUserGamificationTaskLogActiveRecord(dao, eventBus);
        // A null from the module becomes a NullPointerException with this message.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserGamificationTaskLogActiveRecord get() {
        // The DAO provider runs before the EventBus provider, following Java's left-to-right
        // argument order.
        return providesUserGamificationTaskLogActiveRecord(module, daoProvider.get(), eventBusProvider.get());
    }
}
