package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.fragment.LanguageSelectorFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
    public void aPagesNavBarShowsItsTitleAndItsBackButtonGoesBack() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/nav_bar", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"NAV_BAR\",\"data\":{\"pageTitle\":\"Gold rates\"}},"
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Today\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"}]}]");
            assertNotNull(run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/nav_bar", "PAGE_TITLE"));
            assertTrue(run.shows("Gold rates"));
            run.tab.getCurrentSubFragment().getView().findViewById(R.id.nav_navigation_button).performClick();
            assertTrue(run.page(), run.awaitPage("/frag/userHome/section/bottomNav"));
        }
    }

    @Test
    public void theBottomNavigationChecksTheTabShownAfterEachTapAndBack() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            Menu menu = ((BottomNavigationView) run.tab.findViewById(R.id.bottom_navigation)).getMenu();
            for (int tab : new int[]{1, 2, 3, 0, 4}) {
                run.tapTab(tab);
                SignedInShell.await(() -> checked(menu).equals("" + tab));
                assertEquals(run.page(), "" + tab, checked(menu));
            }
            // Back from a page opened on More (which hides the navigation) checks More again.
            run.tapText("Help and FAQ");
            assertTrue(run.awaitPage("/frag/help"));
            SignedInShell.idle(); // the page takes the navigation's room: it reaches the window's bottom
            View pager = run.tab.findViewById(R.id.viewpager);
            int[] at = new int[2];
            pager.getLocationInWindow(at);
            assertEquals(run.tab.findViewById(R.id.drawer_layout).getHeight(), at[1] + pager.getHeight());
            run.tab.onBackPressed();
            assertTrue(run.awaitPage("/frag/userMore/section/bottomNav"));
            SignedInShell.await(() -> checked(menu).equals("4"));
            assertEquals("4", checked(menu));
        }
    }

    @Test
    public void whenTheServerSendsNoNavigationEachDefaultTabOpensItsServedPageChecked() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            new File(run.screens, "frag/bottomNav.json").delete(); // the back end answers /frag/bottomNav 404
            run.startSignedIn();
            BottomNavigationView nav = run.tab.findViewById(R.id.bottom_navigation);
            assertTrue(SignedInShell.await(() -> nav.getMenu().size() == 5));
            String[] pages = {"/frag/userHome/section/bottomNav", "/frag/myLoans/section/loansList",
                    "/frag/goldPage/section/goldDetails", "/reward_details/", "/frag/userMore/section/bottomNav"};
            for (int tab : new int[]{1, 2, 3, 0, 4}) {
                SignedInShell.touch(nav.findViewById(nav.getMenu().getItem(tab).getItemId()));
                assertTrue(run.page(), run.awaitPage(pages[tab]));
                SignedInShell.await(() -> checked(nav.getMenu()).equals("" + tab));
                assertEquals(run.page(), "" + tab, checked(nav.getMenu()));
                assertFalse(run.page(), run.shows("Page Not Found"));
            }
            run.tapText("Language");
            assertTrue(SignedInShell.await(() -> run.tab.getCurrentSubFragment() instanceof LanguageSelectorFragment));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyTabShowsItsWordWholeAndReadableAndTheCheckedOneApart() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(1);
            BottomNavigationView nav = run.tab.findViewById(R.id.bottom_navigation);
            SignedInShell.await(() -> nav.getMenu().getItem(1).isChecked());
            SignedInShell.idle();
            Bitmap drawn = Bitmap.createBitmap(nav.getWidth(), nav.getHeight(), Bitmap.Config.ARGB_8888);
            nav.draw(new Canvas(drawn));
            int[] colours = new int[5];
            for (int i = 0; i < 5; i++) {
                MenuItem item = nav.getMenu().getItem(i);
                TextView label = SignedInShell.find(nav.findViewById(item.getItemId()), item.getTitle().toString());
                assertNotNull(item.getTitle() + " shows no word", label);
                assertTrue(item.getTitle() + " cut", label.getLayout().getEllipsisCount(0) == 0 && label.getLayout().getLineWidth(0) <= label.getWidth());
                colours[i] = label.getCurrentTextColor();
                assertTrue(item.getTitle() + " unreadable", ColorUtils.calculateContrast(colours[i], drawn.getPixel(2, 2)) >= 4.5);
            }
            assertTrue(colours[1] != colours[0] && colours[0] == colours[2]);
            assertEquals("", SignedInShell.unreadable(nav));
        }
    }

    /** The indexes of the checked tabs. */
    private static String checked(Menu menu) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            out.append(menu.getItem(i).isChecked() ? "" + i : "");
        }
        return out.toString();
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
