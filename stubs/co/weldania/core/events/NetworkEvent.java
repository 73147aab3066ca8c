// Stand-in for the chat SDK (co.weldania, vendored and not served): one event of the chat event stream; a is its type and c the thread it concerns.
package co.weldania.core.events;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

public class NetworkEvent {
    public final EventType a;
    public final Message message;
    public final Thread c;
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
        this.a = type;
        this.c = thread;
        this.message = message;
        this.user = user;
    }
}
