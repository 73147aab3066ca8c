package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.UserCreditData;
import com.brarilix.app.db.UserLoanProduct;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.view.LoanAmountIncreasePopUp;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.UserLoanProductStatus;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loan ladder: unlocked offers raise the unlocked amount and lock the ranges above; closing the limit-increase popup stops it for the unlocked products. */
@RunWith(RobolectricTestRunner.class)
public class LoanProductListModelTest {

    @Test
    public void anUnlockedOfferRaisesTheUnlockedAmountAndLocksTheLadderAboveIt() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            // while the shell is in the background (the activity's pause destroys the model) the product is synced
            LoanProductListModel model = backgroundedModel(shell);
            LoanProduct product = product(11L, 5000);
            model.mLoanProductActiveRecord.createOrUpdate(product);
            model.create();
            // the synced offer arrives: its update event reaches the model
            model.mUserLoanProductActiveRecord.createOrUpdate(
                    new UserLoanProduct(21L, product.getId(), DataSyncStatus.SYNCED, UserLoanProductStatus.UNLOCKED, null, null));
            SignedInShell.idle();

            assertEquals(5000, model.getMaxUnlockedLoanAmount());
            assertEquals(5000, shell.prefs.getInt("max_unlocked_loan_amount", 0));
            assertTrue(model.consumeLoanLimitUpgraded());
            List<String> locked = new ArrayList<>();
            for (LoanProductListModel.LoanOfferItem item : model.getRecords()) {
                if (item.isLocked()) {
                    locked.add(item.minAmount + "-" + item.maxAmount);
                }
            }
            assertEquals("[6000-6000, 7000-9000, 10000-14000, 15000-19000]", locked.toString());
        }
    }

    @Test
    public void closingTheLimitIncreasePopupOverALockedLadderStopsItForTheUnlockedProducts() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            // the products are synced while the shell is in the background
            LoanProductListModel model = backgroundedModel(shell);
            LoanProduct small = product(11L, 3000);
            LoanProduct larger = product(12L, 5000);
            model.mLoanProductActiveRecord.createOrUpdate(small);
            model.mLoanProductActiveRecord.createOrUpdate(larger);
            model.create();
            // two offers unlock, one after the other: the second raises the limit, under the locked ladder above it
            model.mUserLoanProductActiveRecord.createOrUpdate(
                    new UserLoanProduct(21L, small.getId(), DataSyncStatus.SYNCED, UserLoanProductStatus.UNLOCKED, null, null));
            SignedInShell.idle();
            model.mUserLoanProductActiveRecord.createOrUpdate(
                    new UserLoanProduct(22L, larger.getId(), DataSyncStatus.SYNCED, UserLoanProductStatus.UNLOCKED, null, null));
            SignedInShell.idle();
            // the raised limit is told in the full-screen popup, which the user closes
            LoanAmountIncreasePopUp popUp = null;
            for (Fragment shown : shell.tab.getSupportFragmentManager().getFragments()) {
                popUp = shown instanceof LoanAmountIncreasePopUp ? (LoanAmountIncreasePopUp) shown : popUp;
            }

            popUp.dismiss();
            SignedInShell.idle();

            assertTrue(model.mLoanProductActiveRecord.find(12L).getIsShowLoanAmountIncreaseDialog());
            assertTrue(model.mLoanProductActiveRecord.find(11L).getIsShowLoanAmountIncreaseDialog());
        }
    }

    /** The shell's ladder model for a credit limit of 30000, destroyed as the activity's pause destroys it. */
    private static LoanProductListModel backgroundedModel(SignedInShell shell) {
        shell.start();
        LoanProductListModel model = shell.tab.loanProductListModel;
        UserCreditData credit = model.mUserCreditDataActiveRecord.get();
        credit.setMaxLoanLimit(30000);
        model.mUserCreditDataActiveRecord.createOrUpdate(credit);
        model.destroy();
        return model;
    }

    private static LoanProduct product(long id, int amount) {
        return new LoanProduct(id, amount, 3, DurationUnit.MONTH, 2.5, null, 3,
                new java.util.Date(0), new java.util.Date(4102444800000L), null, DataSyncStatus.SYNCED);
    }
}
