/*
 * Data access for bank accounts; DEFAULT_ID is the constant 1.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.BankAccount;

public interface BankAccountActiveRecord extends BaseActiveRecord<BankAccount> {
    long DEFAULT_ID = 1;
}
