/*
 * Passes a LoanRecord to BaseEvent as this event's payload.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.LoanRecord;

public class LoanRecordUpdateEvent extends BaseEvent<LoanRecord> {
    public LoanRecordUpdateEvent(LoanRecord record) {
        super(record);
    }
}
