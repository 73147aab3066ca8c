// Stand-in for the chat SDK (co.weldania, vendored and not served): observes the upload of an image or file message. The
// download URL goes into the message, which is then sent through the thread handler; the message ends Sent or
// Failed and the send's progress reaches the emitter.
package co.weldania.core.base;

import android.graphics.Bitmap;

import co.weldania.core.dao.Message;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.types.FileUploadResult;
import co.weldania.core.types.MessageSendProgress;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.firebase.FirestoreThreadHandler;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UploadedMessageSender implements Observer<FileUploadResult> {
    public final Message message;
    public final Bitmap bitmap;
    public final ObservableEmitter<MessageSendProgress> emitter;

    public UploadedMessageSender(BaseImageMessageHandler handler, Message message, Bitmap bitmap, ObservableEmitter<MessageSendProgress> emitter) {
        this.message = message;
        this.bitmap = bitmap;
        this.emitter = emitter;
    }

    public UploadedMessageSender(BaseImageMessageHandler handler, Message message, ObservableEmitter<MessageSendProgress> emitter) {
        this(handler, message, null, emitter);
    }

    @Override
    public void onSubscribe(Disposable d) {
        emitter.setDisposable(d);
    }

    @Override
    public void onNext(FileUploadResult result) {
        message.setValueForKey(result.url, "image-url");
        if (bitmap != null) {
            message.setValueForKey(String.valueOf(bitmap.getWidth()), "image-width");
            message.setValueForKey(String.valueOf(bitmap.getHeight()), "image-height");
        }
        message.update();
    }

    @Override
    public void onError(Throwable e) {
        message.setMessageStatus(MessageSendStatus.Failed);
        message.update();
        emitter.onError(e);
    }

    @Override
    public void onComplete() {
        ((FirestoreThreadHandler) ChatSDK.thread()).pushMessage(message).subscribe(emitter::onNext, e -> {
            message.setMessageStatus(MessageSendStatus.Failed);
            message.update();
            emitter.onError(e);
        }, () -> {
            message.setMessageStatus(MessageSendStatus.Sent);
            message.update();
            emitter.onComplete();
        });
    }
}
