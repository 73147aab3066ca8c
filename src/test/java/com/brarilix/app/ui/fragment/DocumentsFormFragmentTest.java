package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The document form's own camera dialog: it takes the device camera while it shows. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsFormFragmentTest {

    private static DocumentsFormFragment formOn(TabActivity tab) {
        return new DocumentsFormFragment() {
            @Override
            public Context getContext() {
                return tab;
            }
        };
    }

    @Test
    public void theCameraIsGivenBackOnRetakeAndOnOk() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            DocumentsFormFragment form = formOn(run.start());
            form.showCameraDialog(0, null);
            Camera first = form.mCamera;
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            assertTrue(shadowOf(first).isReleased());
            assertFalse(shadowOf(form.mCamera).isReleased());
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            assertTrue(shadowOf(form.mCamera).isReleased());
        }
    }
}
