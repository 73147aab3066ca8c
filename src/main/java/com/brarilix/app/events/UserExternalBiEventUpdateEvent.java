/*
 * Event wrapping a UserExternalBiEventRecord, handed unchanged to the BaseEvent constructor.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.UserExternalBiEventRecord;

public class UserExternalBiEventUpdateEvent extends BaseEvent<UserExternalBiEventRecord> {
    public UserExternalBiEventUpdateEvent(UserExternalBiEventRecord value) {
        super(value);
    }
}
