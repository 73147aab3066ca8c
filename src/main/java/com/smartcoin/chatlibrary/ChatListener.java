package com.smartcoin.chatlibrary;

/**
 * What the app hears back from ChatHandlerImpl: each call of the handler ends in one of these.
 */
public interface ChatListener {
    void onRegisterComplete();

    void onRegisterError(Throwable throwable);

    void onLoginComplete();

    void onLoginError(Throwable throwable);

    void onCreateChatComplete(String threadId);

    void onCreateChatError(Throwable throwable);

    void onUnreadMessagesComplete(boolean hasUnreadMessages);

    void onUnreadMessagesError(Throwable throwable);
}
