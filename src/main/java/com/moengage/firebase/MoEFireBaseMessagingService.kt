/*
 * Receives Firebase Cloud Messaging callbacks and routes them. A message that MoEPushHelper
 * recognises as a MoEngage payload goes through the shared MoEFireBaseHelper to the push module.
 * Every other message is posted on the main thread to each listener in
 * FcmCache.nonMoEngageListeners. A new token goes to TokenRegistrationHandler. Each callback
 * catches and logs exceptions, so no Exception escapes to the messaging service.
 */
package com.moengage.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.LogLevel
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.firebase.internal.FcmCache
import com.moengage.firebase.internal.TokenRegistrationHandler
import com.moengage.pushbase.MoEPushHelper

public class MoEFireBaseMessagingService : FirebaseMessagingService() {

    public val logTag: String = "FCM_7.1.0_MoEFireBaseMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val pushPayload = remoteMessage.data
            // Same double-checked lazy creation as in MoEFireBaseHelper: reuse the stored
            // MoEPushHelper, or create and store one under its class lock.
            val pushHelper = MoEPushHelper.instance ?: synchronized(MoEPushHelper::class.java) {
                val helper = MoEPushHelper.instance ?: MoEPushHelper()
                MoEPushHelper.instance = helper
                helper
            }
            if (pushHelper.isFromMoEngagePlatform(pushPayload)) {
                Logger.print { "$logTag onMessageReceived() : Will try to show push" }
                // The null check is repeated inside the lock, so two threads that both see null
                // create only one helper.
                if (MoEFireBaseHelper.instance == null) {
                    synchronized(MoEFireBaseHelper::class.java) {
                        if (MoEFireBaseHelper.instance == null) {
                            MoEFireBaseHelper.instance = MoEFireBaseHelper()
                        }
                    }
                }
                // The cast fails if instance was reset to null after the block above; the outer
                // catch then logs the failure.
                val fireBaseHelper = MoEFireBaseHelper.instance as MoEFireBaseHelper
                // show notification
                fireBaseHelper.passPushPayload(applicationContext, pushPayload)
            } else {
                Logger.print { "$logTag onMessageReceived() : Not a MoEngage Payload." }
                // hand the message to the listeners registered for non-MoEngage pushes
                for (listener in FcmCache.nonMoEngageListeners) {
                    // Each listener gets its own posted task and its own catch. These tasks run
                    // later, outside the outer try, so a Throwable from one listener is logged
                    // there and does not stop the others.
                    GlobalResources.mainThread.post {
                        try {
                            listener.onPushMessageReceived(remoteMessage)
                        } catch (t: Throwable) {
                            Logger.print(LogLevel.ERROR, t) { "FCM_7.1.0_NotifyHelper notifyNonMoEngagePush() : " }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.print(LogLevel.ERROR, e) { "$logTag onMessageReceived() : " }
        }
    }

    /**
     * Firebase calls this when it issues a new registration token; the token is forwarded with the
     * application context.
     */
    override fun onNewToken(token: String) {
        try {
            Logger.print { "$logTag onNewToken() : Push Token $token" }
            TokenRegistrationHandler.processPushToken(applicationContext, token)
        } catch (e: Exception) {
            Logger.print(LogLevel.ERROR, e) { "$logTag onNewToken() : " }
        }
    }
}
