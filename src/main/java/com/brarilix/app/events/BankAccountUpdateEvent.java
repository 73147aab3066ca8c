/*
 * Carries a bank account record and is queued by the bus during bulk sync.
 */
package com.brarilix.app.events;

import com.brarilix.app.db.BankAccount;

public class BankAccountUpdateEvent extends BaseEvent<BankAccount> {

    public BankAccountUpdateEvent(BankAccount bankAccount) {
        super(bankAccount);
    }
}
