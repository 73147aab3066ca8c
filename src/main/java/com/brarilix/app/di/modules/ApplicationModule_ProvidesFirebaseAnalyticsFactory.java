package com.brarilix.app.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider for FirebaseAnalytics. The context is requested from contxtProvider on each get() and
 * passed straight to the module.
 */
public final class ApplicationModule_ProvidesFirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final ApplicationModule module;

  private final Provider<Context> contxtProvider;

  public ApplicationModule_ProvidesFirebaseAnalyticsFactory(ApplicationModule module,
      Provider<Context> contxtProvider) {
    this.module = module;
    this.contxtProvider = contxtProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(module, contxtProvider.get());
  }

  public static ApplicationModule_ProvidesFirebaseAnalyticsFactory create(ApplicationModule module,
      Provider<Context> contxtProvider) {
    return new ApplicationModule_ProvidesFirebaseAnalyticsFactory(module, contxtProvider);
  }

  /**
   * The FirebaseAnalytics instance from the module must be non-null, otherwise this throws
   * NullPointerException.
   */
  public static FirebaseAnalytics providesFirebaseAnalytics(ApplicationModule instance,
      Context contxt) {
    return Objects.requireNonNull(instance.providesFirebaseAnalytics(contxt), "Cannot return null from a non-@Nullable @Provides method");
  }
}
