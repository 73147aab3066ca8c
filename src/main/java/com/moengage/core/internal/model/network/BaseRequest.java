/*
 * Carries what a network call needs: app id, payload builder, endpoint, platform info, and an
 * encryption key and flag. All fields are final, so changing any of them means building a new
 * request from an existing one.
 */
package com.moengage.core.internal.model.network;

import com.moengage.core.internal.model.NetworkDataEncryptionKey;
import com.moengage.core.internal.utils.CoreUtils;
import com.moengage.core.internal.utils.JsonBuilder;
import com.moengage.core.model.PlatformInfo;

/**
 * Request data with final fields; every constructor takes its requestId from CoreUtils.getUniqueRequestCode() instead
 * of copying one.
 */
public class BaseRequest {

    public final JsonBuilder jsonBuilder;
    public final String appId;

    public final NetworkDataEncryptionKey encryptionKey;
    public final String endpoint;
    public final PlatformInfo platformInfo;

    public final Boolean encryptionEnabled;
    public final int requestId;

    /**
     * Turns encryption off and constructs its own NetworkDataEncryptionKey with a false flag, so
     * callers that have no key still get a non-null one.
     */
    public BaseRequest(
            String appId, JsonBuilder jsonBuilder, String endpoint, PlatformInfo platformInfo) {

        this.appId = appId;
        this.jsonBuilder = jsonBuilder;
        this.endpoint = endpoint;
        this.platformInfo = platformInfo;
        this.encryptionEnabled = false;
        this.requestId = CoreUtils.getUniqueRequestCode();
        this.encryptionKey = new NetworkDataEncryptionKey(false, "", "");
    }

    /**
     * Delegates to the five-argument constructor, which keeps the source's key but sets
     * encryptionEnabled to false even when the source had it on.
     */
    public BaseRequest(BaseRequest baseRequest) {
        this(
                baseRequest.appId,
                baseRequest.jsonBuilder,
                baseRequest.endpoint,
                baseRequest.encryptionKey,
                baseRequest.platformInfo
        );
    }

    /**
     * The only constructor that takes encryptionEnabled from the caller; because the parameter is
     * a Boolean, a null passed here is stored as is.
     */
    public BaseRequest(BaseRequest baseRequest, Boolean encryptionEnabled) {
        this.appId = baseRequest.appId;
        this.jsonBuilder = baseRequest.jsonBuilder;
        this.endpoint = baseRequest.endpoint;
        this.platformInfo = baseRequest.platformInfo;
        this.requestId = CoreUtils.getUniqueRequestCode();
        this.encryptionKey = baseRequest.encryptionKey;
        this.encryptionEnabled = encryptionEnabled;
    }

    public BaseRequest(
            String appId,
            JsonBuilder jsonBuilder,
            String endpoint,
            NetworkDataEncryptionKey encryptionKey,
            PlatformInfo platformInfo) {

        this.appId = appId;
        this.jsonBuilder = jsonBuilder;
        this.endpoint = endpoint;
        this.platformInfo = platformInfo;
        this.requestId = CoreUtils.getUniqueRequestCode();
        this.encryptionKey = encryptionKey;
        this.encryptionEnabled = false;
    }
}
