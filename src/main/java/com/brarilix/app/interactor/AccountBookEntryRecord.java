/*
 * One account book entry: an amount, quantity and transaction date tied to a book and a target,
 * with isCredit giving its direction.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.AccountBook;
import com.brarilix.app.db.AccountBookTarget;

import java.util.Date;

public interface AccountBookEntryRecord extends SyncableDbRecord<Long> {

    AccountBook getAccountBook();

    AccountBookTarget getAccountBookTarget();

    Long getAccountBookTargetId();

    Float getQuantity();

    Float getAmount();

    Date getTransactionDate();

    boolean isCredit();
    String getMessage();
}
