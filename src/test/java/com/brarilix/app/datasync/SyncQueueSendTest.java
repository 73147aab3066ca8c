package com.brarilix.app.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.os.SystemClock;

import androidx.work.ListenableWorker;

import com.brarilix.app.db.UserReference;
import com.brarilix.app.events.BulkDataSyncRequestEvent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.interactor.UserReferenceRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queued rows go one at a time; a failed one stays, marked FAILED, and is sent again after the backoff. */
@RunWith(RobolectricTestRunner.class)
public class SyncQueueSendTest extends SyncTestSupport {

    @Test
    public void aFailedRowIsRetriedAfterTheBackoffThenTheNextGoes() throws Exception {
        signIn(false);
        UserReferenceActiveRecord references = component.providesUserReferenceActiveRecord();
        UserReferenceRecord ravi = references.create("Ravi", "9876543210", "PENDING");
        UserReferenceRecord asha = references.create("Asha", "9123456780", "PENDING");
        component.bus().post(new DataSyncRequestEvent(ravi));
        component.bus().post(new DataSyncRequestEvent(asha));
        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();

        // What WorkManager runs for the work DataSyncWorkManager enqueues.
        ListenableWorker.Result result = new DataSyncWorker(app, work(workType("start_sync_service"))).doWork();
        assertEquals(ListenableWorker.Result.success(), result);

        // The back end doesn't know the user yet: the first row fails and stays queued.
        await(() -> queue.findNextOrderedRequest().getStatus() == DataSyncStatus.FAILED);
        assertEquals(DataSyncStatus.FAILED, queue.findNextOrderedRequest().getStatus());
        long failedAt = SystemClock.uptimeMillis();

        signIn(true);
        long[] sentAt = {0};
        await(() -> {
            if (sentAt[0] == 0 && backend.records.containsKey("42")) {
                sentAt[0] = SystemClock.uptimeMillis();
            }
            return queue.findNextOrderedRequest() == null;
        });

        assertNull(queue.findNextOrderedRequest());
        // 10 s grown by 1.2 times itself before the retry.
        assertTrue("retried after " + (sentAt[0] - failedAt) + " ms", sentAt[0] - failedAt >= 22000);
        assertEquals(2, backend.records.get("42").size());
        // Each reply gave the record its remote id, in the order they were sent.
        Long first = ((UserReference) references.find((Long) ravi.getId())).getRemoteId();
        Long second = ((UserReference) references.find((Long) asha.getId())).getRemoteId();
        assertTrue(first + " then " + second, first < second);
    }

    @Test
    public void aPendingBulkSyncIsReplacedOnlyByARequestThatCancelsIt() throws Exception {
        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();
        BulkDataSyncRequestEvent first = new BulkDataSyncRequestEvent();
        first.setTroubleShooting(true);
        component.bus().post(first);
        // As the periodic bulk sync posts it: the pending request stays.
        component.bus().post(new BulkDataSyncRequestEvent());
        CountDownLatch checked = new CountDownLatch(1);
        AsyncTask.execute(checked::countDown);
        assertTrue(checked.await(15, TimeUnit.SECONDS));
        assertTrue(queue.findFirstByType(DataSyncRequestType.BULK_QUERY).getResourcePath().contains("troubleshooting=true"));

        // As BulkSyncFixUtill.scheduleBulkSync posts it: the pending request is replaced.
        BulkDataSyncRequestEvent again = new BulkDataSyncRequestEvent();
        again.setCancelPreviousSync(true);
        component.bus().post(again);
        await(() -> {
            DataSyncRecord pending = queue.findFirstByType(DataSyncRequestType.BULK_QUERY);
            return pending != null && !pending.getResourcePath().contains("troubleshooting");
        });
        assertEquals(1, queue.countByType(DataSyncRequestType.BULK_QUERY));
        assertEquals(-1, queue.findFirstByType(DataSyncRequestType.BULK_QUERY).getResourcePath().indexOf("troubleshooting"));
    }
}
