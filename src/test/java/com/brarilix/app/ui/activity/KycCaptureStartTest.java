package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import remote.KycService;

/** The loan application's KYC page: a document field starts the capture SDK; the picture, read by the OCR, is sent. */
@RunWith(RobolectricTestRunner.class)
public class KycCaptureStartTest {

    /** Loans tab → Apply for a loan → Complete your KYC, then a finger's tap on the field's button; what that starts. */
    public static Intent tapField(SignedInShell shell, String id) {
        shell.startSignedIn();
        shell.tapTab(1);
        shell.tap("loans_apply");
        shell.tap("application_kyc");
        assertTrue(shell.awaitPage("/frag/kyc_documents"));
        shadowOf(shell.tab).clearNextStartedActivities(); // the PIN screen of the start
        SignedInShell.touch(((BlbFileInputField) shell.shown(id)).getUploadButton());
        return shadowOf(shell.tab).getNextStartedActivity();
    }

    /** The page's field once it offers Retake (the page back, its document kept). */
    public static boolean retakeShown(SignedInShell shell, String id) {
        return SignedInShell.await(() -> shell.view(id) != null && ((BlbFileInputField) shell.view(id)).getReTakeButton().isShown());
    }

    @Test
    public void thePanCardsPictureIsReadAsAPanCardAndSent() throws Exception {
        File sent = new File("target/backend-uploads/4711/pan.jpg");
        sent.delete();
        try (SignedInShell shell = new SignedInShell()) {
            KycService.baseUrl = shell.backend.url() + "/";
            Intent capture = tapField(shell, "kyc_pan");
            assertEquals("PAN card", ((HVDocConfig) capture.getSerializableExtra("config")).getDocCaptureTitle());
            Robolectric.buildActivity(HVDocsActivity.class, capture).setup().get().captureButton.performClick();
            assertTrue(retakeShown(shell, "kyc_pan") && sent.length() > 0);
            assertFalse(((BlbFileInputField) shell.view("kyc_aadhaar_back")).getReTakeButton().isShown());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCaptureScreensBackArrowShowsOnItsPreviewAndItsTitleReadsApartFromExit() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            HVDocsActivity capture = Robolectric.buildActivity(HVDocsActivity.class, tapField(shell, "kyc_pan")).setup().get();
            View screen = capture.getWindow().getDecorView();
            Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(drawn));
            int[] arrow = new int[2];
            capture.backButton.getLocationInWindow(arrow);
            int preview = drawn.getPixel(screen.getWidth() / 2, screen.getHeight() / 2);
            assertTrue(ColorUtils.calculateContrast(drawn.getPixel(arrow[0] + capture.backButton.getWidth() / 2, arrow[1] + capture.backButton.getHeight() / 2), preview) >= 3);
            TextView title = SignedInShell.find(screen, "PAN card");
            assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), preview) >= 4.5
                    && ColorUtils.calculateContrast(capture.exitButton.getCurrentTextColor(), preview) >= 4.5);
            // between the title's last letter and Exit's first, more than a word's space
            float gap = capture.exitButton.getLeft() + capture.exitButton.getLayout().getLineLeft(0) + capture.exitButton.getTotalPaddingLeft()
                    - title.getLeft() - title.getTotalPaddingLeft() - title.getLayout().getLineRight(0);
            assertTrue(gap > 3 * title.getPaint().measureText(" "));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSelfieAndPanScreensButtonsSayWhatTheyDoAndTheSelfieScreenItsTitle() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            HVFaceActivity selfie = Robolectric.buildActivity(HVFaceActivity.class, tapField(shell, "kyc_selfie")).setup().get();
            assertTrue(readable(selfie, "Selfie", "Stop", "Capture", "Switch"));
            SignedInShell.touch(SignedInShell.find(selfie.getWindow().getDecorView(), "Stop"));
            SignedInShell.touch(((BlbFileInputField) shell.shown("kyc_pan")).getUploadButton());
            assertTrue(readable(Robolectric.buildActivity(HVDocsActivity.class, shadowOf(shell.tab).getNextStartedActivity()).setup().get(), "PAN card", "Capture"));
        }
    }

    @Test
    public void afterSwitchTheWaitIsOverAndTheSelfieIsSent() throws Exception {
        File sent = new File("target/backend-uploads/4711/user_photo.jpg");
        sent.delete();
        try (SignedInShell shell = new SignedInShell()) {
            HVFaceActivity selfie = Robolectric.buildActivity(HVFaceActivity.class, tapField(shell, "kyc_selfie")).setup().get();
            FaceCaptureFragment capture = (FaceCaptureFragment) selfie.getSupportFragmentManager().getFragments().get(0);
            SignedInShell.touch(capture.switchCamera);
            assertFalse(capture.switchCameraDialog.isShowing());
            SignedInShell.touch(capture.shutter);
            assertTrue(retakeShown(shell, "kyc_selfie") && sent.length() > 0);
        }
    }

    /** Whether each word shows, whole, in a colour that reads (4.5:1) on what is drawn at its corner. */
    private static boolean readable(Activity screen, String... words) {
        View window = screen.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] at = new int[2];
        for (String word : words) {
            TextView text = SignedInShell.find(window, word);
            if (text == null) return false;
            text.getLocationInWindow(at);
            if (ColorUtils.calculateContrast(text.getCurrentTextColor(), drawn.getPixel(at[0] + 1, at[1] + 1)) < 4.5) return false;
        }
        return SignedInShell.unreadable(window).isEmpty();
    }

    @Test
    public void theAadhaarBacksCaptureFailingIsRetriedAndLeftByItsBackArrowSendsNothing() throws Exception {
        File sent = new File("target/backend-uploads/4711/aadhaar_back.jpg");
        sent.delete();
        try (SignedInShell shell = new SignedInShell()) {
            tapField(shell, "kyc_aadhaar_back");
            BlbFileInputField field = (BlbFileInputField) shell.view("kyc_aadhaar_back");
            assertTrue(field.hvWaitDialog.isShowing());
            HVDocsActivity.handler.onComplete(new HVError(2, "Camera could not focus"), null);
            HVDocsActivity capture = Robolectric.buildActivity(HVDocsActivity.class, shadowOf(shell.tab).getNextStartedActivity()).setup().get();
            capture.backButton.performClick();
            assertTrue(SignedInShell.await(() -> !field.hvWaitDialog.isShowing()));
            assertEquals(null, shadowOf(shell.tab).getNextStartedActivity());
            assertFalse(sent.exists());
        }
    }
}
