/*
 * Reports the outcome of a bulk data sync as a response string and a DataSyncStatus, both fixed at
 * construction.
 */
package com.brarilix.app.events;

import com.brarilix.app.datasync.DataSyncStatus;

public class BulkDataSyncResponseEvent
{
    private String        mResponse;
    private DataSyncStatus mStatus;

    public BulkDataSyncResponseEvent(final String response, final DataSyncStatus status)
    {
        mResponse = response;
        mStatus = status;
    }

    public String getResponse()
    {
        return mResponse;
    }

    public DataSyncStatus getStatus()
    {
        return mStatus;
    }
}
