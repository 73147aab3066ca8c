/*
 * View engine for HTML campaigns that keeps the HTML payload and SDK instance and exposes status
 * bar height and device dimension from ViewCreationMeta, which the Html log-message classes read.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import android.view.View
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.HtmlCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta

internal class HtmlViewEngine(
    context: Context,
    val sdkInstance: SdkInstance,
    val payload: HtmlCampaignPayload,
    viewCreationMeta: ViewCreationMeta
) : BaseViewEngine(context, payload, viewCreationMeta) {

    var view: View? = null
    val tag: String = "InApp_8.4.0_HtmlViewEngine"

    /**
     * Read once when the engine is constructed, so it holds the value the metadata had at that
     * moment.
     */
    val statusBarHeight: Int = viewCreationMeta.statusBarHeight
    val deviceDimension: ViewDimension = viewCreationMeta.deviceDimension
}
