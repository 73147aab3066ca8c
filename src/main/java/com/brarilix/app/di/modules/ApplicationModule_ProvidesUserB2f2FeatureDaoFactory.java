/*
 * Supplies a UserB2f2FeatureDao by passing a DaoSession to
 * ApplicationModule.providesUserB2f2FeatureDao. get fetches the session from its provider and
 * delegates to the static method, which callers holding a session can use directly.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.UserB2f2FeatureDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserB2f2FeatureDaoFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public ApplicationModule_ProvidesUserB2f2FeatureDaoFactory(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    /**
     * Static factory with the same effect as the constructor; it stores the provider without
     * calling it.
     */
    public static ApplicationModule_ProvidesUserB2f2FeatureDaoFactory create(ApplicationModule module, Provider<DaoSession> daoSessionProvider) {
        return new ApplicationModule_ProvidesUserB2f2FeatureDaoFactory(module, daoSessionProvider);
    }

    public static UserB2f2FeatureDao providesUserB2f2FeatureDao(ApplicationModule module, DaoSession daoSession) {
        UserB2f2FeatureDao instance =
                module.providesUserB2f2FeatureDao(daoSession);
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserB2f2FeatureDao get() {
        // Whether repeated calls share one session or one DAO depends on daoSessionProvider and on
        // the module, not on this class.
        return providesUserB2f2FeatureDao(module, daoSessionProvider.get());
    }
}
