/*
 * Supplies a UserDataRequestQueue by passing an Android Context to
 * ApplicationModule.providesUserDataRequestQueue. get obtains the Context from contxtProvider and
 * delegates to the static method, which throws on a null result.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.net.UserDataRequestQueue;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserDataRequestQueueFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Held unevaluated; the Context is requested only inside get.
     */
    private final Provider<Context> contxtProvider;

    public ApplicationModule_ProvidesUserDataRequestQueueFactory(ApplicationModule module, Provider<Context> contxtProvider) {
        this.module = module;
        this.contxtProvider = contxtProvider;
    }

    public static ApplicationModule_ProvidesUserDataRequestQueueFactory create(ApplicationModule module, Provider<Context> contxtProvider) {
        return new ApplicationModule_ProvidesUserDataRequestQueueFactory(module, contxtProvider);
    }

    public static UserDataRequestQueue providesUserDataRequestQueue(ApplicationModule module, Context context) {
        UserDataRequestQueue instance =
                module.providesUserDataRequestQueue(context);
        // A null queue from the module becomes a NullPointerException with this message instead of
        // being returned.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserDataRequestQueue get() {
        // No caching here: each call builds whatever the module returns for the current Context.
        return providesUserDataRequestQueue(module, contxtProvider.get());
    }
}
