package com.brarilix.app.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarilix.app.db.Profile;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.common.KycStatus;
import com.brarilix.common.UserFileType;

import com.google.gson.JsonObject;

import in.rebase.app.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import local.backend.BackendServer;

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

    @Test
    public void aProfileSavedTwiceIsOneBackEndRecordAndTheBulkSyncAfterBringsTheBackEndsLoanAndSetting() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            ProfileDetailModel model = shell.tab.getDynamicViewHelper().getProfileDetailModel();
            model.getProfile().setName("Leela Menon");
            model.getProfile().getExtended().setBankAccountNumber("0012345678");
            model.update();
            shell.tab.dataSyncServiceHandler.startSyncService();
            // The profile shown takes the back end's id once the stored reply has reloaded it, as before a user edits it again.
            assertTrue(SignedInShell.await(() -> model.getProfile().getRemoteId() != null));
            model.getProfile().setName("Leela M");
            model.update();
            shell.tab.dataSyncServiceHandler.startSyncService();
            assertTrue(SignedInShell.await(() -> shell.tab.dataSyncServiceHandler.dataSyncActiveRecord.findNextOrderedRequest() == null));

            // One record at the back end, the second save its PUT; the account number still text with its leading zero.
            List<BackendServer.Record> kept = shell.backend.records.get(shell.user.userId).stream()
                    .filter(r -> r.resource.equals("profile")).collect(Collectors.toList());
            assertEquals(1, kept.size());
            assertEquals("Leela M", kept.get(0).json.get("name").getAsString());
            assertEquals("0012345678", kept.get(0).json.getAsJsonObject("extended").get("bankAccountNumber").getAsString());
            Profile local = (Profile) model.mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
            assertEquals(kept.get(0).json.get("remoteId").getAsLong(), (long) local.getRemoteId());

            // A loan and a setting added at the back end arrive with the next bulk sync.
            JsonObject loan = new JsonObject();
            loan.addProperty("remoteId", 2001);
            loan.addProperty("amount", 5000);
            loan.addProperty("purpose", "shop");
            loan.addProperty("loanType", "PERSONAL");
            loan.addProperty("status", "DISBURSED");
            loan.addProperty("appliedAt", "2024-05-01T10:00:00+0530");
            shell.backend.records.get(shell.user.userId).add(new BackendServer.Record("user_loans", loan, System.currentTimeMillis()));
            shell.backend.clientConfig.put("support_hours", "9 to 6");
            long synced = shell.prefs.getLong("last_sync_timestamp", 0);
            shell.tab.dataSyncServiceHandler.doBulkSync();
            shell.tab.dataSyncServiceHandler.startSyncService();
            assertTrue(SignedInShell.await(() -> shell.prefs.getLong("last_sync_timestamp", 0) > synced));
            assertEquals(Long.valueOf(2001), shell.tab.loanActiveRecord.getLastLoan().getRemoteId());
            assertEquals("9 to 6", shell.tab.mClientConfigurationActiveRecord.getValue("support_hours"));
            assertEquals("0012345678", ((Profile) model.mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID)).getExtended().getBankAccountNumber());
        }
    }

    @Test
    public void anAadhaarUploadSavedResetsTheStoredAadhaarDetails() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            ProfileDetailModel model = shell.tab.getDynamicViewHelper().getProfileDetailModel();
            model.getProfile().getExtended().setAadhaarNumber("123412341234");
            model.getProfile().getExtended().setKycStatus(KycStatus.DONE);
            model.update();
            File front = new File(shell.tab.getCacheDir(), "front.jpg");
            Files.write(front.toPath(), new byte[] {1, 2, 3});

            assertTrue(model.set(Collections.singletonMap(UserFileType.AADHAAR_FRONT, front), Collections.emptyMap()));
            assertTrue(SignedInShell.await(() -> model.mUserFileModel.mUserFileActiveRecord.getUserFile(UserFileType.AADHAAR_FRONT.getFileName()) != null));

            Profile stored = (Profile) model.mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
            assertEquals(KycStatus.PROCESSING, stored.getExtended().getKycStatus());
            assertEquals(null, stored.getExtended().getAadhaarNumber());
        }
    }
}
