/*
 * Groups device info JSON, SDK meta and query-parameter JSON into the payload that a
 * DeviceAddRequest carries.
 */
package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.reports.SdkMeta
import org.json.JSONObject

internal class DeviceAddPayload(
    val deviceInfo: JSONObject,
    val sdkMeta: SdkMeta,
    val queryParams: JSONObject
)
