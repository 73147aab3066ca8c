package co.weldania.firebase.wrappers;

import co.weldania.core.dao.Message;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.ObservableEmitter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

import app.sqlutil.TextHelper;

/**
 * Listens to changes in the message query. Only REMOVED changes are acted on: each one deletes the
 * local message and then passes it to the emitter.
 */
public class MessageRemovedListener implements EventListener {
    public final FirestoreThreadWrapper wrapper;
    public final ObservableEmitter emitter;

    public MessageRemovedListener(FirestoreThreadWrapper wrapper, ObservableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException e) {
        QuerySnapshot snapshot = (QuerySnapshot)value;
        if (e == null && snapshot != null) {

            for (DocumentChange change : snapshot.getDocumentChanges()) {
                switch (change.getType()) {
                    case REMOVED:
                        if (change.getDocument() != null) {
                            // The Message comes from a new wrapper built from the removed
                            // document, not from a lookup in the thread's list.
                            FirestoreMessageWrapper messageWrapper = new FirestoreMessageWrapper(change.getDocument());
                            this.deleteMessage(this.wrapper.thread, messageWrapper.message);
                            this.emitter.onNext(messageWrapper.message);
                        }
                    default:
                }
            }
        }

    }

    /**
     * Detaches the message from the thread, deletes it from the database, and then resets the
     * thread's last message. Throws DaoException when the message has no DAO.
     */
    private void deleteMessage(co.weldania.core.dao.Thread thread, Message message) {
        List<Message> messages = thread.getMessages();
        if (messages.contains(message)) {
            messages.remove(message);
        }
        AbstractDao dao = message.myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(message);
        thread.update();
        // Clearing the cached list under the thread's lock makes the next getMessages() reload the
        // list from the database.
        synchronized (thread) {
            thread.messages = null;
        }
        // When more than one message is in the list, the one chosen by TextHelper.listFromEnd
        // becomes the last message. Otherwise lastMessageTime is reset to 0 and the thread is
        // saved.
        if (messages.size() > 1) {
            Message lastMessage = (Message) TextHelper.listFromEnd(messages, 1);
            thread.setLastMessage(lastMessage);
        } else {
            thread.lastMessageTime = 0L;
            thread.update();
        }

    }
}
