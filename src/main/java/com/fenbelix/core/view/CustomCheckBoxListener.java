/*
 * Forwards a compound button's checked changes to the main activity as onCheckToggle calls, tagged
 * with the name given at construction. The activity is looked up from the stored context on every
 * event.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.widget.CompoundButton;

import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.utils.Utility;

public class CustomCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public String name;
    public Context mContext;

    public CustomCheckBoxListener(String name, Context context) {
        this.name = name;
        this.mContext = context;
    }

    private IMainActivity getActivity() {
        // Resolved on each call instead of cached, so it follows whatever Utility.getMainActivity
        // returns for the context at that moment.
        return Utility.getMainActivity(this.mContext);
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The result of getActivity is used without a null check, so the context must resolve to
        // an IMainActivity.
        getActivity().onCheckToggle(this.name, isChecked);
    }
}
