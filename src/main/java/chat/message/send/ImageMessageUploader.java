/*
 * Creates a chat message from a local file path and uploads it, emitting MessageSendProgress to
 * the subscriber. Paths containing "jpeg", "jpg" or "png" become Image messages. The file is
 * scaled to the configured maximum width and height, re-encoded as JPEG into the cache images
 * directory, decoded back into a bitmap and passed to the upload handler's uploadImage. Any other
 * path becomes a File message uploaded through PdfUploadSource on the IO scheduler. In both
 * branches UploadedMessageSender receives the emitter and the message, and ending the stream is
 * left to it. A null path emits nothing and never terminates the stream.
 */
package chat.message.send;

import io.reactivex.Observable;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import chat.message.firebase.upload.PdfUploadSource;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.base.AbstractThreadHandler;
import co.weldania.core.base.AbstractUploadHandler;
import co.weldania.core.base.BaseImageMessageHandler;
import co.weldania.core.base.UploadedMessageSender;
import co.weldania.core.dao.Message;
import co.weldania.core.types.MessageSendProgress;
import co.weldania.core.types.MessageSendStatus;
import co.weldania.core.types.MessageType;
import co.weldania.firebase.file_storage.FirebaseUploadHandler;

import in.rebase.app.R;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ImageMessageUploader implements ObservableOnSubscribe {
    public final BaseImageMessageHandler imageHandler;
    public final String filePath;
    public final co.weldania.core.dao.Thread thread;

    public ImageMessageUploader(BaseImageMessageHandler imageHandler, String path, co.weldania.core.dao.Thread thread) {
        this.imageHandler = imageHandler;
        this.filePath = path;
        this.thread = thread;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        BaseImageMessageHandler handler = imageHandler;
        String path = filePath;

        Objects.requireNonNull(handler);

        if (path != null) {
            // contains is case-sensitive and checks the whole path string, directories included,
            // not just the extension.
            if (path.contains("jpeg") || path.contains("jpg") || path.contains("png")) {
                Message message = AbstractThreadHandler.newMessage(MessageType.Image, thread);
                // The Uploading status is set and update() is called before the first emission, so
                // subscribers get a message already carrying that status.
                message.setMessageStatus(MessageSendStatus.Uploading);
                message.update();
                MessageSendProgress messageSendProgress = new MessageSendProgress(message);
                ObservableEmitter createEmitter = emitter;
                createEmitter.onNext(messageSendProgress);

                ChatSDK chatSDK = ChatSDK.shared;
                Context context = chatSDK.getContext();
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                String imagesDir = new StringBuilder().append(context.getCacheDir().getPath())
                        .append(File.separator).append("images").toString();
                int maxHeight = chatSDK.config.maxImageHeight;
                int maxWidth = chatSDK.config.maxImageWidth;

                // The cached copy keeps the source file's name, so "/DCIM/a.png" becomes
                // "<cache>/images/a.png" while holding JPEG data, and two sources with the same
                // name overwrite one cache file.
                String filePath = imagesDir + File.separator + new File(path).getName();

                // Write a scaled JPEG copy into the cache directory
                File parentFile = new File(filePath).getParentFile();
                // mkdirs creates the images directory on first use; without it the
                // FileOutputStream below would throw.
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(filePath);
                    Bitmap scaledBitmap = com.fenbelix.core.utils.ViewUtility.decodeScaledBitmap(new File(path), maxWidth, maxHeight);
                    // Quality 80 on the 0 to 100 scale; the bitmap is bounded by maxWidth and
                    // maxHeight before encoding.
                    scaledBitmap.compress(compressFormat, 80, fileOutputStream);
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }

                File file = new File(filePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                // Reading the written file back checks that it decodes; a null result ends the
                // stream with a localized error and skips the upload.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap == null) {
                    createEmitter.onError(new Throwable(chatSDK.getContext().getString(R.string.unable_to_save_image_to_disk)));
                    return;
                }

                // The decoded bitmap, not the file, is uploaded and also handed to
                // UploadedMessageSender.
                ChatSDK.upload().uploadImage(bitmap).subscribe(new UploadedMessageSender(handler, message, bitmap, createEmitter));

            } else {
                // Other files are uploaded as PDF documents
                Message message = AbstractThreadHandler.newMessage(MessageType.File, thread);
                message.setMessageStatus(MessageSendStatus.Uploading);
                message.update();
                MessageSendProgress messageSendProgress = new MessageSendProgress(message);
                ObservableEmitter createEmitter = emitter;
                createEmitter.onNext(messageSendProgress);

                AbstractUploadHandler uploadHandler = ChatSDK.upload();
                Uri uri = Uri.fromFile(new File(path));
                String name = new File(path).getName();
                // The cast requires the configured upload handler to be a FirebaseUploadHandler;
                // any other type throws ClassCastException, which reaches the subscriber as
                // onError.
                FirebaseUploadHandler firebaseUploadHandler = (FirebaseUploadHandler) uploadHandler;
                Objects.requireNonNull(firebaseUploadHandler);
                PdfUploadSource pdfUploadSource = new PdfUploadSource(firebaseUploadHandler, name, uri, "application/pdf");
                // Every non-image file is declared as application/pdf whatever its content, and
                // the upload is subscribed on Schedulers.io.
                Observable.create(pdfUploadSource).subscribeOn(Schedulers.io()).subscribe(new UploadedMessageSender(handler, message, createEmitter));
            }
        }
    }
}
