package com.brarilix.app.bi.cep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarilix.app.bi.cep.moengage.MoengageBackEndDrivenSdkEventHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.PinActivityCompletionEvent;
import com.brarilix.app.ui.android_blb.utillities.EventDetails;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackendDrivenSdkEventTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("sdk_events", Context.MODE_PRIVATE);
    private final EventBus bus = new EventBus(ThreadEnforcer.ANY);

    private static EventDetails event(EventDetails.ApplicationName app) {
        return new EventDetails("loan_viewed", app, new HashMap<>(), 60_000L);
    }

    @Test
    public void eventsWaitForThePinAndAreRateLimited() {
        BackendDrivenSdkEventFactory factory = new BackendDrivenSdkEventFactory(
                new MoengageBackEndDrivenSdkEventHandler(context, prefs, bus));
        assertNull(factory.getBackendDrivenSdkEvent(event(EventDetails.ApplicationName.APPSFLYER)));
        BackendDrivenSdkEvent sdkEvent = factory.getBackendDrivenSdkEvent(event(EventDetails.ApplicationName.MOENGAGE));

        sdkEvent.processEventAfterCheck(event(EventDetails.ApplicationName.MOENGAGE));
        assertEquals(-1L, prefs.getLong("loan_viewed_MOENGAGE", -1L));

        // Once the PIN is set, each PIN completion releases one waiting event.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pin_given", true).putBoolean("pin_suceess", true).commit();
        bus.post(new PinActivityCompletionEvent());
        long sentAt = prefs.getLong("loan_viewed_MOENGAGE", -1L);
        assertTrue(sentAt > 0);

        // Within a minute the same event is not sent again.
        sdkEvent.processEventAfterCheck(event(EventDetails.ApplicationName.MOENGAGE));
        assertEquals(sentAt, prefs.getLong("loan_viewed_MOENGAGE", -1L));
    }
}
