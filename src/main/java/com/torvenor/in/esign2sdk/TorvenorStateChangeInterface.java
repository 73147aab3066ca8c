/*
 * JavaScript bridge "androidStateChangeListener" that stores each state string sent by the page
 * into TorvenorEsignActivity.currentState. That value is returned when signing is cancelled.
 */
package com.torvenor.in.esign2sdk;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class TorvenorStateChangeInterface {

    public StateChangeInterfaceListener listener;

    public TorvenorStateChangeInterface(Context context) {
    }

    @JavascriptInterface
    public void sendCurrentState(String state) {
        ((TorvenorEsignActivity) listener).currentState = state;
    }

    public interface StateChangeInterfaceListener {
    }
}
