/*
 * Picks the send handler for an event. Only the application-name constant with ordinal 0 maps to
 * the single Moengage handler; any other value yields null, which callers have to check for.
 */
package com.brarilix.app.bi.cep;

import com.brarilix.app.bi.cep.moengage.MoengageBackEndDrivenSdkEventHandler;
import com.brarilix.app.ui.android_blb.utillities.EventDetails;

public class BackendDrivenSdkEventFactory {

    public MoengageBackEndDrivenSdkEventHandler moengageBackEndDrivenSdkEventHandler;

    public BackendDrivenSdkEventFactory(MoengageBackEndDrivenSdkEventHandler moengageBackEndDrivenSdkEventHandler) {
        this.moengageBackEndDrivenSdkEventHandler = moengageBackEndDrivenSdkEventHandler;
    }

    /**
     * Returns the shared handler instance rather than a new one for each call.
     */
    public BackendDrivenSdkEvent getBackendDrivenSdkEvent(EventDetails eventDetails) {
        // only the first application name is handled
        if (eventDetails.getApplicationName().ordinal() != 0) {
            return null;
        }
        return moengageBackEndDrivenSdkEventHandler;
    }

}
