/*
 * Passes a PaymentRecord to BaseEvent as this event's payload.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.PaymentRecord;

public class PaymentUpdateEvent extends BaseEvent<PaymentRecord> {
    public PaymentUpdateEvent(PaymentRecord record) {
        super(record);
    }
}
