/*
 * Lock screen that reacts to the results of pin entry handled by AppLockActivity. A correct pin
 * sets two flags in the default shared preferences and closes the screen. Failed attempts
 * escalate: the fourth opens a bottom sheet that cannot be cancelled, and the fifth or any later
 * one clears all of the app's user data. The sheet's whole view tree is built in code, with
 * colours resolved from the activity theme. Back presses are used only to leave the change-pin
 * step, by resetting the inherited fields mType and mOldPinCode.
 */
package com.brarilix.app.androidLock;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.screenlock.managers.AppLockActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TypeFaceCreator;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import app.lock.pin.listeners.ForgotPinDeleteListener;
import app.lock.pin.listeners.ForgotPinDismissListener;

/**
 * Overrides callbacks declared by AppLockActivity and writes directly to its inherited pin state.
 */
public class CustomPinActivity extends AppLockActivity {

    /**
     * Delegates to DynamicViewHelper; every call in this file passes a plain number as a string,
     * such as "16" for the sheet padding.
     */
    private int getPxValue(String value) {
        return DynamicViewHelper.convertStringToPx(value);
    }

    /**
     * super.onBackPressed is never called, so back never closes this screen; when mType is
     * anything other than 3 the press does nothing at all.
     */
    @Override
    public void onBackPressed() {
        // Back only leaves the "change pin" step and returns to validating the current pin
        if (mType == 3) {
            // Both the old pin and the typed digits are cleared before mType returns to 0, so
            // validation restarts from an empty entry; the step text and forgot link are then
            // refreshed for type 0, and onPinCodeError runs last.
            mOldPinCode = "";
            setPinCode("");
            mType = 0;
            setStepText();
            setForgotTextVisibility();
            onPinCodeError();
        }
    }

    /**
     * Bottom sheet shown for a forgotten pin, built from plain views: a close row, a centred
     * heading and warning, and a proceed button, all wrapped in a rounded card.
     */
    public class ForgotPinBottomSheet extends BottomSheetDialog {
        public ForgotPinBottomSheet(Context context) {
            super(context);
            // Neither back nor a tap outside dismisses it; the close button and the proceed card
            // are its only controls, and each gets this sheet through its listener.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            // Makes the window background transparent so the corners of the rounded outer card
            // show instead of the default sheet background.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout mainLayout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            mainLayout.setLayoutParams(params);
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            mainLayout.setPadding(getPxValue("16"), getPxValue("16"), getPxValue("16"), getPxValue("16"));


            //closeBtn
            ImageView closeBtn = new ImageView(context);
            closeBtn.setLayoutParams(new LinearLayout.LayoutParams(
                    getPxValue("14"),
                    getPxValue("14")
            ));
            closeBtn.setPadding(getPxValue("2"), getPxValue("2"), getPxValue("2"), getPxValue("2"));
            // The icon is looked up by name at runtime in the app's own package instead of through
            // R.
            closeBtn.setImageResource(context.getResources().getIdentifier("ic_cross", "drawable", context.getPackageName()));
            closeBtn.setOnClickListener(new ForgotPinDismissListener(this));

            // A zero-size view with weight 1 takes all spare width in the horizontal row, which
            // pushes the close button to the right edge.
            View placeholder = new View(context);
            LinearLayout.LayoutParams placeholderParams = new LinearLayout.LayoutParams
                    (0, 0);
            placeholderParams.weight = 1;
            placeholder.setLayoutParams(placeholderParams);

            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.addView(placeholder);
            rowLayout.addView(closeBtn);

            mainLayout.addView(rowLayout);


            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setOrientation(LinearLayout.VERTICAL);


            LinearLayout rowLayout1 = new LinearLayout(context);
            LinearLayout.LayoutParams paddingParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The 30 bottom margin separates the icon and title row from the warning text below
            // it.
            paddingParams.setMargins(0, 0, 0, getPxValue("30"));
            rowLayout1.setLayoutParams(
                    paddingParams
            );
            //imageview
            ImageView dialogImage = new ImageView(context);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    getPxValue("24"),
                    getPxValue("24")
            );
            imageParams.setMargins(0, 0, getPxValue("8"), 0);
            dialogImage.setLayoutParams(imageParams);
            dialogImage.setImageResource(context.getResources().getIdentifier("forgot_pin_lock", "drawable", context.getPackageName()));

            //textview heading
            TextView textView = new TextView(context);
            textView.setText(R.string.activity_dialog_title);
            // Colours come from the activity theme through resolveThemeColor, which gives 0 when
            // the attribute is not defined.
            textView.setTextColor(resolveThemeColor(R.attr.titleDarkColor));
            textView.setTextSize(DynamicViewHelper.convertDPtoSP(16f));
            textView.setTypeface(TypeFaceCreator.createTypeFace(context, 600));

            rowLayout1.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout1.setGravity(Gravity.CENTER_HORIZONTAL);

            rowLayout1.addView(dialogImage);
            rowLayout1.addView(textView);


            TextView pin_attempt_warning = new TextView(context);
            LinearLayout.LayoutParams warningParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            warningParams.setMargins(0, 0, 0, getPxValue("30"));
            pin_attempt_warning.setText(R.string.forget_pin_attempt_warning);
            pin_attempt_warning.setTextColor(resolveThemeColor(R.attr.darkGreyColor));
            pin_attempt_warning.setTextSize(DynamicViewHelper.convertDPtoSP(14f));
            pin_attempt_warning.setGravity(Gravity.CENTER_HORIZONTAL);
            pin_attempt_warning.setTypeface(TypeFaceCreator.createTypeFace(context, 400));
            pin_attempt_warning.setLayoutParams(warningParams);


            layout.addView(rowLayout1);
            layout.addView(pin_attempt_warning);

            mainLayout.addView(layout);


            TextView buttonText = new TextView(context);
            buttonText.setText(R.string.proceed);
            // Dialog has no getResources, so this call resolves to the enclosing activity's
            // resources.
            buttonText.setTextColor(getResources().getColor(R.color.white));
            buttonText.setTextSize(DynamicViewHelper.convertDPtoSP(16f));
            buttonText.setLetterSpacing(0.05f);
            buttonText.setTypeface(TypeFaceCreator.createTypeFace(context, 500));
            buttonText.setGravity(Gravity.CENTER);


            // Proceed button: full width, a fixed height of 48 and a 14 bottom margin that spaces
            // it from the bottom of the sheet.
            MaterialCardView card = new MaterialCardView(context);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getPxValue("48")
            );

            cardParams.setMargins(0, 0, 0, getPxValue("14"));
            card.setLayoutParams(cardParams);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(resolveThemeColor(R.attr.colorSecondary));
            // The eight values are the x and y radius of each of the four corners, in raw pixels,
            // while the outer card's radius below is converted from 12dp.
            drawable.setCornerRadii(new float[]{12, 12, 12, 12, 12, 12, 12, 12});
            card.setBackground(drawable);
            card.setCardElevation(0);

            card.addView(buttonText);
            card.setOnClickListener(new ForgotPinDeleteListener(this));
            mainLayout.addView(card);

            MaterialCardView materialCardView = new MaterialCardView(context);
            LinearLayout.LayoutParams materialParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            materialCardView.setLayoutParams(materialParams);
            materialCardView.setRadius(DynamicViewHelper.convertDPtoPx(12f));
            // The outer card is made non-clickable so that only the inner controls react to
            // touches.
            materialCardView.setClickable(false);
            materialCardView.addView(mainLayout);

            setContentView(materialCardView);
        }

        /**
         * Reads one colour attribute from the outer activity's theme rather than from the dialog
         * context, with 0 as the fallback.
         */
        public final int resolveThemeColor(int attr) {
            TypedArray typedArray =
                    CustomPinActivity.this.getTheme().obtainStyledAttributes(new int[]{attr});
            int color = typedArray.getColor(0 /* first attr element */, 0 /* default color */);
            // The TypedArray is recycled only after the colour has been read, which returns it to
            // the shared pool.
            typedArray.recycle();
            return color;
        }
    }

    /**
     * Asks the system to wipe everything this app has stored; the platform also stops the app
     * process as part of the wipe.
     */
    public void deleteAppData() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.clearApplicationUserData();

    }

    @Override
    public void showForgotDialog() {
        // A new sheet instance is created and shown on every call.
        new ForgotPinBottomSheet(this).show();
    }

    /**
     * Adds nothing beyond the base lifecycle handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onPinFailure(int attempts) {
        // Example: attempts 4 shows the sheet, attempts 5 or 6 wipes the data, and attempts 1 to 3
        // do nothing here.
        if (attempts >= 5) {//In 5 attempt, delete app data
            deleteAppData();
        } else if (attempts >= 4) {//In 4 attempt, show dialog
            new ForgotPinBottomSheet(this).show();
        }
    }


    @Override
    public int getPinLength() {
        return super.getPinLength();
    }

    @Override
    public void onPinSuccess(int attempts) {
        // The two flags are written through separate editors, each applied asynchronously; the
        // in-memory values are visible at once, so finish need not wait for the disk write.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().putBoolean("pin_given", true).apply();
        preferences.edit().putBoolean("pin_suceess", true).apply();
        finish();
    }


}
