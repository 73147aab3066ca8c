/*
 * Packages a user data string with its type as a USER_DATA sync item for a path the caller
 * chooses. The payload is serialized once in the constructor, so every later read returns that
 * same string.
 */
package com.brarilix.app.datasync;

import com.brarilix.common.userdata.UserDataType;

import java.util.HashMap;
import java.util.Map;

public class SyncableListData implements ISyncableData {

    public static final String DATA_KEY = "data";
    public static final String TYPE_KEY = "data_type";

    private String mResourcePath;
    private String mPayload;

    public SyncableListData(String resourcePath, String data, UserDataType type) {
        mResourcePath = resourcePath;
        Map<String,String> map = new HashMap<>();
        map.put(DATA_KEY, data);
        // type must be non-null, since its toString is called; the type name goes in under
        // "data_type" beside the raw data under "data".
        map.put(TYPE_KEY, getUserDataType(type));
        mPayload = SerializerUtility.toJson(map);
    }

    @Override
    public String getPayload() {
        return mPayload;
    }

    @Override
    public DataSyncRequestType getRequestType() {
        return DataSyncRequestType.USER_DATA;
    }

    @Override
    public String getResourcePath() {
        return mResourcePath;
    }

    @Override
    public String getRecordClass() {
        return null;
    }

    @Override
    public Long getRecordId() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }

    /**
     * Goes through toString, so if UserDataType overrides it, the payload carries the overridden
     * text.
     */
    public String getUserDataType(UserDataType type) {
        return type.toString();
    }
}
