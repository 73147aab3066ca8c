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
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.UserLoanProduct;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.view.GamificationRewardPopUp;
import com.brarilix.app.ui.view.LoanUnlockEducationDialoge;
import com.brarilix.common.DurationUnit;
import com.brarilix.common.UserLoanProductStatus;

import androidx.fragment.app.Fragment;

import in.rebase.app.R;

import java.util.Date;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void anUnlockedLoanIsOfferedOnceTheHomePageIsReached() throws Exception {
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
            // Closing the sheet marks the product's popup as shown, so it is not offered again.
            sheet.root.findViewById(R.id.cancel).performClick();
            assertTrue(SignedInShell.await(() -> Boolean.TRUE.equals(db.getLoanProductDao().load(5L).getIsShowLoanAmountIncreaseDialog())));
        }
    }
}
