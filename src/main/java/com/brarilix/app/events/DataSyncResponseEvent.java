/*
 * Maps a sync result back to one local record, named by its record class name and id, along with
 * the server response and a DataSyncStatus.
 */
package com.brarilix.app.events;

import com.brarilix.app.datasync.DataSyncStatus;

/*
    Events for data sync response mapping of local records.
 */
public class DataSyncResponseEvent
{
    /**
     * All four fields are public and mutable, so a change made by one subscriber is what the
     * getters return to the next.
     */
    public String syncRecordClass;
    public Long          syncRecordId;
    public DataSyncStatus status;
    public String        response;

    public DataSyncResponseEvent( final String syncRecordClass,
                                  final Long syncRecordId,
                                  final DataSyncStatus status,
                                  final String response )
    {
        this.syncRecordClass = syncRecordClass;
        this.syncRecordId = syncRecordId;
        this.status = status;
        this.response = response;
    }

    public String getResponse()
    {
        return response;
    }

    public DataSyncStatus getStatus()
    {
        return status;
    }

    public String getSyncRecordClass()
    {
        return syncRecordClass;
    }

    public Long getSyncRecordId()
    {
        return syncRecordId;
    }

    @Override
    public String toString()
    {
        // Prints the fully qualified event class name, then the record class, id, response and
        // status; a null field appears as "null".
        return
                new StringBuilder()
                        .append( "[" )
                        .append( DataSyncResponseEvent.class.getName() ).append( ": " )
                        .append( syncRecordClass ).append( ", " )
                        .append( syncRecordId ).append( ", " )
                        .append( response ).append( ", " )
                        .append( status ).append( " " )
                        .append( "]" ).toString();
    }
}
