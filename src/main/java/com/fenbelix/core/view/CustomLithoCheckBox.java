/*
 * Inflated layout with a switch, a message line and a clickable description, which can put an
 * alert bottom sheet in front of arming the switch. setDesc builds description segments, and those
 * backed by a map value open showInsuranceDetails, which loads that value into a reused
 * bottom-sheet web view. Both dialogs are created lazily on first use and reused afterwards. Each
 * one reports an onScreenChange to the main activity when an activity is available.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.extdata.AlertData;
import com.fenbelix.core.utils.AlertListener;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.fixedlist.CustomBottomSheetDialog;

import in.rebase.app.R;

import java.util.Map;

import app.sqlutil.TextHelper;

/**
 * Also acts as the AlertListener handed to CustomBottomSheetDialog when the alert path in
 * setOnCheckedChangeListener is taken.
 */
public class CustomLithoCheckBox extends LinearLayout implements AlertListener {
    public SwitchCompat switchBox;
    public TextView messageView;
    public TextView descView;
    /**
     * Data handed to the alert dialog. Setting it to null also turns showAlert off.
     */
    public AlertData alertData;
    public boolean showAlert;
    /**
     * Kept separately from getContext() and used by getScreenHeight to reach the window manager.
     */
    public Context context;
    /**
     * Created once on the first showInsuranceDetails call and reused for every later link click.
     */
    public BottomSheetDialog insuranceDialog;

    /**
     * Created once on the first alert-path call to setOnCheckedChangeListener and reused after
     * that.
     */
    public CustomBottomSheetDialog alertDialog;


    private IMainActivity getActivity() {
        // May return null. setOnCheckedChangeListener and showInsuranceDetails check for this
        // before notifying the activity.
        return Utility.getMainActivity(this.getContext());
    }

    public void setChecked(boolean checked) {
        switchBox.setChecked(checked);
    }

    public boolean isChecked() {
        return switchBox.isChecked();
    }

    public int getScreenHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Two thirds of the display height in pixels, with integer division after doubling.
        // Example: 1920 gives 3840 / 3 = 1280, and 1000 gives 2000 / 3 = 666.
        return size.y * 2 / 3;
    }

    public CustomLithoCheckBox(Context context) {
        super(context);
        this.context = context;
        // Inflates into this layout itself, so the findViewById calls below resolve children of
        // the inflated content.
        LayoutInflater.from(context).inflate(R.layout.custom_litho_check_box, this);
        switchBox = (SwitchCompat) findViewById(R.id.switch_box);
        this.switchBox.setEnabled(true);
        this.messageView = (TextView) findViewById(com.razorpay.R.id.message);
        this.descView = (TextView) findViewById(R.id.message_desc);
    }

    /**
     * A non-null value leaves showAlert as it was, so setShowAlert(true) is still needed to turn
     * the alert on.
     */
    public void setAlertData(AlertData data) {
        this.alertData = data;
        if (this.alertData == null) {
            this.showAlert = false;
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        Log.wtf("Alert_status", showAlert + " isChecked" + isChecked());
        // The alert is offered only while the switch is off. In that branch the listener is passed
        // to the dialog and is not attached to the switch.
        if (showAlert && !isChecked()) {
            if (alertDialog == null) {
                // Because the dialog is reused, a listener passed in a later alert-path call does
                // not reach it.
                alertDialog = new CustomBottomSheetDialog(getContext(), alertData, this, listener);
            }
            if (getActivity() != null)
                getActivity().onScreenChange("INSURANCE_ALERT_DIALOG", true);
            Log.wtf("Showing_alert", alertDialog.isShowing() + "");
            // The isShowing check prevents a second show while the sheet is already up.
            if (!alertDialog.isShowing())
                alertDialog.show();
        } else {
            // No alert, or the switch already on: the listener is wired straight to the switch.
            switchBox.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the switch changes. The layout's own clickability is left as it was, since super is
        // not called.
        switchBox.setClickable(clickable);
    }

    public void setMessage(String msg) {
        // A null message keeps the current text.
        if (msg != null) {
            messageView.setText(msg);
        }
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    /**
     * Rebuilds the whole description on each call, one segment per map key in the map's iteration
     * order. An empty map clears the text.
     */
    public void setDesc(Map<String, String> msgMap) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String message : msgMap.keySet()) {
            String value = msgMap.get(message);
            // Segment text is built by TextHelper.concatStrings from the key and a trailing space.
            String spanText = TextHelper.concatStrings(message, " ");
            SpannableString ss1 = new SpannableString(spanText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Each linked segment is drawn in the accent2 colour and underlined.
                    ds.setColor(getResources().getColor(R.color.accent2));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    // The map value for this key is the URL that is loaded.
                    showInsuranceDetails(CustomLithoCheckBox.this, getContext(), value);
                }

            };
            // Only a non-empty value makes the whole segment clickable. A null or empty value
            // leaves plain text.
            if (value!=null && !value.isEmpty())
                ss1.setSpan(clickableSpan, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.descView.setClickable(true);
            // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan
            // and links would not respond.
            this.descView.setMovementMethod(LinkMovementMethod.getInstance());
            builder.append(ss1);
        }
        this.descView.setText(builder);

    }

    /**
     * Shows the given content in a web view inside a bottom sheet dialog.
     */
    public static void showInsuranceDetails(CustomLithoCheckBox customLithoCheckBox, Context context, String responseData) {
        if (customLithoCheckBox.getActivity() != null)
            customLithoCheckBox.getActivity().onScreenChange("INSURANCE_DETAIL_DIALOG", true);
        if (customLithoCheckBox.insuranceDialog == null) {
            customLithoCheckBox.insuranceDialog = new BottomSheetDialog(context);
            View view = View.inflate(customLithoCheckBox.getContext(), R.layout.insurance_details, null);
            customLithoCheckBox.insuranceDialog.setContentView(view);

            // setContentView places the view inside the sheet container, so the behaviour comes
            // from its parent.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
            // The sheet cannot be hidden by dragging, and it opens at a peek height of two thirds
            // of the screen.
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setPeekHeight(customLithoCheckBox.getScreenHeight());
        }
        if (!customLithoCheckBox.insuranceDialog.isShowing()) {
            // Reconfigures the web view and reloads it only when the sheet is not already showing,
            // so a repeated click does not reload it.
            LoadingWebView loadingWebView = (LoadingWebView) customLithoCheckBox.insuranceDialog.findViewById(R.id.insurance_web_view);
            loadingWebView.getWebView().getSettings().setJavaScriptEnabled(true);
            loadingWebView.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            loadingWebView.loadUrl(responseData);
            customLithoCheckBox.insuranceDialog.show();
        }
    }
}
