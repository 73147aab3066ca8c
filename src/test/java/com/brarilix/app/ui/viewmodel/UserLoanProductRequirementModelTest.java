package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.Requirement;
import com.brarilix.app.db.UserLoanProduct;
import com.brarilix.app.db.UserLoanProductRequirement;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.RequirementType;
import com.brarilix.common.UserLoanProductStatus;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLoanProductRequirementModelTest {

    @Test
    public void anOfferWaitsOnItsUnansweredRequirementUntilItsDataIsSavedAndSynced() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            UserLoanProductRequirementModel model = ((DynamicViewFragment) shell.tab.getCurrentSubFragment())
                    .gamificationFlowHandler.getUserLoanProductRequirementModel();
            LoanProductListModel offers = shell.tab.loanProductListModel;
            LoanProduct product = new LoanProduct(12L, 10000, 3, DurationUnit.MONTH, 2.5, null, 3,
                    new Date(0), new Date(4102444800000L), null, DataSyncStatus.SYNCED);
            offers.destroy();
            offers.mLoanProductActiveRecord.createOrUpdate(product);
            UserLoanProduct offer = new UserLoanProduct(22L, product.getId(), DataSyncStatus.SYNCED, UserLoanProductStatus.REQ_LOCKED, null, null);
            offers.mUserLoanProductActiveRecord.createOrUpdate(offer);
            Requirement pan = new Requirement(51L, "PAN", RequirementType.INPUT_TEXT, DataSyncStatus.SYNCED, null, null, "PAN number", null, null);
            model.requirementActiveRecord.createOrUpdate(pan);
            model.userLoanProductRequirementActiveRecord.createOrUpdate(
                    new UserLoanProductRequirement(61L, offer.getId(), pan.getId(), false, DataSyncStatus.SYNCED));

            UserLoanProductRequirementModel.RequirementStatus status = model.getStatus(offer);
            assertSame(UserLoanProductRequirementModel.RequirementStatus.PENDING, status);
            assertEquals(pan.getId(), ((Requirement) status.consumePayload()).getId());

            CurrentLoanModelTest.SyncRequests requests = new CurrentLoanModelTest.SyncRequests();
            model.eventBus.register(requests);
            model.setData(pan, "ABCDE1234F");
            assertSame(UserLoanProductRequirementModel.RequirementStatus.PROCESSING, model.getStatus(offer));
            assertSame(pan, requests.records.get(0));
        }
    }
}
