package com.brarilix.app.datasync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brarilix.app.events.UserDataUploadEvent;
import com.brarilix.common.userdata.UserDataType;
import com.fenbelix.core.utils.PermissionHelper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Queued user data goes to /userdata/ once the permissions are granted. */
@RunWith(RobolectricTestRunner.class)
public class UserDataSendTest extends SyncTestSupport {

    @Test
    public void aQueuedDeviceBatchIsSentAndLeavesTheQueue() throws Exception {
        signIn(true);
        shadowOf(app).grantPermissions(PermissionHelper.Constants.optionalPermissions);
        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();

        // BaseApplication started the handler; the user-data flow posts its batches like this.
        component.bus().post(new UserDataUploadEvent("{\"model\":\"Pixel 7\"}", UserDataType.DEVICE));
        await(() -> !backend.userData.isEmpty() && queue.findFirstByType(DataSyncRequestType.USER_DATA) == null);

        // (A first upload of a type is followed by its FIRST_DATA_UPLOAD_COMPLETION record.)
        String sent = URLDecoder.decode(backend.userData.get(0), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("Pixel 7") && sent.contains("DEVICE"));
    }

    @Test
    public void aBatchQueuedBeforeThePermissionsIsSentWithTheNextOnceTheyAreGranted() throws Exception {
        signIn(true);
        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();
        component.bus().post(new UserDataUploadEvent("{\"model\":\"Pixel 7\"}", UserDataType.DEVICE));
        // Without them nothing goes.
        assertTrue(backend.userData.isEmpty());

        shadowOf(app).grantPermissions(PermissionHelper.Constants.optionalPermissions);
        component.bus().post(new UserDataUploadEvent("{\"model\":\"Pixel 8\"}", UserDataType.DEVICE));
        await(() -> queue.findFirstByType(DataSyncRequestType.USER_DATA) == null);

        String sent = URLDecoder.decode(String.join(" ", backend.userData), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("Pixel 7") && sent.contains("Pixel 8"));
    }
}
