// Stand-in for the chat SDK (co.weldania, vendored and not served): sends image and file messages.
package co.weldania.core.handlers;

import co.weldania.core.dao.Thread;
import co.weldania.core.types.MessageSendProgress;

import io.reactivex.Observable;

public interface ImageMessageHandler {
    Observable<MessageSendProgress> sendMessageWithImage(String path, Thread thread);
}
