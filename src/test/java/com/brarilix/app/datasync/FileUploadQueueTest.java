package com.brarilix.app.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.common.UserFileStatus;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.common.UserFileType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A document the user picked is saved in the app's files and queued for upload. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadQueueTest extends SyncTestSupport {

    @Test
    public void thePickedFileIsCopiedAndQueuedAsAnUploadOfItsName() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.pdf");
        Files.write(picked.toPath(), "PAN card scan".getBytes(StandardCharsets.UTF_8));

        tab.userFileModel.update(UserFileType.PAN, picked, null);

        DataSyncActiveRecord queue = component.provideDataSyncActiveRecord();
        await(() -> queue.findFirstByType(DataSyncRequestType.UPLOAD) != null);
        DataSyncRecord upload = queue.findFirstByType(DataSyncRequestType.UPLOAD);
        File saved = new File(app.getFilesDir(), UserFileType.PAN.getFileName());
        assertEquals("/files/" + saved.getName(), upload.getResourcePath());
        assertEquals(saved.getAbsolutePath(), upload.getPayload());
        assertTrue(saved.length() > 0);
        UserFileRecord record = component.provideUserFileActiveRecord().getUserFile(saved.getName());
        assertEquals(UserFileStatus.LOCAL_SUCCESS, record.getStatus());
        assertEquals(DataSyncStatus.PENDING, record.getRestStatus());
    }
}
