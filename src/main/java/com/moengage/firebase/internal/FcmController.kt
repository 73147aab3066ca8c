/*
 * Handles a push token for one SDK instance. processPushToken queues the work on the instance's
 * task handler. processToken then compares the token with the stored one. When they differ, it
 * saves the new token, asks the core device-add handler to register an FCM token and tracks a
 * TOKEN_EVENT. The read, compare and save run under a per-controller lock, so concurrent calls for
 * the same instance cannot both act on the old token. Blank tokens are dropped.
 */
package com.moengage.firebase.internal

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.model.SdkInstance

internal class FcmController(val sdkInstance: SdkInstance) {

    private val logTag = "FCM_7.1.0_FcmController"

    /**
     * FcmInstanceProvider keeps one controller per app id, so this lock serialises token handling
     * per app id.
     */
    val lock = Any()

    fun processPushToken(context: Context, token: String, registeredBy: String) {
        sdkInstance.taskHandler.executeRunnable {
            try {
                processToken(context, token, registeredBy)
            } catch (e: Exception) {
                sdkInstance.logger.log(LogLevel.ERROR, e) { "$logTag processToken() : " }
            }
        }
    }

    fun processToken(context: Context, pushToken: String, registeredBy: String) {
        // Blank tokens are ignored with no logging, storing or registration.
        if (pushToken.isBlank()) return

        sdkInstance.logger.log {
            "$logTag processToken() : Will try to process push token. Token:$pushToken registered by: $registeredBy"
        }

        try {
            synchronized(lock) {
                val repository = FcmInstanceProvider.getRepository(context, sdkInstance)
                val oldId = repository.localRepository.getPushToken()
                // For example, a stored "abc" and an incoming "abc" give false, so saving,
                // registering and the event are all skipped.
                val isUpdating = pushToken != oldId
                if (isUpdating) {
                    // token changed, store the new token and inform cloud
                    repository.localRepository.savePushToken(pushToken)
                    CoreInstanceProvider.getController(sdkInstance).getDeviceAddHandler()
                        .registerToken(context, PushTokenType.FCM)
                    // registeredBy is passed through as the event's registered_by attribute, for
                    // example "App" from MoEFireBaseHelper.
                    trackTokenEvent(registeredBy, context)
                }
                sdkInstance.logger.log {
                    "$logTag processToken() oldId: = $oldId token = $pushToken--updating[true/false]: $isUpdating"
                }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$logTag processToken() : "
            }
        }
    }

    /**
     * This API is to track event related to FCM token.
     */
    private fun trackTokenEvent(registeredBy: String, context: Context) {
        val properties = Properties()
        properties.addAttribute("registered_by", registeredBy)
        properties.isInteractive = false
        val appId = sdkInstance.instanceMeta.appId
        // The instance is looked up again by app id; if none is registered, the event is skipped
        // without logging.
        val instance = SdkInstanceManager.getInstance(appId)
        if (instance != null) {
            // Tracking is handed to the task handler as a TRACK_EVENT job instead of running
            // inline within the lock.
            instance.taskHandler.execute(Job("TRACK_EVENT", false) {
                CoreInstanceProvider.getController(instance).trackEvent(context, "TOKEN_EVENT", properties)
            })
        }
    }
}
