package com.brarilix.app.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.OnboardingEvent;
import com.squareup.otto.ThreadEnforcer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdWordsTrackerTest {

    @Test
    public void onboardingStagesAreReportedAsConversions() {
        AdWordsTracker tracker = new AdWordsTracker();
        tracker.eventBus = new EventBus(ThreadEnforcer.ANY);
        tracker.mContext = RuntimeEnvironment.getApplication();
        tracker.init();
        tracker.init();

        tracker.eventBus.post(new OnboardingEvent(OnboardingEvent.OnboardingStage.KYC_COMPLETE));
        tracker.eventBus.post(new OnboardingEvent(OnboardingEvent.OnboardingStage.FIRST_PAGE));

        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("AdWordsConversion");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).msg.contains("YOUR_CONVERSION_LABEL_KYC_COMPLETE"));
    }
}
