/*
 * Edits one account book target and queues it for syncing. init or setAccountBookTargetRecord
 * supplies the record, setAccountBookTargetDetails fills it from form values and its account book,
 * and createOrUpdate stores it and posts a DataSyncRequestEvent. The class redeclares
 * accountBookActiveRecord and eventBus, which hide the AccountBookModel fields of the same names,
 * so code in this class reads the subclass copies.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.AccountBook;
import com.brarilix.app.db.AccountBookDao;
import com.brarilix.app.db.AccountBookTarget;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetRecord;

public class AccountBookTargetModel extends AccountBookModel {

  public AccountBookTargetActiveRecord accountBookTargetActiveRecord;

  public AccountBookActiveRecord accountBookActiveRecord;

  private AccountBookTargetRecord accountBookTargetRecord;

  public AccountBook accountBook;

  public EventBus eventBus;

  @Override
  public void init() {
    // Keeps a record set earlier through setAccountBookTargetRecord; only an unset field gets a
    // new AccountBookTarget.
    if (accountBookTargetRecord == null) {
      accountBookTargetRecord = new AccountBookTarget();
    }
  }

  @Override
  public void createOrUpdate() {
    accountBookTargetActiveRecord.createOrUpdate(accountBookTargetRecord);
    mEventBus.post(new DataSyncRequestEvent(accountBookTargetRecord));
  }

  public Long setAccountBookTargetDetails(String name, String phoneNumber, String emailAddress,
                                          Long accountBookId, long accountBookTargetId) {
    // An id of 0 or less keeps the current record, which is null unless init or the setter ran
    // first. A positive id such as 7 replaces the current record with stored record 7.
    if (accountBookTargetId > 0) {
      accountBookTargetRecord = accountBookTargetActiveRecord.find(accountBookTargetId);
    }
    accountBookTargetRecord.setRestStatus(DataSyncStatus.PENDING);
    ((AccountBookTarget) accountBookTargetRecord).setName(name);
    ((AccountBookTarget) accountBookTargetRecord).setEmailAddress(emailAddress);
    ((AccountBookTarget) accountBookTargetRecord).setPhoneNumber(phoneNumber);
    accountBook = (AccountBook) accountBookActiveRecord.findOne(AccountBookDao.Properties.Id.name,
        accountBookId);
    ((AccountBookTarget) accountBookTargetRecord).setAccountBook(accountBook);
    ((AccountBookTarget) accountBookTargetRecord).setAccountBookId(accountBook.getRemoteId());
    ((AccountBookTarget) accountBookTargetRecord).setType(accountBook.getType());
    return accountBook.getId();
  }

  public AccountBookTargetRecord getAccountBookTargetRecord() {
    return accountBookTargetRecord;
  }

  public void setAccountBookTargetRecord(AccountBookTargetRecord accountBookTargetRecord) {
    this.accountBookTargetRecord = accountBookTargetRecord;
  }
}
