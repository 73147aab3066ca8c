package com.smartcoin.chatlibrary;

import android.content.Context;
import android.content.Intent;

import app.chat.callbacks.CreateChatErrorConsumer;
import app.chat.callbacks.CreateChatSuccessConsumer;
import app.chat.callbacks.LoginCompleteAction;
import app.chat.callbacks.LoginErrorConsumer;
import app.chat.callbacks.RegisterCompleteAction;
import app.chat.callbacks.RegisterErrorConsumer;
import app.chat.callbacks.UnreadMessagesConsumer;
import app.chat.callbacks.UnreadMessagesErrorConsumer;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.session.Configuration;
import co.weldania.core.types.AccountDetails;
import co.weldania.core.types.ChatError;
import co.weldania.firebase.FirebaseNetworkAdapter;
import co.weldania.firebase.FirestoreThreadHandler;
import co.weldania.firebase.file_storage.FirebaseUploadHandler;
import co.weldania.ui.chat.ChatActivity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's way into the support chat. The first handler starts the chat SDK on the Firebase adapter; each
 * call reports to listener.
 */
public class ChatHandlerImpl {
    public ChatListener listener;
    /** Stored with a thread this handler creates. */
    public String threadInfo;

    public ChatHandlerImpl(Context context) {
        if (ChatSDK.shared == null) {
            FirebaseNetworkAdapter adapter = new FirebaseNetworkAdapter();
            adapter.uploadHandler = new FirebaseUploadHandler();
            ChatSDK.initialize(context, new Configuration(), adapter);
        }
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public boolean isAuthenticated() {
        return ChatSDK.auth().isAuthenticated();
    }

    /** Creates the chat account and signs in; an account that already exists counts as registered. */
    public void register(String email, String password) {
        ChatSDK.auth().authenticate(AccountDetails.register(email, password)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterCompleteAction(this), new RegisterErrorConsumer(this));
    }

    public void login(String email, String password) {
        ChatSDK.auth().authenticate(AccountDetails.username(email, password)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCompleteAction(this), new LoginErrorConsumer(this));
    }

    public Completable logout() {
        return ChatSDK.auth().logout();
    }

    /** Creates a support thread of the signed-in user under the name; threadInfo is kept with it. */
    public void createChat(String name, String threadInfo) {
        this.threadInfo = threadInfo;
        List<co.weldania.core.dao.User> users = new ArrayList<>();
        ((FirestoreThreadHandler) ChatSDK.thread()).createThread(name, users, -1, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateChatSuccessConsumer(this, name), new CreateChatErrorConsumer(this));
    }

    /** Opens the chat screen on the thread; messages sent there carry chatSupportId. */
    public void openChat(Context context, String threadId, Long chatSupportId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatActivity.THREAD_ENTITY_ID, threadId);
        if (chatSupportId != null) {
            intent.putExtra(ChatActivity.CHAT_SUPPORT_ID, chatSupportId.longValue());
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Reports whether the last message of the thread is still unread by the signed-in user. */
    public void checkUnreadMessages(String threadId) {
        Single.<Message>fromCallable(() -> {
            Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, threadId);
            if (thread == null || thread.getMessages().isEmpty()) {
                throw new ChatError(404, "No messages in thread " + threadId);
            }
            List<Message> messages = thread.getMessages();
            return messages.get(messages.size() - 1);
        }).subscribe(new UnreadMessagesConsumer(this), new UnreadMessagesErrorConsumer(this));
    }
}
