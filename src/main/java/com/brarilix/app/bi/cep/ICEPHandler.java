/*
 * Contract for the CEP backend. CEPManager calls init once on the first init event and then calls
 * the send, attribute, login/logout and install methods, while the two push methods handle
 * incoming Firebase messages.
 */
package com.brarilix.app.bi.cep;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public interface ICEPHandler {
    void onUserLogin(Map<String, Object> dataMap);

    void onUserLogout(Map<String, Object> dataMap);

    void sendEvent(String eventName, Map<String, Object> dataMap);

    void sendUserAttribute(Map<String, Object> dataMap);

    void sendDefaultUserAttribute(Map<String, Object> dataMap);

    void notifyAppInstallOrUpdate(Map<String, Object> dataMap);

    void init();

    void showNotification(Context context, RemoteMessage remoteMessage);

    boolean isCEPHandlingDisplay(RemoteMessage message);

}
