/*
 * Keeps one process-wide, mutable map from String keys to RichNotificationController instances.
 */
package com.moengage.richnotification.internal

object RichNotificationInstanceProvider {
    val controllers = mutableMapOf<String, RichNotificationController>()
}
