/*
 * Has no fields; subscribers act on the event's type alone.
 */
package com.brarilix.app.events;

public class AppInstallSuccessEvent
{
    public AppInstallSuccessEvent()
    {
    }
}
