/*
 * Carries a GamificationTaskRecord and, as a BaseEvent, is queued by the bus while a bulk sync
 * runs.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.GamificationTaskRecord;

/**
 * Fired on each gamification task update
 */
public class GamificationTaskUpdateEvent extends BaseEvent<GamificationTaskRecord> {

    public GamificationTaskUpdateEvent(GamificationTaskRecord gamificationTaskRecord) {
        super(gamificationTaskRecord);
    }
}
