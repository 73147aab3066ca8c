package com.brarilix.app.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.android.volley.NoConnectionError;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.BiSyncHandler;
import com.brarilix.app.datasync.BiSyncWorker;
import com.brarilix.app.datasync.SyncTestSupport;
import com.brarilix.app.events.CheckBoxToggleEvent;
import com.brarilix.app.events.DataSyncErrorEvent;
import com.squareup.otto.Subscribe;

import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App events become BI events, queued and sent to /bi/ by the BiSyncWorker WorkManager runs. */
@RunWith(RobolectricTestRunner.class)
public class BiEventSendTest extends SyncTestSupport {

    private List<WorkInfo> biWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(BiSyncWorker.class.getName()).get();
    }

    private String sent() {
        synchronized (backend.biEvents) {
            return URLDecoder.decode(String.join("\n", backend.biEvents), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theInstallAndACheckBoxToggleAreSentToTheServer() throws Exception {
        signIn(true);
        component.provideSharedPreferences().edit().putString(AuthManager.GOOGLE_AD_ID_KEY, "ad-7").commit();
        Set<UUID> earlier = new HashSet<>();
        biWork().forEach(info -> earlier.add(info.getId()));

        // As TabActivity.onCreate starts it; the install is logged once, then the toggle.
        tab.analyticsManager.init();
        component.bus().post(new CheckBoxToggleEvent("whatsapp_consent", true));

        // Run each BiSyncWorker BiSyncHandler enqueued with its input, as WorkManager does.
        for (WorkInfo info : biWork()) {
            if (earlier.add(info.getId())) {
                Data input = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(app)
                        .getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).input).get();
                new BiSyncWorker(app, work(input)).doWork();
            }
        }
        await(() -> sent().contains("app_install") && sent().contains("whatsapp_consent"));

        String sent = sent();
        assertTrue(sent, sent.contains("\"event_name\":\"app_install\""));
        assertTrue(sent, sent.contains("\"check_box_name\":\"whatsapp_consent\""));
        assertTrue(sent, sent.contains("\"app_version\":562"));
    }

    @Test
    public void theThirdFailedSendInARowIsReportedToTheUser() throws Exception {
        BiSyncHandler handler = BiSyncHandler.getSyncHandler(app);
        List<DataSyncErrorEvent> reported = new ArrayList<>();
        Object screen = new Object() {
            @Subscribe
            public void on(DataSyncErrorEvent event) {
                reported.add(event);
            }
        };
        handler.eventBus.register(screen);

        // As Volley reports a send that found no network, three times.
        for (int i = 0; i < 3; i++) {
            handler.getListener(null).onErrorResponse(new NoConnectionError(new UnknownHostException("no network")));
        }
        await(() -> !reported.isEmpty());
        handler.eventBus.unregister(screen);

        assertEquals(1, reported.size());
    }
}
