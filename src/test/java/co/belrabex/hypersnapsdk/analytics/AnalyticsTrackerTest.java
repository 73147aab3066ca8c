package co.belrabex.hypersnapsdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import co.belrabex.hypersnapsdk.analytics.impl.AnalyticsImpl;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "analytics" feature flag decides whether SDK events are forwarded. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void eventsAreForwardedUnlessTheFlagTurnsAnalyticsOff() {
        ErrorReporter.getInstance().featureFlags = new HashMap<>();
        ErrorReporter.getInstance().featureFlags.put("analytics", false);
        assertFalse(new AnalyticsTracker(RuntimeEnvironment.getApplication()).hasDelegate());

        ErrorReporter.getInstance().featureFlags.remove("analytics");
        new AnalyticsTracker(RuntimeEnvironment.getApplication()).onDocProcessed(new HVDocConfig(), 5L);
        assertEquals("onDocProcessed", AnalyticsImpl.instance.events.get(AnalyticsImpl.instance.events.size() - 1));
    }
}
