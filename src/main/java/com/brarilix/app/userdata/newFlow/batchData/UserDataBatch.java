package com.brarilix.app.userdata.newFlow.batchData;

import java.util.List;
import java.util.Map;

/**
 * One batch of collected items, with the collection position to store once it is queued.
 */
public class UserDataBatch {
    private final List<Map<String, Object>> items;
    private final long position;

    public UserDataBatch(List<Map<String, Object>> items, long position) {
        this.items = items;
        this.position = position;
    }

    public List<Map<String, Object>> getItems() {
        return items;
    }

    public long getPosition() {
        return position;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
