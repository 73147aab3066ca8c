/*
 * Stores client configuration key/value pairs as JSON strings in shared preferences and keeps
 * their values in an in-memory map that getValue fills lazily. createOrUpdate writes to
 * preferences and updates the map, and the typed getters all read through getValue(String). Only
 * saving and reading are supported: the other record-store operations throw
 * UnsupportedOperationException, and findFromServerRecord returns null. Saving a min_app_version
 * above the threshold in the code posts an AppUpgradeEvent on the main thread.
 */
package com.brarilix.app.domain;

import android.content.SharedPreferences;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.db.ClientConfiguration;
import com.brarilix.app.events.AppUpgradeEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class ClientConfigurationActiveRecordImpl implements ClientConfigurationActiveRecord {

    public EventBus mEventBus;
    private static final String ARRAY_SEPARATOR = ",";
    /**
     * Maps property key to value only. Absent keys are never stored, so each miss goes back to
     * preferences.
     */
    private Map<String, String> mClientConfigurations;
    private SharedPreferences mSharedPrefs;

    public ClientConfigurationActiveRecordImpl(SharedPreferences prefs, EventBus eventBus) {
        mSharedPrefs = prefs;
        mEventBus = eventBus;
        mClientConfigurations = new HashMap<>();
    }

    private String buildKey(final String key){
        // Prefixes the class's simple name, so min_app_version becomes
        // ClientConfiguration:min_app_version.
        return ClientConfiguration.class.getSimpleName()+":"+key;
    }

    @Override
    public ClientConfiguration createOrUpdate(ClientConfiguration clientConfiguration) {
        // The value is parsed with Integer.valueOf only for this key, so a non-numeric
        // min_app_version throws before anything is saved.
        if ("min_app_version".equals(clientConfiguration.getPropertyKey())
                && Integer.valueOf(clientConfiguration.getPropertyValue()) > 562) {
            mEventBus.postOnMainThread(new AppUpgradeEvent());
        }
        String content = SerializerUtility.toJson(clientConfiguration);
        String configKey = buildKey(clientConfiguration.getPropertyKey());
        SharedPreferences.Editor edit = mSharedPrefs.edit();
        edit.putString(configKey, content);
        // "ow_" keys are also stored under the key without the prefix
        if(clientConfiguration.getPropertyKey().startsWith("ow_")){
            // The copy has no class prefix, and replace strips every occurrence of the prefix, so
            // ow_x_ow_y is also stored as x_y.
            edit.putString(clientConfiguration.getPropertyKey().replace("ow_", ""), content);
        }
        // apply writes asynchronously; the map update below makes the value visible to getValue
        // immediately.
        edit.apply();
        mClientConfigurations.put(clientConfiguration.getPropertyKey(), clientConfiguration.getPropertyValue());
        return clientConfiguration;
    }

    @Override
    public ClientConfiguration delete(Long recordKey) {
        throw new java.lang.UnsupportedOperationException("find(Long recordKey) not supported!");
    }

    @Override
    public ClientConfiguration find(Long recordKey) {
        throw new java.lang.UnsupportedOperationException("find(Long recordKey) not supported!");
    }

    @Override
    public List<ClientConfiguration> findAll(List<ClientConfiguration> records) {
        throw new java.lang.UnsupportedOperationException("findAll(List<ClientConfiguration> records) not supported!");
    }

    @Override
    public List<ClientConfiguration> findAll(List<ClientConfiguration> records, Property orderByProperty, boolean asc) {
        throw new java.lang.UnsupportedOperationException("findAll not supported!");
    }

    @Override
    public List<ClientConfiguration> findAllWithAndConditions(List<ClientConfiguration> records, WhereCondition... whereCondition) {
        throw new java.lang.UnsupportedOperationException("findAllWithAndConditions not supported!");
    }

    @Override
    public List<ClientConfiguration> findAllWithOrConditions(List<ClientConfiguration> records, WhereCondition... whereCondition) {
        throw new java.lang.UnsupportedOperationException("findAllWithOrConditions not supported!");
    }

    @Override
    public ClientConfiguration findFromServerRecord(Map<String, Object> serverRecord) {
        return null;
    }

    @Override
    public ClientConfiguration findOne(String propertyName, Object value) {
        throw new java.lang.UnsupportedOperationException("findOne(String propertyName, Object value) not supported!");
    }

    @Override
    public <T> T getValue(Key<T> key) {
        // The default value's runtime type picks the parsing: Integer parses the string, int[]
        // splits it, and anything else returns the raw string. A missing value gives the default.
        T defaultValue = key.getDefaultValue();
        String value = getValue(key.getName());
        if (value != null) {
            if (defaultValue instanceof Integer) {
                try {
                    // NumberFormatException is an IllegalArgumentException, so an unparseable
                    // integer falls back to the default.
                    return (T) Integer.valueOf(value);
                } catch (IllegalArgumentException e) {
                    // do nothing, we will return the default value
                }
            } else if (defaultValue instanceof int[]) {
                // For example, 3,5,8 gives {3, 5, 8}. An element that does not parse, including
                // one with spaces around it, throws instead of returning the default.
                String[] array = value.split(ARRAY_SEPARATOR);
                int[] intArray = new int[array.length];
                for (int i = 0; i < array.length; ++i) {
                    intArray[i] = Integer.valueOf(array[i]);
                }
                return (T) intArray;
            } else {
                return (T) value;
            }
        }
        return defaultValue;
    }

    @Override
    public String getValue(String propertyName) {
        // On a map miss, the JSON is read under the prefixed key and its value cached. A key with
        // no stored JSON stays absent and returns null.
        if (mClientConfigurations.get(propertyName) == null) {
            String configKey = buildKey(propertyName);
            String content = mSharedPrefs.getString(configKey, null);
            if (content != null) {
                ClientConfiguration clientConfiguration = SerializerUtility.fromJson(content, ClientConfiguration.class);
                mClientConfigurations.put(propertyName, clientConfiguration.getPropertyValue());
            }
        }
        return mClientConfigurations.get(propertyName);
    }

    @Override
    public int getIntValue(String key, int defValue) {
        // getValue runs twice here; the second call hits the map. A stored non-numeric value
        // throws NumberFormatException rather than returning defValue.
        return (getValue(key) != null) ? Integer.valueOf(getValue(key)) : defValue;
    }

    @Override
    public long getLongValue(String key, long defValue) {
        // Works like getIntValue, but parses with Long.valueOf.
        return (getValue(key) != null) ? Long.valueOf(getValue(key)) : defValue;
    }

    @Override
    public String getStringValue(String key, String defValue) {
        return (getValue(key) != null) ? getValue(key) : defValue;
    }
}
