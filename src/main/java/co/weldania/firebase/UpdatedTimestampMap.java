package co.weldania.firebase;

import com.google.firebase.firestore.FieldValue;

import java.util.HashMap;

/**
 * Builds {"updated": {key: server timestamp}}, so the server sets the time, not the device clock.
 */
public class UpdatedTimestampMap extends HashMap<String, Object> {
    public final String key;

    public UpdatedTimestampMap(String keyStr) {
        this.key = keyStr;
        put("updated", new HashMap<String, Object>() {
            {
                put(key, FieldValue.serverTimestamp());
            }
        });
    }
}
