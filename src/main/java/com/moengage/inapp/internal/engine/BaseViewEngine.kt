/*
 * Base for the in-app view engines, holding the context, campaign payload and view-creation
 * metadata that subclasses and log-message classes read.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta

internal abstract class BaseViewEngine(
    val context: Context,
    val campaignPayload: CampaignPayload,
    val viewCreationMeta: ViewCreationMeta
) {

    val baseTag: String = "InApp_8.4.0_BaseViewEngine"

    /**
     * Looks up the controller for the given SDK instance and hands it the dismissal; no state of
     * this engine is used.
     */
    fun dismissCampaign(payload: CampaignPayload, reason: String, sdkInstance: SdkInstance){
        InAppInstanceProvider.getController(sdkInstance).dismissCampaign(payload, reason)
    }
}
