package app.firebase.rx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.weldania.core.session.ChatSDK;
import co.weldania.firebase.FirestoreCoreHandler;
import co.weldania.firebase.AvatarUploadObserver;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Uploads a bitmap decoded from the current user's getAvatarURL() when the host check passes, the file
 * decodes and ChatSDK.upload() is non-null. Otherwise, and when the user has no avatar URL, it
 * emits the current user unchanged.
 */
public final class UserAvatarUploadSource implements SingleOnSubscribe {
        public final FirestoreCoreHandler handler;
        @Override
        public final void subscribe(SingleEmitter e) throws MalformedURLException, URISyntaxException {
            if (ChatSDK.currentUser().getAvatarURL() == null) {
                e.onSuccess(ChatSDK.currentUser());
                return;
            }
            final File file = new File(new URI(ChatSDK.currentUser().getAvatarURL()).getPath());
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (new URL(ChatSDK.currentUser().getAvatarURL()).getHost() != null && bitmap != null && ChatSDK.upload() != null) {
                ChatSDK.upload().uploadImage(bitmap).subscribe(new AvatarUploadObserver(handler, e));
            } else {
                e.onSuccess(ChatSDK.currentUser());
            }
        }
        public UserAvatarUploadSource(final FirestoreCoreHandler handler) {
            this.handler = handler;
        }
    }
