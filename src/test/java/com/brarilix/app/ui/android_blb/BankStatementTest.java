package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.WebAppInterface;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.brarilix.app.util.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import local.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import in.rebase.app.R;

/**
 * The bank-statement loan flow, reached from the Loans tab: the account aggregator's checks of the bank and account
 * type, its consent, the statement's upload, and the bank account details.
 */
@RunWith(RobolectricTestRunner.class)
public class BankStatementTest {

    /** Loans tab → Apply for a loan → Apply with your bank statement. */
    private static void openFlow(SignedInShell run) {
        run.startSignedIn();
        run.tapTab(1);
        run.tap("loans_apply");
        run.tap("application_bank_statement");
        assertTrue(run.awaitPage("/frag/bs_loan_application_flow"));
    }

    /** Opens the spinner's list with a finger's tap and picks the item. */
    static void pick(SignedInShell run, String spinner, String item) {
        run.shown(spinner).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        SignedInShell.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listItems);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(((FormSpinnerData) list.getAdapter().getItem(i)).getMainText())) {
                list.performItemClick(null, i, i);
            }
        }
        SignedInShell.idle();
    }

    private static boolean visible(SignedInShell run, String id) {
        return run.view(id).isShown();
    }

    @Test
    public void aSupportedBankAndAccountTypeTakeTheAggregatorRouteOthersTheManualOne() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openFlow(run);
            pick(run, "bs_bank", "HDFC Bank");
            assertTrue(visible(run, "account_Type_Spinner1") && !visible(run, "MANUAL_PROCESS_BUTTON"));
            pick(run, "account_Type_Spinner1_spinner", "Overdraft");
            assertTrue(visible(run, "MANUAL_PROCESS_BUTTON") && !visible(run, "AA_PROCESS_BUTTON"));
            pick(run, "account_Type_Spinner1_spinner", "Savings");
            assertTrue(visible(run, "AA_PROCESS_BUTTON") && visible(run, "RADIO_GROUP_AA") && !visible(run, "MANUAL_PROCESS_BUTTON"));
            assertEquals("", SignedInShell.unreadable(run.tab.getCurrentSubFragment().getView()));

            pick(run, "bs_bank", "Saraswat Bank");
            assertTrue(visible(run, "MANUAL_PROCESS_BUTTON") && visible(run, "educateMessage"));
            assertTrue(!visible(run, "account_Type_Spinner1") && !visible(run, "AA_PROCESS_BUTTON"));
        }
    }

    @Test
    public void aBankFoundBySearchingItsListIsPicked() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openFlow(run);
            run.shown("bs_bank").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            SignedInShell.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog.findViewById(R.id.listItems);
            ((SearchView) dialog.findViewById(R.id.search)).setQuery("Saras", false);
            assertTrue(SignedInShell.await(() -> list.getAdapter().getCount() == 1));
            list.performItemClick(null, 0, 0);
            SignedInShell.idle();
            assertEquals("Saraswat Bank", ((FormSpinnerData) ((Spinner) run.view("bs_bank")).getSelectedItem()).getMainText());
            assertTrue(visible(run, "MANUAL_PROCESS_BUTTON") && visible(run, "educateMessage"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRefusedConsentIsKeptAndItsDialogShowsOnItsPanel() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openFlow(run);
            pick(run, "bs_bank", "ICICI Bank");
            pick(run, "account_Type_Spinner1_spinner", "Current");
            run.tap("AA_PROCESS_BUTTON");
            assertTrue(run.awaitPage(run.backend.url() + "/users/public/frag/bankStatementEducate/section/aa_consent"));
            // The aggregator's page reports the user's Deny, as its button does.
            WebView page = run.tab.getCurrentSubFragment().getView().findViewById(R.id.underlying_webview);
            ((WebAppInterface) shadowOf(page).getJavascriptInterface("interface")).postMessage("{\"action\":\"consent\",\"status\":\"DENY\"}");
            assertTrue(SignedInShell.onPanel(run.shown("AA_CANCEL_DIALOGE")));
            assertEquals(16, ((TextView) run.shown("aa_cancel_ok")).getTextSize(), 0);
            assertEquals("REJECTED", run.backend.bankStatements.consents.get(run.user.userId));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStatementThatIsNotAPdfIsRefusedAndTheUploadFailedPageSaysWhy() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openFlow(run);
            pick(run, "bs_bank", "Saraswat Bank");
            run.tap("MANUAL_PROCESS_BUTTON");
            // The Upload button's words stand out from the colour drawn behind them.
            TextView upload = (TextView) run.shown("upload_Button");
            Bitmap drawn = Bitmap.createBitmap(upload.getWidth(), upload.getHeight(), Bitmap.Config.ARGB_8888);
            upload.draw(new Canvas(drawn));
            assertNotEquals(upload.getCurrentTextColor(), drawn.getPixel(2, upload.getHeight() / 2));
            run.tap("upload_Button");
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(run.tab).getNextStartedActivity().getAction());
            // The document picker hands back a text file.
            Uri picked = Uri.parse("content://documents/statement.pdf");
            shadowOf(run.tab.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("not a statement".getBytes(StandardCharsets.UTF_8)));
            run.tab.getCurrentSubFragment().onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
            assertTrue(visible(run, "textInputLayout"));
            assertEquals(16, ((TextView) run.view("bs_submit")).getTextSize(), 0);
            run.tap("bs_submit");
            assertTrue(run.awaitPage("/frag/bankStatementEducate/section/uploadFailed"));
            assertTrue(SignedInShell.await(() -> run.shows("The file you chose is not a PDF.")));
        }
    }

    @Test
    public void aStatementWhoseUploadCannotReachTheServerOpensTheUploadFailedPage() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openFlow(run);
            pick(run, "bs_bank", "Saraswat Bank");
            run.tap("MANUAL_PROCESS_BUTTON");
            run.tap("upload_Button");
            Uri picked = Uri.parse("content://documents/statement.pdf");
            shadowOf(run.tab.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes(StandardCharsets.UTF_8)));
            run.tab.getCurrentSubFragment().onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
            Config.webAppUrl = "http://127.0.0.1:1"; // the network is lost before the upload
            run.tap("bs_submit");
            assertTrue(run.awaitPage("/frag/bankStatementEducate/section/uploadFailed"));
        }
    }

    @Test
    public void theBankAccountDetailsAreSavedOnlyWhenFilledIn() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            openFlow(run);
            run.tap("bs_bank_account");
            ((EditText) run.shown("bankName")).setText("HDFC Bank");
            ((EditText) run.shown("ifscCode")).setText("HDFC0001234");
            // Saved without its account number: the form says so, and no account is kept.
            run.tap("bank_account_save");
            assertTrue(run.shows("Enter your account number") && run.backend.records.get(run.user.userId) == null);
            assertEquals(16, ((TextView) run.view("bank_account_save")).getTextSize(), 0);
            ((EditText) run.shown("accountNumber")).setText("50100012345678");
            run.tap("bank_account_save");
            assertTrue(run.awaitPage("/frag/userHome/section/bottomNav"));
            List<BackendServer.Record> records = run.backend.records.get(run.user.userId);
            assertTrue(records.stream().anyMatch(r -> r.resource.equals("bank_account")
                    && r.json.get("accountNumber").getAsString().equals("50100012345678") && r.json.get("ifscCode").getAsString().equals("HDFC0001234")));
        }
    }
}
