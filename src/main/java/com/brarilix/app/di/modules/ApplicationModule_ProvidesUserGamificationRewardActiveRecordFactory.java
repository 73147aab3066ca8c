/*
 * Supplies a UserGamificationRewardActiveRecord by handing a UserGamificationRewardDao and an
 * EventBus to ApplicationModule. The constructor only stores the module and two providers. Each
 * get pulls both inputs and routes them through the static method, which checks the module's
 * result for null.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserGamificationRewardDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserGamificationRewardActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserGamificationRewardActiveRecordFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Resolved only during get, so the reward DAO is not created when this factory is wired.
     */
    private final Provider<UserGamificationRewardDao> daoProvider;
    private final Provider<EventBus> eventBusProvider;

    public ApplicationModule_ProvidesUserGamificationRewardActiveRecordFactory(ApplicationModule module, Provider<UserGamificationRewardDao> daoProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static ApplicationModule_ProvidesUserGamificationRewardActiveRecordFactory create(ApplicationModule module, Provider<UserGamificationRewardDao> daoProvider, Provider<EventBus> eventBusProvider) {
        return new ApplicationModule_ProvidesUserGamificationRewardActiveRecordFactory(module, daoProvider, eventBusProvider);
    }

    public static UserGamificationRewardActiveRecord providesUserGamificationRewardActiveRecord(ApplicationModule module, UserGamificationRewardDao dao, EventBus eventBus) {
        UserGamificationRewardActiveRecord instance =
                module.providesUserGamificationRewardActiveRecord(dao, eventBus);
        // Throws NullPointerException with this message if the module returns null.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserGamificationRewardActiveRecord get() {
        // The DAO provider is called before the EventBus provider on each call. Whether two calls
        // share a record depends on the module and providers.
        return providesUserGamificationRewardActiveRecord(module, daoProvider.get(), eventBusProvider.get());
    }
}
