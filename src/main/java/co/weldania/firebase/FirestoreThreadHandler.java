/*
 * Sends, updates, loads and creates chat threads and messages against Firestore by wrapping helper
 * objects in RxJava types. Apart from pushMessage, each method builds or obtains a Single,
 * Observable or Completable around a helper and returns it. pushMessage writes its message
 * document at call time and then returns a separate send Observable. createThread chains a
 * find-or-create source, a creator assignment and a mapping step in that order, and, like
 * loadMoreMessagesForThread, subscribes on the io scheduler. No instance state is kept; helpers
 * that need the handler receive this.
 */
package co.weldania.firebase;

import chat.message.send.MessageHistoryLoader;
import app.firebase.rx.ThreadMessagesOrCreate;
import app.firebase.rx.ThreadSendOnSubscribe;
import app.firebase.rx.ThreadCompletableMapper;
import app.firebase.rx.ThreadCreatorAssigner;
import app.firebase.rx.ThreadFindOrCreateSource;
import app.firebase.rx.ThreadLoadOnSubscribe;
import app.firebase.rx.ThreadToCreateMapper;
import chat.message.send.MessageUpdateSender;
import chat.message.send.TextMessageSender;
import co.weldania.core.dao.User;
import io.reactivex.Completable;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.base.AbstractThreadHandler;
import co.weldania.core.dao.Message;
import co.weldania.core.types.MessageSendProgress;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FirestoreThreadHandler extends AbstractThreadHandler {

    public Single<List<Message>> loadMoreMessagesForThread(Message message, co.weldania.core.dao.Thread thread) {
        // History loading runs on the io scheduler, and its list result then feeds
        // ThreadMessagesOrCreate, which is built from the same thread and message and used as the
        // flatMap function.
        Single<List<Message>> addRemoteMessage =
                Single.create(new MessageHistoryLoader(message, thread))
                        .subscribeOn(Schedulers.io());

        ThreadMessagesOrCreate threadPointer =
                new ThreadMessagesOrCreate(thread, message);

        return addRemoteMessage.flatMap(threadPointer);
    }

    public Observable<MessageSendProgress> pushMessage(Message message) {
        // The keys written below match the ones FirestoreMessageWrapper reads back (payload, JSON,
        // date, type, user-firebase-id, rating, the three statuses, chat_support_id, feedback),
        // plus crn, the thread's entity id. getSender() and getThread() must be non-null here or
        // this throws NullPointerException.
        CollectionReference messageRef = FirebasePaths.messagesRef();

            Map<String, Object> values = new HashMap<>();
            values.put("payload", message.getText());
            values.put("JSON", message.json);
            // The server fills in this timestamp, so readers get a Timestamp, which getLong on the
            // reading side turns into epoch milliseconds.
            values.put("date", FieldValue.serverTimestamp());
            values.put("type", message.type); 
            values.put("user-firebase-id", message.getSender().entityID); 
            values.put("crn", message.getThread().entityID); 
            values.put("rating", message.getRating());
            values.put("user_resolution_status", message.getUserResolutionStatus()); 
            values.put("agent_resolution_status", message.getAgentResolutionStatus()); 
            values.put("auto_resolution_status", message.getAutoResolutionStatus()); 

            // Only chat_support_id is left out when null; every other key is written even when its
            // value is null.
            if (message.chatSupportId != null){
                values.put("chat_support_id", message.chatSupportId); 
            }
            values.put("feedback", message.getFeedback()); 
            Timber.i("Pushed message" + values);
           

           DocumentReference newRef = messageRef.document();
            newRef.set(values, SetOptions.merge());
        Timber.d("Message sendmessage(): " + message.getText()
                 +" rating "+ message.getRating()+"entity id " + message.entityID);
    
        // The returned Observable does not depend on the write above; it drives the send through
        // ThreadSendOnSubscribe with this handler.
        return Observable.create(new ThreadSendOnSubscribe(FirestoreThreadHandler.this, message));
    }

    /** Sends a text message from the current user into the thread; chatSupportId goes with it. */
    public Observable<MessageSendProgress> sendMessageWithText(String text, co.weldania.core.dao.Thread thread, Long chatSupportId) {
        return Observable.create(new TextMessageSender(this, thread, text, chatSupportId));
    }

    /** Sends the file at path into the thread: images as image messages, anything else as a file. */
    public Observable<MessageSendProgress> sendMessageWithFile(String path, co.weldania.core.dao.Thread thread) {
        return ChatSDK.shared.adapter.imageMessageHandler.sendMessageWithImage(path, thread);
    }

    /** Pushes the message's rating, feedback and resolution statuses. */
    public Observable<MessageSendProgress> sendMessageUpdate(Message message) {
        return Observable.create(new MessageUpdateSender(this, message));
    }

    /**
     * Finds the thread with threadId, or the one-to-one thread of the same two users, or creates one; the
     * current user becomes its creator and every user a member.
     */
    public Single<co.weldania.core.dao.Thread> createThread(String name, List<User> users, int type, String threadId) {
        // doOnSuccess runs the creator assignment on the found or created thread before flatMap
        // hands it to ThreadToCreateMapper with the original user list. subscribeOn makes the
        // whole chain start on the io scheduler.
        return Single.<co.weldania.core.dao.Thread>create(new ThreadFindOrCreateSource(this, threadId, users, type, name))
                .doOnSuccess(ThreadCreatorAssigner.INSTANCE)
                .flatMap(new ThreadToCreateMapper(this, users))
                .subscribeOn(Schedulers.io());
    }

    public Completable deleteThread(co.weldania.core.dao.Thread thread) {
        // apply is called right away, not on subscription, and its result is cast, so a result
        // that is not a Completable throws ClassCastException here.
        return (Completable) ThreadCompletableMapper.instance.apply(thread);
    }

    public Single<co.weldania.core.dao.Thread> loadThread(String threadId) {
        // No scheduler is set, so ThreadLoadOnSubscribe runs on whatever thread subscribes.
        return Single.create(new ThreadLoadOnSubscribe(threadId));
    }
}
