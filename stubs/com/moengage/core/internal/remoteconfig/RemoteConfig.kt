// Stand-in for the MoEngage SDK's RemoteConfig: the server-side switches, with the defaults in
// force until a config sync replaces them.
package com.moengage.core.internal.remoteconfig

import com.moengage.core.internal.model.remoteconfig.RemoteLogConfig

class DataTrackingConfig(
    val whitelistedEvents: Set<String> = emptySet(),
    val blockedUniqueIdRegex: Set<String> = emptySet(),
    val eventBatchCount: Int = 30
)

data class RemoteConfig(
    val isAppEnabled: Boolean = true,
    val dataTrackingConfig: DataTrackingConfig = DataTrackingConfig(),
    val remoteLogConfig: RemoteLogConfig = RemoteLogConfig(1, false),
    val syncInterval: Long = 3600L
) {
    companion object {
        fun defaultConfig() = RemoteConfig()
    }
}
