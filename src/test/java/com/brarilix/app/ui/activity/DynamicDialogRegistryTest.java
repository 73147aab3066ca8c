package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicDialogRegistryTest {

    @Test
    public void aServerDialogIsKeptByTheShellWhileOpenAndDroppedWhenClosed() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.page("/frag/offer", "[{\"component_view_type\":\"TEXT_VIEW\",\"text\":\"Limit raised\",\"layout_width\":\"-1\",\"layout_height\":\"-2\"}]");
            TabActivity tab = shell.start();
            tab.getDynamicViewHelper().processButtonAction(tab, "/open_dialog/{\"uri\":\"app://reward/native/\",\"dataUri\":\"/frag/offer\"}", null);
            DynamicDialog dialog = tab.getDynamicDialog();
            SignedInShell.await(() -> SignedInShell.texts(dialog.getWindow().getDecorView()).contains("Limit raised"));
            assertTrue(dialog.isShowing());
            assertTrue(SignedInShell.texts(dialog.getWindow().getDecorView()).contains("Limit raised"));

            tab.getDynamicViewHelper().processButtonAction(tab, "/close_dynamic_dialog", null);
            SignedInShell.idle();
            assertFalse(dialog.isShowing());
            assertNull(tab.getDynamicDialog(dialog.getDialogListPos()));
        }
    }
}
