package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import co.weldania.ui.chat.ChatActivity;

import com.brarilix.app.ui.SignedInShell;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import in.rebase.app.R;

/** The help page (More's Help and FAQ, the side drawer's Help): FAQ search, mail, call, a chat about an issue and Your account's loan details; and the More page's privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest {

    /** Signed-in start → More → Help and FAQ. */
    static void openHelp(SignedInShell run) {
        run.startSignedIn();
        run.tapTab(4);
        run.tapText("Help and FAQ");
        assertTrue(run.page(), run.awaitPage("/frag/help"));
    }

    @Test
    public void helpOpensMailAndDiallerAndSearchesTheFaqOnlyForWords() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openHelp(run);
            int helpTitleAt = leftInWindow(run.shown("PAGE_TITLE"));
            run.tap("mail");
            Intent mail = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:help@rebase.example", mail.getDataString());
            run.tap("call");
            Intent call = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:18001234567", call.getDataString());

            // The search field's hint, all that says what it is for, stands out from the white page (3:1 at least).
            assertTrue(ColorUtils.calculateContrast(((EditText) run.view("FAQ_QUERY_INPUT")).getCurrentHintTextColor(), Color.WHITE) >= 3);
            // An empty search is not sent: the help page stays.
            run.tap("search");
            assertEquals("/frag/help", run.page());
            ((EditText) run.view("FAQ_QUERY_INPUT")).setText("loan");
            run.tap("search");
            SignedInShell.await(() -> run.view("faq_title") != null && run.view("faq_title").isShown());
            assertEquals("Results for loan", ((TextView) run.view("faq_title")).getText().toString());
            assertTrue(run.shows("How do I repay my loan?"));
            assertTrue(run.shows("How is my loan limit set?"));
            assertFalse(run.shows("How do I buy gold?"));
            // The results start as far from the window's edge as the help page's title does (its side padding).
            assertEquals(helpTitleAt, leftInWindow(run.view("faq_title")));
            assertEquals(helpTitleAt, leftInWindow(run.view("faq_q0")));
        }
    }

    @Test
    public void aScrolledHelpPageScrollsBackUpByAFingerAndOnlyItsTopPullsTheRefresh() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openHelp(run);
            View scroll = (View) run.shown("PAGE_TITLE").getParent().getParent();
            View refresh = scroll;
            while (!(refresh instanceof SmartRefreshLayout)) {
                refresh = (View) refresh.getParent();
            }
            drag(run, -200);
            assertTrue(scroll.getScrollY() > 0);
            drag(run, 200);
            assertEquals(0, scroll.getScrollY());
            assertEquals(RefreshState.None, ((SmartRefreshLayout) refresh).getState());
            drag(run, 400);
            assertEquals(RefreshState.Refreshing, ((SmartRefreshLayout) refresh).getState());
        }
    }

    @Test
    public void aChatCarriesTheIssuePickedAndWithNonePickedStartsWithNoIssue() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openHelp(run);
            shadowOf(run.tab).clearNextStartedActivities(); // the PIN screen of the start
            run.tap("chat_issue");
            SignedInShell.await(() -> shadowOf(run.tab).peekNextStartedActivity() != null);
            assertFalse(shadowOf(run.tab).getNextStartedActivity().hasExtra(ChatActivity.CHAT_SUPPORT_ID));

            // The issue picked shows its answer; not helped, the user chats about it.
            BankStatementTest.pick(run, "issue_spinner_spinner", "I paid but my due still shows");
            assertTrue(run.shows("A payment takes up to two working days") && !run.view("chat_issue").isShown());
            run.tap("chat_not_helped");
            run.tap("chat_issue");
            SignedInShell.await(() -> shadowOf(run.tab).peekNextStartedActivity() != null);
            Intent chat = shadowOf(run.tab).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(102L, chat.getLongExtra(ChatActivity.CHAT_SUPPORT_ID, 0));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDrawersHelpOpensTheHelpPageWhoseQuestionsAreTheFaqAndBackLeavesNoNavigationWithNoTabChecked() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            // Locked closed at the start, the drawer is let open by a page with a page configuration (More's Language).
            run.tapTab(4);
            run.tapText("Language");
            assertTrue(run.page(), run.awaitPage("/form_locale_selector"));
            ArrayList<View> menu = new ArrayList<>();
            View toolbar = run.tab.findViewById(R.id.toolbar);
            toolbar.findViewsWithText(menu, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // The button's drawn drawable stands out from the bar (3:1 at least against the bar's colour at its corner).
            Bitmap bar = Bitmap.createBitmap(toolbar.getWidth(), toolbar.getHeight(), Bitmap.Config.ARGB_8888);
            toolbar.draw(new Canvas(bar));
            View button = menu.get(0);
            float barLight = Color.luminance(bar.getPixel(button.getLeft(), button.getTop())) + 0.05f, most = 1;
            for (int x = button.getLeft(); x < button.getRight(); x++) {
                for (int y = button.getTop(); y < button.getBottom(); y++) {
                    float light = Color.luminance(bar.getPixel(x, y)) + 0.05f;
                    most = Math.max(most, Math.max(light / barLight, barLight / light));
                }
            }
            assertTrue("drawer button contrast " + most, most >= 3);
            SignedInShell.touch(button);
            // The drawer slides open and shut as the window is drawn.
            Bitmap frame = Bitmap.createBitmap(run.tab.mDrawerLayout.getWidth(), run.tab.mDrawerLayout.getHeight(), Bitmap.Config.ARGB_8888);
            BooleanSupplier open = () -> {
                run.tab.getWindow().getDecorView().draw(new Canvas(frame));
                return run.tab.mDrawerLayout.isDrawerOpen(Gravity.START);
            };
            assertTrue(SignedInShell.await(open));
            SignedInShell.touch((View) SignedInShell.find(run.tab.mNavigationView, "Help").getParent());
            assertTrue(run.page(), run.awaitPage("/frag/help"));
            assertTrue(SignedInShell.await(() -> !open.getAsBoolean()));
            run.tap("help_faq");
            assertTrue(SignedInShell.await(() -> run.shows("How do I buy gold?")));
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));
            assertTrue(run.page(), run.page().startsWith("/FAQ/frag/faq/section/faq?type=MAIN"));
            // Back from the questions: Help shows no navigation or one with a tab checked; Back twice, More is checked.
            run.tab.onBackPressed();
            assertTrue(SignedInShell.await(() -> run.shows("All questions")));
            BottomNavigationView nav = run.tab.findViewById(R.id.bottom_navigation);
            Menu tabs = nav.getMenu();
            assertTrue(!nav.isShown() || tabs.getItem(0).isChecked() || tabs.getItem(1).isChecked() || tabs.getItem(2).isChecked()
                    || tabs.getItem(3).isChecked() || tabs.getItem(4).isChecked());
            run.tab.onBackPressed();
            assertTrue(run.page(), run.awaitPage("/form_locale_selector"));
            run.tab.onBackPressed();
            assertTrue(run.page(), run.awaitPage("/frag/userMore/section/bottomNav"));
            assertTrue(SignedInShell.await(() -> nav.isShown() && tabs.getItem(4).isChecked()));
        }
    }

    @Test
    public void allQuestionsHidesTheBottomNavigationAndBackReturnsToHelp() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openHelp(run);
            SignedInShell.touch(run.shown("help_faq"));
            assertTrue(SignedInShell.await(() -> run.shows("How do I buy gold?")));
            assertFalse(run.tab.findViewById(R.id.bottom_navigation).isShown());
            run.tab.onBackPressed();
            assertTrue(run.page(), run.awaitPage("/frag/help"));
            assertTrue(SignedInShell.await(() -> run.shows("All questions")));
        }
    }

    @Test
    public void theMorePagesPrivacyPolicyOpensThePolicyPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tapTab(4);
            run.tapText("Privacy policy");
            assertTrue(run.page(), run.awaitPage("/frag/legal_N_lender_web/section/PRIVACY_POLICY"));
            assertTrue(SignedInShell.await(() -> run.shows("which details we collect")));
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));
            // Its Back returns to the More page.
            run.tap("privacy_back");
            assertTrue(run.page(), run.awaitPage("/frag/userMore/section/bottomNav"));
            assertEquals("", SignedInShell.unreadable((View) run.shown("more_language").getParent()));
        }
    }

    /** The activity's own terms and privacy dialogs (no served page opens them): each closes by its button. */
    @Test
    public void theTermsAndPrivacyDialogsCloseByTheirButton() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.tab.showTermsAndCondition(run.tab.getDialogManager());
            closesByItsPositiveButton();
            run.tab.showPrivacyPolicy(run.tab.getDialogManager());
            closesByItsPositiveButton();
        }
    }

    private static void closesByItsPositiveButton() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.positive_button);
        assertTrue(button.isShown());
        SignedInShell.touch(button);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void yourAccountsLoanDetailsSayThereIsNoLoanThenShowTheLoanAppliedFor() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openHelp(run);
            run.tap("help_account");
            run.tap("to_details");
            assertTrue(SignedInShell.await(() -> run.shows("You have no loan to repay yet.")));

            // The offer's Rs 5000 over 3 months applied for from the Loans tab: a third of it is due.
            run.tapTab(1);
            assertTrue(run.page(), run.awaitPage("/frag/myLoans/section/loansList"));
            run.tap("loans_apply");
            run.tap("application_offer");
            run.tap("loan_apply");
            assertTrue(run.page(), run.awaitPage("/frag/myLoans/section/loansList"));
            run.tapTab(4);
            run.tapText("Help and FAQ");
            run.tap("help_account");
            run.tap("to_details");
            assertTrue(SignedInShell.await(() -> run.shows("Amount due: Rs 1667")));
            assertTrue(run.shows("Loan 1: Rs 5000 over 3 months") && !run.shows("no loan"));
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));
        }
    }

    private static int leftInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** A finger put on the page's middle, moved by dy down (up if negative), held still and lifted. */
    private static void drag(SignedInShell run, int dy) {
        long now = SystemClock.uptimeMillis();
        run.tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 240 - dy / 2, 0));
        for (int i = 1; i <= 20; i++) {
            run.tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, 160, 240 - dy / 2 + dy * i / 20, 0));
        }
        run.tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_MOVE, 160, 240 + dy / 2, 0));
        run.tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 620, MotionEvent.ACTION_UP, 160, 240 + dy / 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
