/*
 * Edits one account book and saves it. init creates an AccountBook when none was supplied, and
 * setAccountBookDetails writes the name, type and business name. createOrUpdate then stores the
 * record and posts a DataSyncRequestEvent for it.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.AccountBook;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookRecord;

public class AccountBookModel extends BaseViewModel{

    public AccountBookActiveRecord accountBookActiveRecord;
    public EventBus eventBus;

    private AccountBookRecord accountBookRecord;

    public AccountBookRecord getAccountBookRecord() {
        return accountBookRecord;
    }

    @Override
    public void init() {
        if (accountBookRecord == null) {
            accountBookRecord = new AccountBook();
        }
    }

    public boolean setAccountBookDetails(String name, String bussinessName, String type) {
        // Each edit marks the record PENDING. Without init or setAccountBookRecord first, the
        // record is null and this throws NullPointerException. A record that is not an AccountBook
        // fails the casts below with ClassCastException.
        accountBookRecord.setRestStatus(DataSyncStatus.PENDING);
        ((AccountBook)accountBookRecord).setName(name);
        ((AccountBook)accountBookRecord).setType(type);
        ((AccountBook)accountBookRecord).setBusinessName(bussinessName);
        return true;
    }

    public void setAccountBookRecord(AccountBookRecord accountBookRecord) {
        this.accountBookRecord = accountBookRecord;
    }

    public void createOrUpdate(){
        accountBookActiveRecord.createOrUpdate(accountBookRecord);
        mEventBus.post(new DataSyncRequestEvent(accountBookRecord));
    }
}
