/*
 * Carries the category of a failed sync, as worked out by DataSyncErrorType.getErrorType from a
 * Volley error.
 */
package com.brarilix.app.events;

public class DataSyncErrorEvent
{
    private DataSyncErrorType mDataSyncErrorType;

    public DataSyncErrorEvent(final DataSyncErrorType dataSyncErrorType)
    {
        mDataSyncErrorType = dataSyncErrorType;
    }

    public DataSyncErrorType getDataSyncErrorType()
    {
        return mDataSyncErrorType;
    }
}
