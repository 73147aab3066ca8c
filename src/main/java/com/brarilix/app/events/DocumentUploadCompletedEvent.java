/*
 * Holds no data; subscribers react to its type only.
 */
package com.brarilix.app.events;

public class DocumentUploadCompletedEvent
{
    public DocumentUploadCompletedEvent()
    {
    }
}
