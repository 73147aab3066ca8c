// Stand-in for the chat SDK (co.weldania, vendored and not served): a message on its way out, as a send reports it.
package co.weldania.core.types;

import co.weldania.core.dao.Message;

public class MessageSendProgress {
    public final Message message;

    public MessageSendProgress(Message message) {
        this.message = message;
    }
}
