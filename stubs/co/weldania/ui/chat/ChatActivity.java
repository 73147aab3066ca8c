// Stand-in for the chat SDK (co.weldania, vendored and not served): the chat screen. It lists the messages of
// one thread (new ones as they arrive, older ones when scrolled to the top), sends what is typed or an attached
// image or file, and holds the resolution and rating panel that the message list opens under the last
// message; the input bar is hidden while the panel shows.
package co.weldania.ui.chat;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.filter.EventTypeFilter;
import app.events.filter.ThreadIdFilter;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.utils.CrashReportingObserver;
import co.weldania.core.utils.DisposableList;
import co.weldania.firebase.FirestoreThreadHandler;

import in.rebase.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ChatActivity extends AppCompatActivity {
    public static final String THREAD_ENTITY_ID = "thread_entity_id";
    public static final String CHAT_SUPPORT_ID = "chat_support_id";
    private static final int PICK_FILE = 1;

    public LinearLayout feedbackPanel;
    public View inputBar;
    public ChatAnalyticsHandler.Listener analyticsListener;

    public Thread thread;
    public Long chatSupportId;
    public MessagesListAdapter adapter;
    public RecyclerView list;
    public EditText input;
    private final DisposableList disposables = new DisposableList();
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_sdk_activity_chat);
        analyticsListener = ChatAnalyticsHandler.listener;
        feedbackPanel = findViewById(R.id.chat_sdk_feedback_panel);
        inputBar = findViewById(R.id.chat_sdk_input_bar);
        input = findViewById(R.id.chat_sdk_input);
        list = findViewById(R.id.chat_sdk_messages);
        thread = DaoCore.fetchEntityWithEntityID(Thread.class, getIntent().getStringExtra(THREAD_ENTITY_ID));
        if (getIntent().hasExtra(CHAT_SUPPORT_ID)) {
            chatSupportId = getIntent().getLongExtra(CHAT_SUPPORT_ID, 0);
        }
        if (thread == null) {
            finish();
            return;
        }
        adapter = new MessagesListAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        for (Message message : thread.getMessages()) {
            adapter.addMessage(message, false);
        }
        findViewById(R.id.chat_sdk_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                input.setText("");
                sendTextMessage(text);
            }
        });
        findViewById(R.id.chat_sdk_attach).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_FILE));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(-1)) {
                    loadOlderMessages();
                }
            }
        });
        ChatSDK.events().observeEvents()
                .filter(new ThreadIdFilter(thread.entityID))
                .filter(new EventTypeFilter(EventType.MessageAdded))
                .subscribe(new CrashReportingObserver<NetworkEvent>(disposables) {
                    @Override
                    public void onNext(NetworkEvent event) {
                        adapter.addMessage(event.message, true);
                        list.scrollToPosition(adapter.getItemCount() - 1);
                    }
                });
    }

    private FirestoreThreadHandler threadHandler() {
        return (FirestoreThreadHandler) ChatSDK.thread();
    }

    /** Loads the page of messages before the oldest one shown. */
    public void loadOlderMessages() {
        if (loading || adapter.items.isEmpty()) {
            return;
        }
        loading = true;
        Message oldest = adapter.items.get(0).message;
        disposables.add(threadHandler().loadMoreMessagesForThread(oldest, thread)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Message> messages) -> {
                    for (Message message : messages) {
                        adapter.addMessage(message, false);
                    }
                    loading = false;
                }, error -> {
                    ChatSDK.logError(error);
                    loading = false;
                }));
    }

    /** Pushes the message's rating, feedback and resolution statuses. */
    public void sendMessageUpdate(Message message) {
        threadHandler().sendMessageUpdate(message).subscribe(new CrashReportingObserver<>(disposables));
    }

    /** Sends a text message into the thread. */
    public void sendTextMessage(String text) {
        threadHandler().sendMessageWithText(text, thread, chatSupportId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrashReportingObserver<co.weldania.core.types.MessageSendProgress>(disposables) {
                    @Override
                    public void onNext(co.weldania.core.types.MessageSendProgress progress) {
                        adapter.addMessage(progress.message, true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            sendFile(data.getData());
        }
    }

    /**
     * Sends the picked content as an image or file message. The uploader takes a path and tells an image by its
     * name, so the content is first copied into the cache under its display name.
     */
    private void sendFile(Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        }
        File file = new File(new File(getCacheDir(), "attachments"), new File(name).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            ChatSDK.logError(e);
            return;
        }
        threadHandler().sendMessageWithFile(file.getPath(), thread)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrashReportingObserver<co.weldania.core.types.MessageSendProgress>(disposables) {
                    private Message message;

                    @Override
                    public void onNext(co.weldania.core.types.MessageSendProgress progress) {
                        message = progress.message;
                        adapter.addMessage(message, true);
                    }

                    @Override
                    public void onComplete() {
                        // Sent: the row, bound while the upload had no URL yet, now shows the image or document
                        adapter.notifyItemChanged(adapter.items.indexOf(adapter.findItem(message)));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
