package com.brarilix.app.notifications;

import androidx.annotation.NonNull;

import com.brarilix.app.bi.cep.ICEPHandler;
import com.brarilix.app.di.components.ApplicationComponent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.rebase.app.BaseApplication;

/**
 * Receives push messages and token changes. Messages meant for the in-app messaging SDK are
 * shown by it.
 */
public class FCMMessagingService extends FirebaseMessagingService {

    private ApplicationComponent component() {
        return ((BaseApplication) getApplicationContext()).applicationComponent;
    }

    @Override
    public void onNewToken(@NonNull String token) {
        new FCMTokenService(component().provideSharedPreferences()).setFcmToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        ICEPHandler cepHandler = component().providesICEPHandler();
        if (cepHandler.isCEPHandlingDisplay(remoteMessage)) {
            cepHandler.showNotification(getApplicationContext(), remoteMessage);
        }
    }
}
