/*
 * Supplies ICEPHandler values from ApplicationModule, which receives a Context, the auth manager,
 * shared preferences, the client configuration active record and the FCM token service. Five
 * providers are held from construction, and each is asked for a value only inside get(), once per
 * call. Their results go, with the module, to the static helper. The helper returns the module's
 * handler and throws NullPointerException with a fixed message when that handler is null.
 */
package com.brarilix.app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.bi.cep.ICEPHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.notifications.FCMTokenService;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesICEPHandlerFactory implements Provider<ICEPHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<FCMTokenService> fcmTokenServiceProvider;

  // No argument is checked here; a null provider surfaces as a NullPointerException on the first
  // get().
  public ApplicationModule_ProvidesICEPHandlerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AuthManager> authManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<FCMTokenService> fcmTokenServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.fcmTokenServiceProvider = fcmTokenServiceProvider;
  }

  @Override
  public ICEPHandler get() {
    // Context is fetched first and the token service last; an exception from any provider stops
    // the chain before the module method runs.
    return providesICEPHandler(module, contextProvider.get(), authManagerProvider.get(), sharedPreferencesProvider.get(), clientConfigurationActiveRecordProvider.get(), fcmTokenServiceProvider.get());
  }

  public static ApplicationModule_ProvidesICEPHandlerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AuthManager> authManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<FCMTokenService> fcmTokenServiceProvider) {
    return new ApplicationModule_ProvidesICEPHandlerFactory(module, contextProvider, authManagerProvider, sharedPreferencesProvider, clientConfigurationActiveRecordProvider, fcmTokenServiceProvider);
  }

  // Usable with concrete instances directly; the only logic beyond delegating to the module is the
  // null check.
  public static ICEPHandler providesICEPHandler(ApplicationModule instance, Context context,
      AuthManager authManager, SharedPreferences sharedPreferences,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
      FCMTokenService fcmTokenService) {
    return Objects.requireNonNull(instance.providesICEPHandler(context, authManager, sharedPreferences, clientConfigurationActiveRecord, fcmTokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
