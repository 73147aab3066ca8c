// Stand-in for FirebaseFirestore (firebase-firestore is not served): an in-memory document store. It keeps
// documents by path, runs queries over a collection, and sends snapshots to the listeners of a document or a
// query after every write, on the main thread as the real client does.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    String newId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** One pending change of a document: new data (null deletes) and whether it merges into the old data. */
    static final class Write {
        final String path;
        final Map<String, Object> data;
        final boolean merge;

        Write(String path, Map<String, Object> data, boolean merge) {
            this.path = path;
            this.data = data;
            this.merge = merge;
        }
    }

    /** Applies the writes together, then tells every listener whose result changed. */
    synchronized void apply(List<Write> writes) {
        for (Write write : writes) {
            if (write.data == null) {
                documents.remove(write.path);
                continue;
            }
            Map<String, Object> value = (Map<String, Object>) normalize(write.data);
            Map<String, Object> old = documents.get(write.path);
            if (write.merge && old != null) {
                mergeInto(old, value);
            } else {
                documents.put(write.path, value);
            }
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.check();
        }
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : copy(data);
    }

    /** The documents directly under a collection, filtered, ordered and limited as the query says. */
    synchronized List<QueryDocumentSnapshot> run(Query query) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = query.path + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0 && query.matches(entry.getValue())) {
                result.add(new QueryDocumentSnapshot(new DocumentReference(this, key), copy(entry.getValue())));
            }
        }
        return query.sortAndLimit(result);
    }

    synchronized ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        watch.check();
        return () -> {
            synchronized (FirebaseFirestore.this) {
                watch.active = false;
                watches.remove(watch);
            }
        };
    }

    /** A listener with the last result it was sent; check() sends a new snapshot when the result differs. */
    abstract class Watch {
        boolean active = true;

        abstract void check();

        void post(Runnable delivery) {
            mainHandler.post(() -> {
                if (active) {
                    delivery.run();
                }
            });
        }
    }

    final class DocumentWatch extends Watch {
        final DocumentReference reference;
        final EventListener<DocumentSnapshot> listener;
        boolean sent;
        Map<String, Object> last;

        DocumentWatch(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
            this.reference = reference;
            this.listener = listener;
        }

        @Override
        void check() {
            Map<String, Object> now = read(reference.getPath());
            if (sent && (now == null ? last == null : now.equals(last))) {
                return;
            }
            sent = true;
            last = now;
            DocumentSnapshot snapshot = new DocumentSnapshot(reference, now);
            post(() -> listener.onEvent(snapshot, null));
        }
    }

    final class QueryWatch extends Watch {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        boolean sent;
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();

        QueryWatch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        void check() {
            List<QueryDocumentSnapshot> now = run(query);
            Map<String, Map<String, Object>> current = new LinkedHashMap<>();
            List<DocumentChange> changes = new ArrayList<>();
            for (QueryDocumentSnapshot document : now) {
                String path = document.getReference().getPath();
                Map<String, Object> data = document.getData();
                current.put(path, data);
                if (!last.containsKey(path)) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                } else if (!last.get(path).equals(data)) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                }
            }
            for (Map.Entry<String, Map<String, Object>> old : last.entrySet()) {
                if (!current.containsKey(old.getKey())) {
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED,
                            new QueryDocumentSnapshot(new DocumentReference(FirebaseFirestore.this, old.getKey()), old.getValue())));
                }
            }
            if (sent && changes.isEmpty()) {
                return;
            }
            sent = true;
            last = current;
            QuerySnapshot snapshot = new QuerySnapshot(now, changes);
            post(() -> listener.onEvent(snapshot, null));
        }
    }

    /** Stores values as Firestore returns them: whole numbers as Long, decimals as Double, dates as Timestamp. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value == FieldValue.SERVER_TIMESTAMP) {
            return new Timestamp(new Date());
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        return value;
    }

    static void mergeInto(Map<String, Object> target, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object old = target.get(entry.getKey());
            if (old instanceof Map && entry.getValue() instanceof Map) {
                mergeInto((Map<String, Object>) old, (Map<String, Object>) entry.getValue());
            } else {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    static HashMap<String, Object> copy(Map<String, Object> data) {
        return (HashMap<String, Object>) normalize(data);
    }
}
