/*
 * Event carrying a UserCreditData value through the BaseEvent constructor.
 */
package com.brarilix.app.events;

import com.brarilix.app.db.UserCreditData;

public class UserCreditDataUpdateEvent extends BaseEvent<UserCreditData> {
    public UserCreditDataUpdateEvent(UserCreditData value) {
        super(value);
    }
}
