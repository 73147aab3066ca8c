package chat;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreThreadHandler;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatThreadTest extends ChatTestSupport {

    private FirestoreThreadHandler threads() {
        return (FirestoreThreadHandler) ChatSDK.thread();
    }

    private Thread createChat() {
        chat.createChat("Repayment issue", "loan-42");
        await(() -> heard.size() == 2);
        return DaoCore.fetchEntityWithEntityID(Thread.class, heard.get(1).substring("chat ".length()));
    }

    @Test
    public void createChatMakesAThreadWithTheUserAsOwner() {
        String uid = signIn();
        Thread thread = createChat();

        assertEquals("Repayment issue", thread.name);
        assertEquals("loan-42", thread.imageUrl);
        assertEquals(uid, thread.creatorEntityId);
        assertEquals(Arrays.asList(ChatSDK.currentUser()), thread.getUsers());
        DocumentSnapshot details = FirebasePaths.threadRef(thread.entityID).get().getResult();
        assertEquals("Repayment issue", details.get("details.name"));
        assertEquals("owner", FirebasePaths.threadUsersRef(thread.entityID).document(uid).get().getResult().get("status"));
        assertEquals(uid, FirebasePaths.userThreadsRef(uid).document(thread.entityID).get().getResult().get("invitedBy"));
    }

    @Test
    public void aOneToOneThreadIsFoundAgain() {
        signIn();
        User agent = DaoCore.getEntityForClass(User.class);
        agent.setEntityID("agent");
        DaoCore.createEntity(agent);

        Thread first = get(threads().createThread("Support", new ArrayList<>(Arrays.asList(agent)), -1, null));
        idle();
        Thread second = get(threads().createThread("Support", new ArrayList<>(Arrays.asList(agent)), -1, null));

        assertSame(first, second);
        assertEquals(Integer.valueOf(2), first.type);
    }

    @Test
    public void aTextMessageIsSentWithItsChatSupportId() {
        String uid = signIn();
        Thread thread = createChat();

        List<Message> progress = new ArrayList<>();
        threads().sendMessageWithText("My EMI failed", thread, 77L).subscribe(p -> progress.add(p.message));
        idle();

        Message message = progress.get(0);
        assertEquals(MessageSendStatus.Sent, message.getMessageStatus());
        DocumentSnapshot sent = FirebasePaths.threadMessagesRef(thread.entityID).document(message.entityID).get().getResult();
        assertEquals("My EMI failed", sent.get("payload"));
        assertEquals(77L, sent.get("chat_support_id"));
        assertEquals(uid, sent.get("user-firebase-id"));
        assertEquals(1, FirebasePaths.messagesRef().get().getResult().size());
    }

    @Test
    public void aRatingAndFeedbackArePushedToBothMessageDocuments() {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T1", "Loan query", "Resolved now");
        idle();
        Message message = DaoCore.fetchEntityWithEntityID(Message.class, "m0");

        message.setRating(4);
        message.feedback = "Quick answer";
        message.userResolutionStatus = "RESOLVED";
        threads().sendMessageUpdate(message).subscribe();
        idle();

        assertEquals(MessageSendStatus.Sent, message.getMessageStatus());
        DocumentSnapshot global = FirebasePaths.messagesRef().document("sync-0").get().getResult();
        assertEquals(4L, global.get("rating"));
        assertEquals("Quick answer", global.get("feedback"));
        DocumentSnapshot inThread = FirebasePaths.threadMessagesRef("T1").document("m0").get().getResult();
        assertEquals("RESOLVED", inThread.get("user_resolution_status"));
    }

    @Test
    public void olderMessagesComeNewestFirst() {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T1", "Loan query", "one", "two", "three");
        idle();
        Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, "T1");
        Message newest = DaoCore.fetchEntityWithEntityID(Message.class, "m2");

        List<Message> older = get(threads().loadMoreMessagesForThread(newest, thread));

        assertEquals(Arrays.asList("two", "one"), Arrays.asList(older.get(0).getText(), older.get(1).getText()));
    }

    @Test
    public void olderMessagesMissingLocallyComeFromTheServer() {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T1", "Loan query", "one", "two", "three");
        idle();
        Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, "T1");
        Message newest = DaoCore.fetchEntityWithEntityID(Message.class, "m2");
        DaoCore.daoSession.messageDao.deleteInTx(DaoCore.fetchEntityWithEntityID(Message.class, "m0"),
                DaoCore.fetchEntityWithEntityID(Message.class, "m1"));
        thread.resetMessages();

        List<Message> older = get(threads().loadMoreMessagesForThread(newest, thread));

        assertEquals(Arrays.asList("m1", "m0"), Arrays.asList(older.get(0).entityID, older.get(1).entityID));
        assertEquals(3, thread.getMessages().size());
    }

    @Test
    public void aThreadIsDeletedAndLoaded() {
        signIn();
        Thread thread = createChat();

        complete(threads().deleteThread(thread));
        idle();

        assertTrue(thread.deleted);
        assertTrue(FirebasePaths.threadRef(thread.entityID).get().getResult().get("deleted") instanceof Long);
        assertTrue(((co.weldania.core.base.AbstractThreadHandler) threads()).getThreads(3).isEmpty());
        assertSame(thread, get(threads().loadThread(thread.entityID)));
    }

    @Test
    public void unreadMessagesAreReported() {
        String uid = signIn();
        ChatSyncTest.serverThread(uid, "T1", "Loan query", "Any update?");
        idle();

        chat.checkUnreadMessages("T1");
        assertEquals("unread true", heard.get(1));
    }
}
