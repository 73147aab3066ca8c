package com.brarilix.app.events;

/**
 * Fired when current loan is updated
 */
public class CurrentLoanUpdateEvent
{
}
