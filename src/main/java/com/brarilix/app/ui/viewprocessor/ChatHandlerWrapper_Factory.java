package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.smartcoin.chatlibrary.ChatHandlerFactory;

import javax.inject.Provider;

/**
 * Provider that builds a new ChatHandlerWrapper on every get() and sets its four fields.
 */
public final class ChatHandlerWrapper_Factory implements Provider<ChatHandlerWrapper> {
  private final Provider<ChatHandlerFactory> chatHandlerFactoryProvider;
  private final Provider<TabActivity> tabActivityProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

  public ChatHandlerWrapper_Factory(Provider<ChatHandlerFactory> chatHandlerFactoryProvider,
      Provider<TabActivity> tabActivityProvider, Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    this.chatHandlerFactoryProvider = chatHandlerFactoryProvider;
    this.tabActivityProvider = tabActivityProvider;
    this.authManagerProvider = authManagerProvider;
    this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
  }

  @Override
  public ChatHandlerWrapper get() {
    ChatHandlerWrapper instance = newInstance();
    ChatHandlerWrapper_MembersInjector.injectChatHandlerFactory(instance, chatHandlerFactoryProvider.get());
    ChatHandlerWrapper_MembersInjector.injectTabActivity(instance, tabActivityProvider.get());
    ChatHandlerWrapper_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    ChatHandlerWrapper_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    return instance;
  }

  public static ChatHandlerWrapper_Factory create(Provider<ChatHandlerFactory> chatHandlerFactoryProvider,
      Provider<TabActivity> tabActivityProvider, Provider<AuthManager> authManagerProvider,
      Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
    return new ChatHandlerWrapper_Factory(chatHandlerFactoryProvider, tabActivityProvider, authManagerProvider,
        clientConfigurationActiveRecordProvider);
  }

  public static ChatHandlerWrapper newInstance() {
    return new ChatHandlerWrapper();
  }
}
