/*
 * Sends the user to PIN entry as soon as the view model is ready. If "pin_given" is true in the
 * default shared preferences, it closes one subfragment and opens CustomPinActivity to unlock.
 * Otherwise it closes two, enables the app lock and opens the same activity to set a PIN. Both
 * activities start from the injected TabActivity with PIN_ACTIVITY_REQUEST_CODE, so their result
 * goes to that activity.
 */
package com.brarilix.app.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.screenlock.managers.AppLockActivity;
import com.example.screenlock.managers.LockManager;
import com.brarilix.app.androidLock.CustomPinActivity;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;

import javax.inject.Inject;

public class CreatePinFragment extends GenericFormFragment {

    private static final int REQUEST_CODE_ENABLE = 11;

    @Inject
    public SharedPreferences mSharedPreferences;
    @Inject
    public CurrentLoanModel mCurrentLoanModel;
    @Inject
    public TabActivity tabActivity;


    @Override
    public void submit() {

    }

    @Override
    public void initForm() {
        setCloseOnSubmit(false);

    }

    @Override
    public void afterViewModelInit() {
        super.afterViewModelInit();

        String pin_given_key = "pin_given";

        // Defaults to false, so a device with no stored flag takes the set-PIN path.
        boolean pin_given = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(pin_given_key, false);

        if (pin_given) {
            closeCurrentSubfragment();
            Intent verifyPin = new Intent(getContext(), CustomPinActivity.class);
            verifyPin.putExtra("type", AppLockActivity.TYPE_UNLOCK);
            tabActivity.startActivityForResult(verifyPin, TabActivity.PIN_ACTIVITY_REQUEST_CODE);
        } else {
            closeCurrentSubfragment();
            closeCurrentSubfragment();
            LockManager.getInstance().enableAppLock(getContext(), CustomPinActivity.class);
            Intent openSetPinActivity = new Intent(getContext(), CustomPinActivity.class);
            openSetPinActivity.putExtra("type", AppLockActivity.TYPE_ENABLE);
            tabActivity.startActivityForResult(openSetPinActivity, TabActivity.PIN_ACTIVITY_REQUEST_CODE);
        }

    }

    @Override
    public void inject() {
        ((UserComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
        // Runs after inject fills mCurrentLoanModel, which is null before that.
        createViewModel(mCurrentLoanModel);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String displayString = "onActivityResult" + data;
        super.onActivityResult(requestCode, resultCode, data);

        // Any result closes two subfragments, whatever the request or result code.
        closeCurrentSubfragment();
        closeCurrentSubfragment();

    }
}
