// Stand-in for the MoEngage SDK's HTML in-app JavaScript bridge: the page calls dismiss() to close.
package com.moengage.inapp.internal.html

import android.app.Activity
import android.webkit.JavascriptInterface
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.CampaignPayload
import inapp.html.DismissActionRunnable

internal class HtmlJavaScriptInterface(
    val activity: Activity,
    val sdkInstance: SdkInstance,
    val payload: CampaignPayload?
) {
    val actionHandler = ActionHandler(activity, sdkInstance)

    @JavascriptInterface
    fun dismissMessage() {
        GlobalResources.mainThread.post(DismissActionRunnable(this))
    }
}

/** Carries out an in-app action. */
internal class ActionHandler(private val activity: Activity, private val sdkInstance: SdkInstance) {
    fun onActionPerformed(payload: CampaignPayload, action: com.moengage.inapp.internal.model.actions.DismissAction, campaignId: String) {
        com.moengage.inapp.internal.InAppInstanceProvider.getController(sdkInstance).dismissCampaign(payload, action.actionType.name)
    }
}
