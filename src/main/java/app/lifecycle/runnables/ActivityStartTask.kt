/*
 * Runs an activity-start step as a Runnable: it takes the SDK instance from the lifecycle handler,
 * gets the analytics handler for that instance and passes it the activity metadata, logging any
 * failure.
 */
package app.lifecycle.runnables

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ActivityMetaData

internal class ActivityStartTask(
    private val lifecycleHandler: ActivityLifecycleHandler,
    private val context: Context?,
    private val activityMeta: ActivityMetaData
) : Runnable {
    override fun run() {
        // A null context throws here, before the try, so that failure is not caught and logged
        // below.
        val context = context!!
        val sdkInstance = lifecycleHandler.sdkInstance
        try {
            sdkInstance.logger.log { "processActivityStart(): " }
            // Any exception from the lookup or from onActivityStart() is caught and logged below.
            CoreInstanceProvider.getAnalyticsHandler(context, sdkInstance)
                .onActivityStart(activityMeta)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "processActivityStart(): " }
        }
    }
}
