package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.proto.ProtoButton;

import in.rebase.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reference form, submitted by the page's submit, keeps the reference as pending. */
@RunWith(RobolectricTestRunner.class)
public class AddReferenceFragmentTest {

    @Test
    public void theReferenceFormSubmittedByThePagesSubmitKeepsTheReferenceAsPending() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            AddReferenceFragment form = (AddReferenceFragment) shell.open(R.layout.add_reference_form, null);
            form.mReferenceName.setText("Ravi Kumar");
            form.mReferenceNumber.setText("9123456780");
            ProtoButton submit = shell.tab.getTextFloatingAction();
            assertEquals(View.VISIBLE, submit.getVisibility());
            submit.performClick();
            SignedInShell.idle();

            List<String> numbers = form.userReferenceActiveRecord.getNonExpiredReferencePhoneNumbers();
            assertTrue(numbers.toString(), numbers.contains("9123456780"));
            // kept as PENDING until the server reviews it
            assertEquals(1, form.userReferenceActiveRecord.getNonApprovedReference().size());
        }
    }
}
