// Stand-in for the chat SDK (co.weldania, vendored and not served): base of the thread handler: new outgoing messages and
// the local lists of threads.
package co.weldania.core.base;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.handlers.ThreadHandler;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.core.types.MessageType;
import co.weldania.firebase.FirebasePaths;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractThreadHandler implements ThreadHandler {

    /**
     * A new message from the current user in the thread, stored locally with the id its Firestore document
     * will have. It starts unsent and unrated, with every resolution status "OPEN".
     */
    public static Message newMessage(MessageType type, Thread thread) {
        Message message = DaoCore.getEntityForClass(Message.class);
        message.setEntityID(FirebasePaths.threadMessagesRef(thread.entityID).document().getId());
        message.type = type.ordinal();
        message.date = new DateTime();
        message.setRating(0);
        message.userResolutionStatus = "OPEN";
        message.agentResolutionStatus = "OPEN";
        message.autoResolutionStatus = "OPEN";
        message.setMessageStatus(MessageSendStatus.None);
        DaoCore.createEntity(message);
        message.setSender(ChatSDK.currentUser());
        thread.addMessage(message);
        message.update();
        return message;
    }

    /** The current user's threads of the given type flags, leaving out deleted ones. */
    public List<Thread> getThreads(int type) {
        return getThreads(type, false);
    }

    /** The current user's threads of the given type flags; deleted ones only when asked. */
    public List<Thread> getThreads(int type, boolean includeDeleted) {
        List<Thread> result = new ArrayList<>();
        User user = ChatSDK.currentUser();
        if (user == null) {
            return result;
        }
        for (Thread thread : user.getThreads()) {
            if (thread.typeIs(type) && (includeDeleted || !Boolean.TRUE.equals(thread.deleted))) {
                result.add(thread);
            }
        }
        return result;
    }
}
