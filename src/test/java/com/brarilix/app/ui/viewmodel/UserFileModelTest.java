package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.brarilix.app.events.FileSyncRequestEvent;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.common.UserFileStatus;
import com.brarilix.common.UserFileType;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserFileModelTest {

    public static class FileSyncs {
        public final List<FileSyncRequestEvent> events = new ArrayList<>();

        @Subscribe
        public void on(FileSyncRequestEvent event) {
            events.add(event);
        }
    }

    @Test
    public void aDocumentPhotoIsCompressedIntoTheAppsFilesAndItsUploadRequested() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            UserFileModel files = shell.tab.getDynamicViewHelper().getProfileDetailModel().mUserFileModel;
            FileSyncs syncs = new FileSyncs();
            files.mEventBus.register(syncs);
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.png");
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            files.update(UserFileType.PAN, photo, "kyc");
            assertEquals(UserFileStatus.LOCAL_SUCCESS,
                    files.mUserFileActiveRecord.getUserFile(UserFileType.PAN.getFileName()).getStatus());
            SignedInShell.await(() -> !syncs.events.isEmpty());

            File kept = files.getFile(UserFileType.PAN);
            assertEquals(kept, syncs.events.get(0).getFile());
            assertEquals("kyc", syncs.events.get(0).getExtra());
            assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), kept.getParentFile());
            // re-encoded in the configured format and quality, not copied byte for byte
            assertTrue(kept.length() > 0);
            assertFalse(Arrays.equals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(kept.toPath())));
        }
    }
}
