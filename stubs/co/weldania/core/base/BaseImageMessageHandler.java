// Stand-in for the chat SDK (co.weldania, vendored and not served): sends image and file messages; ImageMessageUploader does the work.
package co.weldania.core.base;

import chat.message.send.ImageMessageUploader;

import co.weldania.core.dao.Thread;
import co.weldania.core.handlers.ImageMessageHandler;
import co.weldania.core.types.MessageSendProgress;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class BaseImageMessageHandler implements ImageMessageHandler {
    @Override
    public Observable<MessageSendProgress> sendMessageWithImage(String path, Thread thread) {
        return Observable.create(new ImageMessageUploader(this, path, thread)).subscribeOn(Schedulers.io());
    }
}
