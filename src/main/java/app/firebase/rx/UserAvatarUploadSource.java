package app.firebase.rx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.weldania.core.R$string;
import co.weldania.firebase.FirestoreCoreHandler;
import co.weldania.firebase.FirestoreCoreHandler$1;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Uploads a bitmap decoded from the current user's b() when the host check passes, the file
 * decodes and R$string.z() is non-null. Otherwise it emits the current user unchanged.
 */
public final class UserAvatarUploadSource implements SingleOnSubscribe {
        public final FirestoreCoreHandler handler;
        @Override
        public final void subscribe(SingleEmitter e) throws MalformedURLException, URISyntaxException {
            final File file = new File(new URI(R$string.d().b()).getPath());
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (new URL(R$string.d().b()).getHost() != null && bitmap != null && R$string.z() != null) {
                R$string.z().a(bitmap).b(new FirestoreCoreHandler$1(handler, e));
            } else {
                ((SingleCreate.Emitter) e).onSuccess(R$string.d());
            }
        }
        public UserAvatarUploadSource(final FirestoreCoreHandler handler) {
            this.handler = handler;
        }
    }
