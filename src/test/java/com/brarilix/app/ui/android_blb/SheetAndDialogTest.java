package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.AppNotificationMessageFragment;
import com.brarilix.app.ui.android_blb.utillities.DialogPopup;
import com.brarilix.app.ui.android_blb.utillities.DialogPopupWithAction;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A page's link opens a bottom sheet or a dialog whose content the server sends, or one of the app's built-in dialog
 * screens (assets/blb); its button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetAndDialogTest {

    @Test
    public void aBottomSheetShowsTheServersPageAtItsHeightAndClosesByItsAction() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            SupportJobTest.openHelp(run);
            run.tap("help_account");
            run.tap("open_sheet");
            assertEquals("", SignedInShell.unreadable((View) run.shown("sheet_title").getParent()));
            DynamicBottomSheetDialog sheet = (DynamicBottomSheetDialog) DynamicViewFragment.bottomSheetDialog.get(0);
            assertTrue(sheet.isShowing());
            assertEquals("300", sheet.pathMap.get("height"));

            run.tap("sheet_close");
            assertFalse(sheet.isShowing());
            assertEquals("/frag/blb_links", run.page());
        }
    }

    @Test
    public void aSheetLinkWithAnEmptyIsTransparentShowsTheSheet() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            assertNotNull(run.open("app://reward/bottom_sheet/height:300/isTransparent:", "/frag/blb_sheet", "sheet_title"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDialogShowsTheServersPageAndClosesByItsAction() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            SupportJobTest.openHelp(run);
            run.tap("help_account");
            run.tap("open_dialog");
            assertTrue(SignedInShell.onPanel(run.shown("dialog_text")));
            assertEquals("", SignedInShell.unreadable((View) run.shown("dialog_text").getParent()));
            DynamicDialog dialog = run.tab.getDynamicDialog();
            assertTrue(dialog.isShowing());
            assertEquals("/frag/blb_dialog", dialog.dataUri);

            run.tap("dialog_ok");
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theBuiltInFormMessageShowsItsWordsAndClosesByItsOk() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            assertNotNull(run.open("app://dynamic_dialog/dialog/FormMessage", run.page(), "form_message_text"));
            DynamicDialog dialog = run.tab.getDynamicDialog();
            assertTrue(dialog instanceof DialogPopup && dialog.isShowing());

            run.tap("form_message_ok");
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theBuiltInPopupShowsItsWordsAndClosesByItsButton() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            assertNotNull(run.open("app://dynamic_dialog/dialog/Popup", run.page(), "popup_text"));
            DynamicDialog dialog = run.tab.getDynamicDialog();
            assertTrue(dialog instanceof DialogPopupWithAction && dialog.isShowing());

            run.tap("popup_close");
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theBuiltInMessageShowsItsWordsAndGoesAwayByItself() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            assertNotNull(run.open("app://dynamic_dialog/dialog/Messaging", run.page(), "messaging_text"));
            DynamicDialog dialog = run.tab.getDynamicDialog();
            assertTrue(dialog instanceof AppNotificationMessageFragment && dialog.isShowing());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertFalse(dialog.isShowing());
        }
    }
}
