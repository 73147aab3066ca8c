/*
 * Full-screen, untitled dialog with helpers that show, hide, fill and wire child views by id. It
 * also keeps a name that it reports to the main activity on start. An explicit name from setName
 * carries the SET_NAME_ID marker. setContentView derives a layout-based name only when that marker
 * is absent, so an explicit name wins whichever call comes first. When cancelable is false, Back
 * finishes the host activity.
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

public class GenericCameraDialog extends AppCompatDialog {
    private String mName = null;
    private boolean isCancelable = true;
    public GenericCameraDialog(Context context) {
        super(context, R.style.DialogStyle_FullScreen);
        // Window features must be requested before content is set, so this runs in the
        // constructor.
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
        if (isCancelable) {
            super.onBackPressed();
        } else {
            ((Activity) getActivity()).finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same name goes in both name slots of the screen report.
        getActivity().onScreenChange(this, getName(), getName());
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
        // After setName("Scan") the name is this class's simple name + ":setName:Scan", so the
        // marker check keeps it. Otherwise the name becomes the simple name + ":layoutName:" +
        // extractFileName of the layout's resource name.
        if (mName == null || !mName.contains(SET_NAME_ID)) {
            String name = getContext().getResources().getResourceName(layoutResID);
            mName = this.getClass().getSimpleName() + LAYOUT_NAME_ID + FormatUtility.extractFileName(name);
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
        // Prefixed with the simple class name and SET_NAME_ID, so a later setContentView
        // recognises it and keeps it.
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
        // Shown even when the view is neither a TextView nor a KeyValue.
        v.setVisibility(View.VISIBLE);
    }

    public void show(int resId) {
        View v = findViewById(resId);
        v.setVisibility(View.VISIBLE);
    }
}
