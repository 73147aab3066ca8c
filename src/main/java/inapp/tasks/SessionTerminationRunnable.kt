package inapp.tasks

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.UtilsKt
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.testinapp.TestInAppAttributes
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import java.util.Locale

class SessionTerminationRunnable(
    val sdkInstance: SdkInstance,
    val context: Context,
    val sessionTerminationMeta: SessionTerminationMeta,
) : Runnable {
    override fun run() {
        // This is fetched outside the try because finally needs it. If this line throws, neither
        // the catch nor the finally runs.
        val testInAppHelper = InAppInstanceProvider.a.f(sdkInstance)
        try {
            Logger.d(testInAppHelper.a.d, 0, null, null,
                { "syncAndTerminateSession() : Sync and Terminate Test InApp Session." }, 7)

            // Track the session termination event with its reason.
            val helperSdkInstance = testInAppHelper.a
            val terminationType = sessionTerminationMeta.a
            Logger.d(helperSdkInstance.d, 0, null, null,
                { "trackSessionTerminationEvent() : $terminationType" }, 7)
            val attributes = TestInAppAttributes()
            // Locale.ROOT keeps the lowercasing independent of the device locale, which can
            // otherwise change letters such as I.
            attributes.a("reason", terminationType.name.lowercase(Locale.ROOT))
            val trackingData = TestInAppEventTrackingData("TEST_INAPP_SESSION_TERMINATED",
                attributes, UtilsKt.f(helperSdkInstance))
            Logger.d(helperSdkInstance.d, 0, null, null,
                { "trackTestInAppEvent() : $trackingData" }, 7)
            // The termination event is tracked before the flag is set and the session is cleared
            // below.
            InAppInstanceProvider.a.d(helperSdkInstance).d(trackingData)

            // This u(true) is paired with u(false) in finally, so the flag is reset even when a
            // later step throws.
            InAppInstanceProvider.a.b(testInAppHelper.a).u(true)
            testInAppHelper.b(context)
            testInAppHelper.c(context)

            val testInAppRepository = InAppInstanceProvider.a.e(context, testInAppHelper.a)
            val inAppController = InAppInstanceProvider.a.b(testInAppHelper.a)

            inAppController.q()
            val testInAppMeta = testInAppRepository.S()
            Logger.d(testInAppHelper.a.d, 0, null, null,
                { "syncAndTerminateSession() : Test InApp Meta: $testInAppMeta" }, 7)
            inAppController.c(context)
        } catch (e: Throwable) {
            Logger.d(testInAppHelper.a.d, 1, e, null,
                { "syncAndTerminateSession() : Sync and terminate session failed." }, 4)
        } finally {
            // The controller is fetched again because the one above may never have been assigned
            // if an earlier step threw.
            val inAppController = InAppInstanceProvider.a.b(testInAppHelper.a)
            inAppController.u(false)
            // This runs on success and on failure; an exception here is not caught and escapes
            // run().
            inAppController.i(context, sessionTerminationMeta)
        }
    }
}
