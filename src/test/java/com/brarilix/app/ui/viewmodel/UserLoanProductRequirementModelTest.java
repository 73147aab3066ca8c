package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.Requirement;
import com.brarilix.app.db.UserLoanProduct;
import com.brarilix.app.db.UserLoanProductRequirement;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.viewprocessor.RequirementFormDataFactory;
import com.brarilix.app.ui.viewprocessor.RequirementUploadHelper;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.RequirementType;
import com.brarilix.common.UserLoanProductStatus;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void aWaitingRequirementGetsAHiddenRowInTheRequirementsList() {
        Requirement wait = new Requirement(52L, "VERIFICATION", RequirementType.WAIT, DataSyncStatus.SYNCED, null, null, "Verification", null, null);
        UserLoanProductRequirement item = new UserLoanProductRequirement(62L, 22L, wait.getId(), false, DataSyncStatus.SYNCED);
        item.setRequirement(wait);
        Context app = RuntimeEnvironment.getApplication();
        View row = new RequirementUploadHelper(app, new RequirementFormDataFactory(), List.of(item), null, null)
                .getView(0, null, new LinearLayout(app));
        assertEquals(View.GONE, row.getVisibility());
    }
}
