package co.weldania.firebase.wrappers;

import androidx.annotation.NonNull;

import co.weldania.core.types.MessageSendStatus;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Iterator;

import app.sqlutil.TextHelper;

import timber.log.Timber;

/**
 * Turns every document of a one-shot query into a Message. Each message is attached to the thread,
 * marked Delivered, and stored together with the thread.
 */
public class MessagesQueryListener implements OnCompleteListener<QuerySnapshot> {
    public final FirestoreThreadWrapper wrapper;
    public final SingleEmitter emitter;

    public MessagesQueryListener(FirestoreThreadWrapper wrapper, SingleEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        // A failed task leaves the emitter untouched.
        if (task.isSuccessful()) {
            // An empty query result still gives an empty list, not an error.
            ArrayList result = new ArrayList();
            Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

            while(iterator.hasNext()) {
                DocumentSnapshot entity = iterator.next();
                String logMessage = TextHelper.newBuilderString("Message firestoreThreadWrapper : child(key) entityId = ").append(entity.getId())
                        .toString();
                Object[] args = new Object[0];
                Timber.d(logMessage, args);
                FirestoreMessageWrapper messageWrapper = new FirestoreMessageWrapper(entity);
                wrapper.thread.addMessage(messageWrapper.message);
                messageWrapper.message.setMessageStatus(MessageSendStatus.Delivered);
                result.add(messageWrapper.message);
                messageWrapper.message.update();
                // The thread is saved after each document, so the messages handled before a
                // failure stay stored.
                wrapper.thread.update();
            }

            this.emitter.onSuccess(result);
        }

    }
}
