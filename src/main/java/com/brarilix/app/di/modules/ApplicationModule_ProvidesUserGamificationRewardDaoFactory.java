/*
 * Supplies a UserGamificationRewardDao by passing a DaoSession to
 * ApplicationModule.providesUserGamificationRewardDao. get takes the session from its provider and
 * delegates to the static method, which is also usable when a session is already held.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserGamificationRewardDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserGamificationRewardDaoFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Kept unevaluated until get runs, so construction needs no live session.
     */
    private final Provider<DaoSession> daoSessionProvider;

    public ApplicationModule_ProvidesUserGamificationRewardDaoFactory(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    public static ApplicationModule_ProvidesUserGamificationRewardDaoFactory create(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        return new ApplicationModule_ProvidesUserGamificationRewardDaoFactory(module, daoSessionProvider);
    }

    public static UserGamificationRewardDao providesUserGamificationRewardDao(ApplicationModule module, DaoSession daoSession) {
        UserGamificationRewardDao instance =
                module.providesUserGamificationRewardDao(daoSession);
        // A null DAO from the module becomes a NullPointerException with this message.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserGamificationRewardDao get() {
        // Each call queries the session provider anew; reuse of a session or DAO depends on that
        // provider and the module.
        return providesUserGamificationRewardDao(module, daoSessionProvider.get());
    }
}
