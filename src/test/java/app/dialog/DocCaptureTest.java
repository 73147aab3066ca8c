package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;
import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.activities.HVRetakeActivity;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Document capture, leaving it by its back arrow, its OCR answer, the review screen and the retake prompt. */
@RunWith(RobolectricTestRunner.class)
public class DocCaptureTest {

    private final List<Object> outcome = new ArrayList<>();

    private HVDocsActivity openCapture() {
        Application app = RuntimeEnvironment.getApplication();
        HVDocConfig config = new HVDocConfig();
        config.setDocCaptureTitle("PAN");
        HVDocsActivity.start(app, config, (HVError error, HVResponse response) -> {
            outcome.add(error);
            outcome.add(response);
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(HVDocsActivity.class, started).setup().get();
    }

    @Test
    public void theShutterHandsTheCapturedDocumentToTheApp() {
        HVDocsActivity activity = openCapture();
        activity.captureButton.performClick();
        assertNull(outcome.get(0));
        assertTrue(new File(((HVResponse) outcome.get(1)).getImageURI()).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnThePreviewFocusesThere() {
        HVDocsActivity activity = openCapture();
        long now = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(outcome.isEmpty());
        int[] preview = new int[2];
        activity.focusRing.getLocationInWindow(preview);
        assertEquals(200, preview[1] + activity.focusRing.focusY, 0.5);
    }

    @Test
    public void aTapOnTheBackArrowLeavesCapture() {
        HVDocsActivity activity = openCapture();
        int[] at = new int[2];
        activity.backButton.getLocationInWindow(at);
        float x = at[0] + activity.backButton.getWidth() / 2f, y = at[1] + activity.backButton.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("User clicked on the back button", ((HVError) outcome.get(0)).getErrorMessage());
    }

    @Test
    public void theOcrAnswerEndsCaptureOrAsksForARetake() throws Exception {
        HVDocsActivity activity = openCapture();
        new RetakeResultCallback(activity, null, "/doc.jpg").onResult(true, "Too blurry", "retake", new JSONObject(), null, null);
        ShadowActivity.IntentForResult retake = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HVRetakeActivity.class.getName(), retake.intent.getComponent().getClassName());
        assertEquals("Too blurry", retake.intent.getStringExtra("retryMessage"));

        new RetakeResultCallback(activity, null, "/doc2.jpg").onResult(false, "", "pass", new JSONObject("{\"type\":\"pan\"}"), null, null);
        HVResponse response = (HVResponse) outcome.get(1);
        assertEquals("/doc2.jpg", response.getImageURI());
        assertEquals("pan", response.getApiResult().getString("type"));
    }

    @Test
    public void theReviewScreenConfirmsTheCroppedDocument() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "review.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent().putExtra("imageUri", picture.getPath()).putExtra("config", new HVDocConfig());
        HVDocReviewActivity review = Robolectric.buildActivity(HVDocReviewActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && review.progress.getVisibility() == android.view.View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup root = (ViewGroup) review.findViewById(android.R.id.content);
        Button confirm = (Button) ((ViewGroup) root.getChildAt(0)).getChildAt(3);
        confirm.performClick();
        assertEquals(7, shadowOf(review).getResultCode());
        assertEquals(picture.getPath(), shadowOf(review).getResultIntent().getStringExtra("imageUri"));
    }

    @Test
    public void theRetakePromptReturnsToCapture() {
        Intent intent = new Intent().putExtra("config", new HVDocConfig()).putExtra("retryMessage", "Too blurry");
        HVRetakeActivity retake = Robolectric.buildActivity(HVRetakeActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) retake.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        assertEquals(21, shadowOf(retake).getResultCode());
        assertTrue(retake.isFinishing());
    }
}
