package com.fenbelix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.fragment.PagedFragment;
import com.fenbelix.core.proto.ProtoClickListener;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest {

    @Test
    public void pagesStackInTheTabAndBackClosesThemBeforeTheActivity() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            PagedFragment tab = activity.getTabAdapter().getCurrentFragment();
            int pages = tab.backStack.size();

            activity.replaceCurrentSubFragment(R.layout.dialog_wait, new Bundle());
            SignedInShell.idle();
            assertEquals(pages + 1, tab.backStack.size());
            assertEquals(R.layout.dialog_wait, tab.backStack.peek().resId);

            activity.onBackPressed();
            SignedInShell.idle();
            assertEquals(pages, tab.backStack.size());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void declarativePageActionOpensTheNamedLayout() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            PagedFragment tab = activity.getTabAdapter().getCurrentFragment();

            new ProtoClickListener(activity, "page:dialog_wait", false).onClick(activity.getTextFloatingAction());
            SignedInShell.idle();

            assertEquals(R.layout.dialog_wait, tab.backStack.peek().resId);
        }
    }
}
