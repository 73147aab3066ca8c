package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * Serializable with no SerialName overrides, so the property names are the serialized keys and
 * renaming one changes the format. networkDataSecurityConfig is var, so it can be replaced after
 * construction.
 */
@Serializable
internal class NetworkRequestConfig
/**
 * Constructs a new NetworkRequestConfig.
 *
 * @param networkDataSecurityConfig Config for network data security.
 * @param networkAuthorizationConfig Config for network authorization.
 * @param shouldCacheConnection Whether the network connection should be cached.
 */
(
    internal var networkDataSecurityConfig: NetworkDataSecurityConfig,
    internal val networkAuthorizationConfig: NetworkAuthorizationConfig,
    internal val shouldCacheConnection: Boolean,
) {

    internal companion object {
        /**
         * Builds a new instance on every call, with connection caching turned on.
         */
        fun defaultConfig(): NetworkRequestConfig {
            return NetworkRequestConfig(
                networkDataSecurityConfig = NetworkDataSecurityConfig(false, "", ""),
                networkAuthorizationConfig = NetworkAuthorizationConfig(false),
                shouldCacheConnection = true
            )
        }
    }

    override fun toString(): String {
        return "NetworkRequestConfig(" +
            "networkDataSecurityConfig=$networkDataSecurityConfig, " +
            "networkAuthorizationConfig=$networkAuthorizationConfig, " +
            "shouldCacheConnection=$shouldCacheConnection)"
    }
}
