/*
 * Implements the core's internal app-background listener; each background callback is logged and
 * its context is handed to TokenRegistrationHandler.onAppBackground.
 */
package com.moengage.firebase.internal

import android.content.Context
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger

@Suppress("unused")
internal object FcmModuleManager : AppBackgroundListenerInternal {

    private const val tag = "FCM_7.1.0_FcmModuleManager"

    val lock = Any()

    /**
     * This will be called when the app is going in background.
     */
    override fun onAppBackground(context: Context) {
        Logger.print { "$tag onAppBackground() : " }
        TokenRegistrationHandler.onAppBackground(context)
    }
}
