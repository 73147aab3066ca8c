package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.WebAppInterface;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.fenbelix.core.view.LoadingWebView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A server page (a JSON array of components) built into views, and an action dispatched on it; web pages a link opens
 * from the signed-in shell.
 */
@RunWith(RobolectricTestRunner.class)
public class BlbPageTest {

    private static final String PAGE = "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\","
            + "\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"greeting\",\"text\":\"Hello\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"},"
            + "{\"component_view_type\":\"RELATIVE_LAYOUT\",\"id\":\"bar\",\"layout_width\":\"-1\",\"layout_height\":\"48\","
            + "\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"title\",\"text\":\"Oops!\",\"params\":{\"verb\":13,\"subject\":-1}}]}]}]";

    private SignedInShell shell;

    /** The shell started against a back-end stand-in of its own; a test builds its page on it. */
    private TabActivity startPage() throws Exception {
        shell = new SignedInShell();
        TabActivity tab = shell.start();
        DynamicViewFragment.viewMap = new HashMap<>();
        DynamicViewFragment.formListeners = new ArrayList<>();
        return tab;
    }

    @After
    public void stopShell() {
        if (shell != null) {
            shell.close();
        }
    }

    @Test
    public void pageSpecIsBuiltIntoViewsRegisteredByTheirIds() throws Exception {
        TabActivity tab = startPage();
        DynamicViewHelper helper = tab.getDynamicViewHelper();
        View page = new ComponentBuilderFactory().getCompositeBuilder("NATIVE").buildView(tab, PAGE, helper);

        assertTrue(page instanceof LinearLayout);
        assertEquals("Hello", ((TextView) DynamicViewFragment.viewMap.get("greeting")).getText().toString());
        View title = DynamicViewFragment.viewMap.get("title");
        assertEquals(-1, ((android.widget.RelativeLayout.LayoutParams) title.getLayoutParams()).getRules()[13]);
    }

    @Test
    public void viewActionsAreDispatchedByName() throws Exception {
        TabActivity tab = startPage();
        DynamicViewHelper helper = tab.getDynamicViewHelper();
        new ComponentBuilderFactory().getCompositeBuilder("NATIVE").buildView(tab, PAGE, helper);

        helper.processButtonAction(tab, "/toggle_view/greeting", null);
        assertEquals(View.GONE, DynamicViewFragment.viewMap.get("greeting").getVisibility());
        helper.processButtonAction(tab, "/change_visibility/greeting/0", null);
        assertEquals(View.VISIBLE, DynamicViewFragment.viewMap.get("greeting").getVisibility());
        helper.processButtonAction(tab, "/update_texts/[{\"textViewId\":\"greeting\",\"newText\":\"Bye\"}]", null);
        assertEquals("Bye", ((TextView) DynamicViewFragment.viewMap.get("greeting")).getText().toString());
    }

    /** A link of view type web loads the user's page at its data uri in a web view, titled from the link. */
    @Test
    public void aWebPageLinkLoadsTheUsersPageUnderItsTitle() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/gold_rates", "[]");
            run.tab.getDynamicViewHelper().urlRedirection(run.tab, new UrlRedirectionParam(
                    "app://reward/web/title:Gold rates", "/blb_jobs/gold_rates"));
            String url = run.backend.url() + "/users/" + run.user.userId + "/blb_jobs/gold_rates";
            assertTrue(SignedInShell.await(() -> webView(run.tab.getWindow().getDecorView()) != null
                    && url.equals(shadowOf(webView(run.tab.getWindow().getDecorView()).getWebView()).getLastLoadedUrl())));
            assertEquals("Gold rates", run.tab.getTitle().toString());
        }
    }

    /** A web link whose title is left empty still loads the user's page. */
    @Test
    public void aWebPageLinkWithAnEmptyTitleLoadsTheUsersPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/gold_rates", "[]");
            run.tab.getDynamicViewHelper().urlRedirection(run.tab, new UrlRedirectionParam(
                    "app://reward/web/title:", "/blb_jobs/gold_rates"));
            String url = run.backend.url() + "/users/" + run.user.userId + "/blb_jobs/gold_rates";
            assertTrue(SignedInShell.await(() -> webView(run.tab.getWindow().getDecorView()) != null
                    && url.equals(shadowOf(webView(run.tab.getWindow().getDecorView()).getWebView()).getLastLoadedUrl())));
        }
    }

    /** A res_web link loads its data uri as the address, with the app's JavaScript bridge. */
    @Test
    public void aResourceWebPageLoadsItsAddressWithTheAppsBridge() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            String url = run.backend.url() + "/help.html";
            run.tab.getDynamicViewHelper().urlRedirection(run.tab, new UrlRedirectionParam(
                    "app://reward/native/res_web", url));
            assertTrue(SignedInShell.await(() -> webView(run.tab.getWindow().getDecorView()) != null
                    && url.equals(shadowOf(webView(run.tab.getWindow().getDecorView()).getWebView()).getLastLoadedUrl())));
            assertTrue(shadowOf(webView(run.tab.getWindow().getDecorView()).getWebView()).getJavascriptInterface("interface") instanceof WebAppInterface);
        }
    }

    /** The shown web page under the view, or null. */
    private static LoadingWebView webView(View view) {
        if (view instanceof LoadingWebView && view.isShown()) {
            return (LoadingWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LoadingWebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
