/*
 * Writes the Bitmap passed to accept as a new PNG file in the chat image directory, then settles
 * the SingleEmitter given at construction. On success the emitter gets a FileProvider content URI
 * for the file; if writing fails it gets a Throwable carrying a localized message.
 */
package app.chat.ui.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.sqlutil.TextHelper;

import co.weldania.core.session.ChatSDK;

import in.rebase.app.R;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class BitmapSaver implements Consumer {
    public final Context context;
    public final SingleEmitter emitter;

    @Override
    public final void accept(Object value) {
        File file;

        // The value must be a Bitmap; any other type throws ClassCastException before any file
        // work starts.
        Bitmap bitmap = (Bitmap) value;

        File externalDirectory = ChatSDK.imageDirectory(context, ChatSDK.shared.config.imageDirectoryName);
        // If mkdirs cannot create the directory, the FileOutputStream below throws and the emitter
        // gets the error.
        if (!externalDirectory.exists()) {
            externalDirectory.mkdirs();
        }
        file = new File(externalDirectory, UUID.randomUUID() + ".png");
        // Draws fresh random names until one is not already present, so the picked name matched no
        // existing file when it was checked.
        while (file.exists()) {
            file = new File(externalDirectory, UUID.randomUUID() + ".png");
        }

        String fileName = file.getName();
        File mediaDirectory = ChatSDK.imageDirectory(context, ChatSDK.shared.config.imageDirectoryName);
        if (!mediaDirectory.exists()) {
            mediaDirectory.mkdirs();
        }
        File imagePath;
        if (!fileName.contains(".png")) {
            fileName = TextHelper.newBuilderString(fileName).append(UUID.randomUUID()).append(".png").toString();
        }
        String name = fileName.replace("@", "_");
        file = new File(mediaDirectory, name);
        try {
            // try-with-resources closes the stream even when compress throws, and a failing close
            // also lands in the catch below.
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            imagePath = file;
            Log.e("file", "" + imagePath);
        } catch (Exception e) {
            ChatSDK.logError(e);
            imagePath = null;
        }
        if (imagePath != null) {
            // The authority must match a FileProvider whose paths cover this directory, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, "co.weldania.ui.fileprovider", imagePath);
            emitter.onSuccess(uri);
        } else {
            Throwable exception = new Throwable(context.getString(R.string.could_not_save_composite_thread_image_to_file));
            emitter.onError(exception);
        }
    }

    public BitmapSaver(Context context, SingleEmitter emitter) {
        this.context = context;
        this.emitter = emitter;
    }
}
