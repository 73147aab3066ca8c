/*
 * Holds one serializable background-sync flag, with a default that turns it on and a readable
 * string form.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
class RttConfig(
    val isBackgroundSyncEnabled: Boolean
) {

    companion object {
        fun defaultConfig(): RttConfig {
            return RttConfig(isBackgroundSyncEnabled = true)
        }
    }

    /**
     * With the default config this prints "(isBackgroundSyncEnabled=true)".
     */
    override fun toString(): String {
        return buildString {
            append("(")
            append("isBackgroundSyncEnabled=")
            append(isBackgroundSyncEnabled)
            append(")")
        }
    }
}
