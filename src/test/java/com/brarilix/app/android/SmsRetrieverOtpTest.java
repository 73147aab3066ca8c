package com.brarilix.app.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.google.firebase.FirebaseApp;

import in.rebase.app.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code in an SMS the SMS Retriever hands over fills the OTP boxes of the page on screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverOtpTest {

    @Test
    public void theRetrievedCodeFillsTheBoxes() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        Map<String, View> boxes = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            boxes.put("blb_otp_input_" + i, new EditText(app));
        }
        DynamicViewFragment.viewMap = boxes;
        // TabActivity listens on the bus while it is in front.
        app.applicationComponent.bus().register(Robolectric.buildActivity(TabActivity.class).get());

        new GoogleSmsReceiver().onReceive(app, new Intent(GoogleSmsReceiver.SMS_RETRIEVED_ACTION)
                .putExtra(GoogleSmsReceiver.EXTRA_SMS_MESSAGE, "4821 is your Rebase code. aBcD123xyz"));

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            shown.append(((EditText) boxes.get("blb_otp_input_" + i)).getText());
        }
        assertEquals("4821", shown.toString());
    }
}
