/*
 * Dialog fragment that takes its layout and full-screen flag from its argument bundle.
 * setLayoutResId and enableFullScreen write that bundle, onCreate reads it to choose a style, and
 * onCreateView inflates the layout and runs the inject hook. The host activity must implement
 * OnFragmentInteractionListener, checked in onAttach, and IMainActivity, which is cast on pause,
 * resume, close and getDialogManager. When the dialog is not cancelable, Back finishes the whole
 * activity instead of dismissing.
 */
package com.fenbelix.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fenbelix.core.OnFragmentInteractionListener;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.activity.IMainActivity;

import in.rebase.app.R;

public class DialogSubFragment extends DialogFragment {
    private OnFragmentInteractionListener mListener;

    private int mLayoutResId;
    private boolean isFullScreen = false;

    public enum Extras {
        LAYOUT_RES_ID,
        IS_FULL_SCREEN
    }

    /**
     * Empty hook run by onCreateView before the inflated view is returned, so getView() is still
     * null while it runs.
     */
    public void inject() {

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a readable message instead of at the first button press.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads -1 when no layout was stored; a missing flag below reads false.
            mLayoutResId = getArguments().getInt(Extras.LAYOUT_RES_ID.toString(), -1);
            isFullScreen = getArguments().getBoolean(Extras.IS_FULL_SCREEN.toString());
        }
        // setStyle must run before the dialog is created, which is why the style is chosen here in
        // onCreate.
        if (isFullScreen) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle_FullScreen);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme() returns the theme that onCreate passed to setStyle.
        Dialog d = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (DialogSubFragment.this.isCancelable()) {
                    super.onBackPressed();
                } else {
                    // Back on a non-cancelable dialog closes the host activity rather than leaving
                    // the user stuck on the dialog.
                    DialogSubFragment.this.getActivity().finish();
                }
            }
        };
        // Outside touches follow the same cancelable flag as the Back key.
        d.setCanceledOnTouchOutside(isCancelable());
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because DialogFragment attaches the returned view to its dialog itself.
        View v = inflater.inflate(mLayoutResId, container, false);
        inject();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment forwards no interactions to its former activity.
        mListener = null;
    }

    @Override
    public void onPause() {
        // Reports the host with false on pause and true on resume, so the host hears of every
        // visibility change of this dialog.
        super.onPause();
        ((IMainActivity) getActivity()).onScreenChange(this, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((IMainActivity) getActivity()).onScreenChange(this, true);
    }

    public void setText(TextView tv, String value) {
        // Hidden first, so null or an empty string leaves the view GONE instead of showing stale
        // text.
        tv.setVisibility(View.GONE);
        if (value != null && !value.equals("")) {
            tv.setText(value);
            tv.setVisibility(View.VISIBLE);
        }
    }

    public void setText(TextView tv, int resourceId) {
        setText(tv, getResources().getString(resourceId));
    }

    public void setButton(Button button, String value, View.OnClickListener listener) {
        button.setVisibility(View.GONE);
        if (value == null || value.equals("")) return;
        button.setText(value);
        button.setVisibility(View.VISIBLE);
        // A null listener leaves any listener set earlier in place.
        if (listener != null) button.setOnClickListener(listener);
    }

    public void setLayoutResId(int layoutResId) {
        // Reuses the existing bundle so the full-screen flag survives; call before the fragment is
        // shown, since onCreate reads the bundle only once.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt(Extras.LAYOUT_RES_ID.toString(), layoutResId);
        setArguments(args);
    }

    public void enableFullScreen() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean(Extras.IS_FULL_SCREEN.toString(), true);
        setArguments(args);
    }

    public void close() {
        ((BaseDialogManager) getDialogManager()).dismissDialog(this);
    }

    public IDialogManager getDialogManager() {
        return ((IMainActivity) getActivity()).getDialogManager();
    }
}
