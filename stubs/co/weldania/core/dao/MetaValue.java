// Stand-in for the chat SDK (co.weldania, vendored and not served): a key and value kept with a user or a thread.
package co.weldania.core.dao;

import java.util.List;

public interface MetaValue {
    String getKey();

    String getValue();

    static MetaValue metaValueForKey(String key, List<MetaValue> values) {
        for (MetaValue value : values) {
            if (value.getKey() != null && value.getKey().equals(key)) {
                return value;
            }
        }
        return null;
    }
}
