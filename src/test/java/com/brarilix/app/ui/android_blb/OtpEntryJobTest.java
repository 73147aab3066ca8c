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

    @Test
    public void boxesWithoutAStrokeColourTakeTheOtpToo() throws Exception {
        try (SignedInShell run = new SignedInShell()) {
            run.startSignedIn();
            run.user.phoneVerified = false;
            run.user.otp = "482913";
            run.page("/blb_jobs/otp_plain", "[{\"component_view_type\":\"LINEAR_LAYOUT\",\"orientation\":\"1\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":["
                    + "{\"component_view_type\":\"TEXT_VIEW\",\"id\":\"PAGE_TITLE\",\"text\":\"Enter the OTP sent by SMS\"},"
                    + "{\"component_view_type\":\"BLB_OTP_VIEW\",\"id\":\"otp\",\"groupLength\":6,\"boxDimensions\":40,\"boxPadding\":\"0\",\"boxCornerRadius\":6,\"strokeWidth\":2,"
                    + "\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"textSize\":\"18\",\"textColor\":\"#222222\",\"fontFamily\":\"notosans_regular\",\"fontWeight\":\"500\","
                    + "\"errorText\":\"Incorrect OTP\",\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"redirectionParam\":{\"uri\":\"app://reward/action/\",\"dataUri\":\"submit_form_data/onboarding/otp\"}}]}]");
            run.open("app://reward/native/botNavPos=Hidden", "/blb_jobs/otp_plain", "PAGE_TITLE");
            for (int i = 0; i < 6; i++) {
                ((EditText) run.view("blb_otp_input_" + i)).setText(String.valueOf("482913".charAt(i)));
            }
            assertTrue(run.awaitPage("/frag/userHome/section/bottomNav"));
            assertTrue(run.user.phoneVerified);
        }
    }
}
