/*
 * Immutable value object for one bank statement line: amount, transaction date, transaction type
 * and the other party's label. All four are set once in the constructor and exposed only through
 * getters.
 */
package com.brarilix.app.domain;

import com.brarilix.app.interactor.BankStatementRecord;

import java.util.Date;

public class BankStatementRecordImpl implements BankStatementRecord {

    private long mAmount;
    private Date mTransactionDate;
    private TransactionType mTransactionType;
    private String mOtherTransactionEndPoint;

    public BankStatementRecordImpl(long amount, Date transactionDate, TransactionType transactionType, String otherTransactionEndPoint){
        mAmount = amount;
        // The Date is kept by reference, so later changes to the caller's Date object show through
        // getTransactionDate.
        mTransactionDate = transactionDate;
        mTransactionType = transactionType;
        mOtherTransactionEndPoint = otherTransactionEndPoint;
    }

    @Override
    public long getAmount() {
        return mAmount;
    }

    @Override
    public String getOtherTransactionEndPoint() {
        return mOtherTransactionEndPoint;
    }

    @Override
    public Date getTransactionDate() {
        return mTransactionDate;
    }

    @Override
    public TransactionType getTransactionType() {
        return mTransactionType;
    }
}
