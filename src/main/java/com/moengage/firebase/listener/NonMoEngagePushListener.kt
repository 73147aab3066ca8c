package com.moengage.firebase.listener

import com.google.firebase.messaging.RemoteMessage

/**
 * The listener for Message receiver from other firebase sender Ids
 */
interface NonMoEngagePushListener {
    /**
     * triggers on push message received
     */
    fun onPushMessageReceived(message: RemoteMessage)
}
