package app.firebase.rx.tasks;

import co.weldania.core.dao.Message;
import co.weldania.firebase.wrappers.FirestoreMessageWrapper;
import co.weldania.firebase.wrappers.MessageWriteListener;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.HashMap;

/**
 * Writes the message into its thread's messages collection, under the message's own id, with the fields
 * FirestoreMessageWrapper reads back; completes once written.
 */
public final class MessageSendTask implements CompletableOnSubscribe {
    public final FirestoreMessageWrapper wrapper;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        Message message = wrapper.message;
        HashMap<String, Object> values = new HashMap<>();
        values.put("payload", message.getText());
        values.put("JSON", message.json);
        values.put("date", FieldValue.serverTimestamp());
        values.put("type", message.type);
        values.put("user-firebase-id", message.getSender().entityID);
        values.put("rating", message.getRating());
        values.put("user_resolution_status", message.getUserResolutionStatus());
        values.put("agent_resolution_status", message.getAgentResolutionStatus());
        values.put("auto_resolution_status", message.getAutoResolutionStatus());
        if (message.chatSupportId != null) {
            values.put("chat_support_id", message.chatSupportId);
        }
        values.put("feedback", message.getFeedback());
        wrapper.getDocumentReference().set(values, SetOptions.merge()).addOnCompleteListener(new MessageWriteListener(wrapper, emitter));
    }

    public MessageSendTask(FirestoreMessageWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
