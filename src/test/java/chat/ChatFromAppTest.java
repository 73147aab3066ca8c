package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import co.weldania.firebase.FirebasePaths;
import co.weldania.ui.chat.ChatAnalyticsHandler;
import co.weldania.ui.chat.ChatActivity;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.common.CRNGenerator;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import in.rebase.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The app's ways into chat: the open_chat action, and the form pages' Firebase user sync and chat analytics (its thank-you after a rating, on a panel of its own at a usable width). */
@RunWith(RobolectricTestRunner.class)
public class ChatFromAppTest extends ChatTestSupport {

    private SignedInShell shell;

    /** The shell against a back-end stand-in of its own, started with no user, who signs in once it is up. */
    private TabActivity startApp() throws Exception {
        shell = new SignedInShell();
        return shell.start();
    }

    @After
    public void stopApp() {
        if (shell != null) {
            shell.close();
        }
    }

    @Test
    public void theOpenChatActionSignsTheUserInAndOpensTheSupportThread() throws Exception {
        TabActivity tab = startApp();
        // The chat account was made on an earlier run; this run starts signed out.
        String email = CRNGenerator.getCRN(shell.user.userId) + "@users.chat.invalid";
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, CRNGenerator.getCRN(shell.user.userId) + shell.user.userId)
                .getResult().getUser().getUid();
        FirebaseAuth.getInstance().signOut();
        tab.getDynamicViewHelper().processButtonAction(tab, "/open_chat", null);

        await(() -> shadowOf(tab).peekNextStartedActivity() != null);
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        String threadId = opened.getStringExtra(ChatActivity.THREAD_ENTITY_ID);
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Support", ((java.util.Map<?, ?>) FirebasePaths.threadRef(threadId).get().getResult().get("details")).get("name"));
        assertTrue(FirebasePaths.userThreadsRef(uid).document(threadId).get().getResult().exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFormPageSyncsTheFirebaseUserAndHandsTheChatItsAnalytics() throws Exception {
        TabActivity tab = startApp();
        // A new process's chat has no analytics listener; earlier tests' pages in this JVM set one.
        ChatAnalyticsHandler.setListener(null);
        android.os.Bundle args = new android.os.Bundle();
        args.putString("data_uri", "/gold/detail");
        shell.open(R.layout.gold_detail, args);
        DynamicViewHelper helper = tab.getDynamicViewHelper();
        await(() -> helper.mSharedPreferences.getBoolean("firebase_uid_synced", false));
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        assertTrue(helper.mSharedPreferences.getBoolean("firebase_uid_synced", false));
        assertTrue(ChatAnalyticsHandler.listener instanceof ChatAnalyticsWrapper);

        // A rating sent in the chat thanks the user.
        ChatAnalyticsHandler.listener.showWaitingDialogue();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Thank You", ((TextView) thanks.findViewById(R.id.title)).getText().toString());
        // Its texts get a usable width (most of the screen), not the spinner's.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(thanks.findViewById(R.id.message).getWidth() * 2 > context.getResources().getDisplayMetrics().widthPixels);
        // The dialog's window is transparent: its texts sit on a panel of their own, not on the dimmed page.
        assertTrue(SignedInShell.onPanel(thanks.findViewById(R.id.title)));
    }

    @Test
    public void theMorePagesChatOpensTheSupportThreadAndSendsWhatIsTyped() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            shadowOf(tab).clearNextStartedActivities(); // the PIN screen of the start
            BottomNavigationView nav = tab.findViewById(R.id.bottom_navigation);
            await(() -> nav.getMenu().size() == 5);
            nav.findViewById(nav.getMenu().getItem(4).getItemId()).performClick();
            shell.tapText("Chat with us");

            await(() -> shadowOf(tab).peekNextStartedActivity() != null);
            Intent opened = shadowOf(tab).getNextStartedActivity();
            ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
            ((EditText) activity.findViewById(R.id.chat_sdk_input)).setText("Where is my loan?");
            activity.findViewById(R.id.chat_sdk_send).performClick();
            String threadId = opened.getStringExtra(ChatActivity.THREAD_ENTITY_ID);
            await(() -> FirebasePaths.threadMessagesRef(threadId).get().getResult().size() == 1);
        }
    }
}
