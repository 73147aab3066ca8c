package chat;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.session.ChatSDK;
import co.weldania.firebase.FirestoreCollectionReferenceManager;
import co.weldania.firebase.FirestoreDocumentReferenceManager;
import co.weldania.firebase.FirestoreEventHandler;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.smartcoin.chatlibrary.ChatHandlerImpl;
import com.smartcoin.chatlibrary.ChatListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the chat the way the app does (a ChatHandlerImpl) on fresh in-memory Firebase services. */
public abstract class ChatTestSupport {
    protected Context context;
    protected ChatHandlerImpl chat;
    protected final List<String> heard = new ArrayList<>();

    @Before
    public void startChat() throws Exception {
        resetChat();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        AsyncTask.class.getMethod("setDefaultExecutor", Executor.class).invoke(null, (Executor) Runnable::run);
        context = RuntimeEnvironment.getApplication();
        chat = new ChatHandlerImpl(context);
        chat.setListener(new ChatListener() {
            public void onRegisterComplete() { heard.add("registered"); }
            public void onRegisterError(Throwable t) { heard.add("register error " + t.getMessage()); }
            public void onLoginComplete() { heard.add("logged in"); }
            public void onLoginError(Throwable t) { heard.add("login error " + t.getMessage()); }
            public void onCreateChatComplete(String threadId) { heard.add("chat " + threadId); }
            public void onCreateChatError(Throwable t) { heard.add("chat error " + t.getMessage()); }
            public void onUnreadMessagesComplete(boolean unread) { heard.add("unread " + unread); }
            public void onUnreadMessagesError(Throwable t) { heard.add("unread error " + t.getMessage()); }
        });
    }

    /** Fresh in-memory Firebase services and chat SDK state, so that no test sees another's. */
    private static void resetChat() throws Exception {
        for (Class<?> c : new Class<?>[]{FirebaseFirestore.class, FirebaseAuth.class, FirebaseStorage.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        ChatSDK.shared = null;
        DaoCore.daoSession = null;
        FirestoreEventHandler.instance = null;
        FirestoreCollectionReferenceManager.instance = null;
        FirestoreDocumentReferenceManager.instance = null;
    }

    @After
    public void resetRx() throws Exception {
        RxJavaPlugins.reset();
        AsyncTask.class.getMethod("setDefaultExecutor", Executor.class).invoke(null, AsyncTask.SERIAL_EXECUTOR);
        resetChat();
    }

    /** Runs the main looper until the condition holds, giving background work (Fresco) time too. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (i > 20) {
                try {
                    java.lang.Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The value of a Single, running the main looper while it works. */
    protected <T> T get(io.reactivex.Single<T> single) {
        io.reactivex.observers.TestObserver<T> observer = single.test();
        await(() -> observer.valueCount() == 1 || observer.errorCount() == 1);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    protected void complete(io.reactivex.Completable completable) {
        io.reactivex.observers.TestObserver<Void> observer = completable.test();
        await(() -> observer.completions() == 1 || observer.errorCount() == 1);
        observer.assertNoErrors();
    }

    protected void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Registers and signs in the chat user. */
    protected String signIn() {
        chat.register("user@example.com", "secret1");
        await(() -> heard.contains("registered"));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
}
