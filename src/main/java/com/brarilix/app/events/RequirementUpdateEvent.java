/*
 * Passes a RequirementRecord to BaseEvent as this event's payload.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.RequirementRecord;

public class RequirementUpdateEvent extends BaseEvent<RequirementRecord> {
    public RequirementUpdateEvent(RequirementRecord record) {
        super(record);
    }
}
