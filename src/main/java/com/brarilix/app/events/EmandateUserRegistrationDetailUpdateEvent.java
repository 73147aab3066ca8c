/*
 * Carries an EmandateUserRegistrationDetailRecord and, as a BaseEvent, is queued by the bus during
 * bulk sync.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.EmandateUserRegistrationDetailRecord;

public class EmandateUserRegistrationDetailUpdateEvent extends BaseEvent<EmandateUserRegistrationDetailRecord> {
    public EmandateUserRegistrationDetailUpdateEvent(EmandateUserRegistrationDetailRecord record) {
        super(record);
    }
}
