/*
 * Volley request for one queued sync record. For POST and PUT it sends the record's JSON payload
 * as form parameters. The map is built on first use and cached for later calls.
 */
package com.brarilix.app.datasync;

import com.android.volley.Response;
import com.brarilix.app.auth.AuthManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorized sync request; POST and PUT requests send the record's payload as params.
 */

public class DataSyncRequest extends AuthorizedSyncRequest {

    /**
     * Stays null until the first getParams call; from then on the same map is returned.
     */
    private Map<String, String> mParams;

    public DataSyncRequest(DataSyncRecord dataSyncRecord, Response.Listener<String> listener, Response.ErrorListener errorListener, AuthManager authManager) {
        super(dataSyncRecord, listener, errorListener, authManager);
    }

    @Override
    public Map<String, String> getParams() {
        if (mParams == null) {
            mParams = new HashMap<>();
            int reqMethod = getMethod();
            if (reqMethod == com.android.volley.Request.Method.POST || reqMethod == com.android.volley.Request.Method.PUT) {
                // Replaces the empty map with the parsed payload; every other method keeps the
                // empty map.
                mParams = SerializerUtility.getMapFromJson(mDataSyncRecord.getPayload());
            }
        }
        return mParams;
    }
}
