/*
 * Supplies a UserGamificationTaskDao by passing a DaoSession to
 * ApplicationModule.providesUserGamificationTaskDao. get fetches the session from its provider and
 * delegates to the static method, which throws if the module returns null.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserGamificationTaskDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserGamificationTaskDaoFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Consulted only inside get, so the session is requested only when a DAO is needed.
     */
    private final Provider<DaoSession> daoSessionProvider;

    public ApplicationModule_ProvidesUserGamificationTaskDaoFactory(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    public static ApplicationModule_ProvidesUserGamificationTaskDaoFactory create(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        return new ApplicationModule_ProvidesUserGamificationTaskDaoFactory(module, daoSessionProvider);
    }

    public static UserGamificationTaskDao providesUserGamificationTaskDao(ApplicationModule module, DaoSession daoSession) {
        UserGamificationTaskDao instance =
                module.providesUserGamificationTaskDao(daoSession);
        // Throws NullPointerException with this message instead of letting a null DAO reach
        // callers.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserGamificationTaskDao get() {
        // Each call asks daoSessionProvider again; this class keeps no DAO between calls.
        return providesUserGamificationTaskDao(module, daoSessionProvider.get());
    }
}
