package co.weldania.firebase.wrappers;

import co.weldania.core.dao.MetaValue;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.ThreadMetaValue;
import co.weldania.core.interfaces.CoreEntity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Listener for the thread document's "meta" map. Each String value is written to the
 * ThreadMetaValue with the same key, and one is created when missing. Values of any other type are
 * skipped.
 */
public class ThreadMetaListener implements EventListener {
    public final FirestoreThreadWrapper wrapper;
    public final ObservableEmitter emitter;

    public ThreadMetaListener(FirestoreThreadWrapper wrapper, ObservableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException e) {
        DocumentSnapshot snapshot = (DocumentSnapshot)value;
        if (e == null && snapshot != null && snapshot.exists()) {
            if (snapshot.get("meta") != null) {
                Map map = (Map)snapshot.get("meta");

                // The thread's meta values are copied into a new list for each key, so the lookup
                // also sees values created earlier in this loop.
                for (String key : (Set<String>) map.keySet()) {
                    if (map.get(key) instanceof String) {
                        co.weldania.core.dao.Thread thread = this.wrapper.thread;
                        String metaValue = (String)map.get(key);
                        ArrayList<MetaValue> values = new ArrayList<>();
                        values.addAll(thread.getMetaValues());
                        ThreadMetaValue threadMetaValue = (ThreadMetaValue) MetaValue.metaValueForKey(key, values);
                        // Create the meta value when the thread has none for this key yet
                        if (threadMetaValue == null) {
                            // The entity is stored before its fields are set. The update further
                            // down then saves threadId, key and value.
                            CoreEntity entity = DaoCore.getEntityForClass(ThreadMetaValue.class);
                            DaoCore.createEntity(entity);
                            threadMetaValue = (ThreadMetaValue) entity;
                            threadMetaValue.threadId = thread.id;
                            // Adding it to the thread's list lets later lookups for this thread
                            // find it without reloading.
                            thread.getMetaValues().add(threadMetaValue);
                        }
                        threadMetaValue.value = metaValue;
                        threadMetaValue.key = key;
                        // An entity that has no DAO throws DaoException here, and the remaining
                        // keys are not handled.
                        AbstractDao dao = threadMetaValue.myDao;
                        if (dao == null) {
                            throw new DaoException("Entity is detached from DAO context");
                        }
                        dao.update(threadMetaValue);
                        thread.update();
                    }
                }
            }

            // The thread is passed on for every existing snapshot, including ones without "meta"
            // or with no String values.
            co.weldania.core.dao.Thread thread = this.wrapper.thread;
            emitter.onNext(thread);

        }

    }
}
