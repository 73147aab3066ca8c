/*
 * Converts between a local Message entity and its Firestore document. It builds the document
 * reference for a message, and it turns a document snapshot into a stored Message with its sender
 * and read receipts. The snapshot constructor fetches or creates the Message whose entity id
 * equals the document id, then copies fields through hasValue and getLong, which treat absent,
 * null and empty-string values alike. It then resolves the sender and each reader to User
 * entities, creating missing ones. Read receipt links are saved through their own DAO as they are
 * processed, and the message is saved at the end.
 */
package co.weldania.firebase.wrappers;

import io.reactivex.Completable;
import app.firebase.rx.user.UserAuthSource;

import co.weldania.firebase.FirebasePaths;
import org.apache.commons.lang3.StringUtils;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.ReadReceiptUserLink;
import co.weldania.core.dao.User;
import co.weldania.core.interfaces.CoreEntity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

import timber.log.Timber;

public class FirestoreMessageWrapper { 

    public Message message;

    /**
     * A value counts only when the key is present, the value is non-null and it is not equal to
     * the empty string, so 0L or false still count. Every field read in the snapshot constructor
     * goes through this test.
     */
    public final boolean hasValue(Map<String, Object> values, String key) {
        return values.containsKey(key) && (values.get(key) != null) && !values.get(key).equals("");
    }

    /**
     * Accepts three numeric shapes: a Long as is, a Timestamp as epoch milliseconds, and an
     * Integer widened. Any other type, such as Double 4.0 or the String "4", gives null, the same
     * as a missing key, so the caller leaves that field unchanged.
     */
    public final Long getLong(Map<String, Object> values, String key) {
        Long value = null;
        if (hasValue(values, key)) {
            if (values.get(key) instanceof Long) {
                value = (Long) values.get(key);
            } else
            if (values.get(key) instanceof Timestamp) {
                value = ((Timestamp) values.get(key)).toDate().getTime();
            } else
            if (values.get(key) instanceof Integer) {
                value = Long.valueOf((Integer) values.get(key));
            }
        }
        return value;
    }

    public FirestoreMessageWrapper(Message message) {
        this.message = message;
    }

    /**
     * When StringUtils.isNotEmpty(message.entityID) is true, message.entityID is reused as the document id, so writes hit
     * the same document. Otherwise each call returns a fresh auto-id document that is not stored
     * on message.
     */
    public final DocumentReference getDocumentReference() {
        DocumentReference ref = null;
        if(StringUtils.isNotEmpty(message.entityID)) {
            // message.getThread() must be non-null, because its entityID names the parent
            // collection in both branches.
            ref = FirebasePaths.threadMessagesRef(message.getThread().entityID).document(message.entityID);
        }
        else {
            ref = FirebasePaths.threadMessagesRef(message.getThread().entityID).document();
        }
        return ref;
    }

    public FirestoreMessageWrapper(DocumentSnapshot snapshot) {

      Timber.d("Message FirestoreMessageWrapper : entityId = "+ snapshot.getId());
            String entityId = snapshot.getId();
            Timber.d("Message StorageManager : entityId = "+entityId+"class ="+Message.class.getSimpleName());
            // The document id becomes the local entity id, the same id getDocumentReference
            // reuses. Re-reading a snapshot therefore updates the existing Message instead of
            // creating a second one.
            CoreEntity entity =  DaoCore.fetchEntityWithEntityID(Message.class, entityId);
            Timber.d("Message StorageManager : entity = "+entity);
            if(entity == null) {
                // If the entity doesn't exist, create it
                CoreEntity coreEntity = DaoCore.getEntityForClass(Message.class);
                if(entityId instanceof String) {
                    coreEntity.setEntityID(entityId);
                }
                // Error, the entity is not a string this is bad
                else {
                    coreEntity.setEntityID(entityId.toString());
                    Timber.e("ERROR!!! The entity must always be a string");
                }
                entity = DaoCore.createEntity(coreEntity);
            }
            message = (Message) entity;
            Map<String, Object> values = snapshot.getData();

            if (values != null) {
                String json = null;
                if (hasValue(values, "JSON")) {
                    json = (String) values.get("JSON");
                }
                // JSON takes priority: when it is present the text key is not touched, so any
                // earlier text stays.
                if(json != null) {
                    message.json = json;
                }
                else {

                    String payload = null;
                    if (hasValue(values, "payload")) {
                        payload = (String) values.get("payload");
                    }
                    if (payload != null) {
                        message.setValueForKey(payload, "text");
                    }
                    else {
                        // With neither JSON nor payload, setValueForKey is still called, with an empty string.
                        message.setValueForKey("", "text");
                    }

                }
                // Rating, sync-id, type, date, chat_support_id and sender keep their previous
                // local values when the document lacks them. Feedback and the three resolution
                // statuses are always overwritten, with a default when absent.
                Long rating = getLong(values, "rating");
                if (rating != null) {
                   // intValue keeps only the low 32 bits, so a stored rating above
                   // Integer.MAX_VALUE wraps.
                   message.setRating(rating.intValue());
                }
                String syncId = null;
                if (hasValue(values, "sync-id")) {
                    syncId = (String) values.get("sync-id");
                }
                if (syncId != null) {
                    message.syncId = syncId;
                }
                Long type = getLong(values, "type");
                if (type != null) {
                    message.type = type.intValue();
                }
                // A Timestamp date, such as one produced by serverTimestamp in pushMessage,
                // arrives here as epoch milliseconds through getLong.
                Long date = getLong(values, "date");
                if (date != null) {
                    message.date = new DateTime(date);
                }

                String feedback = null;
                if (hasValue(values, "feedback")) {
                    feedback = (String) values.get("feedback");
                }
                if(feedback == null){
                    // Absent or empty feedback becomes the literal "Feedback", so message.feedback is
                    // never null after this.
                    feedback = "Feedback";
                }
                message.feedback = feedback;

                String user_resolution_status = null;
                if (hasValue(values, "user_resolution_status")) {
                    user_resolution_status = (String) values.get("user_resolution_status");
                }
                if (user_resolution_status != null) {
                    message.userResolutionStatus = user_resolution_status;
                }
                else{
                    // A missing or empty status becomes "OPEN"; the agent and auto statuses below
                    // use the same default.
                    message.userResolutionStatus = "OPEN";
                }
                String agent_resolution_status = null;
                if (hasValue(values, "agent_resolution_status")) {
                    agent_resolution_status = (String) values.get("agent_resolution_status");
                }
                if (agent_resolution_status != null) {
                    message.agentResolutionStatus = agent_resolution_status;
                }
                else{
                    message.agentResolutionStatus = "OPEN";
                }
                String auto_resolution_status = null;
                if (hasValue(values, "auto_resolution_status")) {
                    auto_resolution_status = (String) values.get("auto_resolution_status");
                }
                if (auto_resolution_status != null) {
                    message.autoResolutionStatus= auto_resolution_status;
                }
                else{
                    message.autoResolutionStatus = "OPEN";
                }

                Long chat_support_id = getLong(values, "chat_support_id");
                if (chat_support_id != null) {
                    message.chatSupportId = chat_support_id;
                }

                String lastUserId = null;
                if (hasValue(values, "user-firebase-id")) {
                    lastUserId = (String) values.get("user-firebase-id");
                }
                // An unknown sender id gets a new local User with only its entity id, and the
                // sender is set right away without waiting for the background step below.
                if (lastUserId != null) {
                    User user =  DaoCore.fetchEntityWithEntityID(User.class, lastUserId);
                    if(user == null) {
                        Timber.d("Message StorageManager : entityId = "+lastUserId+"class ="+User.class.getSimpleName());
                        CoreEntity userCoreEntity =  DaoCore.fetchEntityWithEntityID(User.class, lastUserId);
                        Timber.d("Message StorageManager : entity = "+userCoreEntity);
                        if(userCoreEntity == null) {
                            // If the entity doesn't exist, create it
                            CoreEntity newUserEntity = DaoCore.getEntityForClass(User.class);
                            newUserEntity.setEntityID(lastUserId);

                            userCoreEntity = DaoCore.createEntity(newUserEntity);
                        }
                        user = (User) userCoreEntity;
                        FirestoreUserWrapper wrapper = new FirestoreUserWrapper(user);
                        // Subscribed as fire-and-forget with onErrorComplete, so a failure never
                        // reaches this constructor, and the returned disposable is discarded.
                        Completable.create(new UserAuthSource(wrapper)).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
                    }
                    message.setSender(user);
                }

                // Users who have read the message
                HashMap<String, Object> usersRead = null;
                // read must be a HashMap keyed by user id, each value a map holding status and
                // date; any other shape skips receipts entirely.
                if (hasValue(values, "read") && (values.get("read") instanceof HashMap)) {
                    usersRead = (HashMap<String, Object>) values.get("read");
                }

                if (usersRead != null) {
                    for (String userId : usersRead.keySet()) {

                        Timber.d("Message StorageManager : entityId = "+userId+"class ="+User.class.getSimpleName());
                        CoreEntity userCoreEntity =  DaoCore.fetchEntityWithEntityID(User.class, userId);
                        Timber.d("Message StorageManager : entity = "+userCoreEntity);
                        // Readers unknown locally get a new User carrying only the entity id, and
                        // it is created before the entry's value is checked.
                        if(userCoreEntity == null) {
                            // If the entity doesn't exist, create it
                            CoreEntity newUserEntity = DaoCore.getEntityForClass(User.class);
                            if(userId instanceof String) {
                                newUserEntity.setEntityID(userId);
                            }
                            // Error, the entity is not a string this is bad
                            else {
                                newUserEntity.setEntityID(userId.toString());
                                Timber.e("ERROR!!! The entity must always be a string");
                            }
                            userCoreEntity = DaoCore.createEntity(newUserEntity);
                        }
                        User user = (User) userCoreEntity;

                        Object receiptObject = usersRead.get(userId);

                        // Entries whose value is not a map are skipped, but the User created above
                        // stays.
                        if (receiptObject != null && receiptObject instanceof HashMap) {
                            Map<String, Object> receiptValues = (Map<String, Object>) receiptObject;
                            long receiptStatus = 0;
                            long dateLong = 0;

                            // status is read only as a Long, and date only as a Long or Timestamp.
                            // Anything else leaves 0, so a missing date gives a receipt dated at
                            // epoch time zero.
                            if (receiptValues.get("status") instanceof Long) {
                                receiptStatus = (long) receiptValues.get("status");
                            }
                            if (receiptValues.get("date") instanceof Long) {
                                dateLong = (long) receiptValues.get("date");
                            }
                            else if (receiptValues.get("date") instanceof Timestamp) {
                                dateLong = ((Timestamp) receiptValues.get("date")).toDate().getTime();
                            }

                            int status = (int) receiptStatus;
                            DateTime receiptDate = new DateTime(dateLong);

                            // Find this user's read receipt, or create a new one
                            ReadReceiptUserLink link = null;
                            // getReadReceipts() loads the to-many list before the new link is
                            // appended to readReceipts directly below, so that field is already
                            // filled. Matching uses User.equals, and the first match wins.
                            Iterator<ReadReceiptUserLink> iterator = message.getReadReceipts().iterator();
                            while (iterator.hasNext()) {
                                ReadReceiptUserLink existing = iterator.next();
                                User linkUser = existing.getUser();
                                if (linkUser != null && user != null && linkUser.equals(user)) {
                                    link = existing;
                                    break;
                                }
                            }
                            if (link == null) {
                                // The new link goes through DaoCore.createEntity before link.myDao is read for
                                // the update below, which throws when myDao is null.
                                CoreEntity linkEntity = DaoCore.getEntityForClass(ReadReceiptUserLink.class);
                                DaoCore.createEntity(linkEntity);
                                link = (ReadReceiptUserLink) linkEntity;
                                message.readReceipts.add(link);
                                message.update();
                            }
                            if (user == null) {
                                throw new DaoException("To-one property 'userId' has not-null constraint; cannot set to-one to null");
                            }
                            // user, userId and loadedUserId are set together so the link's cached
                            // to-one user agrees with its id and is not loaded again.
                            synchronized (link) {
                                link.user = user;
                                link.loadedUserId = link.userId = user.id;
                            }
                            link.status = status;
                            link.date = receiptDate;
                            AbstractDao dao = link.myDao;
                            if (dao == null) {
                                throw new DaoException("Entity is detached from DAO context");
                            }
                            // Each link is saved at once through its own DAO, separately from the
                            // final message.update().
                            dao.update(link);
                        }

                    }
                }

                // Saves the fields copied above. This runs only when the snapshot had data;
                // otherwise the fetched or newly created Message is left as it was.
                message.update();
    }
}
}
