package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.utillities.FileUploadUtil;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;

import java.io.File;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A document field takes a photo with the camera app, uploads it to the user's files, then opens the next page; a PDF link opens.
 * The photo is decoded and re-encoded by the platform's own graphics (native mode, as AppRun draws), as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsJobTest {

    @Test
    public void theAgreementOpensAndAPhotoOfTheDocumentIsUploadedThenTheNextPageOpens() throws Exception {
        File uploaded = new File("target/backend-uploads/4711/pan_card.webp");
        uploaded.delete();
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            shadowOf(run.tab.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/documents", "PAGE_TITLE");
            run.tap("agreement");
            Intent pdf = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, pdf.getAction());
            assertEquals("application/pdf", pdf.getType());
            assertEquals("https://app.example/users/7/agreement.pdf", pdf.getDataString());

            ((BlbFileInputField) run.view("pan_card")).getUploadButton().performClick();
            SignedInShell.idle();
            Intent camera = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

            // The camera app writes the photo where it was asked to, and returns.
            File photo = new File(run.tab.getCacheDir(), FileUploadUtil.getCacheUserFileName("pan_card"));
            ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            run.tab.getCurrentSubFragment().onActivityResult(31, Activity.RESULT_OK, null);

            SignedInShell.await(() -> run.shows("PAN card received"));
            assertTrue(uploaded.isFile());
            assertTrue(run.shows("PAN card received"));
        }
    }
}
