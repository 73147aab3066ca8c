/*
 * Holds the single stored bank account and the cheque leaf file for the profile's bank details,
 * and writes changes back. The constructor creates the nested profile model, and destroy() tears
 * it down along with this one. init loads the account row, and set() compares the new number and
 * IFSC code with it. On a change, set() saves the account, updates the cheque leaf and profile
 * through set(File), and posts a sync request. Bus update events replace the held account and
 * notify observers.
 */
package com.brarilix.app.ui.viewmodel;

import android.content.SharedPreferences;

import com.brarilix.app.db.BankAccount;
import com.brarilix.app.events.BankAccountUpdateEvent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.interactor.BankAccountActiveRecord;
import com.brarilix.common.UserFileType;
import com.squareup.otto.Subscribe;

import java.io.File;

public class BankAccountDetailModel extends BaseViewModel {
    /**
     * A fixed row id: the model only ever reads or writes this one account.
     */
    public static final Long ACCOUNT_ID = 1L;

    public ProfileDetailModel mProfileDetailModel;
    private BankAccount mAccount;
    private String pennyStatus;

    public UserFileModel mUserFileModel;

    public BankAccountActiveRecord mBankAccountActiveRecord;

    public SharedPreferences mSharedPreferences;

    public BankAccountDetailModel(ProfileDetailModel profileDetailModel) {
        mProfileDetailModel = profileDetailModel;
        // The profile model is registered here, before this model's own create(), and is released
        // in destroy().
        profileDetailModel.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        mProfileDetailModel.destroy();
    }

    public BankAccount getBankAccount() {
        return mAccount;
    }

    @Subscribe
    public void onUpdate(BankAccountUpdateEvent e) {
      // Takes the event's record as it is and tells observers, without saving anything.
      mAccount = e.getRecord();
      onDataChange();
    }

    public File getChequeLeafFile() {
        return mUserFileModel.getFile(UserFileType.CHEQUE_LEAF);
    }

    @Override
    public void init() {
        // A null result is handled by set(), which then builds a new account with this id.
        mAccount = mBankAccountActiveRecord.find(ACCOUNT_ID);
    }

    public boolean set(String accountNumber, File chequeLeaf) {
        return set(accountNumber, null, chequeLeaf);
    }

    public boolean set(File chequeLeaf) {
        // A null file returns false and touches no preference, file or profile.
        if (chequeLeaf != null) {
          SharedPreferences.Editor preferenceEditor = mSharedPreferences.edit();
          preferenceEditor.putBoolean("enable_file_debug", true);
          // commit() writes synchronously, so the flag is stored before the file update runs.
          preferenceEditor.commit();
          mUserFileModel.update(UserFileType.CHEQUE_LEAF, chequeLeaf, null);
          mProfileDetailModel.getProfile().getExtended().onBankChange();
          mProfileDetailModel.update();
          return true;
        } else {
          return false;
        }
    }

    public boolean set(String accountNumber, String ifscCode, File chequeLeaf) {
        // The IFSC code is copied here only for a new account; the branch below sets it again when
        // it is given.
        if (mAccount == null) {
          mAccount = new BankAccount();
          mAccount.setId(ACCOUNT_ID);

          if (ifscCode != null) {
            mAccount.setIfscCode(ifscCode);
          }
        }

        // Unchanged input returns false with no save or event. For example, with stored number 123
        // and code A, set("123", null, null) and set("123", "A", null) return false. set("123",
        // "B", null), or any call with a cheque leaf, goes on to save. A null account number
        // throws here, because equals is called on it.
        if (
          accountNumber.equals(mAccount.getAccountNumber()) &&
          chequeLeaf == null &&
          (ifscCode == null || ifscCode.equals(mAccount.getIfscCode()))
        ) {
          return false;
        } else {
          mAccount.setAccountNumber(accountNumber);
          if (ifscCode != null) {
            mAccount.setIfscCode(ifscCode);
          }

          // Any change clears the bank name and address and marks the account unverified.
          mAccount.setBankName(null);
          mAccount.setBankAddress(null);

          mAccount.setIsVerified(false);
          set(chequeLeaf);
          // The save runs after set(chequeLeaf), whose false result for a null file is ignored;
          // the sync event then carries this same account object.
          mBankAccountActiveRecord.createOrUpdate(mAccount);
          mEventBus.post(new DataSyncRequestEvent(mAccount));
          return true;
        }
    }


  /**
   * Stored only in memory; no observer is notified.
   */
  public void setPennyStatus(String STATUS_TEXT) {
      pennyStatus = STATUS_TEXT;
  }

  public String getPennyStatus() {
      return pennyStatus;
  }
}
