package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The More page's Credit tips: a B2F2 Litho feature page, fetched from its data uri and shown. */
@RunWith(RobolectricTestRunner.class)
public class B2f2FormFragmentTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theMorePagesCreditTipsAreFetchedAsALithoFeaturePageAndShown() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.startSignedIn();
            shell.tapTab(4);
            assertTrue(SignedInShell.await(() -> shell.shows("Credit tips")));
            assertEquals("", SignedInShell.unreadable(shell.tab.getCurrentSubFragment().getView()));
            shell.tapText("Credit tips");
            assertTrue(SignedInShell.await(() -> shell.tab.getCurrentSubFragment() instanceof B2f2FormFragment
                    && SignedInShell.texts(shell.tab.getCurrentSubFragment().getView()).contains("Pay on time")));
            assertEquals("Credit tips", shell.tab.getTitle().toString());
            assertEquals("", SignedInShell.unreadable(shell.tab.getCurrentSubFragment().getView()));
        }
    }

    @Test
    public void aFeatureLinkWithAnOptionLeftEmptyOpensItsPage() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.startSignedIn();
            shell.tab.getDynamicViewHelper().urlRedirection(shell.tab,
                    new UrlRedirectionParam("app://b2f2_feature/litho/title:Credit tips/waiting_desc:", "/credit/tips"));
            assertTrue(SignedInShell.await(() -> shell.tab.getCurrentSubFragment() instanceof B2f2FormFragment
                    && SignedInShell.texts(shell.tab.getCurrentSubFragment().getView()).contains("Pay on time")));
        }
    }
}
