/*
 * Event carrying a UserLoanProductRecord value through the BaseEvent constructor unchanged.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.UserLoanProductRecord;

public class UserLoanProductUpdateEvent extends BaseEvent<UserLoanProductRecord> {
    public UserLoanProductUpdateEvent(UserLoanProductRecord value) {
        super(value);
    }
}
