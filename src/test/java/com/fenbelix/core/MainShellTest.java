package com.fenbelix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void mainShellShowsTheFirstTabPage() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            assertNotNull(activity.getTabAdapter().getCurrentFragment());
            activity.setTitle("Loans");
            assertEquals("Loans", activity.getSupportActionBar().getTitle().toString());
        }
    }
}
