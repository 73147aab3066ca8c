package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.brarilix.app.ui.SignedInShell;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page, opened from the bottom navigation the server sends, asks whether the user still owes a consent;
 * the blocking page takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockingFlowTest {

    @Test
    public void homeRedirectsToTheBlockingPageUntilTheConsentIsGiven() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.backend.blb.consentPending.add(run.user.userId);
            BottomNavigationView nav = run.tab.findViewById(in.rebase.app.R.id.bottom_navigation);
            // The server's menu, with the icons it names (the app's default menu has none).
            assertTrue(SignedInShell.await(() -> nav.getMenu().size() > 0 && nav.getMenu().getItem(0).getIcon() != null));
            nav.findViewById(nav.getMenu().getItem(0).getItemId()).performClick();
            CheckBox consent = (CheckBox) run.shown("blocking_consent_privacy");
            assertNotNull(consent);
            assertEquals("/frag/blocking_flow", run.page());

            consent.setChecked(true);
            run.tap("consent_accept");
            assertTrue(SignedInShell.await(() -> !run.backend.blb.consentPending.contains(run.user.userId)));
            assertTrue(run.backend.blb.posts.get(run.user.userId).get(0).contains("\"blocking_consent_privacy\":\"true\""));
        }
    }
}
