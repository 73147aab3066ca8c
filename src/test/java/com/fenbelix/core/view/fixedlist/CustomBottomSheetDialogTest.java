package com.fenbelix.core.view.fixedlist;

import static org.junit.Assert.assertEquals;

import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.extdata.AlertData;
import com.fenbelix.core.view.CustomLithoCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomBottomSheetDialogTest {

    @Test
    public void acceptingTheAlertTellsTheListenerTheBoxIsOn() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            TabActivity activity = shell.startSignedIn();
            CustomLithoCheckBox checkBox = new CustomLithoCheckBox(activity);
            checkBox.setAlertData(new AlertData());
            checkBox.setShowAlert(true);
            List<Boolean> heard = new ArrayList<>();
            checkBox.setOnCheckedChangeListener((button, checked) -> heard.add(checked));

            checkBox.alertDialog.positiveButton.performClick();

            assertEquals(Arrays.asList(true), heard);
        }
    }
}
