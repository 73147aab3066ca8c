package com.brarilix.app.datasync;

/**
 * Interface that a server synced data must conform to.
 */
public interface ISyncableData {

    /**
     * The resource path on the server. Used to identify the resource
     *
     * @return The server api address of the model
     */
    String getResourcePath();

    /**
     * The request type to be used to interact with the remote server.
     */
    DataSyncRequestType getRequestType();

    /**
     * Returns the payload that the server request needs.
     */
    String getPayload();

    /**
     * Returns the id of the record this represents.
     */
    Long getRecordId();

    /**
     * Extra string carried with the record. This interface places no rule on its content.
     */
    String getExtra();

    /**
     * Returns qualified name of the class of the record associated with this request.
     */
    String getRecordClass();
}
