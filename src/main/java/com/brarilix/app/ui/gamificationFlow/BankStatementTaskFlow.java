/*
 * Positive-button behaviour for the bank statement upload task. The button carries the
 * upload-documents label. It appears only when the loan product list holds a non-empty offer with
 * REQ_LOCKED status and the requirement model's status for the whole offer list has ordinal 0.
 * Both methods scan the same list the same way and stop at the first qualifying offer.
 */
package com.brarilix.app.ui.gamificationFlow;

import android.os.Bundle;

import com.brarilix.app.interactor.UserLoanProductRecord;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.common.UserLoanProductStatus;

import in.rebase.app.R;

import java.util.List;

import javax.inject.Inject;

public class BankStatementTaskFlow extends BaseGamificationFlow {

    @Inject
    public BankStatementTaskFlow() {
    }

    @Override
    public void openRelativeFragment() {
        List<LoanProductListModel.LoanOfferItem> loanOffer = mGamificationDataProvider.getLoanProductListModel().getRecords();
        for (LoanProductListModel.LoanOfferItem offerItem : loanOffer) {
            // Only the first non-empty REQ_LOCKED offer counts, because the break after the switch
            // ends the scan whether or not a case matched.
            if (offerItem.status == UserLoanProductStatus.REQ_LOCKED) {
                if (offerItem.isEmpty()) {
                    continue;
                }
                UserLoanProductRecord userLoanProductRecord = offerItem.get(0);
                int status = mGamificationDataProvider.getUserLoanProductRequirementModel().getStatus(loanOffer).ordinal();
                switch (status) {
                    case 0:
                        Bundle args = new Bundle();
                        break;
                }
                break;
            }
        }
    }

    @Override
    public int getPositiveButtonText() {
        return R.string.upload_documents;
    }

    @Override
    public boolean canShowPositiveButton() {
        List<LoanProductListModel.LoanOfferItem> loanOffer = mGamificationDataProvider.getLoanProductListModel().getRecords();
        for (LoanProductListModel.LoanOfferItem offerItem : loanOffer) {
            if (offerItem.status == UserLoanProductStatus.REQ_LOCKED) {
                if (offerItem.isEmpty()) {
                    continue;
                }
                UserLoanProductRecord userLoanProductRecord = offerItem.get(0);
                // The status comes from the full offer list, not from the matched item. For offers
                // [empty REQ_LOCKED, one-record REQ_LOCKED], the first is skipped and the result
                // is true only if this ordinal is 0.
                int status = mGamificationDataProvider.getUserLoanProductRequirementModel().getStatus(loanOffer).ordinal();
                switch (status) {
                    case 0:
                        return true;
                }
                break;
            }
        }
        return false;
    }
}
