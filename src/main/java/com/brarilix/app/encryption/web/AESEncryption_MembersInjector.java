/*
 * Dagger members injector for AESEncryption. It holds a provider for the client configuration
 * record, and injectMembers takes one from it and writes it into the instance's public field.
 */
package com.brarilix.app.encryption.web;

import com.brarilix.app.interactor.ClientConfigurationActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AESEncryption_MembersInjector implements MembersInjector<AESEncryption> {
  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  public AESEncryption_MembersInjector(
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  public static MembersInjector<AESEncryption> create(
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new AESEncryption_MembersInjector(clientConfigurationActiveRecordProvider);
  }

  @Override
  public void injectMembers(AESEncryption instance) {
    // A value is fetched from the provider on every call, so whether instances share one record
    // depends on how the provider is scoped.
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
  }

  public static void injectClientConfigurationActiveRecord(AESEncryption instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }
}
