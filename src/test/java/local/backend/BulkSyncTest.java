package local.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.datasync.BulkSyncWorker;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncRecord;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.DataSyncWorker;
import com.brarilix.app.datasync.SyncTestSupport;
import com.brarilix.app.db.UserReference;
import com.brarilix.app.db.UserReferenceDao;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The periodic bulk sync asks the server for what changed since the last one and stores it. */
@RunWith(RobolectricTestRunner.class)
public class BulkSyncTest extends SyncTestSupport {

    @Test
    public void aRecordWrittenOnTheServerArrivesInTheLocalDb() throws Exception {
        signIn(true);
        JsonObject reference = new JsonObject();
        reference.addProperty("remoteId", 501);
        reference.addProperty("name", "Meera");
        reference.addProperty("phoneNumber", "9000000001");
        reference.addProperty("status", "ACTIVE");
        backend.records.computeIfAbsent("42", k -> new ArrayList<>())
                .add(new BackendServer.Record("user_references", reference, System.currentTimeMillis()));

        // The periodic work DataSyncWorkManager enqueues, then the send it leads to.
        new BulkSyncWorker(app, work(workType("schedule_bulk_sync"))).doWork();
        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();
        DataSyncRecord bulk = queue.findFirstByType(DataSyncRequestType.BULK_QUERY);
        assertEquals("/sync?last_sync_timestamp=0&app_version=562", bulk.getResourcePath());
        new DataSyncWorker(app, work(workType("start_sync_service"))).doWork();
        await(() -> queue.findNextOrderedRequest() == null && component.provideSharedPreferences().getLong("last_sync_timestamp", 0) > 0);

        UserReference stored = component.providesUserReferenceDao().queryBuilder()
                .where(UserReferenceDao.Properties.RemoteId.eq(501L)).unique();
        assertEquals("Meera", stored.getName());
        assertEquals(DataSyncStatus.SYNCED, stored.getRestStatus());
        assertTrue(component.provideSharedPreferences().getLong("last_sync_timestamp", 0) > 0);
    }
}
