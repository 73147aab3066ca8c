/*
 * Passes a LoanProductRecord to BaseEvent as this event's payload.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.LoanProductRecord;

public class LoanProductUpdateEvent extends BaseEvent<LoanProductRecord> {
    public LoanProductUpdateEvent(LoanProductRecord record) {
        super(record);
    }
}
