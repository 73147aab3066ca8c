/*
 * Supplies a UserDataSyncHandler built by ApplicationModule from an Android Context. get draws the
 * Context from contxtProvider and hands it to the static method, which callers holding a Context
 * can use directly.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.datasync.UserDataSyncHandler;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserDataSyncHandlerFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Read only when get is called, so the Context is not needed at construction time.
     */
    private final Provider<Context> contxtProvider;

    public ApplicationModule_ProvidesUserDataSyncHandlerFactory(ApplicationModule module, Provider<Context> contxtProvider) {
        this.module = module;
        this.contxtProvider = contxtProvider;
    }

    public static ApplicationModule_ProvidesUserDataSyncHandlerFactory create(ApplicationModule module, Provider<Context> contxtProvider) {
        return new ApplicationModule_ProvidesUserDataSyncHandlerFactory(module, contxtProvider);
    }

    public static UserDataSyncHandler providesUserDataSyncHandler(ApplicationModule module, Context context) {
        UserDataSyncHandler userDataSyncHandler = module.providesUserDataSyncHandler(context);
        // Fails fast with NullPointerException if the module returns null, so every caller
        // receives a handler.
        Objects.requireNonNull(userDataSyncHandler, "Cannot return null from a non-@Nullable @Provides method");
        return userDataSyncHandler;
    }

    @Override
    public UserDataSyncHandler get() {
        // The handler is not stored here, so repeated calls return whatever the module yields each
        // time.
        return providesUserDataSyncHandler(module, contxtProvider.get());
    }
}
