package com.brarilix.app.enachServiceRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.db.Profile;
import com.brarilix.app.db.UserFile;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.BlockingFlowTest;
import com.brarilix.app.ui.blockingflows.ENachRegistrationFlow;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.UserFileStatus;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.activity.BaseDialogManager;
import com.smartcoin.enach.services.ENachServicesImpl;
import com.torvenor.in.esign2sdk.Torvenor;
import com.torvenor.in.esign2sdk.TorvenorEsignActivity;

import in.rebase.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The e-sign of the eNACH mandate document, from the main shell, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ENachTest {

    private SignedInShell shell;
    private TabActivity tab;

    @Before
    public void setUp() throws Exception {
        shell = new SignedInShell();
        shell.startSignedIn();
        tab = shell.tab;
        Profile profile = new Profile();
        profile.setId(ProfileActiveRecord.ACCOUNT_ID);
        profile.setRemoteId(88L);
        profile.setPhoneNumber("9999988888");
        tab.profileActiveRecord.createOrUpdate(profile);
        tab.userFileActiveRecord.createOrUpdate(new UserFile(null, UserFileType.ENACH.getFileName(),
                UserFileStatus.UPLOAD_REQUESTED, null, DataSyncStatus.SYNCED));
    }

    @After
    public void tearDown() {
        shell.close();
    }

    @Test
    public void theServersMandateDocumentIsSignedOnTheGatewayPage() throws Exception {
        ENachManager manager = tab.eNachManager;
        boolean[] waiting = new boolean[1];
        manager.setListener(new ENachManager.ENachListner() {
            @Override
            public void showWaitingDialog() {
                waiting[0] = true;
            }

            @Override
            public void hideWaitingDialog() {
                waiting[0] = false;
            }
        });
        manager.fetchDocumentIdForEsign(tab.getCurrentSubFragment(), tab);
        assertTrue(waiting[0]);

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        SignedInShell.await(() -> (started[0] = shadowOf(tab).getNextStartedActivityForResult()) != null
                && TorvenorEsignActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        Intent esign = started[0].intent;
        assertEquals(TorvenorEsignActivity.class.getName(), esign.getComponent().getClassName());
        assertTrue(esign.getStringExtra("DOCUMENT_ID").startsWith("doc_"));
        assertEquals("9999988888", esign.getStringExtra("EMAIL_ID"));
        assertEquals(false, waiting[0]);

        // The gateway page's answer reaches the SDK's fragment, which tells the shell: the file is marked, a dialog shows.
        ((Torvenor) tab.getFragmentManager().findFragmentByTag(ENachServicesImpl.TAG))
                .onActivityResult(1, 1, new Intent().putExtra("DOCUMENT_ID", esign.getStringExtra("DOCUMENT_ID")));
        assertEquals(UserFileStatus.CLOUD_SUCCESS, tab.userFileActiveRecord.getUserFile(UserFileType.ENACH.getFileName()).getStatus());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.negative_button));
    }

    @Test
    public void whenTheScreenTurnsDuringSigningTheGatewaysAnswerStillMarksTheMandateSigned() throws Exception {
        ENachRegistrationFlow flow = new ENachRegistrationFlow();
        flow.setDataProvider(BlockingFlowTest.withLoan(shell, LoanStatus.DISBURSED));
        flow.tabActivity = tab;
        flow.show();
        SignedInShell.idle();
        SignedInShell.touch(flow.mFlowDialog.findViewById(R.id.positive_button));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue(SignedInShell.await(() -> (started[0] = shadowOf(tab).getNextStartedActivityForResult()) != null
                && TorvenorEsignActivity.class.getName().equals(started[0].intent.getComponent().getClassName())));
        Intent esign = started[0].intent;

        // The screen turns while the gateway page is open: the shell and the SDK's fragment are made anew.
        shell.controller.recreate();
        TabActivity turned = shell.controller.get();
        SignedInShell.idle();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(turned).getNextStartedActivityForResult()) != null; ) {
            assertFalse(TorvenorEsignActivity.class.getName().equals(next.intent.getComponent().getClassName()));
        }
        shadowOf(turned).receiveResult(esign, 1, new Intent().putExtra("DOCUMENT_ID", esign.getStringExtra("DOCUMENT_ID")));
        assertEquals(UserFileStatus.CLOUD_SUCCESS, turned.userFileActiveRecord.getUserFile(UserFileType.ENACH.getFileName()).getStatus());
    }

    @Test
    public void theSignedMandatesDialogSaysSoAndItsButtonClosesItAndTheMandatePage() throws Exception {
        // The current loan, whose auto-pay leads to the mandate, from the Loans tab.
        shell.open("app://reward/native/botNavPos=Loans", "/frag/current_loan", "current_loan_autopay");
        tab.onSigningSuccess("doc_1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = SignedInShell.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains(tab.getString(R.string.emandate_sign_success)));
        TextView button = dialog.findViewById(R.id.negative_button);
        assertTrue(button.isShown());
        assertEquals(tab.getString(R.string.ok), button.getText().toString());
        SignedInShell.touch(button);
        assertFalse(dialog.isShowing());
        assertTrue(SignedInShell.await(() -> !"/frag/current_loan".equals(shell.page())));
    }

    @Test
    public void theRegistrationFlowsDialogButtonStartsTheMandatesESign() throws Exception {
        ENachRegistrationFlow flow = new ENachRegistrationFlow();
        flow.setDataProvider(BlockingFlowTest.withLoan(shell, LoanStatus.DISBURSED));
        flow.tabActivity = tab;
        flow.show();
        SignedInShell.idle();
        TextView button = flow.mFlowDialog.findViewById(R.id.positive_button);
        assertTrue(button.isShown());
        assertEquals(tab.getString(R.string.enach_registration), button.getText().toString());
        SignedInShell.touch(button);
        assertFalse(flow.mFlowDialog.isShowing());
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue(SignedInShell.await(() -> (started[0] = shadowOf(tab).getNextStartedActivityForResult()) != null
                && TorvenorEsignActivity.class.getName().equals(started[0].intent.getComponent().getClassName())));
    }

    @Test
    public void aReplyWithoutADocumentClosesTheWaitAndSaysTheRegistrationFailed() throws Exception {
        ENachManager manager = tab.eNachManager;
        boolean[] waiting = new boolean[1];
        manager.setListener(new ENachManager.ENachListner() {
            @Override
            public void showWaitingDialog() {
                waiting[0] = true;
            }

            @Override
            public void hideWaitingDialog() {
                waiting[0] = false;
            }
        });
        // Replies to create_document without a document id: a refusal without a message, a success without a response.
        for (String reply : new String[]{"{\"success\":false}", "{\"success\":true}"}) {
            waiting[0] = true;
            int shownBefore = ShadowDialog.getShownDialogs().size();
            manager.new ENachRequest("/payments/create_document/88", 88L, tab.getCurrentSubFragment(), tab).onResponse(reply);
            SignedInShell.idle();
            assertFalse(reply, waiting[0]);
            assertEquals(reply, shownBefore + 1, ShadowDialog.getShownDialogs().size());
            String shown = SignedInShell.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(shown, shown.contains(tab.getString(R.string.e_nach_registration_failed)));
            ((BaseDialogManager) tab.getDialogManager()).dismissTopDialog();
        }
    }
}
