// Stand-in for the MoEngage SDK's Push Amplification hook: that module is not bundled.
package com.moengage.core.internal.push.pushamp

import android.content.Context

internal interface PushAmpHandler {
    fun initialise(context: Context)
}

internal object PushAmpManager {
    val handler: PushAmpHandler? = null
}
