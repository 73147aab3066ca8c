// Stand-in for the MoEngage SDK's notification PermissionHandler: keeps the last known
// notification-permission state and tracks a change of it.
package com.moengage.pushbase.internal.permission

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.StorageProvider

internal class PermissionHandler(private val sdkInstance: SdkInstance) {

    fun updatePermissionState(
        context: Context,
        forceUpdate: Boolean,
        source: String,
        extras: Bundle? = null,
        isSilentPush: Boolean = false
    ) {
        val isGranted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val preference = StorageProvider.getPreference(context, sdkInstance)
        val hasState = preference.getString(KEY, null) != null
        val lastState = preference.getBoolean("${KEY}_value", false)
        if (!forceUpdate && hasState && lastState == isGranted) return
        preference.putString(KEY, source)
        preference.putBoolean("${KEY}_value", isGranted)
        val properties = Properties()
            .addAttribute("state", if (isGranted) "granted" else "denied")
            .addAttribute("source", source)
            .addAttribute("silent_push", isSilentPush)
            .setIsNonInteractive()
        extras?.getString("gcm_campaign_id")?.let { properties.addAttribute("gcm_campaign_id", it) }
        CoreInstanceProvider.getController(sdkInstance).trackEvent(context, "MOE_PERMISSION_STATE_CHANGE", properties)
    }

    fun handleSilentCampaign(context: Context, forceUpdate: Boolean) =
        updatePermissionState(context, forceUpdate, "silent_push", null, true)

    private companion object {
        const val KEY = "moe_push_permission_state"
    }
}
