/*
 * Edits one account book entry and saves it. init makes sure a record exists,
 * setAccountBookEntryDetails fills it from form values and the chosen target, and createOrUpdate
 * persists it and requests a sync. All three steps work on the shared accountBookEntryRecord
 * field, so they run in that order. setAccountBookEntryRecord can replace the record beforehand.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.AccountBook;
import com.brarilix.app.db.AccountBookEntry;
import com.brarilix.app.db.AccountBookEntryDao;
import com.brarilix.app.db.AccountBookTarget;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookEntryRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetRecord;

import java.util.Date;

public class AccountBookEntryModel extends AccountBookTargetModel  {

    public AccountBookEntryActiveRecord accountBookEntryActiveRecord;
    public AccountBookTargetActiveRecord accountBookTargetActiveRecord;
    public AccountBookTargetModel accountBookTargetModel;
    public EventBus eventBus;

    public AccountBookEntryRecord accountBookEntryRecord;
    public AccountBook accountBook;
    public AccountBookTarget accountBookTarget;
    public AccountBookTargetRecord accountBookTargetRecord;

    public AccountBookEntryRecord getAccountBookEntryRecord() {
        return accountBookEntryRecord;
    }

    @Override
    public void init() {
        // Keeps a record supplied earlier through setAccountBookEntryRecord. Unlike the list
        // models, this init does not call super.init().
        if (accountBookEntryRecord == null) {
            accountBookEntryRecord = new AccountBookEntry();
        }
    }

    public boolean setAccountBookEntryDetails(String amount, Integer credit, Integer debit, String message, Date transactionDate, Long accountBookTargetId, Long accountBookEntryId) {
        // A positive id loads the stored entry and edits that one. Zero or a negative id keeps the
        // current record, so init must have run first. The Long is unboxed here, so a null id
        // throws NullPointerException.
        if(accountBookEntryId > 0){
            accountBookEntryRecord = accountBookEntryActiveRecord.findAccountBookEntryRecord(accountBookEntryId);
        }
        // Each edit resets the status to PENDING, whether the entry is new or loaded. Below, new
        // Float throws NumberFormatException on non-numeric text, while "12.50" becomes 12.5f.
        accountBookEntryRecord.setRestStatus(DataSyncStatus.PENDING);
        ((AccountBookEntry)accountBookEntryRecord).setAmount(new Float(amount));
        ((AccountBookEntry)accountBookEntryRecord).setMessage(message);
        ((AccountBookEntry)accountBookEntryRecord).setTransactionDate(transactionDate);
        // The target is looked up by the id column name. Its book id, remote id and type are then
        // copied onto the entry. If findOne yields null, those getters throw NullPointerException.
        accountBookTarget = (AccountBookTarget) accountBookTargetActiveRecord.findOne(AccountBookEntryDao.Properties.Id.name, accountBookTargetId);
        ((AccountBookEntry)accountBookEntryRecord).setAccountBookTarget(accountBookTarget);
        ((AccountBookEntry)accountBookEntryRecord).setAccountBookId(accountBookTarget.getAccountBookId());
        ((AccountBookEntry)accountBookEntryRecord).setAccountBookTargetId(accountBookTarget.getRemoteId());
        ((AccountBookEntry)accountBookEntryRecord).setCredit(credit);
        ((AccountBookEntry)accountBookEntryRecord).setDebit(debit);
        ((AccountBookEntry)accountBookEntryRecord).setType(accountBookTarget.getType());
        return true;
    }

    public void setAccountBookEntryRecord(AccountBookEntryRecord accountBookEntryRecord) {
        this.accountBookEntryRecord = accountBookEntryRecord;
    }

    @Override
    public void createOrUpdate (){
        // Persists first, then posts the sync request carrying the same record. The post goes
        // through mEventBus, the BaseViewModel field, not the eventBus declared here.
        accountBookEntryActiveRecord.createOrUpdate(accountBookEntryRecord);
        mEventBus.post(new DataSyncRequestEvent(accountBookEntryRecord));
    }

}
