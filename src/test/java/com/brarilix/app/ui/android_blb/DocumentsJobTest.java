package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.utillities.FileUploadUtil;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * From My loans, the user's documents: the applied loan's agreement opens as a PDF; the document field takes a photo
 * with the camera app (none when the user backs out), uploads it to the user's files, then opens the next page.
 * The photo is decoded and re-encoded by the platform's own graphics (native mode, as AppRun draws), as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsJobTest {

    @Test
    public void theAppliedLoansAgreementOpensAndAPhotoOfTheDocumentIsUploadedThenTheNextPageOpens() throws Exception {
        File uploaded = new File("target/backend-uploads/4711/pan_card.webp");
        uploaded.delete();
        try (SignedInShell run = new SignedInShell()) {
            LoanActionsTest.toTheOffer(run);
            shadowOf(run.tab.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            run.tap("loan_apply");
            assertTrue(run.page(), run.awaitPage("/frag/myLoans/section/loansList"));
            run.tap("loans_documents");
            run.tap("agreement");
            Intent pdf;
            do {
                pdf = shadowOf(run.tab).getNextStartedActivity();
            } while (pdf != null && !"application/pdf".equals(pdf.getType()));
            assertEquals(Intent.ACTION_VIEW, pdf.getAction());
            // The viewer fetches the applied loan's agreement from the link.
            String agreement = new String(new URL(pdf.getDataString()).openStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(agreement, agreement.startsWith("%PDF") && agreement.contains("lends Rs 5000 to the borrower"));

            // The user backs out of the camera: nothing is uploaded, the wait closes and the page stays.
            BlbFileInputField pan = (BlbFileInputField) run.view("pan_card");
            pan.getUploadButton().performClick();
            SignedInShell.idle();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(run.tab).getNextStartedActivity().getAction());
            run.tab.getCurrentSubFragment().onActivityResult(31, Activity.RESULT_CANCELED, null);
            SignedInShell.idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(uploaded.exists());
            assertEquals("/frag/documents", run.page());

            pan.getUploadButton().performClick();
            SignedInShell.idle();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(run.tab).getNextStartedActivity().getAction());
            // The camera app writes the photo where it was asked to, and returns.
            File photo = new File(run.tab.getCacheDir(), FileUploadUtil.getCacheUserFileName("pan_card"));
            ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            run.tab.getCurrentSubFragment().onActivityResult(31, Activity.RESULT_OK, null);

            assertTrue(SignedInShell.await(() -> run.shows("PAN card received")));
            assertTrue(uploaded.isFile());
        }
    }

    @Test
    public void aRefusedCameraLeavesTheDocumentsPageUsable() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(1);
            run.tap("loans_documents");
            shadowOf(run.tab.getApplication()).denyPermissions(Manifest.permission.CAMERA);
            BlbFileInputField pan = (BlbFileInputField) run.shown("pan_card");
            SignedInShell.touch(pan.getUploadButton());
            ShadowActivity.PermissionsRequest asked = shadowOf(run.tab).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            // The user refuses on the system's dialog: told so, the wait closes, and Upload asks again.
            run.tab.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            SignedInShell.idle();
            assertTrue(run.shows("Permission denied") && !pan.hvWaitDialog.isShowing());
            SignedInShell.touch(pan.getUploadButton());
            assertNotSame(asked, shadowOf(run.tab).getLastRequestedPermission());
        }
    }
}
