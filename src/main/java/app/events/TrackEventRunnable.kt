/*
 * Holds one event until it runs: run() fetches the controller for sdkInstance at run time, not at
 * construction, and passes it the stored context, name and properties.
 */
package app.events

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance

class TrackEventRunnable(
    val sdkInstance: SdkInstance,
    val context: Context,
    val eventName: String,
    val properties: Properties,
) : Runnable {
    override fun run() {
        CoreInstanceProvider
            .getControllerForInstance(sdkInstance)
            .trackEvent(
                context,
                eventName,
                properties
            )
    }
}
