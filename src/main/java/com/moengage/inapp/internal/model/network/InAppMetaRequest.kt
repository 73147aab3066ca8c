/*
 * Bundles a base request with the device type and, for test campaigns, an optional TestInAppMeta.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta

internal class InAppMetaRequest(
    baseRequest: BaseRequest,
    val deviceType: DeviceType,
    val isTestCampaign: Boolean,
    val testInAppMeta: TestInAppMeta?
) : BaseRequest(baseRequest) {

    /**
     * Same constant for every instance and not a constructor parameter.
     */
    val sdkVersion = "8.4.0"
}
