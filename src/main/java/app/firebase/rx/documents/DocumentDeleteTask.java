package app.firebase.rx.documents;

import co.weldania.firebase.TaskCompletableListener;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Deletes the document and completes once it is gone.
 */
public final class DocumentDeleteTask implements CompletableOnSubscribe {
    public final DocumentReference reference;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        reference.delete().addOnCompleteListener(new TaskCompletableListener(emitter));
    }

    public DocumentDeleteTask(DocumentReference reference) {
        this.reference = reference;
    }
}
