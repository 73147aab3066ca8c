// Stand-in for the MoEngage SDK's process-wide state: foreground flag, main-thread handler and
// the listeners waiting for initialisation.
package com.moengage.core.internal.global

import android.os.Handler
import android.os.Looper
import com.moengage.core.listeners.SDKInitialisedListener

internal object GlobalState {
    /** False once the SDK is switched off for the whole process. */
    @Volatile
    var isEnabled: Boolean = true

    @Volatile
    var isAppOnForeground: Boolean = false

    @Volatile
    var isAuthenticationEnabled: Boolean = false
}

internal object GlobalResources {
    val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }
    val executor: java.util.concurrent.ExecutorService by lazy { java.util.concurrent.Executors.newCachedThreadPool() }

    fun getCompletedTaskExecutor(): java.util.concurrent.ExecutorService = executor
}

internal object GlobalCache {
    val sdkInitialisedListeners: MutableMap<String, SDKInitialisedListener> =
        java.util.concurrent.ConcurrentHashMap()
}
