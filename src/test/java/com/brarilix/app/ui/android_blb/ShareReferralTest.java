package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.brarilix.app.datasync.BulkSyncWorker;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.common.CRNGenerator;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The referral page, offered on the More tab, copies the user's code, or invites by SMS with a short link to the referral. */
@RunWith(RobolectricTestRunner.class)
public class ShareReferralTest {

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
    public void theMorePagesReferralInvitesBySmsWithTheShortLinkToTheReferral() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            // The server's client settings (its referral link domain) reach the app with the periodic bulk sync.
            new BulkSyncWorker(run.tab, new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("work_type", "schedule_bulk_sync").build(),
                    List.of(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null)).doWork();
            run.tab.dataSyncServiceHandler.startSyncService();
            assertTrue(SignedInShell.await(() -> run.prefs.getLong("last_sync_timestamp", 0) > 0));
            // The referral page is offered on the More tab.
            run.tapTab(4);
            run.tapText("Refer a friend");
            assertTrue(run.page(), run.awaitPage("/frag/blb_refer"));
            assertEquals("", SignedInShell.unreadable((View) run.shown("share_sms").getParent()));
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
            String body = sms.get().getStringExtra("sms_body");
            assertTrue(body, body.startsWith("Refer and earn with Rebase " + run.backend.url() + "/link/"));
            // The short link leads to the referral link with the user's code.
            HttpURLConnection shortLink = (HttpURLConnection) new URL(body.substring(body.lastIndexOf(' ') + 1)).openConnection();
            shortLink.setInstanceFollowRedirects(false);
            assertEquals(302, shortLink.getResponseCode());
            assertEquals(run.backend.url() + "/link/refer?referral_code=" + CRNGenerator.getCRN(run.user.userId), shortLink.getHeaderField("Location"));
        }
    }
}
