package com.brarilix.app.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brarilix.common.UserFileStatus;
import com.brarilix.app.db.UserReference;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.FileSyncRequestEvent;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.interactor.UserReferenceRecord;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's replies to a record and to a file upload are written back to the local DB. */
@RunWith(RobolectricTestRunner.class)
public class SyncReplyTest extends SyncTestSupport {

    @Test
    public void theRecordGetsItsRemoteIdAndTheUploadedFileIsStoredAsSynced() throws Exception {
        signIn(true);
        UserReferenceActiveRecord references = component.providesUserReferenceActiveRecord();
        UserReferenceRecord ravi = references.create("Ravi", "9876543210", "PENDING");
        component.bus().post(new DataSyncRequestEvent(ravi));
        File pan = new File(app.getFilesDir(), "pan.jpg");
        Files.write(pan.toPath(), new byte[]{1, 2, 3});
        component.bus().post(new FileSyncRequestEvent(pan, null));
        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();

        new DataSyncWorker(app, work(workType("start_sync_service"))).doWork();
        await(() -> queue.findNextOrderedRequest() == null);

        UserReference stored = (UserReference) references.find((Long) ravi.getId());
        assertNotNull(stored.getRemoteId());
        assertEquals("Ravi", stored.getName());
        assertEquals(DataSyncStatus.SYNCED, stored.getRestStatus());
        UserFileRecord file = component.provideUserFileActiveRecord().getUserFile("pan.jpg");
        assertEquals(UserFileStatus.CLOUD_SUCCESS, file.getStatus());
        assertEquals(DataSyncStatus.SYNCED, file.getRestStatus());
    }
}
