/*
 * Yields a PaymentMetadataProvider by taking an AESEncryption from its provider and passing it to
 * ApplicationModule.providesPaymentMetadataProvider. Each get() call queries the encryption
 * provider again and calls the module again; nothing is cached in this class.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.encryption.web.AESEncryption;
import com.brarilix.app.paymentRequestHandler.PaymentMetadataProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPaymentMetadataProviderFactory implements Provider<PaymentMetadataProvider> {
  private final ApplicationModule module;

  private final Provider<AESEncryption> aesEncryptionProvider;

  public ApplicationModule_ProvidesPaymentMetadataProviderFactory(ApplicationModule module,
      Provider<AESEncryption> aesEncryptionProvider) {
    this.module = module;
    this.aesEncryptionProvider = aesEncryptionProvider;
  }

  @Override
  public PaymentMetadataProvider get() {
    return providesPaymentMetadataProvider(module, aesEncryptionProvider.get());
  }

  public static ApplicationModule_ProvidesPaymentMetadataProviderFactory create(
      ApplicationModule module, Provider<AESEncryption> aesEncryptionProvider) {
    return new ApplicationModule_ProvidesPaymentMetadataProviderFactory(module, aesEncryptionProvider);
  }

  public static PaymentMetadataProvider providesPaymentMetadataProvider(ApplicationModule instance,
      AESEncryption aesEncryption) {
    // The encryption value goes to the module unchecked, while a null PaymentMetadataProvider
    // coming back ends in a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.providesPaymentMetadataProvider(aesEncryption), "Cannot return null from a non-@Nullable @Provides method");
  }
}
