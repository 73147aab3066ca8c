package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.adapters.HiddenDescriptionListAdapter;
import com.brarilix.app.ui.android_blb.adapters.ListVewAdapter;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.android_blb.view.StickyScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eightbitlab.com.blurview.BlurView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each family of ComponentBuilderFactory's keys, built from a served page: the view type and what it holds. */
@RunWith(RobolectricTestRunner.class)
public class ComponentFamiliesJobTest {

    private static SignedInShell open(String page) throws Exception {
        SignedInShell run = new SignedInShell();
        run.startSignedIn();
        run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/" + page, "PAGE_TITLE");
        return run;
    }

    private static void holds(SignedInShell run, String id, Class<?> type, String text) {
        View view = run.view(id);
        assertTrue(id + " is a " + view.getClass(), type.isInstance(view));
        if (text != null) {
            assertTrue(id + " holds " + text, SignedInShell.find(view, text) != null);
        }
    }

    @Test
    public void layouts() throws Exception {
        try (SignedInShell run = open("components_layouts")) {
            holds(run, "c_linear", LinearLayout.class, "in a row");
            holds(run, "c_scroll", ScrollView.class, "scrolls");
            holds(run, "c_hscroll", HorizontalScrollView.class, "scrolls sideways");
            holds(run, "c_sticky", StickyScrollView.class, "sticks");
            holds(run, "c_relative", RelativeLayout.class, "placed by rules");
            holds(run, "c_frame", FrameLayout.class, "stacked");
            holds(run, "c_card", MaterialCardView.class, "on a card");
            holds(run, "c_shimmer", ShimmerFrameLayout.class, "shimmering");
            holds(run, "c_blur", BlurView.class, "behind glass");
            holds(run, "c_pull", SwipeRefreshLayout.class, "pulled to refresh");
            assertEquals(View.class, run.view("c_divider").getClass());
        }
    }

    @Test
    public void inputs() throws Exception {
        try (SignedInShell run = open("components_inputs")) {
            holds(run, "c_check", CheckBox.class, null);
            assertTrue(((CheckBox) run.view("c_check")).isChecked());
            holds(run, "c_switch", SwitchCompat.class, null);
            holds(run, "c_radio", RadioGroup.class, "Monthly");
            holds(run, "c_radio_one", RadioButton.class, "Only this");
            holds(run, "c_input_layout", TextInputLayout.class, null);
            holds(run, "c_input", TextInputEditText.class, null);
            holds(run, "c_button", TextView.class, "Go");
        }
    }

    @Test
    public void displayAndUnknownKinds() throws Exception {
        try (SignedInShell run = open("components_display")) {
            holds(run, "c_image", ImageView.class, null);
            holds(run, "c_celebration", LottieAnimationView.class, null);
            SignedInShell.await(() -> ((LottieAnimationView) run.view("c_celebration")).getComposition() != null);
            assertEquals(100, ((LottieAnimationView) run.view("c_celebration")).getComposition().getBounds().width());
            holds(run, "c_animation", LottieAnimationView.class, null);
            holds(run, "c_progress", ProgressBar.class, null);
            assertEquals(40, ((ProgressBar) run.view("c_progress")).getProgress());
            assertTrue(run.shows("Your savings"));
            // A kind the app does not know takes its place as an empty view.
            View unknown = ((ViewGroup) run.view("c_unknown_holder")).getChildAt(0);
            assertEquals(View.class, unknown.getClass());
        }
    }

    @Test
    public void aCreditMeterInAFontTheAppLacksShowsItsScore() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.page("/blb_jobs/credit_meter", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Credit\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"CIRCLE_ANIMATION_PROGRESS_BAR\",\"id\":\"c_meter\",\"src\":\"ghost_image\",\"sweepAngle\":120,"
                    + "\"creditScoreText\":\"742\",\"creditScoreFont\":\"font/inter_bold\",\"creditInfoText\":\"Good\",\"layout_width\":\"-1\",\"layout_height\":\"-2\"}]}]");
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/credit_meter", "PAGE_TITLE");
            assertTrue(SignedInShell.find(run.view("c_meter"), "742") != null);
        }
    }

    @Test
    public void aPageOfAScrolledListThatFailedComesWithTheNextScroll() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.page("/blb_jobs/feed_page", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Activity\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"NESTED_SCROLL_VIEW\",\"id\":\"c_feed\",\"dataUri\":\"/blb_jobs/feed/\",\"pageSize\":2,\"layout_width\":\"-1\",\"layout_height\":\"200\"}]}]");
            run.page("/blb_jobs/feed/" + window(0, 2), rows("Paid rent", "Paid gas"));
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/feed_page", "PAGE_TITLE");
            NestedScrollView feed = (NestedScrollView) run.view("c_feed");
            View loading = ((ViewGroup) feed.getChildAt(0)).getChildAt(1);
            assertTrue(SignedInShell.await(() -> run.shows("Paid gas")));
            // The next page fails (the server has none yet); scrolled to the bottom again, it is there.
            toBottom(feed);
            assertTrue(SignedInShell.await(() -> loading.getVisibility() == View.GONE));
            run.page("/blb_jobs/feed/" + window(2, 4), rows("Paid water", "Paid phone"));
            toBottom(feed);
            assertTrue(SignedInShell.await(() -> run.shows("Paid water")));
        }
    }

    private static String window(int start, int end) throws Exception {
        return java.net.URLEncoder.encode("{\"startLimit\":" + start + ",\"endLimit\":" + end + ",\"lastId\":0}", "UTF-8");
    }

    private static String rows(String... texts) {
        StringBuilder rows = new StringBuilder();
        for (String text : texts) {
            rows.append(rows.length() == 0 ? "[" : ",").append("{\"component_view_type\":\"TEXT_VIEW\",\"text\":\"").append(text)
                    .append("\",\"layout_width\":\"-1\",\"layout_height\":\"150\"}");
        }
        return rows.append("]").toString();
    }

    private static void toBottom(NestedScrollView feed) {
        feed.scrollTo(0, 0);
        feed.scrollTo(0, feed.getChildAt(0).getMeasuredHeight() - feed.getMeasuredHeight());
        SignedInShell.idle();
    }

    @Test
    public void cardLists() throws Exception {
        try (SignedInShell run = open("components_cards")) {
            ViewGroup vertical = (ViewGroup) ((ViewGroup) run.view("c_vertical_holder")).getChildAt(0);
            assertEquals(2, vertical.getChildCount());
            assertTrue(SignedInShell.find(vertical.getChildAt(0), "0.5 g saved") != null);
            assertTrue(SignedInShell.find(vertical.getChildAt(1), "Next payment on the 5th") != null);
            View horizontal = run.view("c_horizontal_holder");
            assertTrue(SignedInShell.find(horizontal, "Earn 100 points") != null);
            assertTrue(SignedInShell.find(horizontal, "One spin left") != null);
        }
    }

    @Test
    public void pagesTabsGridsChartsAndTimers() throws Exception {
        try (SignedInShell run = open("components_pages")) {
            ViewPager pager = find(run.view("c_pager_holder"), ViewPager.class);
            assertEquals(2, pager.getAdapter().getCount());

            TabLayout tabs = find(run.view("c_tabs_holder"), TabLayout.class);
            assertEquals(2, tabs.getTabCount());
            assertTrue(SignedInShell.find(run.view("c_tabs_holder"), "Gold") != null);
            tabs.getTabAt(1).select();
            SignedInShell.idle();
            assertTrue(run.view("tab_loans").isShown());
            assertTrue(!run.view("tab_gold").isShown());

            assertEquals(3, ((GridView) run.view("c_grid")).getAdapter().getCount());
            BarChart bars = (BarChart) run.view("c_bars");
            assertEquals(3, bars.getData().getEntryCount());
            // The timer ended before the page was served: it hides the offer it counted down to.
            assertEquals(View.GONE, run.view("c_offer_banner").getVisibility());
        }
    }

    @Test
    public void pickers() throws Exception {
        try (SignedInShell run = open("components_pickers")) {
            Spinner purpose = (Spinner) run.view("c_spinner");
            assertEquals(4, purpose.getAdapter().getCount());
            assertEquals(2, purpose.getSelectedItemPosition());
            assertEquals(1767225600000L, ((CalendarView) run.view("c_calendar")).getDate());
        }
    }

    @Test
    public void spinnersWithNoItemsOrAnItemEndingInAnUnderscoreStillShow() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/spinners_plain", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Spinners\"},"
                    + "{\"component_view_type\":\"SPINNER_VIEW\",\"id\":\"s_empty\",\"title\":\"Branch\",\"items\":\"\",\"layout_width\":\"-1\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"SPINNER_VIEW\",\"id\":\"s_edge\",\"title\":\"Scheme\",\"items\":\"[\\\"Gold_Saver\\\",\\\"Gold_\\\"]\",\"layout_width\":\"-1\",\"layout_height\":\"-2\"}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/spinners_plain", "PAGE_TITLE");
            assertEquals(1, ((Spinner) run.view("s_empty")).getAdapter().getCount());
            assertEquals(3, ((Spinner) run.view("s_edge")).getAdapter().getCount());
        }
    }

    @Test
    public void listsAndCards() throws Exception {
        try (SignedInShell run = open("components_lists")) {
            ListView activity = find(run.view("c_list_holder"), ListView.class);
            assertEquals(2, activity.getAdapter().getCount());
            assertTrue(SignedInShell.find(run.view("c_list_holder"), "Recent Activity") != null);
            assertTrue(SignedInShell.find(run.view("c_header_holder"), "0.75 g") != null);
            assertTrue(SignedInShell.find(run.view("c_empty_holder"), "No loans yet") != null);
        }
    }

    @Test
    public void anActivityListShowsARowsThumbnailOnThatRowOnly() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/activity", "[{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Activity\"},{\"component_view_type\":\"LIST_DATA\",\"data\":["
                    + "{\"cardTitle\":\"Gold bought\",\"cardThumbImage\":\"" + run.backend.url() + "/images/coin.png\"},{\"cardTitle\":\"Loan repaid\"}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/activity", "PAGE_TITLE");
            ListView list = find(run.tab.getCurrentSubFragment().getView(), ListView.class);
            ImageView thumb = list.getChildAt(0).findViewById(in.rebase.app.R.id.left_container);
            assertTrue(SignedInShell.await(() -> thumb.getDrawable() != null));
            // The row reused for the card without one shows none.
            list.getAdapter().getView(1, list.getChildAt(0), list);
            assertEquals(null, thumb.getDrawable());
        }
    }

    @Test
    public void sortingAnActivityListWithAnUndatedRowStillOrdersItByDate() {
        java.util.ArrayList<DynamicCardData> cards = new java.util.ArrayList<>();
        for (String date : new String[]{"Dec 01, 2026 10:00:00", "pending", "Nov 20, 2026 09:30:00"}) {
            cards.add(SerializerUtility.fromJson("{\"createdAt\":\"" + date + "\"}", DynamicCardData.class));
        }
        ListVewAdapter adapter = new ListVewAdapter(RuntimeEnvironment.getApplication(), cards);
        adapter.sortDescending();
        assertEquals("pen Nov Dec", cards.stream().map(c -> c.getCreatedAt().substring(0, 3)).collect(java.util.stream.Collectors.joining(" ")));
        adapter.sortDescending();
        assertEquals("Dec Nov pen", cards.stream().map(c -> c.getCreatedAt().substring(0, 3)).collect(java.util.stream.Collectors.joining(" ")));
    }

    @Test
    public void anExpandableListIsSizedToItsRows() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/faq", "[{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"FAQ\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"},"
                    + "{\"component_view_type\":\"EXPANDABLE_LIST_VIEW\",\"data\":[{\"cardTitle\":\"What is gold?\",\"cardSubtext\":\"A metal\"},{\"cardTitle\":\"Can I sell?\",\"cardSubtext\":\"Any time\"}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/faq", "PAGE_TITLE");
            ExpandableListView list = find(run.tab.getCurrentSubFragment().getView(), ExpandableListView.class);
            HiddenDescriptionListAdapter.setListViewHeightBasedOnChildren(list);
            assertEquals(list.getHeight(), list.getLayoutParams().height);
            // The page sizes it as a plain list too, right after.
            ListVewAdapter.setListViewHeightBasedOnChildren(list);
            assertEquals(list.getHeight(), list.getLayoutParams().height);
        }
    }

    @Test
    public void anExpandableListsCardsInAFontTheAppLacksOrABlankColourShow() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/faq_font", "[{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"FAQ\"},"
                    + "{\"component_view_type\":\"EXPANDABLE_LIST_VIEW\",\"autoExpand\":\"0\",\"data\":[{\"cardTitle\":\"What is gold?\",\"cardSubtext\":\"A metal\",\"fontFamily\":\"inter_bold\"},"
                    + "{\"cardTitle\":\"Can I sell?\",\"cardSubtext\":\"Any time\",\"titleColor\":\"\",\"subColor\":\"null\",\"subCardBackgroundColor\":\"\"}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/faq_font", "PAGE_TITLE");
            assertTrue(run.shows("What is gold?"));
            assertTrue(run.shows("A metal"));
            assertTrue(run.shows("Any time"));
        }
    }

    @Test
    public void aTextsLinkGivesItsActionTheParametersItCarries() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/text_link", "[{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Link\"},"
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"c_link\",\"spannable\":true,\"text\":\"<click>{\\\"uri\\\":\\\"app://reward/action/\\\",\\\"dataUri\\\":\\\"/show_info_wait_dialog\\\","
                    + "\\\"bundle\\\":{\\\"dialogTitle\\\":\\\"Checking your PAN\\\",\\\"dialogSubTitle\\\":\\\"One moment\\\",\\\"dialogUpperTextColor\\\":\\\"#222222\\\"}}*@Check</click>\"}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/text_link", "PAGE_TITLE");
            TextView link = (TextView) run.shown("c_link");
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            SignedInShell.idle();
            assertTrue(SignedInShell.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Checking your PAN") != null);
        }
    }

    @Test
    public void anExpandableListsReusedRowsTakeNoStyleFromTheCardTheyShowedBefore() {
        java.util.ArrayList<DynamicCardData> cards = new java.util.ArrayList<>();
        cards.add(SerializerUtility.fromJson("{\"cardTitle\":\"Gold\",\"cardSubtext\":\"A metal\",\"titleColor\":\"#FF0000\",\"titleSize\":30,\"subColor\":\"#FF0000\","
                + "\"subTitleSize\":30,\"subCardBackgroundColor\":\"#00FF00\",\"fontFamily\":\"poppins_bold\"}", DynamicCardData.class));
        cards.add(SerializerUtility.fromJson("{\"cardTitle\":\"Sell\",\"cardSubtext\":\"Any time\"}", DynamicCardData.class));
        HiddenDescriptionListAdapter adapter = new HiddenDescriptionListAdapter(RuntimeEnvironment.getApplication(), cards);
        TextView plain = adapter.getChildView(1, 0, true, null, null).findViewById(in.rebase.app.R.id.list_description);
        TextView reused = adapter.getChildView(1, 0, true, adapter.getChildView(0, 0, true, null, null), null).findViewById(in.rebase.app.R.id.list_description);
        assertEquals(plain.getCurrentTextColor(), reused.getCurrentTextColor());
        assertEquals(plain.getTextSize(), reused.getTextSize(), 0);
        assertEquals(plain.getBackground(), reused.getBackground());
        assertEquals(plain.getTypeface(), reused.getTypeface());
        TextView plainTitle = adapter.getGroupView(1, false, null, null).findViewById(in.rebase.app.R.id.list_title);
        TextView reusedTitle = adapter.getGroupView(1, false, adapter.getGroupView(0, false, null, null), null).findViewById(in.rebase.app.R.id.list_title);
        assertEquals(plainTitle.getCurrentTextColor(), reusedTitle.getCurrentTextColor());
        assertEquals(plainTitle.getTextSize(), reusedTitle.getTextSize(), 0);
    }

    @Test
    public void aTextWithASpanInAFontTheAppLacksShows() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/text_font", "[{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"spannable\":true,\"text\":\"<fontFamily>inter_bold*@Hello</fontFamily> world\"}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/text_font", "PAGE_TITLE");
            assertTrue(run.shows("Hello world"));
        }
    }

    @Test
    public void lithoPage() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.page("/litho/tips", "[{\"component_name\":\"TEXT\",\"main_title\":\"tip\",\"data\":{\"text\":\"Pay before the due date\","
                    + "\"textSize\":12,\"textColor\":\"#333333\"}}]");
            shell.start();
            shell.tab.getDynamicViewHelper().urlRedirection(shell.tab, new UrlRedirectionParam("app://reward/litho/", "/litho/tips"));
            SignedInShell.await(() -> shell.shows("Pay before the due date"));
            assertTrue(shell.shows("Pay before the due date"));
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aHeaderCardsButtonWithoutATextColourStillShows() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/header_button", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Cards\"},"
                    + "{\"component_view_type\":\"HEADER_CARD\",\"data\":{\"cardTitle\":\"Your gold\",\"cardSubtext\":\"0.75 g\",\"buttonDataArrayList\":[{\"text\":\"Buy more\",\"textSize\":14}]}}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/header_button", "PAGE_TITLE");
            assertTrue(run.shows("Buy more"));
        }
    }

    @Test
    public void anEmptyCardsButtonWithoutATextColourStillShows() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/empty_button", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Cards\"},"
                    + "{\"component_view_type\":\"EMPTY_CONTAINER\",\"data\":{\"cardTitle\":\"No loans yet\",\"cardSubtext\":\"Apply in two minutes\",\"buttonDataArrayList\":[{\"text\":\"Apply now\"}]}}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/empty_button", "PAGE_TITLE");
            assertTrue(run.shows("Apply now"));
        }
    }

    @Test
    public void anInputThatOpensAPageWhenTappedOpensIt() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.page("/blb_jobs/input_opens", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Branch\"},"
                    + "{\"component_view_type\":\"TEXT_INPUT_EDIT_TEXT_VIEW\",\"id\":\"c_branch\",\"hint\":\"Choose a branch\",\"textSize\":\"14\",\"textColor\":\"#222222\",\"hintTextColor\":\"#888888\","
                    + "\"fontFamily\":\"notosans_regular\",\"textFontWeight\":\"400\",\"onClick\":\"open\",\"uri\":\"app://reward/native/botNavPos=Hidden\",\"dataUri\":\"/blb_jobs/components_pickers\","
                    + "\"layout_width\":\"-1\",\"layout_height\":\"-2\"}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/input_opens", "PAGE_TITLE");
            run.tap("c_branch");
            assertTrue(run.awaitPage("/blb_jobs/components_pickers"));
        }
    }
}
