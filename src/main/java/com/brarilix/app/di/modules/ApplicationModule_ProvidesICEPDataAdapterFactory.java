/*
 * Supplies ICEPDataAdapter values that ApplicationModule builds from five dependencies: the auth
 * manager, shared preferences, client configuration, and the loan and profile active records. Each
 * dependency arrives as its own Provider, which is stored at construction and queried only when
 * get() runs. Building the factory therefore builds none of them yet. get() forwards the five
 * fetched values and the module to the static helper, whose non-null check turns a null module
 * result into a NullPointerException.
 */
package com.brarilix.app.di.modules;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.bi.cep.ICEPDataAdapter;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesICEPDataAdapterFactory implements Provider<ICEPDataAdapter> {
  private final ApplicationModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  private final Provider<LoanActiveRecord> loanActiveRecordProvider;

  private final Provider<ProfileActiveRecord> profileActiveRecordProvider;

  // Arguments are stored as given, without null checks, so a null provider fails only later, when
  // get() dereferences it.
  public ApplicationModule_ProvidesICEPDataAdapterFactory(ApplicationModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<LoanActiveRecord> loanActiveRecordProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    this.loanActiveRecordProvider = loanActiveRecordProvider;
    this.profileActiveRecordProvider = profileActiveRecordProvider;
  }

  @Override
  public ICEPDataAdapter get() {
    // Providers are called left to right in parameter order; if one throws, the later ones are not
    // asked and no adapter is made.
    return providesICEPDataAdapter(module, authManagerProvider.get(), sharedPreferencesProvider.get(), clientConfigurationActiveRecordProvider.get(), loanActiveRecordProvider.get(), profileActiveRecordProvider.get());
  }

  public static ApplicationModule_ProvidesICEPDataAdapterFactory create(ApplicationModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
      Provider<LoanActiveRecord> loanActiveRecordProvider,
      Provider<ProfileActiveRecord> profileActiveRecordProvider) {
    return new ApplicationModule_ProvidesICEPDataAdapterFactory(module, authManagerProvider, sharedPreferencesProvider, clientConfigurationActiveRecordProvider, loanActiveRecordProvider, profileActiveRecordProvider);
  }

  // Accepts instances that are already in hand and skips the providers; apart from the null check
  // on the module's result, it adds nothing.
  public static ICEPDataAdapter providesICEPDataAdapter(ApplicationModule instance,
      AuthManager authManager, SharedPreferences sharedPreferences,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
      LoanActiveRecord loanActiveRecord, ProfileActiveRecord profileActiveRecord) {
    return Objects.requireNonNull(instance.providesICEPDataAdapter(authManager, sharedPreferences, clientConfigurationActiveRecord, loanActiveRecord, profileActiveRecord), "Cannot return null from a non-@Nullable @Provides method");
  }
}
