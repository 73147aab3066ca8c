package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.LifecycleEvent;
import com.squareup.otto.ThreadEnforcer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityVisibilityTrackerTest {

    @Test
    public void pauseAndResumeEventsOnTheBusSetThePausedFlag() {
        EventBus bus = new EventBus(ThreadEnforcer.ANY);
        ActivityVisibilityTracker tracker = new ActivityVisibilityTracker(bus);
        assertFalse(tracker.isPaused());

        bus.post(new LifecycleEvent(LifecycleEvent.Type.ACTIVITY_PAUSE));
        assertTrue(tracker.isPaused());

        bus.post(new LifecycleEvent(LifecycleEvent.Type.ACTIVITY_STOP));
        assertTrue(tracker.isPaused());

        bus.post(new LifecycleEvent(LifecycleEvent.Type.ACTIVITY_RESUME));
        assertFalse(tracker.isPaused());
    }
}
