package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.ui.SignedInShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.rebase.app.R;

/** A tapped link replaces the page, back returns through the pages before it, a moved page redirects. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void aLinkOpensItsPageAndBackLeadsOutThroughThePagesBeforeIt() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            SupportJobTest.openHelp(run);
            run.tap("help_account");
            run.tap("to_details");
            assertNotNull(run.shown("details_title"));
            assertEquals("/frag/blb_details", run.page());

            run.tab.onBackPressed();
            assertNotNull(run.shown("to_details"));
            assertEquals("/frag/blb_links", run.page());
            // Back goes on out through Help to More, where the bottom navigation shows again.
            run.tab.onBackPressed();
            assertNotNull(run.shown("help_account"));
            assertEquals("/frag/help", run.page());
            run.tab.onBackPressed();
            assertNotNull(run.shown("more_language"));
            assertEquals("/frag/userMore/section/bottomNav", run.page());
            assertTrue(run.tab.findViewById(R.id.bottom_navigation).isShown());
        }
    }

    @Test
    public void aMovedPageRedirectsToWhereTheServerSays() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.backend.blb.moved.put("/frag/old_loan_details", "/frag/blb_details");
            assertNotNull(run.open("app://reward/native/botNavPos=Hidden", "/frag/old_loan_details", "details_title"));
            assertEquals("/frag/blb_details", run.page());
        }
    }
}
