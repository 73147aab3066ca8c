// Stand-in for the MoEngage SDK's CoreUtils: small helpers shared by the SDK.
package com.moengage.core.internal.utils

import android.os.Looper
import com.moengage.core.internal.global.GlobalResources
import java.util.concurrent.atomic.AtomicInteger

object CoreUtils {
    private val requestCounter = AtomicInteger((System.currentTimeMillis() % 100_000).toInt())

    /** A process-unique request id. */
    @JvmStatic
    fun getUniqueRequestCode(): Int = requestCounter.incrementAndGet()

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        GlobalResources.mainThread.post { block() }
    }
}
