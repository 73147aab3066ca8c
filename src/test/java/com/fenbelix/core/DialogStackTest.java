package com.fenbelix.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogStackTest {

    @Test
    public void aDialogNamedLikeTheTopOneIsDroppedAndTheTopOneCloses() {
        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        BaseDialogManager manager = (BaseDialogManager) activity.getDialogManager();

        HeaderDialog first = manager.createHeaderDialog(R.layout.esign_success);
        assertSame(first, manager.showDialog(first));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isShowing());
        assertTrue(activity.screens.toString(), activity.screens.toString().contains("HeaderDialog"));

        assertNull(manager.showDialog(manager.createHeaderDialog(R.layout.esign_success)));

        manager.dismissTopDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertFalse(manager.hasDialogs());
    }
}
