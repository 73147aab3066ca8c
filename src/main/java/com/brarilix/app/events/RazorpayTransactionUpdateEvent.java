/*
 * Passes an InappTransactionRecord to BaseEvent as this event's payload.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.InappTransactionRecord;

public class RazorpayTransactionUpdateEvent extends BaseEvent<InappTransactionRecord> {
    public RazorpayTransactionUpdateEvent(InappTransactionRecord record) {
        super(record);
    }
}
