/*
 * Loads the target records of one account book and exposes each one as its own single-element
 * EntryList row through BaseListModel. Callers set the book id with updateAccountBookId, then call
 * updateRecords, which fetches into a fresh list and registers one EntryList per record. EntryList
 * replaces, rather than duplicates, a record whose id matches one it already holds.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.interactor.AccountBookTargetActiveRecord;
import com.brarilix.app.interactor.AccountBookTargetRecord;

import java.util.ArrayList;
import java.util.List;

public class AccountBookTargetListModel extends BaseListModel<AccountBookTargetListModel.EntryList> {

  public AccountBookTargetActiveRecord accountBookEntryActiveRecord;

  public List<AccountBookTargetRecord> accountBookEntryRecords;

  public long accountBookId;

  private void updateAccountBookEntryRecord(AccountBookTargetRecord accountBookEntryRecord) {
    // The empty list is handed to addRecord first and receives its only record right after.
    EntryList recordCollection = new EntryList();
    this.addRecord(recordCollection);
    recordCollection.add(accountBookEntryRecord);
  }

  @Override
  public void init() {
    super.init();
  }

  /**
   * Unboxes the Long, so a null id throws NullPointerException; until this is called,
   * accountBookId stays 0.
   */
  public void updateAccountBookId(Long id) {
    accountBookId = id;
  }

  public void updateRecords() {
    accountBookEntryRecords = new ArrayList<>();
    accountBookEntryActiveRecord.findAllActiveRecords(
        (ArrayList<AccountBookTargetRecord>) accountBookEntryRecords, accountBookId);
    for (AccountBookTargetRecord accountBookEntryRecord : accountBookEntryRecords) {
      updateAccountBookEntryRecord(accountBookEntryRecord);
    }
  }

  public static class EntryList extends ArrayList<AccountBookTargetRecord> {

    public AccountBookTargetRecord getAccountBookTargetRecord() {
      // Throws IndexOutOfBoundsException on an empty list.
      return this.get(0);
    }

    @Override
    public boolean add(AccountBookTargetRecord record) {
      AccountBookTargetRecord existing = null;
      for (AccountBookTargetRecord entry : this) {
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
