package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.proto.ProtoButton;

import in.rebase.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The reference form refuses an empty name; submitted by the page's submit, it keeps the reference as pending and says so. */
@RunWith(RobolectricTestRunner.class)
public class AddReferenceFragmentTest {

    @Test
    public void theReferenceFormSubmittedByThePagesSubmitKeepsTheReferenceAsPending() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            AddReferenceFragment form = (AddReferenceFragment) shell.open(R.layout.add_reference_form, null);
            form.mReferenceNumber.setText("9123456780");
            ProtoButton submit = shell.tab.getTextFloatingAction();
            assertEquals(View.VISIBLE, submit.getVisibility());
            // an empty name is refused in words under its field
            submit.performClick();
            SignedInShell.idle();
            assertTrue(shell.shows("Enter a valid name"));
            assertTrue(form.userReferenceActiveRecord.getNonExpiredReferencePhoneNumbers().isEmpty());

            form.mReferenceName.setText("Ravi Kumar");
            submit.performClick();
            SignedInShell.idle();
            Dialog result = ShadowDialog.getLatestDialog();
            assertTrue(SignedInShell.find(result.getWindow().getDecorView(), "Reference added") != null);
            SignedInShell.find(result.getWindow().getDecorView(), "Close").performClick();
            assertFalse(result.isShowing());

            List<String> numbers = form.userReferenceActiveRecord.getNonExpiredReferencePhoneNumbers();
            assertTrue(numbers.toString(), numbers.contains("9123456780"));
            // kept as PENDING until the server reviews it
            assertEquals(1, form.userReferenceActiveRecord.getNonApprovedReference().size());
        }
    }
}
