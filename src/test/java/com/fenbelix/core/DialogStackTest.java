package com.fenbelix.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.events.AppNavigationEvent;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.view.HeaderDialog;
import com.squareup.otto.Subscribe;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogStackTest {

    @Test
    public void aDialogNamedLikeTheTopOneIsDroppedAndTheTopOneCloses() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            List<String> screens = new ArrayList<>();
            activity.eventBus.register(new Object() {
                @Subscribe
                public void on(AppNavigationEvent event) {
                    screens.add(event.getId());
                }
            });
            BaseDialogManager manager = (BaseDialogManager) activity.getDialogManager();

            HeaderDialog first = manager.createHeaderDialog(R.layout.esign_success);
            assertSame(first, manager.showDialog(first));
            SignedInShell.idle();
            assertTrue(first.isShowing());
            assertTrue(screens.toString(), screens.contains("HeaderDialog"));

            assertNull(manager.showDialog(manager.createHeaderDialog(R.layout.esign_success)));

            manager.dismissTopDialog();
            SignedInShell.idle();
            assertFalse(first.isShowing());
            assertFalse(manager.hasDialogs());
        }
    }
}
