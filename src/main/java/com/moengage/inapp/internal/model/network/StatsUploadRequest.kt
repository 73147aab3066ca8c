/*
 * Pairs one StatModel with a base request and adds a fixed sdkVersion string.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.StatModel

internal class StatsUploadRequest(
    request: BaseRequest,
    val stat: StatModel
): BaseRequest(request) {

    val sdkVersion = "8.4.0"
}
