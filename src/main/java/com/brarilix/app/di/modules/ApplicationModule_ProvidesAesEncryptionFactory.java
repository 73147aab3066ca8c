/*
 * Yields an AESEncryption by passing an Android Context from the context provider to
 * ApplicationModule.providesAesEncryption. The factory keeps the module and context provider from
 * construction and fetches the Context only when get is called.
 */
package com.brarilix.app.di.modules;

import android.content.Context;

import com.brarilix.app.encryption.web.AESEncryption;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAesEncryptionFactory implements Provider<AESEncryption> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesAesEncryptionFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AESEncryption get() {
    // Every get makes a new module call. The factory does not hold a previously built
    // AESEncryption.
    return providesAesEncryption(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesAesEncryptionFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesAesEncryptionFactory(module, contextProvider);
  }

  public static AESEncryption providesAesEncryption(ApplicationModule instance, Context context) {
    // Rejects a null result with a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.providesAesEncryption(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
