package chat;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.session.ChatSDK;
import co.weldania.firebase.FirebasePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatPresenceTest extends ChatTestSupport {

    @Test
    public void threadMembersAreWatchedForPresenceAndAvatar() {
        String uid = signIn();
        assertEquals(uid, FirebasePaths.onlineRef(uid).get().getResult().get("uid"));
        assertEquals(true, FirebasePaths.userRef(uid).get().getResult().get("online"));
        List<NetworkEvent> events = new ArrayList<>();
        ChatSDK.events().observeEvents().subscribe(events::add);

        Map<String, Object> meta = new HashMap<>();
        meta.put("avatarURL", "http://localhost/agent.png");
        Map<String, Object> agent = new HashMap<>();
        agent.put("meta", meta);
        FirebasePaths.userRef("agent").set(agent);
        ChatSyncTest.serverThread(uid, "T1", "Loan query");
        FirebasePaths.threadUsersRef("T1").document("agent").set(new HashMap<>());
        idle();
        FirebasePaths.onlineRef("agent").set(new HashMap<>());
        idle();

        User user = DaoCore.fetchEntityWithEntityID(User.class, "agent");
        assertEquals("http://localhost/agent.png", user.getAvatarURL());
        assertTrue(events.stream().anyMatch(e -> e.type == EventType.UserMetaUpdated && e.user == user));
        assertTrue(events.stream().anyMatch(e -> e.type == EventType.UserPresenceUpdated && e.user == user));
        assertTrue(events.stream().anyMatch(e -> e.type == EventType.ThreadUsersChanged && e.user == user));
    }
}
