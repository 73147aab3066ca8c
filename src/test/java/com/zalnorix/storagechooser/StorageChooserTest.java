package com.zalnorix.storagechooser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.view.FileInputField;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Below API 30 a file field picks its PDF through the storage chooser: folders, then the allowed files. */
@RunWith(RobolectricTestRunner.class)
public class StorageChooserTest {

    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private static void click(String name) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i).toString())) {
                shadowOf(list).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aPdfPickedInAFolderFillsTheField() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        Files.write(new File(folder, "statement.pdf").toPath(), "%PDF-1.4".getBytes());
        Files.write(new File(folder, "photo.png").toPath(), new byte[] {1});
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            FileInputField field = new FileInputField(activity, null);
            field.targetFile = new File(activity.getFilesDir(), "bank.pdf");

            field.chooseFile();
            click("Download/");
            ListView files = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
            assertEquals(1, files.getAdapter().getCount());
            click("statement.pdf");

            assertEquals(field.targetFile, field.getChangedFile());
            assertArrayEquals("%PDF-1.4".getBytes(), Files.readAllBytes(field.targetFile.toPath()));
        }
    }

    @Test
    public void theFieldThatOpenedTheChooserLastGetsTheFile() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        Files.write(new File(folder, "statement.pdf").toPath(), "%PDF-1.4".getBytes());
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            FileInputField first = new FileInputField(activity, null);
            first.targetFile = new File(activity.getFilesDir(), "first.pdf");
            FileInputField second = new FileInputField(activity, null);
            second.targetFile = new File(activity.getFilesDir(), "second.pdf");

            first.chooseFile();
            second.chooseFile();
            first.chooseFile();
            click("Download/");
            click("statement.pdf");

            assertEquals(first.targetFile, first.getChangedFile());
            assertNull(second.getChangedFile());
        }
    }
}
