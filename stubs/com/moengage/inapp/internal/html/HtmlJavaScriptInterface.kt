// Stand-in for the MoEngage SDK's HTML in-app JavaScript bridge: the page calls dismiss() to close.
package com.moengage.inapp.internal.html

import android.app.Activity
import android.webkit.JavascriptInterface
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.ActionHandler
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

