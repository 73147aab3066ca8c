/*
 * Holds the notification display settings (small and large icon, color, and flags for multiple
 * drawer notifications, back stack building and large icon display) as one serializable value. A
 * factory supplies defaults, and toString prints every field.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
internal class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
) {
    companion object {
        /**
         * Sets all three numeric fields to -1 and the back-stack and large-icon flags to true;
         * only the multiple-notification flag starts false.
         */
        fun defaultConfig(): NotificationConfig {
            return NotificationConfig(
                smallIcon = -1,
                largeIcon = -1,
                notificationColor = -1,
                isMultipleNotificationInDrawerEnabled = false,
                isBuildingBackStackEnabled = true,
                isLargeIconDisplayEnabled = true
            )
        }
    }

    override fun toString(): String {
        return "(" +
            "smallIcon=$smallIcon, " +
            "largeIcon=$largeIcon, " +
            "notificationColor=$notificationColor," +
            "isMultipleNotificationInDrawerEnabled=$isMultipleNotificationInDrawerEnabled, " +
            "isBuildingBackStackEnabled=$isBuildingBackStackEnabled, " +
            "isLargeIconDisplayEnabled=$isLargeIconDisplayEnabled)"
    }
}
