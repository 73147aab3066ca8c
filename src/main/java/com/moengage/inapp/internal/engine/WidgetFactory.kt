/*
 * Holds the context, SDK instance, view-creation metadata, native payload and screen density used
 * to build native campaign widgets; its tag prefixes the CustomRatingBarLog messages.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta

internal class WidgetFactory(
    val context: Context,
    val sdkInstance: SdkInstance,
    val viewCreationMeta: ViewCreationMeta,
    val payload: NativeCampaignPayload,
    val density: Float
) {
    val tag = "InApp_8.4.0_WidgetCreator"

}
