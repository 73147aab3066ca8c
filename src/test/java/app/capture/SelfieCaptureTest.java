package app.capture;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.KycCaptureStartTest;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;

import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Selfie capture: a tap on the shutter takes a picture, cropped to the face and handed to the app's handler; the KYC page's selfie. */
@RunWith(RobolectricTestRunner.class)
public class SelfieCaptureTest {

    @Test
    public void theSelfieAndItsFullImageReachTheApp() throws Exception {
        List<Object> outcome = new ArrayList<>();
        co.belrabex.hypersnapsdk.ui.face.capture.FaceCompletionHandlerHolder.getInstance().completionHandler = (HVError error, HVResponse response) -> {
            outcome.add(error);
            outcome.add(response);
        };
        HVFaceConfig config = new HVFaceConfig();
        config.setShouldReturnFullImageUrl(true);
        HVFaceActivity activity = Robolectric.buildActivity(HVFaceActivity.class,
                new Intent().putExtra("hvFaceConfig", config)).setup().get();
        FaceCaptureFragment fragment = (FaceCaptureFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // a tap where the shutter shows on the screen, not a click on the view
        int[] at = new int[2];
        fragment.shutter.getLocationInWindow(at);
        tap(activity, at[0] + fragment.shutter.getWidth() / 2f, at[1] + fragment.shutter.getHeight() / 2f);
        for (int i = 0; i < 500 && outcome.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(outcome.get(0));
        HVResponse response = (HVResponse) outcome.get(1);
        assertTrue(new File(response.getFullImageURI()).getName().startsWith("FD_full_"));
        assertTrue(new File(response.getImageURI()).getName().startsWith("FD_crop_"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theKycPagesSelfieIsSentAndAStoppedOneIsNot() throws Exception {
        File sent = new File("target/backend-uploads/4711/user_photo.jpg");
        sent.delete();
        try (SignedInShell shell = new SignedInShell()) {
            Intent start = KycCaptureStartTest.tapField(shell, "kyc_selfie");
            // stopped: the field waits no more, and nothing is sent
            FaceCaptureFragment stopped = (FaceCaptureFragment) Robolectric.buildActivity(HVFaceActivity.class, start).setup().get().getSupportFragmentManager().getFragments().get(0);
            BlbFileInputField field = (BlbFileInputField) shell.view("kyc_selfie");
            assertTrue(field.hvWaitDialog.isShowing());
            stopped.stop.performClick();
            assertTrue(SignedInShell.await(() -> !field.hvWaitDialog.isShowing()) && !sent.exists());

            SignedInShell.touch(field.getUploadButton());
            HVFaceActivity activity = Robolectric.buildActivity(HVFaceActivity.class, shadowOf(shell.tab).getNextStartedActivity()).setup().get();
            ((FaceCaptureFragment) activity.getSupportFragmentManager().getFragments().get(0)).shutter.performClick();
            assertTrue(KycCaptureStartTest.retakeShown(shell, "kyc_selfie") && sent.length() > 0);
        }
    }

    private static void tap(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
