package com.brarilix.app.bi.cep;

import static org.junit.Assert.assertNotNull;

import com.brarilix.app.ui.SignedInShell;
import com.moengage.core.internal.SdkInstanceManager;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shell's start has CEPManager start the MoEngage SDK through MoengageHandler, for the app's MoEngage id. */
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
}
