/*
 * Holds no data; posting it is the whole message.
 */
package com.brarilix.app.events;

public class ApplicationOtpRequestEvent
{
    public ApplicationOtpRequestEvent()
    {
    }
}
