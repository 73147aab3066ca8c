package com.brarilix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.DaoSession;
import com.brarilix.app.db.GamificationTask;
import com.brarilix.app.db.UserGamificationTask;
import com.brarilix.app.db.UserGamificationTaskLog;
import com.brarilix.app.db.Loan;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.UserLoanProduct;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.view.GamificationRewardPopUp;
import com.brarilix.app.ui.view.LoanAmountIncreasePopUp;
import com.brarilix.app.ui.view.LoanUnlockEducationDialoge;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.LoanType;
import com.brarilix.common.UserLoanProductStatus;

import androidx.fragment.app.Fragment;

import in.rebase.app.R;

import java.util.Date;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Popups the shell shows when synced records change. */
@RunWith(RobolectricTestRunner.class)
public class ShellPopupTest {

    @Test
    public void coinsEarnedByADoneTaskAreShownInTheRewardPopup() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            DaoSession db = tab.getApplicationComponent().daoSession();
            db.getGamificationTaskDao().insertOrReplace(new GamificationTask(1L, "PAYMENT_DONE", "Pay on time", "", "{}", "ACTIVE",
                    "{\"task_small_desc\":\"Repaid on time\"}", DataSyncStatus.SYNCED, 50));
            db.getUserGamificationTaskDao().insertOrReplace(new UserGamificationTask(10L, 1L, "DONE", new Date(), null, 50, 1.0, "{}", DataSyncStatus.SYNCED));
            tab.userGamificationTaskLogActiveRecord.createOrUpdate(
                    new UserGamificationTaskLog(100L, null, 10L, "DONE", new Date(), null, 50, 0, "{}", null, DataSyncStatus.SYNCED));
            assertTrue(SignedInShell.await(() -> tab.getSupportFragmentManager().findFragmentByTag("TabActivity") instanceof GamificationRewardPopUp));
            GamificationRewardPopUp popUp = (GamificationRewardPopUp) tab.getSupportFragmentManager().findFragmentByTag("TabActivity");
            assertTrue(SignedInShell.await(() -> popUp.getView() != null));
            assertNotNull(SignedInShell.find(popUp.getView(), "Congratulations!"));
            assertEquals(tab.getString(R.string.number_of_coins, "50") + " ", ((TextView) popUp.getView().findViewById(R.id.earned_coins)).getText().toString());
            assertEquals("Repaid on time", ((TextView) popUp.getView().findViewById(R.id.desc)).getText().toString());
            popUp.getView().findViewById(R.id.close).performClick();
            assertTrue(SignedInShell.await(() -> tab.getSupportFragmentManager().findFragmentByTag("TabActivity") == null));
        }
    }

    private static LoanUnlockEducationDialoge unlockSheet(TabActivity tab) {
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoanUnlockEducationDialoge) {
                return (LoanUnlockEducationDialoge) fragment;
            }
        }
        return null;
    }

    @Test
    public void anUnlockedLoanIsOfferedOnceTheHomePageIsReachedAndItsApplyOpensTheApplication() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.user.phone = null; // on the phone stage, not home yet
            TabActivity tab = shell.startSignedIn();
            DaoSession db = tab.getApplicationComponent().daoSession();
            db.getLoanProductDao().insertOrReplace(new LoanProduct(5L, 10000, 3, DurationUnit.MONTH, 2.0, 0, 3, new Date(0), new Date(Long.MAX_VALUE / 2), null, DataSyncStatus.SYNCED));
            tab.loanProductListModel.mUserLoanProductActiveRecord.createOrUpdate(
                    new UserLoanProduct(50L, 5L, DataSyncStatus.SYNCED, UserLoanProductStatus.UNLOCKED, null, null));
            SignedInShell.idle();
            assertEquals(null, unlockSheet(tab));

            tab.setBottomNavPosition("Home");
            assertTrue(SignedInShell.await(() -> unlockSheet(tab) != null && unlockSheet(tab).root != null
                    && SignedInShell.texts(unlockSheet(tab).root).contains("You unlocked a bigger loan")));
            LoanUnlockEducationDialoge sheet = unlockSheet(tab);
            assertEquals(android.view.View.VISIBLE, sheet.root.findViewById(R.id.apply_button).getVisibility());
            // Apply closes the sheet, which marks the product's popup as shown so it is not offered again, and opens the application.
            sheet.root.findViewById(R.id.apply_button).performClick();
            assertTrue(SignedInShell.await(() -> Boolean.TRUE.equals(db.getLoanProductDao().load(5L).getIsShowLoanAmountIncreaseDialog())));
            assertTrue(shell.page(), shell.awaitPage("/frag/application_flow"));
            assertTrue(SignedInShell.await(() -> shell.shows("Apply for your loan")));
        }
    }

    @Test
    public void theRaisedLimitsApplyWithALoanInProcessLeadsToTheCurrentLoan() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity tab = shell.startSignedIn();
            DaoSession db = tab.getApplicationComponent().daoSession();
            db.getLoanProductDao().insertOrReplace(new LoanProduct(5L, 10000, 3, DurationUnit.MONTH, 2.0, 0, 3, new Date(0), new Date(Long.MAX_VALUE / 2), null, DataSyncStatus.SYNCED));
            db.getLoanDao().insertOrReplace(new Loan(null, 5000, "shop", LoanType.PERSONAL, LoanStatus.DISBURSED, DataSyncStatus.SYNCED, null,
                    new Date(), 31L, 5, new Date(), false, 5L, null));
            // The offer unlocks, which raises the limit; the shell tells it on the offer's next update.
            UserLoanProduct offer = new UserLoanProduct(50L, 5L, DataSyncStatus.SYNCED, UserLoanProductStatus.UNLOCKED, null, null);
            tab.loanProductListModel.mUserLoanProductActiveRecord.createOrUpdate(offer);
            SignedInShell.idle();
            tab.loanProductListModel.mUserLoanProductActiveRecord.createOrUpdate(offer);
            Supplier<LoanAmountIncreasePopUp> popUp = () -> (LoanAmountIncreasePopUp) tab.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LoanAmountIncreasePopUp).findFirst().orElse(null);
            assertTrue(SignedInShell.await(() -> popUp.get() != null && popUp.get().getView() != null));

            // The raised limit's Apply finds the loan in process and offers it instead.
            popUp.get().getView().findViewById(R.id.limit_increase_button).performClick();
            assertTrue(SignedInShell.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && SignedInShell.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Current loan") != null));
            SignedInShell.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Current loan").performClick();
            assertTrue(shell.page(), shell.awaitPage("/frag/current_loan"));
            assertTrue(SignedInShell.await(() -> shell.shows("Your current loan")));
        }
    }

    @Test
    public void theUnlockSheetOnScreenWhenTheScreenTurnsClosesAndTheOfferStaysOn() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.user.phone = null; // on the phone stage, not home yet
            TabActivity tab = shell.startSignedIn();
            DaoSession db = tab.getApplicationComponent().daoSession();
            db.getLoanProductDao().insertOrReplace(new LoanProduct(5L, 10000, 3, DurationUnit.MONTH, 2.0, 0, 3, new Date(0), new Date(Long.MAX_VALUE / 2), null, DataSyncStatus.SYNCED));
            tab.loanProductListModel.mUserLoanProductActiveRecord.createOrUpdate(
                    new UserLoanProduct(50L, 5L, DataSyncStatus.SYNCED, UserLoanProductStatus.UNLOCKED, null, null));
            SignedInShell.idle();
            tab.setBottomNavPosition("Home");
            assertTrue(SignedInShell.await(() -> unlockSheet(tab) != null && unlockSheet(tab).root != null
                    && SignedInShell.texts(unlockSheet(tab).root).contains("You unlocked a bigger loan")));

            // The screen turns: the page and its fragments are made anew.
            shell.controller.recreate();
            SignedInShell.idle();
            assertEquals(null, unlockSheet(shell.controller.get()));
            assertEquals(null, db.getLoanProductDao().load(5L).getIsShowLoanAmountIncreaseDialog());
        }
    }
}
