// Stand-in for the MoEngage SDK's RedirectionHandler: opens what a clicked push points at (its
// web or deep link), else the app's launch screen.
package com.moengage.pushbase.internal.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.moengage.core.internal.model.SdkInstance

internal class RedirectionHandler(private val sdkInstance: SdkInstance) {
    fun parseRedirectionAction(activity: Activity, payload: Bundle) {
        val link = payload.getString("gcm_webUrl") ?: payload.getString("moe_deeplink")
        val intent = if (!link.isNullOrBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        } else {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        }
        intent.putExtras(payload)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        sdkInstance.logger.log { "PushBase_RedirectionHandler parseRedirectionAction() : $intent" }
        activity.startActivity(intent)
    }
}
