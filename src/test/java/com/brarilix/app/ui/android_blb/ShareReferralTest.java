package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.common.CRNGenerator;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The referral page copies the user's code, or invites by SMS with a short link to the referral. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareReferralTest.ShadowLinkService.class, instrumentedPackages = "com.google.firebase.dynamiclinks.internal")
public class ShareReferralTest {

    /**
     * Firebase's link-shortening service, reached through Play services, which the host lacks:
     * it answers each long link with a short one under the same domain.
     */
    @Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
    public static class ShadowLinkService {
        static Bundle asked;

        @Implementation
        protected Task<ShortDynamicLink> zza(Bundle parameters) {
            asked = parameters;
            Uri shortLink = Uri.parse(parameters.getString("domainUriPrefix") + "/r" + Integer.toHexString(parameters.toString().hashCode()));
            return Tasks.forResult(new ShortDynamicLink() {
                public Uri getShortLink() { return shortLink; }
                public Uri getPreviewLink() { return null; }
                public List<? extends Warning> getWarnings() { return Collections.emptyList(); }
            });
        }
    }

    @Test
    public void theReferralCodeIsCopied() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/frag/blb_refer", "share_code");
            run.tap("share_code");
            ClipboardManager clipboard = (ClipboardManager) run.tab.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(CRNGenerator.getCRN(run.user.userId), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(CRNGenerator.getCRN(run.user.userId), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anSmsInviteCarriesTheShortLinkToTheReferral() throws Exception {
        // The client configuration the app synced: the link domain and the invite text.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ClientConfiguration:referral_link_domain", "{\"propertyKey\":\"referral_link_domain\",\"propertyValue\":\"https://rebase.page.link\"}")
                .putString("ClientConfiguration:referral_share_message", "{\"propertyKey\":\"referral_share_message\",\"propertyValue\":\"Join me on Rebase: %s\"}")
                .commit();
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.open("app://reward/native/botNavPos=Hidden", "/frag/blb_refer", "share_sms");
            run.tap("share_sms");

            AtomicReference<Intent> sms = new AtomicReference<>();
            assertTrue(SignedInShell.await(() -> {
                for (Intent next; (next = shadowOf(run.tab).getNextStartedActivity()) != null; ) {
                    if (Intent.ACTION_SENDTO.equals(next.getAction())) {
                        sms.set(next);
                    }
                }
                return sms.get() != null;
            }));
            assertEquals("smsto:", sms.get().getDataString());
            assertTrue(sms.get().getStringExtra("sms_body"), sms.get().getStringExtra("sms_body").startsWith("Join me on Rebase: https://rebase.page.link/r"));
            assertEquals("https://rebase.page.link/refer?referral_code=" + CRNGenerator.getCRN(run.user.userId),
                    String.valueOf(ShadowLinkService.asked.getBundle("parameters").get("link")));
        }
    }
}
