package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.brarilix.app.ui.viewprocessor.HVDocUploadHelper;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A server page's document field starts the capture SDK; a failed capture is retried, a cancel is not. */
@RunWith(RobolectricTestRunner.class)
public class KycCaptureStartTest {

    @Test
    public void theDocumentFieldOpensCaptureAndRetriesUntilCancelled() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            shadowOf(tab).getNextStartedActivity(); // the PIN screen of the start
            BlbFileInputField field = new BlbFileInputField(tab, "pan.jpg", tab.getDynamicViewHelper(), "/files/", "PAN card");
            new HVDocUploadHelper(tab, field, tab.getDynamicViewHelper()).startDocCapture("PAN card", "txn-1");

            Intent capture = shadowOf(tab).getNextStartedActivity();
            assertEquals(HVDocsActivity.class.getName(), capture.getComponent().getClassName());
            assertEquals("PAN card", ((HVDocConfig) capture.getSerializableExtra("config")).getDocCaptureTitle());

            HVDocsActivity.handler.onComplete(new HVError(2, "Camera could not focus"), null);
            assertEquals(HVDocsActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
            HVDocsActivity.handler.onComplete(new HVError(3, "User clicked on the cancel button"), null);
            assertEquals(null, shadowOf(tab).getNextStartedActivity());
        }
    }
}
