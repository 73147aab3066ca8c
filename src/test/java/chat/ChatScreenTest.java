package chat;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarilix.app.ui.SignedInShell;

import co.weldania.core.types.MessageSendStatus;
import co.weldania.firebase.FirebasePaths;
import co.weldania.ui.chat.ChatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.Timestamp;

import in.rebase.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest extends ChatTestSupport {

    @Test
    public void aResolvedConversationOffersTheResolutionPanel() {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T1", "Loan query", "Please check now", "This is resolved");
        idle();
        Fresco.initialize(context);

        chat.openChat(context, "T1", 77L);
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rating_card).getVisibility());
        assertEquals(View.GONE, activity.inputBar.getVisibility());
        // the panel's helpful button carries a picture and a word
        ImageButton like = activity.findViewById(R.id.like_image);
        assertTrue(like.getDrawable() != null && "Helpful".contentEquals(like.getContentDescription()));

        activity.findViewById(R.id.nonResolvedButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_resolved_card).getVisibility());
        activity.findViewById(R.id.continue_button).performClick();
        idle();

        assertEquals(View.VISIBLE, activity.inputBar.getVisibility());
        assertEquals("NOT_RESOLVED", FirebasePaths.threadMessagesRef("T1").document("m1").get().getResult().get("user_resolution_status"));
        assertEquals("Not Resolved", FirebasePaths.messagesRef().document("sync-1").get().getResult().get("feedback"));
    }

    @Test
    public void aRatingIsSubmittedOnlyWithAReasonPicked() {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T3", "Loan query", "This is resolved");
        idle();
        Fresco.initialize(context);
        co.weldania.ui.chat.ChatAnalyticsHandler.setListener(null); // an earlier test's app may have set one
        chat.openChat(context, "T3", 77L);
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        activity.findViewById(R.id.resolvedButton).performClick();

        // Submit touched before a reason is picked sends nothing
        activity.findViewById(R.id.dislikeImage).performClick();
        SignedInShell.touch(activity.findViewById(R.id.submitButton2));
        activity.findViewById(R.id.like_image).performClick();
        SignedInShell.touch(activity.findViewById(R.id.submitButton1));
        assertEquals(null, FirebasePaths.messagesRef().document("sync-0").get().getResult().get("feedback"));
        assertEquals(1, FirebasePaths.threadMessagesRef("T3").get().getResult().size());
        assertTrue(!activity.isFinishing());

        activity.findViewById(R.id.chat_sdk_like_reason_quick).performClick();
        SignedInShell.touch(activity.findViewById(R.id.submitButton1));
        assertEquals("Quick answer", FirebasePaths.messagesRef().document("sync-0").get().getResult().get("feedback"));
        assertEquals(2, FirebasePaths.threadMessagesRef("T3").get().getResult().size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAttachedFileIsSentAndItsRowShowsTheDocument() throws Exception {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T2", "Documents");
        idle();
        Fresco.initialize(context);
        chat.openChat(context, "T2", 77L);
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        File pdf = new File(context.getCacheDir(), "statement.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes());
        }

        activity.findViewById(R.id.chat_sdk_attach).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        idle();

        assertEquals(MessageSendStatus.Sent, activity.adapter.items.get(0).message.getMessageStatus());
        View row = activity.list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pdf).getVisibility());
        assertEquals("Document", ((TextView) row.findViewById(R.id.filename)).getText().toString());
    }

    @Test
    public void aDocumentWhoseLinkHasNoQueryIsShownAndDownloadedUnderItsName() {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T4", "Documents");
        Map<String, Object> message = new HashMap<>();
        message.put("JSON", "{\"image-url\":\"https://files.example.com/docs/12_statement.pdf\"}");
        message.put("type", 1L); // a file
        message.put("date", new Timestamp(new Date(1_000_000L)));
        message.put("user-firebase-id", "agent");
        message.put("agent_resolution_status", "OPEN");
        FirebasePaths.threadMessagesRef("T4").document("m0").set(message);
        idle();
        Fresco.initialize(context);
        chat.openChat(context, "T4", 77L);
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();

        View row = activity.list.getChildAt(0);
        assertEquals("Document", ((TextView) row.findViewById(R.id.filename)).getText().toString());
        row.findViewById(R.id.pdf).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("statement.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getLastPathSegment());
    }
}
