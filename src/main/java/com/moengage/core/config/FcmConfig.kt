/*
 * Serializable holder for a single FCM registration flag.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
class FcmConfig(
    val isRegistrationEnabled: Boolean
) {
    override fun toString(): String = "(isRegistrationEnabled=$isRegistrationEnabled)"

    companion object {
        /**
         * Registration is on by default.
         */
        fun defaultConfig(): FcmConfig = FcmConfig(isRegistrationEnabled = true)
    }
}
