/*
 * One bank statement line: credit or debit direction, a whole-number long amount, a date and the
 * other end of the transaction.
 */
package com.brarilix.app.interactor;

import java.util.Date;

public interface BankStatementRecord {
    enum TransactionType { CREDIT, DEBIT }

    TransactionType getTransactionType();
    long getAmount();
    Date getTransactionDate();
    String getOtherTransactionEndPoint();
}
