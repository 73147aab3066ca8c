/*
 * Wraps one SyncableBiData item so it can be posted on the bus and read back by subscribers.
 */
package com.brarilix.app.events;

import com.brarilix.app.datasync.SyncableBiData;

public class BiRequestEvent
{
    private SyncableBiData mEventData;

    public BiRequestEvent(SyncableBiData eventData)
    {
        mEventData = eventData;
    }

    public SyncableBiData getEventData()
    {
        return mEventData;
    }
}
