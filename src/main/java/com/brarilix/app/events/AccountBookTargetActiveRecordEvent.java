/*
 * Carries an account book target record; as a BaseEvent, the bus queues it during bulk sync.
 */
package com.brarilix.app.events;

import com.brarilix.app.interactor.AccountBookTargetRecord;

public class AccountBookTargetActiveRecordEvent extends BaseEvent<AccountBookTargetRecord>
{
    public AccountBookTargetActiveRecordEvent( final AccountBookTargetRecord record )
    {
        super( record );
    }
}
