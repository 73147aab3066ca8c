/*
 * Supplies a UserDataLogger by giving an AuthManager to ApplicationModule.providesUserDataLogger.
 * get takes the AuthManager from its provider and delegates to the static method, which rejects a
 * null result.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserDataLoggerFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Not consulted until get runs, so building this factory does not require an AuthManager to
     * exist yet.
     */
    private final Provider<AuthManager> authManagerProvider;

    public ApplicationModule_ProvidesUserDataLoggerFactory(ApplicationModule module, Provider<AuthManager> authManagerProvider) {
        this.module = module;
        this.authManagerProvider = authManagerProvider;
    }

    public static ApplicationModule_ProvidesUserDataLoggerFactory create(ApplicationModule module, Provider<AuthManager> authManagerProvider) {
        return new ApplicationModule_ProvidesUserDataLoggerFactory(module, authManagerProvider);
    }

    public static UserDataLogger providesUserDataLogger(ApplicationModule module, AuthManager authManager) {
        UserDataLogger instance =
                module.providesUserDataLogger(authManager);
        // Throws NullPointerException with this message if the module returns null.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserDataLogger get() {
        // Each call asks the provider again; the returned logger is not stored here.
        return providesUserDataLogger(module, authManagerProvider.get());
    }
}
