/*
 * Serializable holder for three data-sync settings, with a readable toString.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
class DataSyncConfig(
    val isPeriodicSyncEnabled: Boolean,
    val periodicSyncInterval: Long,
    val isBackgroundSyncEnabled: Boolean
) {
    override fun toString(): String =
        "(isPeriodicSyncEnabled=$isPeriodicSyncEnabled, periodicSyncInterval=$periodicSyncInterval, isBackgroundSyncEnabled=$isBackgroundSyncEnabled)"

    companion object {
        /**
         * Both sync flags are on, and the interval is the fixed value -1L.
         */
        fun defaultConfig(): DataSyncConfig = DataSyncConfig(true, -1L, true)
    }
}
