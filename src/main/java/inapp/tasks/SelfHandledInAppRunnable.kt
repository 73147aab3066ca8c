/*
 * Looks for a self-handled in-app campaign and reports the outcome to a
 * SelfHandledAvailableListener through a ViewBuilder built for the given context and SDK instance.
 * A run passes a show gate, records a test in-app tracking event, picks an eligible campaign from
 * the cached list and fetches its payload. HTML campaigns then go to the in-app controller, and
 * any other payload goes to the listener. Every early exit before that point reports null to the
 * listener.
 */
package inapp.tasks

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.canShowInApp
import com.moengage.inapp.internal.currentState
import com.moengage.inapp.internal.isHtmlCampaign
import com.moengage.inapp.internal.logCurrentInAppState
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.listeners.SelfHandledAvailableListener

internal class SelfHandledInAppRunnable(
    val context: Context,
    val sdkInstance: SdkInstance,
    val listener: SelfHandledAvailableListener
) : Runnable {
    override fun run() {
        val builder = ViewBuilder(context, sdkInstance)
        try {
            builder.sdkInstance.logger.log { "getSelfHandledInApp() : " }

            // The gate comes first, so a blocked run reports null without logging the in-app state
            // or tracking the trigger event.
            if (canShowInApp(builder.context, builder.sdkInstance).not()) {
                builder.onSelfHandledAvailable(
                    null, listener
                )
                return
            }

            logCurrentInAppState(builder.context, builder.sdkInstance)

            // Track that a self-handled campaign was requested.
            val builderSdkInstance = builder.sdkInstance
            val trackingData = TestInAppEventTrackingData(eventName = "SHOW_SELF_HANDLED_TRIGGERED",
                currentState = builderSdkInstance.currentState())
            builderSdkInstance.logger.log { "trackTestInAppEvent() : $trackingData" }
            InAppInstanceProvider.getController(builderSdkInstance).trackEvent(trackingData)

            // Candidates are the cached shownCampaigns whose campaign type is "general" and whose
            // template type is "SELF_HANDLED"; an empty filter result is passed to
            // getEligibleCampaignFromList unchanged.
            val inAppCampaign = builder.getEligibleCampaignFromList(
                InAppInstanceProvider.getInAppCache(builder.sdkInstance).shownCampaigns
                    .filter { it.campaignType == "general" && it.meta.templateType == "SELF_HANDLED" }
            )
            if (inAppCampaign == null) {
                builder.onSelfHandledAvailable(null, listener)
                return
            }

            builder.sdkInstance.logger.log { "getSelfHandledInApp() : selected campaign: $inAppCampaign" }

            // The null second argument means no TriggerRequestMeta goes with this fetch, unlike
            // the triggered path, which builds one from the event.
            val payload = builder.fetchCampaignPayload(inAppCampaign, null)

            if (payload == null) {
                builder.sdkInstance.logger.log(LogLevel.ERROR) { "getSelfHandledInApp(): No payload found." }
                builder.onSelfHandledAvailable(
                    null, listener
                )
                return
            }

            if (isHtmlCampaign(inAppCampaign)) {
                builder.sdkInstance.logger.log { "getSelfHandledInApp(): Showing html in-app" }
                InAppInstanceProvider.getInAppController(builder.sdkInstance)
                    .showInApp(builder.context, inAppCampaign, payload, listener)
                return
            }

            // Only non-HTML campaigns reach this point, where the payload is cast to
            // NativeCampaignPayload for the listener.
            builder.onSelfHandledAvailable(
                payload as NativeCampaignPayload, listener
            )
        } catch (e: Throwable) {
            // This catch only logs; it does not itself call the listener.
            builder.sdkInstance.logger.log(LogLevel.ERROR, e) { "getSelfHandledInApp() : Exception while showing self-handled campaign." }
        }
    }
}
