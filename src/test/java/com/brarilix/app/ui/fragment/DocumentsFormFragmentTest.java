package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewprocessor.DocumentUploadHelper;
import com.brarilix.app.ui.viewprocessor.RequirementFormDataFactory;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.view.FileInputField;

import in.rebase.app.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** The document form's own camera dialog: it takes the device camera while it shows. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsFormFragmentTest {

    /** The device camera while another app holds it: Camera.open() fails, as on a device. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** A camera without flash: it refuses settings that turn the flash on, as on a device. */
    @Implements(Camera.class)
    public static class NoFlashCamera extends ShadowCamera {
        @Implementation
        protected void setParameters(Camera.Parameters params) {
            if (Camera.Parameters.FLASH_MODE_ON.equals(params.getFlashMode())) {
                throw new RuntimeException("setParameters failed");
            }
            super.setParameters(params);
        }
    }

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

    @Test
    @Config(shadows = NoFlashCamera.class)
    public void theFlashButtonOfACameraWithoutFlashLeavesTheFlashOff() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            formOn(run.start()).showCameraDialog(0, null);
            DocumentsFormFragment.CameraDialog dialog = (DocumentsFormFragment.CameraDialog) ShadowDialog.getLatestDialog();
            dialog.flashButton.performClick();
            assertFalse(dialog.isflashOn);
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    @Config(shadows = HeldCamera.class)
    public void aCameraHeldByAnotherAppOpensNoDialog() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            DocumentsFormFragment form = formOn(run.start());
            form.showCameraDialog(0, null);
            assertNull(form.mCamera);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof DocumentsFormFragment.CameraDialog && dialog.isShowing());
            }
        }
    }

    /** The form's one document field, for a PAN card, set up as afterViewModelInit sets it up. */
    private static FileInputField panField(TabActivity tab, DocumentsFormFragment form) throws Exception {
        FileInputField field = new FileInputField(tab, null);
        field.fragment = tab.getCurrentSubFragment();
        field.targetFile = new File(tab.getCacheDir(), "__tmp_image_0.tmp");
        RequirementFormDataFactory factory = new RequirementFormDataFactory();
        factory.mUserFileModel = tab.userFileModel;
        form.documentUploadHelper = new DocumentUploadHelper(tab, factory, new ArrayList<>(), form, null, false, false) {
            @Override
            public FileInputField getFileInputField(IUserFileType fileType) {
                return field;
            }
        };
        Field fileTypes = DocumentsFormFragment.class.getDeclaredField("mFileTypes");
        fileTypes.setAccessible(true);
        fileTypes.set(form, List.of(UserFileType.PAN));
        return field;
    }

    @Test
    public void aPickedPdfWhoseCopyBreaksOffIsNotTakenAsTheFieldsFile() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            TabActivity tab = run.start();
            DocumentsFormFragment form = formOn(tab);
            FileInputField field = panField(tab, form);
            // The picked document's stream breaks off after its first bytes, as a cloud file's lost download does.
            Uri picked = Uri.parse("content://documents/statement.pdf");
            shadowOf(tab.getContentResolver()).registerInputStream(picked, new InputStream() {
                int read;

                @Override
                public int read() throws IOException {
                    if (read++ < 5) {
                        return '%';
                    }
                    throw new IOException("connection lost");
                }
            });
            form.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(picked));
            assertNull(field.getChangedFile());
            assertTrue(field.valueEmpty);
        }
    }

    @Test
    public void aPickedPdfIsKeptWhenTheNextPickIsCancelled() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            TabActivity tab = run.start();
            DocumentsFormFragment form = formOn(tab);
            FileInputField field = panField(tab, form);
            Uri picked = Uri.parse("content://documents/pan.pdf");
            shadowOf(tab.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes(StandardCharsets.UTF_8)));
            form.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(picked));
            form.onActivityResult(0, Activity.RESULT_CANCELED, null);
            assertEquals(field.targetFile, field.getChangedFile());
        }
    }
}
