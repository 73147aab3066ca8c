package com.fenbelix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.fenbelix.core.fragment.PagedFragment;
import com.fenbelix.core.proto.ProtoClickListener;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest {

    @Test
    public void pagesStackInTheTabAndBackClosesThemBeforeTheActivity() {
        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        PagedFragment tab = activity.getTabAdapter().getCurrentFragment();

        activity.replaceCurrentSubFragment(R.layout.dialog_wait, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tab.backStack.size());
        assertEquals(R.layout.dialog_wait, tab.backStack.peek().resId);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.backStack.size());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declarativePageActionOpensTheNamedLayout() {
        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        PagedFragment tab = activity.getTabAdapter().getCurrentFragment();

        new ProtoClickListener(activity, "page:dialog_wait", false).onClick(activity.getTextFloatingAction());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.layout.dialog_wait, tab.backStack.peek().resId);
    }
}
