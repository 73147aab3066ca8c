package chat;

import android.content.Intent;
import android.graphics.Bitmap;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.core.types.MessageType;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreThreadHandler;
import co.weldania.ui.chat.ChatActivity;
import co.weldania.ui.chat.MessageListItem;
import co.weldania.ui.chat.MessagesListAdapter;

import com.brarilix.app.ui.SignedInShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFileMessageTest extends ChatTestSupport {

    private Message send(String path) {
        chat.createChat("Documents", null);
        await(() -> heard.size() == 2);
        Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, heard.get(1).substring("chat ".length()));
        List<Message> progress = new ArrayList<>();
        ((FirestoreThreadHandler) ChatSDK.thread()).sendMessageWithFile(path, thread).subscribe(p -> progress.add(p.message));
        await(() -> !progress.isEmpty() && progress.get(0).getMessageStatus() == MessageSendStatus.Sent);
        Message message = progress.get(0);
        assertTrue(FirebasePaths.threadMessagesRef(thread.entityID).document(message.entityID).get().getResult().exists());
        return message;
    }

    @Test
    public void anImageIsUploadedSentAndShownInItsRow() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.startSignedIn();
            signIn();
            File image = new File(context.getCacheDir(), "bill.png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            Message message = send(image.getPath());

            assertEquals(MessageType.Image, message.getMessageType());
            assertTrue(new MessageListItem(message).getMediaUrl().contains("/v0/o/images%2F"));
            assertEquals("600", message.getValueForKey("image-width"));

            // The row fetches the picture from its download URL. On a device the chat's window is shown, which
            // starts the row's image load; Robolectric marks windows shown only when asked.
            System.setProperty("robolectric.areWindowsMarkedVisible", "true");
            try {
                chat.openChat(context, message.getThread().entityID, 77L);
                Intent intent = shadowOf(shell.tab.getApplication()).getNextStartedActivity();
                ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
                await(() -> activity.list.getChildCount() == 1 && ((MessagesListAdapter.MessageViewHolder) activity.list
                        .getChildViewHolder(activity.list.getChildAt(0))).image.getHierarchy().hasImage());
            } finally {
                System.clearProperty("robolectric.areWindowsMarkedVisible");
            }
        }
    }

    @Test
    public void anyOtherFileIsSentAsADocument() throws Exception {
        signIn();
        File pdf = new File(context.getCacheDir(), "statement.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes());
        }

        Message message = send(pdf.getPath());

        String url = new MessageListItem(message).getMediaUrl();
        assertEquals(MessageType.File, message.getMessageType());
        assertEquals("statement.pdf", url.substring(url.indexOf("_") + 1, url.indexOf("?")));
    }
}
