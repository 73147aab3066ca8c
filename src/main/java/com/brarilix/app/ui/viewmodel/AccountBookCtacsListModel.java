/*
 * Turns a list of contact entries into list-model records by wrapping each contact in its own
 * one-element PCtList and passing it to addRecord from BaseListModel. Callers assign pbcList
 * before calling updateRecords. The injected tabActivity is only stored here.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.ui.activity.TabActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountBookCtacsListModel  extends BaseListModel<AccountBookCtacsListModel.PCtList> {

    /**
     * Thread-safe list whose instances here hold exactly one PBC. getPhoneBookCtac reads index 0,
     * so it throws IndexOutOfBoundsException on an empty list.
     */
    public static class PCtList extends CopyOnWriteArrayList<AccountBookCtacsListModel.PBC> {
        public PBC getPhoneBookCtac(){
            return this.get(0);
        }

        @Override
        public boolean add(PBC phoneBookCtac) {
            super.add(phoneBookCtac);
            return true;
        }
    }

    public List<AccountBookCtacsListModel.PBC> pbcList;

    public TabActivity tabActivity;

    @Override
    public void init() {
        super.init();
    }

    /**
     * Iterates pbcList, so it throws NullPointerException if that field was never assigned. This
     * method clears nothing itself; it only adds one record per contact.
     */
    public void updateRecords(){
        for (PBC pbc: pbcList) {
            updateAccountBookEntryRecord(pbc);
        }
    }

    private void updateAccountBookEntryRecord(PBC pbc){
        AccountBookCtacsListModel.PCtList entryList = new AccountBookCtacsListModel.PCtList();
        this.addRecord(entryList);
        entryList.add(pbc);
    }

    public static class PBC {

        public String name ;
        public String phoneNumber ;

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
