/*
 * Untitled dialog in the standard dialog style with helpers that show, hide, fill, colour and wire
 * child views by id. It keeps two names: dialogName always reflects the last layout set, while
 * mName is either an explicit setName value or that same layout name. Both names go to the main
 * activity on start. Before calling into the activity, onStart and onBackPressed check it for
 * null. When cancelable is false, Back finishes the host activity instead of dismissing.
 */
package com.fenbelix.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

public class GenericDialog extends AppCompatDialog {
    private String mName = null;
    /**
     * Layout-based name, null until setContentView(int) runs; it is passed as the first name on
     * start.
     */
    private String dialogName = null;
    private boolean isCancelable = true;

    public GenericDialog(Context context) {
        super(context, R.style.DialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public final static String SET_NAME_ID = ":setName:";

    private IMainActivity getActivity() {
        return Utility.getMainActivity(getContext());
    }

    public String getName() {
        return mName;
    }

    public void hide(int resId) {
        View v = findViewById(resId);
        v.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back dismisses only when cancelable; otherwise the host activity, if found, is finished.
        if (isCancelable) {
            super.onBackPressed();
        } else {
            if (getActivity() != null) {
                ((Activity) getActivity()).finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // Reports the layout name and the display name separately, and skips the report when
            // no main activity is found.
            getActivity().onScreenChange(this, dialogName, getName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Kept locally because Dialog exposes no getter for its cancelable flag.
        isCancelable = cancelable;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        String name = getContext().getResources().getResourceName(layoutResID);
        // Overwritten on every setContentView, unlike mName, which keeps an explicit setName
        // value.
        dialogName = this.getClass().getSimpleName() + LAYOUT_NAME_ID + FormatUtility.extractFileName(name);
        if (mName == null || !mName.contains(SET_NAME_ID)) {
            mName = dialogName;
        }
    }

    public final static String LAYOUT_NAME_ID = ":layoutName:";

    public void setImage(int resId, int disp_drawable_id) {
        ImageView v = ((ImageView) findViewById(resId));
        // Passing -1 hides the image instead of setting one.
        if (disp_drawable_id != -1) {
            v.setImageResource(disp_drawable_id);
            v.setVisibility(View.VISIBLE);
        } else v.setVisibility(View.GONE);
    }

    public void setName(int resId) {
        this.setName(getContext().getString(resId));
    }

    public void setName(String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        // The SET_NAME_ID marker lets setContentView tell an explicit name from a layout-derived
        // one.
        mName = this.getClass().getSimpleName() + SET_NAME_ID + name;
    }

    public void setOnClickListener(int resId, View.OnClickListener listener) {
        findViewById(resId).setOnClickListener(listener);
    }

    public void setText(int resourceId, int stringId, Object... objects) {
        // Extra arguments fill the format placeholders of the string resource.
        this.setText(resourceId, getContext().getResources().getString(stringId, objects));
    }

    public void setText(int resourceId, String value) {
        View v = findViewById(resourceId);
        if (v instanceof TextView) {
            ((TextView) v).setText(value);
        } else if (v instanceof KeyValue) {
            ((KeyValue) v).setValue(value);
        }
        // A missing view id leaves nothing to show.
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The int goes to TextView.setTextColor, which takes a colour value, not a resource id; views
     * of any other type are left unchanged.
     */
    public void setTextColor(int id, int colorId) {
        View v = findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(colorId);
        }
    }

    public void show(int resId) {
        // Throws if no view has this id, unlike setText, which checks for null.
        View v = findViewById(resId);
        v.setVisibility(View.VISIBLE);
    }
}
