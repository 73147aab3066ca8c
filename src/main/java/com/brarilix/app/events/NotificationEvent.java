package com.brarilix.app.events;

import com.brarilix.common.Notification;

/**
 * Wraps a single Notification, fixed at construction and returned unchanged by the getter.
 */
public class NotificationEvent {
    private Notification mNotification;

    public NotificationEvent(Notification notification) {
        mNotification = notification;
    }

    public Notification getNotification() {
        return mNotification;
    }
}
