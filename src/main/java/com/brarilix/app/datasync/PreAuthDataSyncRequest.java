/*
 * Sends an unauthenticated POST to Config.webAppUrl joined with the record's resource path. Its
 * form params are the record's JSON payload, flattened by SerializerUtility.getMapFromJson.
 */
package com.brarilix.app.datasync;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brarilix.app.util.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Send data to server when no user context
 */
public class PreAuthDataSyncRequest extends StringRequest {

    private Map<String, String> mParams;
    public DataSyncRecord mDataSyncRecord;

    public PreAuthDataSyncRequest(DataSyncRecord dataSyncRecord, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, getUrl(dataSyncRecord), listener, errorListener);
        this.mDataSyncRecord = dataSyncRecord;
    }

    private static String getUrl(DataSyncRecord dataSyncRecord) {
        // No separator is added between the base URL and the resource path.
        return Config.webAppUrl + dataSyncRecord.getResourcePath();
    }

    @Override
    public Map<String, String> getParams() {
        // Params are built once and cached, so later calls return the same map. For a method other
        // than POST or PUT the map stays empty.
        if (mParams == null) {
            mParams = new HashMap<>();
            int method = getMethod();
            if ((method == Method.POST || method == Method.PUT)) {
                mParams = SerializerUtility.getMapFromJson(mDataSyncRecord.getPayload());
            }
        }
        return mParams;
    }
}
