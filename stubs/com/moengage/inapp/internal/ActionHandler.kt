// Stand-in for the MoEngage SDK's in-app action handler: carries out the actions of an in-app
// (dismiss it, open a link, track an event or a user attribute, hand custom data on, or run a
// rating's actions).
package com.moengage.inapp.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.actions.CustomAction
import com.moengage.inapp.internal.model.actions.DismissAction
import com.moengage.inapp.internal.model.actions.NavigationAction
import com.moengage.inapp.internal.model.actions.RatingChangeAction
import com.moengage.inapp.internal.model.actions.TrackAction
import com.moengage.inapp.internal.model.enums.DataTrackType
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.enums.ActionType

internal class ActionHandler(private val activity: Activity, private val sdkInstance: SdkInstance) {

    private val tag = "InApp_8.4.0_ActionHandler"

    fun onActionPerformed(payload: CampaignPayload, action: DismissAction, campaignId: String) {
        InAppInstanceProvider.getController(sdkInstance).dismissCampaign(payload, action.actionType.name)
    }

    fun onActionPerformed(inAppView: View, action: Action, payload: CampaignPayload) {
        sdkInstance.logger.log { "$tag onActionPerformed() : $action for ${payload.campaignId}" }
        when {
            action is RatingChangeAction -> action.actions.forEach { onActionPerformed(inAppView, it, payload) }
            action is NavigationAction -> navigate(action)
            action is TrackAction -> track(action)
            action is CustomAction ->
                sdkInstance.logger.log { "$tag onActionPerformed() : custom action ${action.keyValuePairs}" }
            action.actionType == ActionType.DISMISS ->
                InAppInstanceProvider.getController(sdkInstance).dismissCampaign(payload, action.actionType.name)
            else -> sdkInstance.logger.log(LogLevel.WARN) { "$tag onActionPerformed() : ${action.actionType} is not supported" }
        }
    }

    private fun navigate(action: NavigationAction) {
        val builder = Uri.parse(action.navigationUrl).buildUpon()
        action.keyValuePairs.forEach { (key, value) -> builder.appendQueryParameter(key, value.toString()) }
        activity.startActivity(Intent(Intent.ACTION_VIEW, builder.build()))
    }

    private fun track(action: TrackAction) {
        when (action.trackType) {
            DataTrackType.EVENT -> {
                val properties = Properties()
                action.attributes.forEach { (key, value) -> properties.addAttribute(key, value) }
                action.value?.let { properties.addAttribute("value", it) }
                CoreInstanceProvider.getController(sdkInstance).trackEvent(activity.applicationContext, action.name, properties)
            }
            DataTrackType.USER_ATTRIBUTE ->
                MoEAnalyticsHelper.setUserAttributeWithAppId(
                    activity.applicationContext, action.name, action.value ?: return, sdkInstance.instanceMeta.appId
                )
        }
    }
}
