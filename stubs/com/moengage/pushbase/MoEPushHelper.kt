// Stand-in for the MoEngage SDK's MoEPushHelper: tells the SDK's pushes from other pushes.
package com.moengage.pushbase

import android.os.Bundle

class MoEPushHelper {

    /** A push is the SDK's when its data says it comes from the SDK's platform. */
    fun isFromMoEngagePlatform(pushPayload: Map<String, String>): Boolean =
        pushPayload["push_from"] == PUSH_SOURCE

    fun isFromMoEngagePlatform(pushPayload: Bundle): Boolean =
        pushPayload.getString("push_from") == PUSH_SOURCE

    companion object {
        private const val PUSH_SOURCE = "moengage"

        @JvmField
        var instance: MoEPushHelper? = null

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance ?: synchronized(MoEPushHelper::class.java) {
            instance ?: MoEPushHelper().also { instance = it }
        }
    }
}
