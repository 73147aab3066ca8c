// Stand-in for the chat SDK (co.weldania, vendored and not served): one event of the chat event stream and the thread it concerns.
package co.weldania.core.events;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

public class NetworkEvent {
    public final EventType type;
    public final Message message;
    public final Thread thread;
    public final User user;

    public NetworkEvent(EventType type) {
        this(type, null, null, null);
    }

    public NetworkEvent(EventType type, Thread thread) {
        this(type, thread, null, null);
    }

    public NetworkEvent(EventType type, Thread thread, Message message) {
        this(type, thread, message, null);
    }

    public NetworkEvent(EventType type, Thread thread, Message message, User user) {
        this.type = type;
        this.thread = thread;
        this.message = message;
        this.user = user;
    }
}
