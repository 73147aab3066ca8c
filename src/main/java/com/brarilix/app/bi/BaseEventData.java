/*
 * Gives event types one mutable name-to-value map, created empty, which getEventData returns
 * itself.
 */
package com.brarilix.app.bi;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseEventData {
    public Map<String, Object> mEventData;
    public BaseEventData() {
      mEventData = new HashMap<>();
    }

    public Map<String, Object> getEventData() {
        return mEventData;
    }
}
