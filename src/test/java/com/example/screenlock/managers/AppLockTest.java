package com.example.screenlock.managers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    public static class Lock extends AppLockActivity {
        final List<String> events = new ArrayList<>();

        @Override
        public void showForgotDialog() {
            events.add("forgot");
        }

        @Override
        public void onPinFailure(int attempts) {
            events.add("failure " + attempts);
        }

        @Override
        public void onPinSuccess(int attempts) {
            events.add("success");
        }
    }

    @Test
    public void aPinIsSetTwiceThenUnlocksAndWrongPinsAreCounted() {
        Lock create = Robolectric.buildActivity(Lock.class,
                new Intent().putExtra(AppLockActivity.EXTRA_TYPE, AppLockActivity.TYPE_ENABLE)).setup().get();
        create.setPinCode("1234");
        assertEquals(AppLockActivity.TYPE_CONFIRM, create.mType);
        create.setPinCode("1234");
        assertEquals("[success]", create.events.toString());

        Lock unlock = Robolectric.buildActivity(Lock.class,
                new Intent().putExtra(AppLockActivity.EXTRA_TYPE, AppLockActivity.TYPE_UNLOCK)).setup().get();
        unlock.setPinCode("0000");
        unlock.setPinCode("1111");
        unlock.setPinCode("1234");
        assertEquals("[failure 1, failure 2, success]", unlock.events.toString());
    }
}
