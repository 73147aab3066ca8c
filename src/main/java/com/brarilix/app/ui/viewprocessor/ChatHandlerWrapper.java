package com.brarilix.app.ui.viewprocessor;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.smartcoin.chatlibrary.ChatHandlerFactory;

import javax.inject.Inject;

/**
 * What a screen needs to reach the in-app chat: the chat handler (through its factory), the main
 * activity, the signed-in user and the client configuration. Injected into the form and detail
 * fragments and DynamicViewFragment.
 */
public class ChatHandlerWrapper {

    @Inject
    public ChatHandlerFactory chatHandlerFactory;

    @Inject
    public TabActivity tabActivity;

    @Inject
    public AuthManager authManager;

    @Inject
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    @Inject
    public ChatHandlerWrapper() {
    }
}
