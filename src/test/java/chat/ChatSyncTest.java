package chat;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.firebase.FirebasePaths;

import com.google.firebase.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatSyncTest extends ChatTestSupport {

    /** A support agent's thread and message, as the server holds them. */
    static void serverThread(String uid, String threadId, String name, String... texts) {
        FirebasePaths.userThreadsRef(uid).document(threadId).set(new HashMap<>());
        Map<String, Object> details = new HashMap<>();
        details.put("name", name);
        details.put("type_v4", 2L);
        Map<String, Object> thread = new HashMap<>();
        thread.put("details", details);
        FirebasePaths.threadRef(threadId).set(thread);
        for (int i = 0; i < texts.length; i++) {
            Map<String, Object> message = new HashMap<>();
            message.put("payload", texts[i]);
            message.put("type", 0L);
            message.put("date", new Timestamp(new Date(1_000_000L * (i + 1))));
            message.put("user-firebase-id", "agent");
            message.put("agent_resolution_status", i == texts.length - 1 ? "RESOLVED" : "OPEN");
            message.put("sync-id", "sync-" + i);
            FirebasePaths.threadMessagesRef(threadId).document("m" + i).set(message);
        }
    }

    @Test
    public void threadsAndMessagesOfTheUserReachTheLocalDatabase() {
        String uid = signIn();
        List<NetworkEvent> events = new ArrayList<>();
        ChatSDK.events().observeEvents().subscribe(events::add);

        serverThread(uid, "T1", "Loan query", "Hello, how can we help?");
        idle();

        Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, "T1");
        assertEquals("Loan query", thread.name);
        Message message = DaoCore.fetchEntityWithEntityID(Message.class, "m0");
        assertEquals("Hello, how can we help?", message.getText());
        assertEquals("agent", message.getSender().entityID);
        assertEquals(MessageSendStatus.Delivered, message.getMessageStatus());
        assertEquals("OPEN", message.getUserResolutionStatus());
        assertTrue(thread.getUsers().contains(ChatSDK.currentUser()));
        assertTrue(events.stream().anyMatch(e -> e.type == EventType.MessageAdded && e.message == message));
        assertTrue(events.stream().anyMatch(e -> e.type == EventType.ThreadDetailsUpdated && e.thread == thread));

        FirebasePaths.threadMessagesRef("T1").document("m0").delete();
        idle();
        assertTrue(thread.getMessages().isEmpty());
    }
}
