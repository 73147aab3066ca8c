/*
 * Event wrapping a UserGamificationTaskRecord, passed unchanged to the BaseEvent constructor.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.UserGamificationTaskRecord;

public class UserGamificationTaskUpdateEvent extends BaseEvent<UserGamificationTaskRecord> {
    public UserGamificationTaskUpdateEvent(UserGamificationTaskRecord value) {
        super(value);
    }
}
