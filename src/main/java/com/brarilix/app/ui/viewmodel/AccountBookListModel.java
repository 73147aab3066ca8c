/*
 * Loads account books from the injected store into two lists. The home list is filled once by
 * init. The main list is reloaded by updateRecords and turned into list-model records, one
 * single-record EntryList each. getHomeRecords wraps the home list the same way on each call
 * without registering anything.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.interactor.AccountBookActiveRecord;
import com.brarilix.app.interactor.AccountBookRecord;

import java.util.ArrayList;
import java.util.List;

public class AccountBookListModel  extends BaseListModel<AccountBookListModel.EntryList> {

    public long accountBookId;
    public List<AccountBookRecord> accountBookRecords = new ArrayList<>();
    public List<AccountBookRecord> accountBookHomeRecords = new ArrayList<>();

    public AccountBookActiveRecord accountBookActiveRecord;

    public static class  EntryList extends ArrayList<AccountBookRecord>{
        public AccountBookRecord getAccountBookRecord(){
            return this.get(0);
        }

        @Override
        public boolean add(AccountBookRecord accountBookRecord) {
            // Replaces rather than duplicates. The first element whose id passes the == check is
            // removed, the loop stops, and the new record is appended at the end, so a replaced
            // record moves to the last position.
            for (AccountBookRecord list: this) {
                if(list.getId() == accountBookRecord.getId()){
                    this.remove(list);
                    break;
                }
            }
            super.add(accountBookRecord);
            return true;
        }
    }

    @Override
    public void init() {
        super.init();
        setHomeRecord();
    }

    public void updateAccountBookId(Long id){
        accountBookId = id;
    }

    public void updateRecords(){
        // A fresh list on each call, so findAll fills an empty list instead of adding to earlier
        // results.
        accountBookRecords = new ArrayList<AccountBookRecord>();
        accountBookActiveRecord.findAll(accountBookRecords);

        for (AccountBookRecord tr: accountBookRecords) {
            updateAccountBookEntryRecord(tr);
        }
    }

    private void updateAccountBookEntryRecord(AccountBookRecord accountBookRecord){
        AccountBookListModel.EntryList entryList = new AccountBookListModel.EntryList();
        this.addRecord(entryList);
        entryList.add(accountBookRecord);
    }

    private void setHomeRecord(){
        // Called only from init, so later changes in the store reach getHomeRecords only after
        // another init.
        accountBookActiveRecord.findAll(accountBookHomeRecords);
    }

    public List<AccountBookListModel.EntryList> getHomeRecords(){
        List<AccountBookListModel.EntryList> ll = new ArrayList<>();
        for (AccountBookRecord tr: accountBookHomeRecords) {
            AccountBookListModel.EntryList entryList = new AccountBookListModel.EntryList();
            entryList.add(tr);
            ll.add(entryList);
        }
        return ll;
    }
}
