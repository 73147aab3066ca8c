package app.firebase.rx.write;

import co.weldania.firebase.TaskCompletableListener;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.HashMap;

/**
 * Replaces the document with the values and completes once written.
 */
public final class DocumentWriteSource implements CompletableOnSubscribe {
    public final DocumentReference reference;
    public final HashMap values;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        reference.set(values).addOnCompleteListener(new TaskCompletableListener(emitter));
    }

    public DocumentWriteSource(DocumentReference reference, HashMap values) {
        this.reference = reference;
        this.values = values;
    }
}
