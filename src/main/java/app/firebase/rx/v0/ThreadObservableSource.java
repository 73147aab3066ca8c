package app.firebase.rx.v0;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreCollectionReferenceManager;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.MessageAddedListener;
import co.weldania.firebase.wrappers.MessageRemovedListener;

import com.google.firebase.firestore.CollectionReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Watches the messages of the wrapper's thread: new ones and removed ones reach the emitter. Both listeners
 * are kept under the messages collection, so removing its listeners ends the watch.
 */
public final class ThreadObservableSource implements ObservableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        CollectionReference messages = FirebasePaths.threadMessagesRef(wrapper.thread.entityID);
        FirestoreCollectionReferenceManager manager = FirestoreCollectionReferenceManager.getInstance();
        manager.addListener(messages, messages.addSnapshotListener(new MessageAddedListener(wrapper, emitter)));
        manager.addListener(messages, messages.addSnapshotListener(new MessageRemovedListener(wrapper, emitter)));
    }

    public ThreadObservableSource(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
