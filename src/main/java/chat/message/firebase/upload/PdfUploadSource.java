package chat.message.firebase.upload;

import android.net.Uri;

import co.weldania.core.types.FileUploadResult;
import co.weldania.firebase.file_storage.FirebaseUploadHandler;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.UUID;

/**
 * Uploads a file to Firebase Storage under files/, its name prefixed with a random id and "_" (the message
 * list cuts the name back out of the URL), then emits its download URL and completes.
 */
public final class PdfUploadSource implements ObservableOnSubscribe<FileUploadResult> {
    public final FirebaseUploadHandler handler;
    public final String name;
    public final Uri uri;
    public final String mimeType;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<FileUploadResult> emitter) {
        String storedName = UUID.randomUUID().toString().replace("-", "") + "_" + name;
        StorageReference reference = FirebaseStorage.getInstance().getReference().child("files").child(storedName);
        reference.putFile(uri).addOnCompleteListener(upload -> {
            if (!upload.isSuccessful()) {
                emitter.onError(upload.getException());
                return;
            }
            reference.getDownloadUrl().addOnCompleteListener(url -> {
                if (!url.isSuccessful()) {
                    emitter.onError(url.getException());
                    return;
                }
                FileUploadResult result = new FileUploadResult();
                result.url = url.getResult().toString();
                emitter.onNext(result);
                emitter.onComplete();
            });
        });
    }

    public PdfUploadSource(FirebaseUploadHandler handler, String name, Uri uri, String mimeType) {
        this.handler = handler;
        this.name = name;
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
