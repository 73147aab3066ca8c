/*
 * Gives one shared helper that routes in-app calls to the default SDK instance. Each method reads
 * SdkInstanceManager.defaultInstance and returns without doing anything when it is null. The two
 * context setters first write the new context set to the in-app data store. They then build a test
 * in-app tracking record from the instance's current state, log it and pass it to the controller.
 * The display methods hand the Android Context straight to the controller.
 */
package com.moengage.inapp

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.currentState
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData

/**
 * @suppress
 */

class MoEInAppHelper {

    /**
     * Private to block initialising instance in Java and Kotlin
     */
    private constructor()

    private val tag = "InApp_8.4.0_MoEInAppHelper"

    companion object {
        private var instance: MoEInAppHelper? = null

        @JvmStatic
        fun getInstance(): MoEInAppHelper {
            // Once an instance exists it is returned without locking; otherwise the check is
            // repeated under the class lock, so that first calls made at the same time end up
            // sharing one helper.
            return instance ?: synchronized(MoEInAppHelper::class.java) {
                val helper = instance ?: MoEInAppHelper()
                instance = helper
                helper
            }
        }
    }

    fun resetContexts() {
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        // Storing an empty set clears every context held for the default instance.
        InAppInstanceProvider.getDataStore(sdkInstance)
            .putContexts(emptySet())
        val data = TestInAppEventTrackingData(
            eventName = "CONTEXT_RESET",
            currentState = sdkInstance.currentState()
        )
        // The log message sits in a lambda, so the string is built only if the logger calls it.
        sdkInstance.logger.log { "$tag trackTestInAppEvent() : $data" }
        InAppInstanceProvider.getController(sdkInstance)
            .trackEvent(data)
    }

    fun setContexts(contexts: Set<String>) {
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        InAppInstanceProvider.getDataStore(sdkInstance)
            .putContexts(contexts)
        val data = TestInAppEventTrackingData(
            eventName = "CONTEXT_SET",
            currentState = sdkInstance.currentState()
        )
        sdkInstance.logger.log { "$tag trackTestInAppEvent() : $data" }
        InAppInstanceProvider.getController(sdkInstance)
            .trackEvent(data)
    }

    /**
     * Shows the best eligible pop-up or full-screen in-app on the current screen, if any.
     */
    fun showInApp(context: Context) {
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        InAppInstanceProvider.getController(sdkInstance).showInApp(context)
    }

    /**
     * Shows the best eligible nudge on the current screen, if any.
     */
    fun showNudge(context: Context) {
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        InAppInstanceProvider.getController(sdkInstance).showNudge(context)
    }

    /**
     * Hands the listener the best eligible self-handled campaign's payload, or null.
     */
    fun getSelfHandledInApp(context: Context, listener: com.moengage.inapp.listeners.SelfHandledAvailableListener) {
        // With no default instance the method returns early and the listener is never called, not
        // even with null.
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        InAppInstanceProvider.getController(sdkInstance).getSelfHandledInApp(context, listener)
    }
}
