package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.Loan;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.blockingflows.BlockingFlowHandler;
import com.brarilix.app.ui.blockingflows.KYCAndBankFlow;
import com.brarilix.app.ui.blockingflows.LoanAgreementFlow;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.LoanType;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.rebase.app.R;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page, opened from the bottom navigation the server sends, asks whether the user still owes a consent;
 * the blocking page takes it. The app's own blocking flows' dialogs, each with the button its flow answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockingFlowTest {

    @Test
    public void homeRedirectsToTheBlockingPageUntilTheConsentIsGiven() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.backend.blb.consentPending.add(run.user.userId);
            BottomNavigationView nav = run.tab.findViewById(in.rebase.app.R.id.bottom_navigation);
            // The server's menu, with the icons it names (the app's default menu has none).
            assertTrue(SignedInShell.await(() -> nav.getMenu().size() > 0 && nav.getMenu().getItem(0).getIcon() != null));
            nav.findViewById(nav.getMenu().getItem(0).getItemId()).performClick();
            CheckBox consent = (CheckBox) run.shown("blocking_consent_privacy");
            assertNotNull(consent);
            assertEquals("/frag/blocking_flow", run.page());

            consent.setChecked(true);
            run.tap("consent_accept");
            assertTrue(SignedInShell.await(() -> !run.backend.blb.consentPending.contains(run.user.userId)));
            assertTrue(run.backend.blb.posts.get(run.user.userId).get(0).contains("\"blocking_consent_privacy\":\"true\""));
        }
    }

    @Test
    public void theRegistrationCompleteDialogsButtonOpensTheCurrentLoan() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            KYCAndBankFlow flow = new KYCAndBankFlow();
            flow.setDataProvider(withLoan(run, LoanStatus.DISBURSED));
            GenericDialog dialog = flow.buildCompleteDialog();
            ((BaseDialogManager) run.tab.getDialogManager()).showDialog(dialog); // as the flow's complete() shows it
            TextView button = dialog.findViewById(R.id.positive_button);
            assertTrue(button.isShown());
            assertEquals(run.tab.getString(R.string.go_to_current_loan), button.getText().toString());
            SignedInShell.touch(button);
            assertTrue(run.awaitPage("/frag/current_loan"));
        }
    }

    @Test
    public void theAgreementPendingDialogsButtonAsksForTheAgreement() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            LoanAgreementFlow flow = new LoanAgreementFlow();
            flow.setDataProvider(withLoan(run, LoanStatus.PENDING_AGREEMENT));
            flow.tabActivity = run.tab;
            flow.loanDataProcessor = flow.mDataProvider.getCurrentLoanModel().loanDataProcessor;
            flow.customRequestHandler = run.tab.customRequestHandler;
            flow.show();
            SignedInShell.idle();
            TextView button = flow.mFlowDialog.findViewById(R.id.positive_button);
            assertTrue(button.isShown());
            assertEquals(run.tab.getString(R.string.proceed), button.getText().toString());
            SignedInShell.touch(button);
            // The stand-in keeps no agreement to send, so the request made fails and says so.
            BaseDialogManager dialogs = (BaseDialogManager) run.tab.getDialogManager();
            assertTrue(SignedInShell.await(() -> dialogs.peekDialog() instanceof GenericDialog && SignedInShell.texts(((GenericDialog)
                    dialogs.peekDialog()).getWindow().getDecorView()).contains(run.tab.getString(R.string.failed_agreement_load))));
        }
    }

    /** The data the flows read, as the flow handler gives it: the home page's current loan, of 5000 for 3 months. */
    public static BlockingFlowHandler withLoan(SignedInShell run, LoanStatus status) {
        BlockingFlowHandler handler = new BlockingFlowHandler();
        handler.mActivity = run.tab;
        handler.mCurrentLoanModel = ((DynamicViewFragment) run.tab.getCurrentSubFragment()).getCurrentLoanModel();
        LoanProduct product = new LoanProduct(11L, 5000, 3, DurationUnit.MONTH, 2.5, null, 3,
                new Date(0), new Date(4102444800000L), null, DataSyncStatus.SYNCED);
        run.tab.loanProductListModel.destroy();
        run.tab.loanProductListModel.mLoanProductActiveRecord.createOrUpdate(product);
        handler.mCurrentLoanModel.mActiveRecord.createOrUpdate(new Loan(null, 5000, "shop", LoanType.PERSONAL, status,
                DataSyncStatus.SYNCED, null, new Date(), 31L, 5, new Date(), false, product.getId(), null));
        SignedInShell.idle();
        return handler;
    }
}
