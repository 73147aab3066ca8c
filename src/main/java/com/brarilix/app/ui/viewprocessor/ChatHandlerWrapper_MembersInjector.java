package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.smartcoin.chatlibrary.ChatHandlerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the four public fields of ChatHandlerWrapper; injectMembers asks each provider for a value
 * on every call.
 */
public final class ChatHandlerWrapper_MembersInjector implements MembersInjector<ChatHandlerWrapper> {
  private final Provider<ChatHandlerFactory> chatHandlerFactoryProvider;
  private final Provider<TabActivity> tabActivityProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  public ChatHandlerWrapper_MembersInjector(Provider<ChatHandlerFactory> chatHandlerFactoryProvider,
      Provider<TabActivity> tabActivityProvider, Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.chatHandlerFactoryProvider = chatHandlerFactoryProvider;
    this.tabActivityProvider = tabActivityProvider;
    this.authManagerProvider = authManagerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  public static MembersInjector<ChatHandlerWrapper> create(Provider<ChatHandlerFactory> chatHandlerFactoryProvider,
      Provider<TabActivity> tabActivityProvider, Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new ChatHandlerWrapper_MembersInjector(chatHandlerFactoryProvider, tabActivityProvider, authManagerProvider,
        clientConfigurationActiveRecordProvider);
  }

  @Override
  public void injectMembers(ChatHandlerWrapper instance) {
    injectChatHandlerFactory(instance, chatHandlerFactoryProvider.get());
    injectTabActivity(instance, tabActivityProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
  }

  public static void injectChatHandlerFactory(ChatHandlerWrapper instance, ChatHandlerFactory chatHandlerFactory) {
    instance.chatHandlerFactory = chatHandlerFactory;
  }

  public static void injectTabActivity(ChatHandlerWrapper instance, TabActivity tabActivity) {
    instance.tabActivity = tabActivity;
  }

  public static void injectAuthManager(ChatHandlerWrapper instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectClientConfigurationActiveRecord(ChatHandlerWrapper instance,
      ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
    instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
  }
}
