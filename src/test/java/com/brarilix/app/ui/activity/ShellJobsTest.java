package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.brarilix.app.androidLock.CustomPinActivity;
import com.brarilix.app.events.PinActivityCompletionEvent;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.fragment.GoldWithdrawFragment;
import com.brarilix.app.ui.fragment.LanguageSelectorFragment;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.util.Config;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.view.HeaderDialog;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import in.rebase.app.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main shell of a signed-in user against the back-end stand-in: what it asks and shows at start. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    private static String titles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return String.join(",", titles);
    }

    @Test
    public void startFillsTheServerMenuAndReportsLoginDeviceAndPermissions() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            assertTrue(SignedInShell.await(() -> "Home,Loans,Gold,Rewards,More".equals(titles(tab.mBottomNavigationView.getMenu()))));
            assertTrue(SignedInShell.await(() -> shell.user.lastLogin > 0));
            assertTrue(SignedInShell.await(() -> shell.user.deviceParams != null));
            assertTrue(shell.user.deviceParams.contains("\"app_version\":\"562\""));
            assertTrue(SignedInShell.await(() -> !shell.user.permissions.isEmpty()));
            assertEquals("false", shell.user.permissions.get("android.permission.ACCESS_COARSE_LOCATION"));
            assertEquals("false", shell.user.permissions.get("prominent_disclosure"));
        }
    }

    @Test
    public void signedInUserMeetsThePinGateWhoseResultIsPosted() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            // The first page attached is swapped for the PIN screen, which asks for a new PIN at once.
            assertTrue(SignedInShell.await(() -> shadowOf(tab).peekNextStartedActivityForResult() != null));
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
            assertEquals(1111, started.requestCode);
            Intent pin = started.intent;
            assertEquals(CustomPinActivity.class.getName(), pin.getComponent().getClassName());
            assertEquals(0, pin.getIntExtra("type", -1));

            List<Object> posted = new ArrayList<>();
            Object listener = new Object() {
                @Subscribe
                public void on(PinActivityCompletionEvent event) {
                    posted.add(event);
                }
            };
            tab.eventBus.register(listener);
            shadowOf(tab).receiveResult(pin, Activity.RESULT_OK, null);
            SignedInShell.await(() -> !posted.isEmpty());
            assertEquals(1, posted.size());
        }
    }

    @Test
    public void appUrisAndLayoutsMapToNativeScreens() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            assertEquals(R.layout.gold_withdraw, tab.getFragmentFromUri("app://gold_withdraw/native"));
            assertEquals(R.layout.form_locale_selector, tab.getFragmentFromUri("app://form_locale_selector/x"));
            assertEquals(0, tab.getFragmentFromUri("app://no_such_screen/x"));
            assertTrue(tab.createSubFragment(R.layout.gold_withdraw, null) instanceof GoldWithdrawFragment);
            assertTrue(tab.createSubFragment(R.layout.form_locale_selector, null) instanceof LanguageSelectorFragment);
            assertEquals(SubFragment.class, tab.createSubFragment(R.layout.rejection_reasons, null).getClass());
        }
    }

    @Test
    public void aNativeScreenGetsItsBoundViews() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            tab.getSubFragmentManager().replaceCurrentSubFragment(R.layout.form_locale_selector, null);
            // ButterKnife binds the @Bind field from the page's layout once the form's view model is set up.
            assertTrue(SignedInShell.await(() -> tab.getCurrentSubFragment() instanceof LanguageSelectorFragment
                    && ((LanguageSelectorFragment) tab.getCurrentSubFragment()).languageSelectRadioGroup != null));
        }
    }

    @Test
    public void tokensAreRefreshedEveryThreeMinutes() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.startSignedIn();
            assertEquals("auth_params_disabled_webapp", shell.prefs.getString("refresh_key", null));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
            assertTrue(SignedInShell.await(() -> shell.user.refreshKey.equals(shell.prefs.getString("refresh_key", null))));
            assertEquals(shell.user.accessKey, shell.prefs.getString("access_key", null));
        }
    }

    @Test
    public void aTokenRefreshRefusedWithCode4001WipesTheAppsData() throws Exception {
        // The server refuses the user's tokens: code 4001 in the answer's body.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/users/4711/get_oauth_tokens", exchange -> {
            byte[] body = "{\"code\":4001,\"message\":\"tokens revoked\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            Config.webAppUrl = "http://localhost:" + refusing.getAddress().getPort();
            ActivityManager activityManager = (ActivityManager) tab.authManager.mContext.getSystemService(Context.ACTIVITY_SERVICE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
            assertTrue(SignedInShell.await(() -> shadowOf(activityManager).isApplicationUserDataCleared()));
        } finally {
            refusing.stop(0);
        }
    }

    @Test
    public void theChatsCallButtonGetsTheSupportNumberFromTheServer() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            ChatAnalyticsWrapper chat = new ChatAnalyticsWrapper();
            chat.tabActivity = shell.startSignedIn();
            assertEquals(shell.backend.supportPhone, chat.getPhoneIntent());
        }
    }

    @Test
    public void anOutdatedBuildIsBlockedByAnUpgradeDialog() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.backend.minVersionCode = 600;
            TabActivity tab = shell.startSignedIn();
            BaseDialogManager dialogs = (BaseDialogManager) tab.getDialogManager();
            String title = tab.getString(R.string.force_upgrade_title);
            assertTrue(SignedInShell.await(() -> dialogs.peekDialog() instanceof HeaderDialog
                    && SignedInShell.texts(((HeaderDialog) dialogs.peekDialog()).getWindow().getDecorView()).contains(title)));
            HeaderDialog upgrade = (HeaderDialog) dialogs.peekDialog();
            assertTrue(upgrade.isShowing());
            upgrade.findViewById(R.id.positive_button).performClick();
            Intent store = shadowOf(tab).getNextStartedActivity();
            assertEquals("market://details?id=" + tab.getPackageName(), store.getDataString());
            assertTrue(upgrade.isShowing());
        }
    }
}
