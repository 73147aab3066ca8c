/*
 * Groups the push settings: a token retry interval plus the notification, fcm and PushKit
 * sub-configs, all held in var fields that can be replaced after construction. defaultConfig
 * builds each sub-config through its own defaultConfig.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
internal class PushConfig(
    var tokenRetryInterval: Long,
    var meta: NotificationConfig,
    var fcm: FcmConfig,
    var pushKit: PushKitConfig
) {
    internal companion object {
        fun defaultConfig(): PushConfig = PushConfig(
            tokenRetryInterval = 20L,
            meta = NotificationConfig.defaultConfig(),
            fcm = FcmConfig.defaultConfig(),
            pushKit = PushKitConfig.defaultConfig()
        )
    }

    /**
     * Nests each sub-config's own toString output.
     */
    override fun toString(): String {
        return "(" +
            "tokenRetryInterval=$tokenRetryInterval, " +
            "meta=$meta, " +
            "fcm=$fcm, " +
            "pushKit=$pushKit" +
            ")"
    }
}
