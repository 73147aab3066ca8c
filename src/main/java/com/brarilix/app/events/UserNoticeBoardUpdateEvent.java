/*
 * Passes a UserNoticeBoardRecord unchanged to the BaseEvent constructor, typing the event's value
 * as that record.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.UserNoticeBoardRecord;

/**
 * Notice board record update event.
 */

public class UserNoticeBoardUpdateEvent extends BaseEvent<UserNoticeBoardRecord> {
    public UserNoticeBoardUpdateEvent(UserNoticeBoardRecord value) {
        super(value);
    }
}
