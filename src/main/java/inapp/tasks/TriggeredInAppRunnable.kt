/*
 * Picks one campaign from a map that pairs each eligible triggered campaign with the event that
 * triggered it, fetches its payload with the trigger details and shows it on the matching path.
 * After a show gate and a state log, a ViewBuilder chooses the campaign and the map gives back its
 * event. That event's name and attributes, with the current ISO time, form the TriggerRequestMeta
 * for the fetch. Early exits only log, so the optional listener hears nothing from them.
 */
package inapp.tasks

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.currentISOTime
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.canShowInApp
import com.moengage.inapp.internal.isHtmlCampaign
import com.moengage.inapp.internal.logCurrentInAppState
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.TriggerRequestMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.SelfHandledAvailableListener

internal class TriggeredInAppRunnable(
    val context: Context,
    val sdkInstance: SdkInstance,
    val eligibleTriggeredCampaigns: Map<InAppCampaign, Event>,
    val listener: SelfHandledAvailableListener?,
) : Runnable {
    override fun run() {
        val builder = ViewBuilder(context, sdkInstance)
        try {
            builder.sdkInstance.logger.log { "showTriggeredInApp() : Eligible campaigns: $eligibleTriggeredCampaigns" }
            if (canShowInApp(builder.context, builder.sdkInstance).not()) {
                builder.sdkInstance.logger.log { "showTriggeredInApp(): Cannot show triggered in-app." }
                return
            }
            logCurrentInAppState(builder.context, builder.sdkInstance)
            // Only the map's keys are offered for selection; the matching event is recovered
            // afterwards by lookup.
            val inAppCampaign = builder.getEligibleCampaignFromList(
                eligibleTriggeredCampaigns.keys.toList()
            )
            if (inAppCampaign == null) {
                builder.sdkInstance.logger.log { "showTriggeredInApp(): No suitable campaign." }
                return
            }
            builder.sdkInstance.logger.log { "showTriggeredInApp() : selected campaign: $inAppCampaign" }

            // A miss here ends the run with an error log and no payload fetch.
            val triggeredEvent = eligibleTriggeredCampaigns[inAppCampaign]

            if (triggeredEvent == null) {
                builder.sdkInstance.logger.log(LogLevel.ERROR) { "showTriggeredInApp(): No event found." }
                return
            }

            // The event attributes are converted from JSON to a map, and the time is taken here,
            // when the request is built.
            val triggerRequestMeta = TriggerRequestMeta(
                triggeredEvent.name,
                MoEUtils.jsonToMap(triggeredEvent.attributes),
                currentISOTime()
            )
            val campaignPayload = builder.fetchCampaignPayload(inAppCampaign, triggerRequestMeta)
            if (campaignPayload == null) {
                builder.sdkInstance.logger.log(LogLevel.ERROR) { "showTriggeredInApp(): No payload found." }
                return
            }

            // The HTML check on the campaign comes before the template-type check on the payload,
            // so an HTML campaign goes to the controller whatever its payload template is. A
            // payload with templateType "SELF_HANDLED" goes to the listener, and anything else is
            // built and shown natively by the view handler.
            if (isHtmlCampaign(inAppCampaign)) {
                builder.sdkInstance.logger.log { "showTriggeredInApp(): Showing html in-app" }
                InAppInstanceProvider.getInAppController(builder.sdkInstance)
                    .showInApp(
                        builder.context, inAppCampaign, campaignPayload, listener
                    )
            } else if (campaignPayload.templateType == "SELF_HANDLED") {
                builder.sdkInstance.logger.log { "showTriggeredInApp(): Showing self-handled in-app." }
                builder.onSelfHandledAvailable(campaignPayload as NativeCampaignPayload, listener)
            } else {
                builder.sdkInstance.logger.log { "showTriggeredInApp(): Showing native in-app." }
                builder.viewHandler.buildAndShowInApp(
                    builder.context, inAppCampaign, campaignPayload
                )
            }
        } catch (e: Throwable) {
            builder.sdkInstance.logger.log(LogLevel.ERROR, e) { "showTriggeredInApp() : Exception while showing triggered campaign." }
        }
    }
}
