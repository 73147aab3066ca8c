// Stand-in for Firestore's Query: filters, order and limit over one collection of the in-memory store.
package com.google.firebase.firestore;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    final List<Object[]> filters;
    final String orderField;
    final Direction direction;
    final long limit;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    private Query with(String op, String field, Object value) {
        List<Object[]> list = new ArrayList<>(filters);
        list.add(new Object[]{field, op, FirebaseFirestore.normalize(value)});
        return new Query(firestore, path, list, orderField, direction, limit);
    }

    public Query whereLessThan(String field, Object value) {
        return with("<", field, value);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, filters, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, filters, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = firestore.run(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        return Tasks.forResult(new QuerySnapshot(documents, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(firestore.new QueryWatch(this, listener));
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            Object value = data.get((String) filter[0]);
            if (value == null && filter[2] != null) {
                return false;
            }
            if (compare(value, filter[2]) >= 0) {
                return false;
            }
        }
        return orderField == null || data.get(orderField) != null;
    }

    List<QueryDocumentSnapshot> sortAndLimit(List<QueryDocumentSnapshot> documents) {
        if (orderField != null) {
            Collections.sort(documents, (x, y) -> compare(x.get(orderField), y.get(orderField)));
            if (direction == Direction.DESCENDING) {
                Collections.reverse(documents);
            }
        }
        return limit > 0 && documents.size() > limit ? new ArrayList<>(documents.subList(0, (int) limit)) : documents;
    }

    static int compare(Object x, Object y) {
        if (x == null || y == null) {
            return x == y ? 0 : (x == null ? -1 : 1);
        }
        if (x instanceof Number && y instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Timestamp && y instanceof Timestamp) {
            return ((Timestamp) x).compareTo((Timestamp) y);
        }
        if (x instanceof Comparable && x.getClass() == y.getClass()) {
            return ((Comparable<Object>) x).compareTo(y);
        }
        return x.equals(y) ? 0 : String.valueOf(x).compareTo(String.valueOf(y));
    }
}
