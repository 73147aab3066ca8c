package co.weldania.firebase.wrappers;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.base.BaseHookHandler;
import co.weldania.core.types.MessageSendStatus;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Iterator;

import app.sqlutil.TextHelper;

import timber.log.Timber;

/**
 * Listener for incoming messages. Each ADDED document becomes a Message that is marked Delivered,
 * attached to the thread, set as its last message, and saved.
 */
public class MessageAddedListener implements EventListener {
    public final FirestoreThreadWrapper wrapper;
    public final ObservableEmitter emitter;

    public MessageAddedListener(FirestoreThreadWrapper wrapper, ObservableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException e) {
        QuerySnapshot snapshot = (QuerySnapshot)value;
        if (e == null) {
            Iterator<DocumentChange> iterator = snapshot.getDocumentChanges().iterator();

            while(true) {
                DocumentChange change;
                // Skips every change that is not ADDED. The method returns once the changes run
                // out.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    change = iterator.next();
                } while(change.getType() != DocumentChange.Type.ADDED);

                if (change.getDocument() != null) {
                    QueryDocumentSnapshot document = change.getDocument();
                    if (document.getData() instanceof HashMap) {
                        Object firebaseId = ((HashMap)document.getData()).get("user-firebase-id");
                        if (firebaseId instanceof String) {
                            String userFirebaseId = (String)firebaseId;
                        }
                    }
                    // Any added message marks the thread as not deleted.
                    this.wrapper.thread.deleted = false;
                    String logMessage = TextHelper.newBuilderString("Message firestoreThreadWrapper : child(key) entityId = ").append(document.getId()).toString();
                    Object[] args = new Object[0];
                    Timber.d(logMessage, args);
                    FirestoreMessageWrapper messageWrapper = new FirestoreMessageWrapper(document);

                    // Only messages without a send status yet are passed on to observers
                    boolean isNew = messageWrapper.message.getMessageStatus() == MessageSendStatus.None;

                    // The hook receives the wrapper, not the bare message, under
                    // "MessageReceived_Message". It runs before the status changes, so it still
                    // sees the received status.
                    if (ChatSDK.getHookHandler() != null) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("MessageReceived_Message", messageWrapper);
                        ((BaseHookHandler) ChatSDK.getHookHandler()).executeHook("MessageReceived", data);
                    }

                    // isNew must be read before this line. Once the status is Delivered, every
                    // message would look old and none would be passed on.
                    messageWrapper.message.setMessageStatus(MessageSendStatus.Delivered);
                    this.wrapper.thread.addMessage(messageWrapper.message);

                    // The message is stored after it has been linked to the thread and set as its
                    // last message, so both links are saved together.
                    this.wrapper.thread.setLastMessage(messageWrapper.message);
                    messageWrapper.message.update();

                    this.wrapper.thread.update();

                    if (isNew) {
                        this.emitter.onNext(messageWrapper.message);
                    }

                    // Observers are notified for every added message, whether or not it was passed
                    // on.
                    ChatSDK.notifyThreadUpdated();
                }
            }
        }
    }
}
