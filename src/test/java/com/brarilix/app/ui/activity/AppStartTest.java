package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.content.res.ResourcesCompat;

import com.brarilix.app.ui.SignedInShell;
import com.google.firebase.provider.FirebaseInitProvider;

import in.rebase.app.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private SignedInShell shell;

    @After
    public void stopBackend() {
        if (shell != null) {
            shell.close();
        }
    }

    @Test
    public void launcherShowsTheSplashThenOpensTheMainShellAndItsFirstScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(SplashScreenActivity.class.getName(), launchers.get(0).activityInfo.name);

        // The app's back end is a stand-in of this run's own (the shell also starts the manifest's providers as the platform would).
        shell = new SignedInShell();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        // The splash stays at least 3 s (its loading task sleeps in the background), then starts the shell.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DEFAULT", next.getStringExtra("ACTION"));
        assertTrue(splash.get().isFinishing());

        shell.tab = Robolectric.buildActivity(TabActivity.class, next).setup().get();
        // No user has signed in: the first screen is the back end's onboarding carousel.
        assertTrue(shell.awaitPage("/onboarding/userStage/CAROUSEL"));
        assertTrue(SignedInShell.await(() -> shell.shows("Get started")));
        assertEquals(16f, SignedInShell.find(shell.tab.getWindow().getDecorView(), "Get started").getTextSize(), 0f); // readable
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSplashShowsTheStoredBrandsFont() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("is_olyv_app", true).commit();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The Olyv brand's font, Poppins, not the default theme's Noto Sans.
        assertSame(ResourcesCompat.getFont(splash, R.font.poppins_regular),
                SignedInShell.find(splash.getWindow().getDecorView(), "Rebase").getTypeface());
    }
}
