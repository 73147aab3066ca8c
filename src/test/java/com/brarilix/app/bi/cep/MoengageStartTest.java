package com.brarilix.app.bi.cep;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.brarilix.app.ui.SignedInShell;
import com.moengage.core.internal.SdkInstanceManager;

import in.rebase.app.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shell's start has CEPManager start the MoEngage SDK through MoengageHandler, for the app's MoEngage id; the SDK
 * sees the app come to the foreground (through the process lifecycle) and fetches its in-app campaigns.
 */
@RunWith(RobolectricTestRunner.class)
public class MoengageStartTest {

    @Test
    public void theShellsStartInitialisesTheSdkForTheAppsId() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            // A new process has no SDK instance; earlier tests' starts in this JVM made one.
            SdkInstanceManager.INSTANCE.getInstances().clear();
            shell.start();
            String appId = shell.tab.getString(R.string.moengage_app_id);
            SignedInShell.await(() -> SdkInstanceManager.INSTANCE.getInstance(appId) != null);
            assertNotNull(SdkInstanceManager.INSTANCE.getInstance(appId));
        }
    }

    @Test
    public void theSdkSeesTheAppInTheForegroundAndFetchesItsCampaigns() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            System.setProperty("moengage.server.url", shell.backend.url());
            try {
                SdkInstanceManager.INSTANCE.getInstances().clear();
                newProcessLifecycle();
                shell.start();
                String meta = "/inapp/meta/" + shell.tab.getString(R.string.moengage_app_id);
                SignedInShell.await(() -> shell.backend.sdkPosts.containsKey(meta));
                assertTrue(shell.backend.sdkPosts.keySet().toString(), shell.backend.sdkPosts.containsKey(meta));
            } finally {
                System.clearProperty("moengage.server.url");
            }
        }
    }

    /** A new process's ProcessLifecycleOwner has counted no activity; earlier tests' activities in this JVM never stopped. */
    private static void newProcessLifecycle() throws Exception {
        Object owner = ProcessLifecycleOwner.get();
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, name.endsWith("Counter") ? (Object) 0 : (Object) true);
        }
    }
}
