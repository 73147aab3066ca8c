/*
 * Ends a test in-app session. A run records a termination event that carries the reason, syncs
 * pending test in-app events, clears the session, resets the test in-app cache and syncs in-app
 * meta. The controller's isTestInAppSessionTerminating flag is raised for the sync and clear
 * steps. The finally block always lowers the flag and then calls onSessionTerminated, whether or
 * not the earlier steps threw.
 */
package inapp.tasks

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.currentState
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
        val testInAppHelper = InAppInstanceProvider.getTestInAppHelper(sdkInstance)
        try {
            testInAppHelper.sdkInstance.logger.log { "syncAndTerminateSession() : Sync and Terminate Test InApp Session." }

            // Track the session termination event with its reason.
            val helperSdkInstance = testInAppHelper.sdkInstance
            val terminationType = sessionTerminationMeta.sessionTerminationType
            helperSdkInstance.logger.log { "trackSessionTerminationEvent() : $terminationType" }
            val attributes = TestInAppAttributes()
            // Locale.ROOT keeps the lowercased reason independent of the device locale; an enum
            // constant named FOO_BAR would be sent as foo_bar.
            attributes.addAttribute("reason", terminationType.name.lowercase(Locale.ROOT))
            val trackingData = TestInAppEventTrackingData("TEST_INAPP_SESSION_TERMINATED",
                attributes, helperSdkInstance.currentState())
            helperSdkInstance.logger.log { "trackTestInAppEvent() : $trackingData" }
            InAppInstanceProvider.getController(helperSdkInstance).trackEvent(trackingData)

            // Setting the flag true here is paired with setting it false in finally, so it is reset even when a
            // later step throws.
            InAppInstanceProvider.getInAppController(testInAppHelper.sdkInstance).isTestInAppSessionTerminating = true
            // Events are synced before the session is cleared; if either step throws, the cache
            // reset and the meta sync are skipped, but finally still runs.
            testInAppHelper.syncTestInAppEvents(context)
            testInAppHelper.clearTestInAppSession(context)

            val testInAppRepository = InAppInstanceProvider.getRepository(context, testInAppHelper.sdkInstance)
            val inAppController = InAppInstanceProvider.getInAppController(testInAppHelper.sdkInstance)

            inAppController.resetTestInAppCache()
            // The meta is read here only so that it can be logged.
            val testInAppMeta = testInAppRepository.getTestInAppMeta()
            testInAppHelper.sdkInstance.logger.log { "syncAndTerminateSession() : Test InApp Meta: $testInAppMeta" }
            inAppController.syncMeta(context)
        } catch (e: Throwable) {
            testInAppHelper.sdkInstance.logger.log(LogLevel.ERROR, e) { "syncAndTerminateSession() : Sync and terminate session failed." }
        } finally {
            // If tracking throws before the flag is raised, this block still lowers the flag and
            // still notifies the controller.
            val inAppController = InAppInstanceProvider.getInAppController(testInAppHelper.sdkInstance)
            inAppController.isTestInAppSessionTerminating = false
            inAppController.onSessionTerminated(context, sessionTerminationMeta)
        }
    }
}
