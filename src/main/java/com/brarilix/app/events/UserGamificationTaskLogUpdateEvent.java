/*
 * Event wrapping a UserGamificationTaskLogRecord, passed unchanged to the BaseEvent constructor.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.UserGamificationTaskLogRecord;

public class UserGamificationTaskLogUpdateEvent extends BaseEvent<UserGamificationTaskLogRecord> {
    public UserGamificationTaskLogUpdateEvent(UserGamificationTaskLogRecord value) {
        super(value);
    }
}
