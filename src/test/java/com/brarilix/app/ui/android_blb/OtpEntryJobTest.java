package com.brarilix.app.ui.android_blb;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brarilix.app.ui.SignedInShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OTP boxes: the last digit submits the OTP, the back end verifies it and names the next page. */
@RunWith(RobolectricTestRunner.class)
public class OtpEntryJobTest {

    @Test
    public void aFullOtpIsSubmittedAndVerifiedThenHomeOpens() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.user.phoneVerified = false;
            run.user.otp = "482913";
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/otp", "PAGE_TITLE");
            for (int i = 0; i < 6; i++) {
                ((EditText) run.view("blb_otp_input_" + i)).setText(String.valueOf("482913".charAt(i)));
            }
            assertTrue(run.awaitPage("/frag/userHome/section/bottomNav"));
            assertTrue(run.user.phoneVerified);
        }
    }
}
