package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarilix.app.ui.SignedInShell;

import in.rebase.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddReferenceFragmentTest {

    @Test
    public void theReferenceFormKeepsTheReferenceAsPending() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            AddReferenceFragment form = (AddReferenceFragment) shell.open(R.layout.add_reference_form, null);
            form.mReferenceName.setText("Ravi Kumar");
            form.mReferenceNumber.setText("9123456780");
            form.onSubmitButtonClick();

            List<String> numbers = form.userReferenceActiveRecord.getNonExpiredReferencePhoneNumbers();
            assertTrue(numbers.toString(), numbers.contains("9123456780"));
            // kept as PENDING until the server reviews it
            assertEquals(1, form.userReferenceActiveRecord.getNonApprovedReference().size());
        }
    }

    @Test
    public void aNumberAlreadyGivenAsAReferenceIsRefusedByTheForm() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            // a reference given earlier
            ((in.rebase.app.BaseApplication) shell.tab.getApplication()).applicationComponent
                    .providesUserReferenceActiveRecord().create("Ravi Kumar", "9123456780", "PENDING");
            AddReferenceFragment form = (AddReferenceFragment) shell.open(R.layout.add_reference_form, null);
            form.mReferenceName.setText("Ravi K");
            form.mReferenceNumber.setText("9123456780");
            shell.tab.getTextFloatingAction().performClick();
            SignedInShell.idle();

            assertTrue(form.phoneNumberSCTextInputLayout.isOnError());
            assertEquals(1, form.userReferenceActiveRecord.getNonApprovedReference().size());
        }
    }
}
