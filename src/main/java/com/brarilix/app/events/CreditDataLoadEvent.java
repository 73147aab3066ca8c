package com.brarilix.app.events;

/**
 * Event posted when the Credit Data has been loaded.
 * */
public class CreditDataLoadEvent
{
    public CreditDataLoadEvent()
    {
    }
}
