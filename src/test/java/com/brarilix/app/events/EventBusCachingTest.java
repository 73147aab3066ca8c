package com.brarilix.app.events;

import static org.junit.Assert.assertEquals;

import com.brarilix.app.db.UserReference;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventBusCachingTest {

    @Test
    public void eventsPostedDuringBulkSyncWaitForTheFlush() {
        EventBus bus = new EventBus(ThreadEnforcer.ANY);
        List<String> received = new ArrayList<>();
        bus.register(new Object() {
            @Subscribe
            public void onEvent(PullToRefreshEvent event) {
                received.add("refresh " + event.isToggle());
            }
        });

        bus.startEventCachingForBulkSync();
        bus.post(new PullToRefreshEvent(true));
        assertEquals(0, received.size());

        bus.flushEventCache(true);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("refresh true"), received);

        // Dropped, not delivered, when the sync fails.
        bus.startEventCachingForBulkSync();
        bus.post(new PullToRefreshEvent(false));
        bus.flushEventCache(false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
    }

    @Test
    public void aSyncRequestPostedDuringBulkSyncIsNotHeldNorDropped() {
        EventBus bus = new EventBus(ThreadEnforcer.ANY);
        List<Object> received = new ArrayList<>();
        bus.register(new Object() {
            @Subscribe
            public void onRequest(DataSyncRequestEvent event) {
                received.add(event.getRecord());
            }
        });
        UserReference reference = new UserReference();

        bus.startEventCachingForBulkSync();
        bus.post(new DataSyncRequestEvent(reference));
        assertEquals(List.of(reference), received);

        bus.flushEventCache(false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
    }
}
