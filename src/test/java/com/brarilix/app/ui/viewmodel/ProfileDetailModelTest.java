package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.brarilix.app.db.Profile;
import com.brarilix.app.ui.SignedInShell;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailModelTest {

    @Test
    public void aSavedProfileIsKeptSentToSyncAndNamedInTheMenu() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            ProfileDetailModel model = shell.tab.getDynamicViewHelper().getProfileDetailModel();
            CurrentLoanModelTest.SyncRequests requests = new CurrentLoanModelTest.SyncRequests();
            model.mEventBus.register(requests);

            model.getProfile().setName("Asha Devi");
            model.update();
            SignedInShell.idle();

            assertEquals("Asha Devi", ((Profile) model.mProfileActiveRecord.find(com.brarilix.app.interactor.ProfileActiveRecord.ACCOUNT_ID)).getName());
            assertSame(model.getProfile(), requests.records.get(0));
            TextView header = shell.tab.mNavigationView.getHeaderView(0).findViewById(R.id.user_name);
            assertEquals("Asha Devi", header.getText().toString());
        }
    }
}
