/*
 * Carries an account book entry record; as a BaseEvent, the bus queues it while a bulk sync runs.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.AccountBookEntryRecord;

public class AccountBookEntryActiveRecordEvent extends BaseEvent<AccountBookEntryRecord>
{
    public AccountBookEntryActiveRecordEvent( final AccountBookEntryRecord accountBookEntryRecord )
    {
        super( accountBookEntryRecord );
    }
}
