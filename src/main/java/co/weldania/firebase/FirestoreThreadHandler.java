package co.weldania.firebase;

import chat.message.send.MessageHistoryLoader;
import app.firebase.rx.ThreadMessagesOrCreate;
import app.firebase.rx.ThreadSendOnSubscribe;

import co.weldania.core.R$string;
import co.weldania.core.base.AbstractThreadHandler;
import co.weldania.core.dao.Message;
import co.weldania.core.types.MessageSendProgress;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Thread handler that writes outgoing messages to Firestore.
 */
public class FirestoreThreadHandler extends AbstractThreadHandler {

    /**
     * Nothing runs until the returned Single is subscribed. The MessageHistoryLoader stage comes
     * first, and its result is then passed through a ThreadMessagesOrCreate built from the same
     * thread and message.
     */
    public Single<List<Message>> sendMessageInThread(Message message, co.weldania.core.dao.Thread thread) {
        Single addRemoteMessage =
                new SingleCreate<>(new MessageHistoryLoader(message, thread))
                        .g(Schedulers.a);

        ThreadMessagesOrCreate threadPointer =
                new ThreadMessagesOrCreate(thread, message);

        return new SingleFlatMap<>(addRemoteMessage, threadPointer);
    }

    /**
     * The set call below runs as soon as pushMessage is called, not on subscription. The returned
     * Observable does not wait on that write.
     */
    public Observable<MessageSendProgress> pushMessage(Message message) {
        CollectionReference messageRef = R$string.a();

            Map<String, Object> values = new HashMap<>();
            values.put("payload", message.j());
            values.put("JSON", message.d);
            // The stored time comes from the server when the write lands, not from the device
            // clock.
            values.put("date", FieldValue.serverTimestamp());
            values.put("type", message.f); 
            values.put("user-firebase-id", message.i().b); 
            values.put("crn", message.k().b); 
            values.put("rating", message.g());
            values.put("user_resolution_status", message.l()); 
            values.put("agent_resolution_status", message.b()); 
            values.put("auto_resolution_status", message.c()); 

            // chat_support_id is written only when set, so no null field is stored for it.
            if (message.l != null){
                values.put("chat_support_id", message.l); 
            }
            values.put("feedback", message.d()); 
            Timber.d.d("Pushed message" + values);
           

           DocumentReference newRef = messageRef.document();
            newRef.set(values, SetOptions.merge());
        Timber.d.a("Message sendmessage(): " + message.j()
                 +" rating "+ message.g()+"entity id " + message.b);
    
        return new ObservableCreate<>(new ThreadSendOnSubscribe(FirestoreThreadHandler.this, message));
    }

}
