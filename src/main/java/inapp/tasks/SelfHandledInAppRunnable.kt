package inapp.tasks

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.UtilsKt
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.listeners.SelfHandledAvailableListener

class SelfHandledInAppRunnable(
    val context: Context,
    val sdkInstance: SdkInstance,
    val listener: SelfHandledAvailableListener
) : Runnable {
    override fun run() {
        // The builder is created outside the try so the catch can log through its SDK instance.
        val builder = ViewBuilder(context, sdkInstance)
        try {
            Logger.d(builder.b.d, 0, null, null, { "getSelfHandledInApp() : " }, 7)

            // Each early exit still reports null to the listener so the caller gets an answer. An
            // exception is only logged, and the listener is not called.
            if (UtilsKt.b(builder.a, builder.b).not()) {
                builder.d(
                    null, listener
                )
                return
            }

            UtilsKt.r(builder.a, builder.b)

            // Track that a self-handled campaign was requested.
            val builderSdkInstance = builder.b
            // Tracking happens before selection, so the request is recorded even when no campaign
            // is found.
            val trackingData = TestInAppEventTrackingData("SHOW_SELF_HANDLED_TRIGGERED", null,
                UtilsKt.f(builderSdkInstance), 2)
            Logger.d(builderSdkInstance.d, 0, null, null, { "trackTestInAppEvent() : $trackingData" }, 7)
            InAppInstanceProvider.a.d(builderSdkInstance).d(trackingData)

            val inAppCampaign = builder.c(InAppInstanceProvider.a.a(builder.b).b)
            if (inAppCampaign == null) {
                builder.d(null, listener)
                return
            }

            Logger.d(builder.b.d, 0, null, null,
                { "getSelfHandledInApp() : selected campaign: $inAppCampaign" }, 7)

            // No trigger meta is passed, unlike the triggered path, which builds one from the
            // event.
            val payload = builder.b(inAppCampaign, null)

            if (payload == null) {
                Logger.d(builder.b.d, 1, null, null, { "getSelfHandledInApp(): No payload found." }, 6)
                builder.d(
                    null, listener
                )
                return
            }

            if (UtilsKt.l(inAppCampaign)) {
                Logger.d(builder.b.d, 0, null, null, { "getSelfHandledInApp(): Showing html in-app" }, 7)
                InAppInstanceProvider.a.b(builder.b)
                    .l(builder.a, inAppCampaign, payload, listener)
                // The return keeps the HTML campaign from also reaching the native cast below.
                return
            }

            // A payload that is not a NativeCampaignPayload throws here; the catch logs it, and
            // the listener is not called.
            builder.d(
                payload as NativeCampaignPayload, listener
            )
        } catch (e: Throwable) {
            Logger.d(builder.b.d, 1, e, null,
                { "getSelfHandledInApp() : Exception while showing self-handled campaign." }, 4)
        }
    }
}
