package com.brarilix.app.ui.viewprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.util.Config;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.view.FileInputField;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remote.KycService;

/** Document capture with its OCR call, selfie capture and face match, as the app's document fields run them. */
@RunWith(RobolectricTestRunner.class)
public class HVDocUploadHelperTest {

    private SignedInShell shell;
    private TabActivity activity;
    private FileInputField field;
    private HVDocUploadHelper helper;

    @Before
    public void setUp() throws Exception {
        // The capture SDK's credentials as the app ships them (its settings' placeholders).
        Config.loadConfig(null, null, null);
        shell = new SignedInShell();
        KycService.baseUrl = shell.backend.url() + "/";
        activity = shell.startSignedIn();
        shadowOf(activity).clearNextStartedActivities(); // the PIN screen of the start
        field = new FileInputField(activity, null);
        field.targetFile = new File(activity.getFilesDir(), "upload.jpg");
        helper = new HVDocUploadHelper(activity, field, new RequirementFormDataFactory());
    }

    @After
    public void tearDown() {
        shell.close();
    }

    private File picture(String name, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aCapturedDocumentIsReadByTheOcrServiceAndFillsTheField() throws Exception {
        helper.startDocCapture(UserFileType.ADDRESS, "crn-7");
        Intent started = shadowOf(activity).getNextStartedActivity();
        HVDocsActivity capture = Robolectric.buildActivity(HVDocsActivity.class, started).setup().get();
        capture.captureButton.performClick();

        assertTrue(SignedInShell.await(() -> field.getChangedFile() != null));
        JSONObject doc = new JSONObject(field.getExtractedData()).getJSONArray("result").getJSONObject(0);
        assertEquals("card", doc.getString("type"));
        assertEquals("crn-7", doc.getJSONObject("details").getString("transactionId"));
        assertTrue(field.getChangedFile().length() > 0);
    }

    @Test
    public void aCapturedPanCardIsReadAsOneAndAccepted() throws Exception {
        helper.startDocCapture(UserFileType.PAN, "crn-8");
        HVDocsActivity capture = Robolectric.buildActivity(HVDocsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        capture.captureButton.performClick();

        assertTrue(SignedInShell.await(() -> field.getChangedFile() != null));
        assertEquals("pan", new JSONObject(field.getExtractedData()).getJSONArray("result").getJSONObject(0).getString("type"));
    }

    @Test
    public void aDocumentWhoseOcrCallFailsIsCapturedAgain() throws Exception {
        KycService.baseUrl = "http://127.0.0.1:1/"; // the OCR service cannot be reached
        helper.startDocCapture(UserFileType.PAN, "crn-10");
        Robolectric.buildActivity(HVDocsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().captureButton.performClick();

        assertTrue(SignedInShell.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(HVDocsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(null, field.getChangedFile());
    }

    @Test
    public void aSelfieReachesTheField() throws Exception {
        helper.startSelfieCapture(UserFileType.USER_PHOTO, "crn-9");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HVFaceActivity.class.getName(), started.getComponent().getClassName());
        HVFaceActivity face = Robolectric.buildActivity(HVFaceActivity.class, started).setup().get();
        ((FaceCaptureFragment) face.getSupportFragmentManager().getFragments().get(0)).shutter.performClick();

        assertTrue(SignedInShell.await(() -> field.getChangedFile() != null));
        assertTrue(field.getChangedFile().length() > 0);
    }

    @Test
    public void theFaceMatchComparesTheSelfieWithTheIdPicture() throws Exception {
        File selfie = picture("selfie.jpg", Color.LTGRAY);
        helper.makeFaceMatchCall(selfie.getPath(), picture("id.jpg", Color.LTGRAY).getPath(), new JSONObject());
        assertTrue(SignedInShell.await(() -> field.getChangedFile() != null));
        assertEquals("yes", new JSONObject(field.getExtractedData()).getJSONObject("result").getString("match"));

        helper.makeFaceMatchCall(selfie.getPath(), picture("other.jpg", Color.BLACK).getPath(), new JSONObject());
        assertTrue(SignedInShell.await(() -> field.getExtractedData().contains("\"no\"")));
    }
}
