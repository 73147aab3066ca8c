package com.brarilix.app.events;

import com.brarilix.app.datasync.ISyncableData;
import com.brarilix.app.datasync.SyncableListData;
import com.brarilix.common.userdata.UserDataType;

/**
 * Abstract class decalring events related to syncing data from mobile to server.
 */
public abstract class BaseDataUploadEvent
{
    public ISyncableData syncableData;


    public BaseDataUploadEvent( final String dataKey, final String dataValue, final UserDataType dataType )
    {
        this.syncableData = new SyncableListData( dataKey, dataValue, dataType );
    }


    public ISyncableData getSyncableData()
    {
        return this.syncableData;
    }
}
