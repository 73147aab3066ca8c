package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.brarilix.app.datasync.DataSyncWorker;
import com.brarilix.app.events.AppNavigationEvent;
import com.brarilix.app.events.BulkDataSyncRequestEvent;
import com.brarilix.app.events.ButtonClickEvent;
import com.brarilix.app.events.CheckBoxToggleEvent;
import com.brarilix.app.events.DataSyncErrorEvent;
import com.brarilix.app.events.DataSyncErrorType;
import com.brarilix.app.events.LocaleChangeEvent;
import com.brarilix.app.events.PullToRefreshEvent;
import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.view.HeaderDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.squareup.otto.Subscribe;

import in.rebase.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the main shell does on its bus events and on the server's actions, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ShellEventsTest {

    /** Collects what the shell posts on its bus. */
    public static class Posted {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(PullToRefreshEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(LocaleChangeEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(BulkDataSyncRequestEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(ButtonClickEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(CheckBoxToggleEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(AppNavigationEvent event) {
            events.add(event);
        }
    }

    @Test
    public void afterStartTheServerRoutesTheUserToTheNextOnboardingStage() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.user.phone = null;
            shell.startSignedIn();
            assertTrue(shell.awaitPage("/onboarding/userStage/PHONE_NUMBER"));
        }
    }

    @Test
    public void aMaintenanceSyncErrorShowsOneBlockingDialog() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            tab.eventBus.post(new DataSyncErrorEvent(DataSyncErrorType.SERVER));
            tab.eventBus.post(new DataSyncErrorEvent(DataSyncErrorType.SERVER));
            BaseDialogManager dialogs = (BaseDialogManager) tab.getDialogManager();
            HeaderDialog dialog = (HeaderDialog) dialogs.peekDialog();
            assertTrue(dialog.isShowing());
            assertTrue(SignedInShell.texts(dialog.getWindow().getDecorView()).contains(tab.getString(R.string.maint_title)));
            assertEquals(dialog, tab.mNetworkDialog);
        }
    }

    @Test
    public void pullingTheMainScreenAsksABulkSyncAndTheRefreshEndsWhenTheSyncAnswers() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            // the user has given the app the permissions it asks for, under which it syncs
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.Constants.requiredPermissions);
            TabActivity tab = shell.startSignedIn();
            shell.open(R.layout.rejection_reasons, null);
            Posted posted = new Posted();
            tab.eventBus.register(posted);
            SmartRefreshLayout refresh = find(tab.getWindow().getDecorView(), SmartRefreshLayout.class);

            // the user pulls the main screen down and lets go
            long now = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
            for (int y = 30; y <= 610; y += 20) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 620, MotionEvent.ACTION_UP, 100, 610, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(RefreshState.Refreshing, refresh.getState());
            assertFalse(((PullToRefreshEvent) posted.events.get(0)).isToggle());
            assertTrue(((BulkDataSyncRequestEvent) posted.events.get(1)).isTroubleShooting());

            // the sync is handed to WorkManager, which sends it once the network is up (as here)
            assertEquals(1, WorkManager.getInstance(tab).getWorkInfosForUniqueWork("data_sync").get().size());
            new DataSyncWorker(tab, new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("work_type", "start_sync_service").build(),
                    List.of(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null)).doWork();

            // the back end's sync answers: the header finishes and the screen settles back
            assertTrue(SignedInShell.await(() -> posted.events.size() > 2));
            assertTrue(((PullToRefreshEvent) posted.events.get(2)).isToggle());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            assertEquals(RefreshState.None, refresh.getState());
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void screensButtonsAndCheckboxesArePostedForAnalytics() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            Posted posted = new Posted();
            tab.eventBus.register(posted);
            tab.onButtonClick(tab.getCurrentSubFragment(), "apply_now", "HOME");
            tab.onCheckToggle("consent", true);
            tab.onScreenChange("Loans page", true);
            assertEquals("apply_now", ((ButtonClickEvent) posted.events.get(0)).getButtonText());
            assertTrue(((CheckBoxToggleEvent) posted.events.get(1)).isChecked());
            assertEquals(3, posted.events.size());
        }
    }

    @Test
    public void changingTheLanguageStoresItAndTellsTheApp() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            Posted posted = new Posted();
            tab.eventBus.register(posted);
            tab.changeLocale("hi");
            assertEquals("hi", shell.prefs.getString("selected-locale", null));
            assertEquals("HINDI", shell.prefs.getString("ENGLISH", null));
            assertEquals("hi", ((LocaleChangeEvent) posted.events.get(0)).getNewLocale());
        }
    }

    @Test
    public void theServerSwitchingTheThemeRecreatesTheShell() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            // Activities of earlier tests in this JVM stay registered (nothing unregisters them): keep only this one.
            java.lang.reflect.Field listeners = ThemeManager.class.getDeclaredField("themeChangeListeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(null)).removeIf(listener -> listener != tab);
            tab.getDynamicViewHelper().processButtonAction(tab, "/set_preference/is_olyv_app/false", null);
            SignedInShell.await(() -> shell.controller.get() != tab);
            assertFalse(shell.prefs.getBoolean("is_olyv_app", true));
            assertNotSame(tab, shell.controller.get());
        }
    }
}
