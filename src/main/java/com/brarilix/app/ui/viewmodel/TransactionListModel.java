/*
 * Keeps a list of in-app transaction records that its injected active record loads when create()
 * runs.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.InappTransactionRecord;

import javax.inject.Inject;

public class TransactionListModel extends BaseListModel<com.brarilix.app.interactor.InappTransactionRecord> {

    public InappTransactionRecord mCurrentLoan;

    @Inject
    public InappTransactionActiveRecord mLoanActiveRecord;

    public TransactionListModel() {
        mCurrentLoan = null;
    }

    @Override
    public void create() {
        // Base setup runs first so getRecords() exists before it is filled; mLoanActiveRecord must
        // be injected beforehand.
        super.create();
        mLoanActiveRecord.findAll(getRecords());
    }
}
