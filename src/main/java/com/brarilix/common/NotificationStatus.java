/*
 * Delivery state of a notification: SENT or RECEIVED.
 */
package com.brarilix.common;

public enum NotificationStatus {
    SENT,
    RECEIVED;
}
