/*
 * No fields; only the event's type matters to subscribers.
 */
package com.brarilix.app.events;

public class BankStatementRefreshEvent
{
    public BankStatementRefreshEvent(){

    }
}
