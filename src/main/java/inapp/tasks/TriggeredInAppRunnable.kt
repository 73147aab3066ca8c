package inapp.tasks

import android.content.Context
import com.google.android.material.R
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.UtilsKt
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.TriggerRequestMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.SelfHandledAvailableListener

class TriggeredInAppRunnable(
    val context: Context,
    val sdkInstance: SdkInstance,
    val eligibleTriggeredCampaigns: Map<InAppCampaign, Event>,
    val listener: SelfHandledAvailableListener?,
) : Runnable {
    override fun run() {
        // The builder is created outside the try so the catch can log through its SDK instance.
        val builder = ViewBuilder(context, sdkInstance)
        try {
            Logger.d(builder.b.d, 0, null, null,
                { "showTriggeredInApp() : Eligible campaigns: $eligibleTriggeredCampaigns" }, 7)
            // Early exits in this class never call the listener.
            if (UtilsKt.b(builder.a, builder.b).not()) {
                Logger.d(builder.b.d, 0, null, null, { "showTriggeredInApp(): Cannot show triggered in-app." }, 7)
                return
            }
            UtilsKt.r(builder.a, builder.b)
            // Selection only sees the campaigns; the matching event is looked up afterwards by
            // key.
            val inAppCampaign = builder.c(
                eligibleTriggeredCampaigns.keys.toList()
            )
            if (inAppCampaign == null) {
                Logger.d(builder.b.d, 0, null, null, { "showTriggeredInApp(): No suitable campaign." }, 7)
                return
            }
            Logger.d(builder.b.d, 0, null, null, { "showTriggeredInApp() : selected campaign: $inAppCampaign" }, 7)

            val triggeredEvent = eligibleTriggeredCampaigns[inAppCampaign]

            // A miss means the chosen campaign is not a key of the map. This is logged as an
            // error, and nothing is shown.
            if (triggeredEvent == null) {
                Logger.d(builder.b.d, 1, null, null, { "showTriggeredInApp(): No event found." }, 6)
                return
            }

            val triggerRequestMeta = TriggerRequestMeta(
                triggeredEvent.b,
                R.style.M1(triggeredEvent.c),
                R.style.N()
            )
            val campaignPayload = builder.b(inAppCampaign, triggerRequestMeta)
            if (campaignPayload == null) {
                Logger.d(builder.b.d, 1, null, null, { "showTriggeredInApp(): No payload found." }, 6)
                return
            }

            // The HTML check comes first, so an HTML campaign takes this path whatever its payload
            // template is.
            if (UtilsKt.l(inAppCampaign)) {
                Logger.d(builder.b.d, 0, null, null, { "showTriggeredInApp(): Showing html in-app" }, 7)
                InAppInstanceProvider.a.b(builder.b)
                    .l(
                        builder.a, inAppCampaign, campaignPayload, listener
                    )
            } else if (campaignPayload.g() == "SELF_HANDLED") {
                Logger.d(builder.b.d, 0, null, null, { "showTriggeredInApp(): Showing self-handled in-app." }, 7)
                // The cast assumes a self-handled payload is a NativeCampaignPayload; any other
                // type throws and is only logged below.
                builder.d(campaignPayload as NativeCampaignPayload, listener)
            } else {
                Logger.d(builder.b.d, 0, null, null, { "showTriggeredInApp(): Showing native in-app." }, 7)
                builder.d.d.c(
                    builder.a, inAppCampaign, campaignPayload
                )
            }
        } catch (e: Throwable) {
            Logger.d(builder.b.d, 1, e, null,
                { "showTriggeredInApp() : Exception while showing triggered campaign." }, 4)
        }
    }
}
