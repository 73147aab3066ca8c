package chat;

import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.types.AccountDetails;
import co.weldania.core.types.ChatError;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreEventHandler;

import com.google.firebase.auth.FirebaseAuth;

import android.graphics.Bitmap;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatAuthTest extends ChatTestSupport {

    @Test
    public void registerTwiceSignsInAndPutsTheUserOnline() throws Exception {
        String uid = signIn();
        assertEquals(uid, ChatSDK.currentUser().entityID);
        assertTrue(FirestoreEventHandler.getInstance().listening);
        assertTrue(FirebasePaths.onlineRef(uid).get().getResult().exists());

        // The account exists now: registering again still counts as registered
        chat.register("user@example.com", "secret1");
        await(() -> heard.size() == 2);
        assertEquals("registered", heard.get(1));

        chat.login("user@example.com", "wrong");
        await(() -> heard.size() == 3);
        assertTrue(heard.get(2).startsWith("login error"));
    }

    @Test
    public void aSecondSignInWhileOneRunsIsRefused() {
        TestObserver<Void> first = ChatSDK.auth().authenticate(AccountDetails.register("user@example.com", "secret1")).test();
        TestObserver<Void> second = ChatSDK.auth().authenticate(AccountDetails.username("user@example.com", "secret1")).test();
        await(() -> first.completions() == 1);

        assertEquals(105, ((ChatError) second.errors().get(0)).code);
    }

    @Test
    public void logoutPushesTheAvatarTakesPresenceDownAndSignsOut() throws Exception {
        String uid = signIn();
        File avatar = new File(context.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatSDK.currentUser().setAvatarURL(avatar.toURI().toString());
        List<NetworkEvent> events = new ArrayList<>();
        ChatSDK.events().observeEvents().subscribe(events::add);

        chat.logout().subscribe();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(FirebasePaths.onlineRef(uid).get().getResult().exists());
        assertEquals(EventType.Logout, events.get(events.size() - 1).type);
        assertFalse(FirestoreEventHandler.getInstance().listening);
        Map<?, ?> meta = (Map<?, ?>) FirebasePaths.userRef(uid).get().getResult().get("meta");
        assertTrue(((String) meta.get("avatarURL")).contains("/v0/o/"));
    }
}
