/*
 * Carries one flag for PushKit token registration, off by default.
 */
package com.moengage.core.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PushKitConfig(
    @SerialName("isRegistrationEnabled")
    val isTokenRegistrationEnabled: Boolean
) {
    companion object {
        fun defaultConfig() = PushKitConfig(isTokenRegistrationEnabled = false)
    }

    override fun toString(): String {
        return "(isTokenRegistrationEnabled=$isTokenRegistrationEnabled)"
    }
}
