package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.utils.PermissionHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import local.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import in.rebase.app.R;

/**
 * From the app's start, "Sign up with Google" hands Google's account to the server, which signs the user up (the
 * app says so meanwhile); the app then takes the phone number (an empty one is refused on the page), the OTP the
 * server sent, and opens home; a returning user's "Sign in with Google" opens home at once. A tap before Play
 * services' client has connected waits in words and tries again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleSignInTest.ShadowPlayServicesClient.class, instrumentedPackages = "com.google.android.gms.common.api.internal")
public class GoogleSignInTest {

    /**
     * Play services' client (GoogleApiClient's implementation): the host has no Play services to
     * bind to, so connecting succeeds at once and clearing the default account finds none.
     */
    @Implements(className = "com.google.android.gms.common.api.internal.zabe")
    public static class ShadowPlayServicesClient {
        private boolean connected;
        /** The next clear finds the client not connected yet, as a real one does before it connects. */
        static boolean notConnectedOnce;

        @Implementation
        protected void connect() {
            connected = true;
        }

        @Implementation
        protected boolean isConnected() {
            return connected;
        }

        @Implementation
        protected PendingResult<Status> clearDefaultAccountAndReconnect() {
            if (notConnectedOnce) {
                notConnectedOnce = false;
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /** The sign-in screen of Play services that the app asked for. */
    private static Intent signInAsked(SignedInShell run) {
        AtomicReference<Intent> signIn = new AtomicReference<>();
        assertTrue(SignedInShell.await(() -> {
            for (Intent next; (next = shadowOf(run.tab).getNextStartedActivity()) != null; ) {
                if ("com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(next.getAction())) {
                    signIn.set(next);
                }
            }
            return signIn.get() != null;
        }));
        return signIn.get();
    }

    @Test
    public void aNewUserSignsUpWithGoogleThenVerifiesThePhoneAndReachesHome() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.start();
            run.tapText("Get started");
            run.tapText("Sign up with Google");

            // Play services' sign-in screen is asked for; it answers with the account the user picked.
            Intent signIn = signInAsked(run);
            GoogleSignInAccount account = GoogleSignInAccount.zaa("g-4411", "id-token-4411", "asha@example.com", "Asha Rao",
                    "Asha", "Rao", null, Long.MAX_VALUE / 1000, "g-4411", Collections.emptySet());
            shadowOf(run.tab).receiveResult(signIn, Activity.RESULT_OK,
                    new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
            // While the server signs the user in, its words show at a usable width (most of the screen), not the spinner's.
            TextView signingIn = ShadowDialog.getLatestDialog().findViewById(R.id.lower_text);
            SignedInShell.idle();
            assertEquals("Signing you in…", signingIn.getText().toString());
            assertTrue(signingIn.getWidth() * 2 > run.tab.getResources().getDisplayMetrics().widthPixels);

            assertTrue(run.awaitPage("/onboarding/userStage/PHONE_NUMBER"));
            String userId = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("user_id", null);
            BackendServer.User user = run.backend.users.get(userId);
            assertNotNull(user);
            assertEquals("google:g-4411", user.socialId);
            assertEquals("asha@example.com", user.email);

            run.tapText("Send OTP");
            assertEquals("Required", ((TextView) run.shown("input_text_validation")).getText().toString());
            ((EditText) run.shown("phone_number")).setText("9800012345");
            run.tapText("Send OTP");
            assertTrue(run.awaitPage("/onboarding/userStage/PHONE_OTP"));
            assertEquals("9800012345", user.phone);
            ((EditText) run.shown("otp")).setText(user.otp);
            run.tapText("Verify");
            assertTrue(run.awaitPage("/frag/userHome/section/bottomNav"));
            assertTrue(user.phoneVerified);
        }
    }

    @Test
    public void aReturningUserSignsInWithGoogleAndReachesHome() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.user.socialId = "google:g-4711";
            // With the permissions it asks for granted, the app's start also waits to sign the user in (AuthManager.init).
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.Constants.requiredPermissions);
            run.start();
            run.tapText("I already have an account");
            run.tapText("Sign in with Google");
            Intent signIn = signInAsked(run);
            GoogleSignInAccount account = GoogleSignInAccount.zaa("g-4711", "id-token-4711", "ravi@example.com", "Ravi",
                    "Ravi", "", null, Long.MAX_VALUE / 1000, "g-4711", Collections.emptySet());
            shadowOf(run.tab).receiveResult(signIn, Activity.RESULT_OK,
                    new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
            // The server knows the account and its verified phone: no new user, straight home.
            assertTrue(run.page(), run.awaitPage("/frag/userHome/section/bottomNav"));
            assertEquals(1, run.backend.users.size());
            // The app asks to sign in twice (AuthManager.init's wait and the button); after both answers, no request
            // was refused for its token and the served navigation shows.
            long answered = System.currentTimeMillis() + 3000;
            SignedInShell.await(() -> System.currentTimeMillis() > answered);
            BottomNavigationView nav = run.tab.findViewById(R.id.bottom_navigation);
            assertTrue(SignedInShell.await(() -> nav.getMenu().size() == 5 && "Gold".equals(nav.getMenu().getItem(2).getTitle().toString())));
            assertEquals("[]", run.backend.refused.toString());
        }
    }

    @Test
    public void aSignUpBeforeTheClientConnectsWaitsInWordsAndTriesAgain() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.start();
            run.tapText("Get started");
            ShadowPlayServicesClient.notConnectedOnce = true;
            run.tapText("Sign up with Google");
            assertTrue(SignedInShell.await(() -> ShadowDialog.getLatestDialog() != null
                    && SignedInShell.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please wait") != null));
            Dialog wait = ShadowDialog.getLatestDialog();
            // The try again asks for Google's sign-in screen, and the words close.
            assertNotNull(signInAsked(run));
            assertFalse(wait.isShowing());
        }
    }
}
