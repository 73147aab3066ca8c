/*
 * No fields; subscribers respond to its type alone.
 */
package com.brarilix.app.events;

public class ForceUpdateDBEvent
{
    public ForceUpdateDBEvent()
    {
    }
}
