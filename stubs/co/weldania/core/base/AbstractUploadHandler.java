// Stand-in for the chat SDK (co.weldania, vendored and not served): uploads an image to Firebase Storage as a JPEG and
// reports its download URL.
package co.weldania.core.base;

import android.graphics.Bitmap;

import co.weldania.core.types.FileUploadResult;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public abstract class AbstractUploadHandler {
    public Observable<FileUploadResult> uploadImage(Bitmap bitmap) {
        return Observable.create(emitter -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            String name = UUID.randomUUID().toString().replace("-", "") + "_image.jpg";
            StorageReference reference = FirebaseStorage.getInstance().getReference().child("images").child(name);
            reference.putBytes(out.toByteArray()).addOnCompleteListener(upload -> {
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
        });
    }
}
