/*
 * Reports the result of a file sync: the file's path, the server response and a DataSyncStatus,
 * all set in the constructor with no setters. It names the file by a path string, while
 * FileSyncRequestEvent carries a File object.
 */
package com.brarilix.app.events;

import com.brarilix.app.datasync.DataSyncStatus;

public class FileSyncResponseEvent
{
    private String        mFilePath;
    private String        mResponse;
    private DataSyncStatus mStatus;

    public FileSyncResponseEvent(final String filePath,
                                 final String response,
                                 final DataSyncStatus status)
    {
        mFilePath = filePath;
        mResponse = response;
        mStatus = status;
    }

    public String getFilePath()
    {
        return mFilePath;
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
