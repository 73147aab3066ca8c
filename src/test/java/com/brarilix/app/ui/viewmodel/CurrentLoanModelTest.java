package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.Loan;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.Payment;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.LoanType;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import local.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentLoanModelTest {

    public static class SyncRequests {
        public final List<Object> records = new ArrayList<>();

        @Subscribe
        public void on(DataSyncRequestEvent event) {
            records.add(event.getRecord());
        }
    }

    @Test
    public void theActiveLoansNextPaymentIsOverdueAndAnOfflinePaymentIsRecordedAndSynced() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            CurrentLoanModel model = ((DynamicViewFragment) shell.tab.getCurrentSubFragment()).getCurrentLoanModel();
            long day = 24 * 3600 * 1000L;
            LoanProduct product = new LoanProduct(11L, 5000, 3, DurationUnit.MONTH, 2.5, null, 3,
                    new Date(0), new Date(4102444800000L), null, DataSyncStatus.SYNCED);
            // the loan's product, synced while the offers list is paused (it has no offer of this product)
            shell.tab.loanProductListModel.destroy();
            shell.tab.loanProductListModel.mLoanProductActiveRecord.createOrUpdate(product);
            Loan loan = new Loan(null, 5000, "shop", LoanType.PERSONAL, LoanStatus.DISBURSED, DataSyncStatus.SYNCED, null,
                    new Date(System.currentTimeMillis() - 40 * day), 31L, 5, new Date(System.currentTimeMillis() - 41 * day), false, product.getId(), null);
            model.mActiveRecord.createOrUpdate(loan);
            model.mPaymentActiveRecord.createOrUpdate(new Payment(null, 1700, null, null, null, PaymentStatus.DONE, PaymentMode.UPI,
                    "UTR1", null, new Date(System.currentTimeMillis() - 10 * day), new Date(), 41L, DataSyncStatus.SYNCED, loan.getRemoteId()));
            model.mPaymentActiveRecord.createOrUpdate(new Payment(null, 1700, null, null, null, PaymentStatus.PENDING, null,
                    null, null, new Date(System.currentTimeMillis() - 2 * day), null, 42L, DataSyncStatus.SYNCED, loan.getRemoteId()));
            SignedInShell.idle();

            assertEquals(loan.getId(), model.getRecord().getId());
            assertEquals(2, model.getPayments().size());
            assertEquals(Long.valueOf(42L), model.getNextPayment().getRemoteId());
            assertTrue(model.isDelayPayment());

            SyncRequests requests = new SyncRequests();
            model.mEventBus.register(requests);
            model.addPayment("UTR77", PaymentMode.NEFT);
            Payment sent = (Payment) requests.records.get(0);
            assertEquals(Long.valueOf(42L), sent.getRemoteId());
            assertSame(PaymentStatus.PROCESSING, sent.getStatus());
            assertEquals("UTR77", sent.getRefNumber());
        }
    }

    @Test
    public void aPaymentAddedThenCorrectedIsOneBackEndRecordUpdatedInPlace() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            CurrentLoanModel model = ((DynamicViewFragment) shell.tab.getCurrentSubFragment()).getCurrentLoanModel();
            LoanProduct product = new LoanProduct(11L, 5000, 3, DurationUnit.MONTH, 2.5, null, 3,
                    new Date(0), new Date(4102444800000L), null, DataSyncStatus.SYNCED);
            shell.tab.loanProductListModel.destroy();
            shell.tab.loanProductListModel.mLoanProductActiveRecord.createOrUpdate(product);
            Loan loan = new Loan(null, 5000, "shop", LoanType.PERSONAL, LoanStatus.DISBURSED, DataSyncStatus.SYNCED, null,
                    new Date(), 31L, 5, new Date(), false, product.getId(), null);
            model.mActiveRecord.createOrUpdate(loan);
            model.mPaymentActiveRecord.createOrUpdate(new Payment(null, 1700, null, null, null, PaymentStatus.PENDING, null,
                    null, "0012345678", new Date(), null, null, DataSyncStatus.SYNCED, loan.getRemoteId()));
            SignedInShell.idle();

            model.addPayment("UTR77", PaymentMode.NEFT);
            shell.tab.dataSyncServiceHandler.startSyncService();
            assertTrue(SignedInShell.await(() -> model.getNextPayment().getRemoteId() != null));
            model.addPayment("UTR78", PaymentMode.NEFT);
            shell.tab.dataSyncServiceHandler.startSyncService();
            assertTrue(SignedInShell.await(() -> shell.tab.dataSyncServiceHandler.dataSyncActiveRecord.findNextOrderedRequest() == null));

            List<BackendServer.Record> kept = new ArrayList<>(shell.backend.records.get(shell.user.userId));
            kept.removeIf(r -> !r.resource.equals("payments"));
            assertEquals(1, kept.size());
            assertEquals("UTR78", kept.get(0).json.get("refNumber").getAsString());
            assertEquals("0012345678", kept.get(0).json.get("fromBankAcNumber").getAsString());
            assertEquals(kept.get(0).json.get("remoteId").getAsLong(), (long) model.getNextPayment().getRemoteId());
        }
    }
}
