// Stand-in for the MoEngage SDK's InitConfig: the settings an app hands over at initialisation.
package com.moengage.core.internal.initialisation

import com.moengage.core.DataCenter
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.PushConfig
import com.moengage.core.config.ScreenNameTrackingConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig

class InitConfig(var appId: String) {
    var dataCenter: DataCenter = DataCenter.DATA_CENTER_1
    var logConfig: LogConfig = LogConfig.defaultConfig()
    internal var pushConfig: PushConfig = PushConfig.defaultConfig()
    var inAppConfig: InAppConfig = InAppConfig.defaultConfig()
    var dataSync: DataSyncConfig = DataSyncConfig.defaultConfig()
    var trackingOptOut: TrackingOptOutConfig = TrackingOptOutConfig.defaultConfig()
    var storageSecurityConfig: StorageSecurityConfig = StorageSecurityConfig.defaultConfig()
    internal var networkRequestConfig: NetworkRequestConfig = NetworkRequestConfig.defaultConfig()
    var isBuildConfigDebugBuild: Boolean = false
    var integrationPartner: String? = null

    internal val deviceAuthConfig: DeviceAuthConfig
        get() = DeviceAuthConfig(AuthenticationConfig(networkRequestConfig.networkAuthorizationConfig.isJwtEnabled))

    /** The storage encryption switch, as the storage classes read it. */
    internal val encryptionConfig: EncryptionConfig
        get() = EncryptionConfig(EncryptionSettings(storageSecurityConfig.storageEncryptionConfig.isStorageEncryptionEnabled))

    internal val screenNameSettings: ScreenNameSettings
        get() = ScreenNameSettings(trackingOptOut.optedOutActivityNames, trackingOptOut.screenNameTrackingConfig)
}

internal class AuthenticationConfig(val isAuthenticationEnabled: Boolean)
internal class DeviceAuthConfig(val authenticationConfig: AuthenticationConfig)
internal class EncryptionSettings(val isEncryptionEnabled: Boolean)
internal class EncryptionConfig(val encryptionSettings: EncryptionSettings)
internal class ScreenNameSettings(val optedOutScreenNames: Set<String>, val trackingConfig: ScreenNameTrackingConfig)
