package chat;

import android.content.Intent;
import android.view.View;

import co.weldania.firebase.FirebasePaths;
import co.weldania.ui.chat.ChatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
        assertEquals(View.GONE, activity.h.getVisibility());

        activity.findViewById(R.id.nonResolvedButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_resolved_card).getVisibility());
        activity.findViewById(R.id.continue_button).performClick();
        idle();

        assertEquals(View.VISIBLE, activity.h.getVisibility());
        assertEquals("NOT_RESOLVED", FirebasePaths.threadMessagesRef("T1").document("m1").get().getResult().get("user_resolution_status"));
        assertEquals("Not Resolved", FirebasePaths.messagesRef().document("sync-1").get().getResult().get("feedback"));
    }
}
