package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.UserCreditData;
import com.brarilix.app.db.UserLoanProduct;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.UserLoanProductStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanProductListModelTest {

    @Test
    public void anUnlockedOfferRaisesTheUnlockedAmountAndLocksTheLadderAboveIt() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            LoanProductListModel model = shell.tab.loanProductListModel;
            UserCreditData credit = model.mUserCreditDataActiveRecord.get();
            credit.setMaxLoanLimit(30000);
            model.mUserCreditDataActiveRecord.createOrUpdate(credit);
            // while the shell is in the background (the activity's pause destroys the model) the product is synced
            model.destroy();
            LoanProduct product = new LoanProduct(11L, 5000, 3, DurationUnit.MONTH, 2.5, null, 3,
                    new java.util.Date(0), new java.util.Date(4102444800000L), null, DataSyncStatus.SYNCED);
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
}
