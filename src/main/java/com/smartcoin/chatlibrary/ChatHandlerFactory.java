package com.smartcoin.chatlibrary;

/**
 * Holds the app's chat handler; the Dagger components set it.
 */
public class ChatHandlerFactory {
    public ChatHandlerImpl chatHandler;

    public ChatHandlerImpl getChatHandler() {
        return chatHandler;
    }
}
