/*
 * Gives the app a way to pass Firebase push data into the SDK. Payloads go to a shared PushHelper,
 * which is created lazily, and that helper handles them. Tokens go to the FCM controller of every
 * registered SDK instance, tagged as supplied by the app. Both methods catch and log any Exception
 * rather than throwing it. The companion keeps one shared helper, which getInstance creates on
 * first use.
 */
package com.moengage.firebase

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.firebase.internal.FcmInstanceProvider
import com.moengage.pushbase.internal.PushHelper

public class MoEFireBaseHelper {

    public val logTag: String = "FCM_7.1.0_MoEFireBaseHelper"

    /**
     * Hands the push payload over to the push module.
     *
     * @param context: android context
     * @param payload: push payload
     */
    public fun passPushPayload(context: Context, payload: Map<String, String>) {
        try {
            // Double-checked creation: an existing PushHelper.instance is reused; otherwise one is
            // created and stored under the class lock, so concurrent first callers get the same
            // helper.
            val pushHelper = PushHelper.instance ?: synchronized(PushHelper::class.java) {
                val helper = PushHelper.instance ?: PushHelper()
                PushHelper.instance = helper
                helper
            }
            pushHelper.handlePushPayload(context, payload)
        } catch (e: Exception) {
            Logger.print(LogLevel.ERROR, e) { "$logTag passPushPayload() : " }
        }
    }

    /**
     * Hands a push token that the app obtained to every SDK instance.
     */
    public fun passPushToken(context: Context, token: String) {
        try {
            // Loops over a list copied from the map's values, not over the map's live view.
            for (instance in SdkInstanceManager.instances.values.toList()) {
                // "App" becomes the registered_by attribute of the token event, which is tracked
                // only when the token differs from the one stored for that instance.
                FcmInstanceProvider.getController(instance).processPushToken(context, token, "App")
            }
        } catch (e: Exception) {
            Logger.print(LogLevel.ERROR, e) { "$logTag passPushToken() : " }
        }
    }

    public companion object {
        @JvmField
        public var instance: MoEFireBaseHelper? = null

        @JvmStatic
        public fun getInstance(): MoEFireBaseHelper = instance ?: synchronized(MoEFireBaseHelper::class.java) {
            instance ?: MoEFireBaseHelper().also { instance = it }
        }
    }
}
