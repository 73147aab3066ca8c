/*
 * Lists the entries recorded against one account book target, each wrapped in its own
 * single-element TransactionList row of the BaseListModel. Callers set the local target id, then
 * call updateRecords. updateRecords looks the target up by its local Id property and asks for
 * entries keyed by the target's remote id, not the local one.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.db.AccountBookTarget;
import com.brarilix.app.db.AccountBookTargetDao;
import com.brarilix.app.interactor.AccountBookEntryActiveRecord;
import com.brarilix.app.interactor.AccountBookEntryRecord;
import com.brarilix.app.interactor.AccountBookTargetActiveRecord;

import java.util.ArrayList;
import java.util.List;

public class AccountBookTransactionDetailModel extends BaseListModel<AccountBookTransactionDetailModel.TransactionList> {

  public AccountBookEntryActiveRecord accountBookEntryActiveRecord;

  public AccountBookTargetActiveRecord accountBookTargetActiveRecord;

  public List<AccountBookEntryRecord> accountBookEntryRecords;

  public long accountBookTargetId;

  private void updateAccountBookEntryRecord(AccountBookEntryRecord accountBookEntryRecord) {
    TransactionList recordCollection = new TransactionList();
    this.addRecord(recordCollection);
    recordCollection.add(accountBookEntryRecord);
  }

  @Override
  public void init() {
    super.init();
  }

  public void updateAccountBookTargetId(Long id) {
    accountBookTargetId = id;
  }

  public void updateRecords() {
    accountBookEntryRecords = new ArrayList<>();
    // The cast needs findOne to return an AccountBookTarget. A null result makes getRemoteId below
    // throw NullPointerException, for example when accountBookTargetId is still its default 0 and
    // findOne finds nothing for it.
    AccountBookTarget accountBookTarget =
        (AccountBookTarget) accountBookTargetActiveRecord.findOne(AccountBookTargetDao.Properties.Id.name,
            accountBookTargetId);
    accountBookEntryActiveRecord.findAllCtacActiveRecords(accountBookEntryRecords,
        accountBookTarget.getRemoteId());
    for (AccountBookEntryRecord accountBookEntryRecord : accountBookEntryRecords) {
      updateAccountBookEntryRecord(accountBookEntryRecord);
    }

  }

  public static class TransactionList extends ArrayList<AccountBookEntryRecord> {

    public AccountBookEntryRecord getAccountBookEntryRecord() {
      return this.get(0);
    }

    @Override
    public boolean add(AccountBookEntryRecord record) {
      // Replaces rather than duplicates: the first entry whose id matches by == is removed before
      // the new record is appended at the end. The method always returns true.
      AccountBookEntryRecord existing = null;
      for (AccountBookEntryRecord entry : this) {
        if (entry.getId() == record.getId()) {
          existing = entry;
          break;
        }
      }
      if (existing != null) {
        this.remove(existing);
      }
      super.add(record);
      return true;
    }
  }

}
