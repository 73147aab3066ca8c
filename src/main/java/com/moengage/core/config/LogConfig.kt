/*
 * Serializable logging settings: an integer level and a release-build flag, with defaults
 * available through either the constructor or defaultConfig.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
class LogConfig constructor(
    val level: Int = 3,
    val isEnabledForReleaseBuild: Boolean = false
) {
    companion object {
        /**
         * Returns the same values as the constructor defaults.
         */
        fun defaultConfig(): LogConfig {
            return LogConfig(
                level = 3,
                isEnabledForReleaseBuild = false
            )
        }
    }

    override fun toString(): String {
        return "LogConfig(level=$level, isEnabledForReleaseBuild=$isEnabledForReleaseBuild)"
    }
}
