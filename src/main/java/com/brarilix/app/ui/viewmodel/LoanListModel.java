package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.LoanRecordUpdateEvent;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.common.LoanStatus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class LoanListModel extends BaseListModel<LoanRecord> {

  @Inject
  public LoanActiveRecord mLoanActiveRecord;

  @Inject
  public LoanDataProcessor mLoanDataProcessor;

  public LoanRecord mCurrentLoan = null;

  @Override
  public void create() {
    super.create();
    // Passes the model's own record list to findAll. setCurrentLoan then reads that same list.
    mLoanActiveRecord.findAll(getRecords());
    setCurrentLoan();
  }

  public LoanRecord getCurrentLoan() {
    return mCurrentLoan;
  }

  /**
   * Picks the first DISBURSED record in list order and clears to null when there is none. For
   * statuses [PENDING, DISBURSED, DISBURSED], index 1 is chosen.
   */
  public void setCurrentLoan() {
    mCurrentLoan = null;
    for (LoanRecord record : getRecords()) {
      if (record.getStatus() == LoanStatus.DISBURSED) {
        mCurrentLoan = record;
        break;
      }
    }
  }

  @Subscribe
  public void updateLoanRecord(LoanRecordUpdateEvent event) {
    LoanRecord record = event.getRecord();
    List<LoanRecord> loanRecords = getRecords();
    LoanRecord current_record = null;
    if (loanRecords != null) {
      for (int i = 0; i < loanRecords.size(); i++) {
        current_record = loanRecords.get(i);
        if (current_record.getId() == record.getId()) {
          // Removing and re-inserting at i keeps the loan in its old position. For example, an
          // update for the second of three loans stays second.
          loanRecords.remove(i);
          loanRecords.add(i, record);
          break;
        }
        // stays null unless a matching record was found
        current_record = null;
      }
    }
    // Also reached when getRecords() returns null, so the record is added rather than dropped.
    if (current_record == null) {
      addRecord(record);
    }
    setCurrentLoan();
    onDataChange();
  }
}
