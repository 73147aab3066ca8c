package com.fenbelix.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;

import in.rebase.app.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentFileTest {

    @Test
    public void aPickedFileIsCopiedToTheTargetAndReportedAsChanged() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            FileInputField field = new FileInputField(activity, null);
            field.targetFile = new File(activity.getFilesDir(), "pan.pdf");
            assertNull(field.getChangedFile());

            File picked = new File(activity.getCacheDir(), "statement.pdf");
            Files.write(picked.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
            field.onSelect(picked.getPath());

            assertEquals(field.targetFile, field.getChangedFile());
            assertEquals("%PDF-1.4", new String(Files.readAllBytes(field.targetFile.toPath()), StandardCharsets.UTF_8));
            assertEquals(View.VISIBLE, field.descView.getVisibility());
        }
    }

    @Test
    public void aPhotoThatCannotBeWrittenLeavesTheFieldUnchanged() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            FileInputField field = new FileInputField(activity, null);
            field.targetFile = new File(activity.getFilesDir(), "no_such_dir/pan.jpg");

            field.saveBytes(new byte[]{1, 2, 3});

            assertNull(field.getChangedFile());
            assertEquals(View.VISIBLE, field.uploadLayout.getVisibility());
        }
    }

    @Test
    public void aSampleSetInTheLayoutStaysShown() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            FileInputField field = new FileInputField(activity, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.fileSample, "@drawable/alert_image_placeholder").build());

            assertNotNull(field.imageView.getDrawable());
            assertTrue(field.showingSample);
        }
    }
}
