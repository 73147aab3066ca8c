/*
 * Event carrying a UserFileRecord value through the BaseEvent constructor.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.UserFileRecord;

public class UserFileUpdateEvent extends BaseEvent<UserFileRecord> {
    public UserFileUpdateEvent(UserFileRecord value) {
        super(value);
    }
}
