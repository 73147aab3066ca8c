package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.BankStatementRefreshEvent;
import com.brarilix.app.interactor.BankStatementActiveRecord;
import com.brarilix.app.interactor.BankStatementRecord;
import com.squareup.otto.Subscribe;

import java.util.List;

public class BankStatementListModel extends BaseListModel<BankStatementRecord> {
  public BankStatementActiveRecord mPaymentActiveRecord;

  /**
   * Keeps refresh events from loading records until the first population in create() is done.
   */
  private boolean initialized = false;

  /**
   * Holds the map lock for the whole load, so readers see either none or all of this batch.
   * The default list is emptied first, so each load replaces the earlier entries.
   */
  private void populateRecords() {
    synchronized (mListMap) {
      getRecords().clear();
      List<BankStatementRecord> paymentRecords = mPaymentActiveRecord.findAll(null);
      for (BankStatementRecord paymentRecord : paymentRecords) {
        addRecord(paymentRecord);
      }
    }
  }

  @Override
  public void create() {
    super.create();
    populateRecords();
    initialized = true;
  }

  @Subscribe
  public void refresh(BankStatementRefreshEvent e) {
    if (initialized) {
      populateRecords();
      onDataChange();
    }
  }
}
