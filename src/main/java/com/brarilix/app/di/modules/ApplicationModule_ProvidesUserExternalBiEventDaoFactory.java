/*
 * Supplies a UserExternalBiEventDao by handing a DaoSession to
 * ApplicationModule.providesUserExternalBiEventDao. get draws the session from its provider and
 * delegates to the static method, which throws if the module returns null.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserExternalBiEventDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserExternalBiEventDaoFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Consulted only in get, so the session need not exist when this factory is created.
     */
    private final Provider<DaoSession> daoSessionProvider;

    public ApplicationModule_ProvidesUserExternalBiEventDaoFactory(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    public static ApplicationModule_ProvidesUserExternalBiEventDaoFactory create(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        return new ApplicationModule_ProvidesUserExternalBiEventDaoFactory(module, daoSessionProvider);
    }

    public static UserExternalBiEventDao providesUserExternalBiEventDao(ApplicationModule module, DaoSession daoSession) {
        UserExternalBiEventDao instance =
                module.providesUserExternalBiEventDao(daoSession);
        // Turns a null DAO into an immediate NullPointerException rather than letting it reach
        // callers.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserExternalBiEventDao get() {
        // Each call asks daoSessionProvider again; reuse of a session or DAO is decided outside
        // this class.
        return providesUserExternalBiEventDao(module, daoSessionProvider.get());
    }
}
