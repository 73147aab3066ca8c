/*
 * Turns a row of single-character EditTexts into one OTP entry that moves focus between boxes as
 * the user types or deletes. Every text change and key press reports to the OTPCompleteListener,
 * which receives the joined text when the code is complete and onOtpIncomplete otherwise.
 * setOtpListener must be called before input arrives, because listener is used without a null
 * check.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenbelix.core.utils.ViewUtility;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import app.sqlutil.TextHelper;

/**
 * Row of EditTexts collected from otp_code that reports complete or incomplete entry to the listener.
 */
public class CustomOtpBLBView extends LinearLayout {
    /**
     * Boxes in the order they were collected from otpContainer. getOtp and the handlers all join
     * text in this order.
     */
    public List<EditText> editTexts;
    public ViewGroup otpContainer;
    public OTPCompleteListener listener;

    public interface OTPCompleteListener {
        void onOtpComplete(String otp);

        void onOtpIncomplete();
    }

    public String getOtp() {
        String otp = "";
        for (EditText editText : this.editTexts) {
            // Joins every box's text in list order. Empty boxes add nothing, so three filled boxes
            // out of six give a three-character string.
            otp = TextHelper.newBuilderString(otp).append(editText.getText().toString()).toString();
        }
        return otp;
    }

    public void setOtpListener(OTPCompleteListener listener) {
        this.listener = listener;
    }

    public CustomOtpBLBView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_otp_view, this);
        this.otpContainer = (ViewGroup) findViewById(R.id.otp_code);
        this.editTexts = new ArrayList();
        // The list must not be empty: get(0) below throws IndexOutOfBoundsException on an empty
        // list.
        ViewUtility.collectViewsOfType(EditText.class, this.otpContainer, (ArrayList) this.editTexts);
        this.editTexts.get(0).requestFocus();
        for (final EditText editText : this.editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Only a change that leaves exactly one character in the box is acted on. A
                    // box cleared by setText(null) reports length 0 and is ignored.
                    if (charSequence.length() == 1) {
                        boolean focusNext = false;
                        // Resets the text colour of each box up to and including the one after the
                        // focused box, and moves focus to that next box. A focused last box keeps
                        // focus.
                        for (EditText box : CustomOtpBLBView.this.editTexts) {
                            box.setTextColor(Color.parseColor("#212121"));
                            if (focusNext) {
                                box.requestFocus();
                                break;
                            } else if (box.hasFocus()) {
                                focusNext = true;
                            }
                        }
                        // Typing into the last box reports the joined text as complete at once,
                        // without the length test below.
                        if (CustomOtpBLBView.this.editTexts.indexOf(editText) == CustomOtpBLBView.this.editTexts.size() - 1) {
                            String otp = "";
                            for (EditText box : CustomOtpBLBView.this.editTexts) {
                                otp = TextHelper.newBuilderString(otp).append(box.getText().toString()).toString();
                            }
                            CustomOtpBLBView.this.listener.onOtpComplete(otp);
                            return;
                        }
                        String otp = "";
                        for (EditText box : CustomOtpBLBView.this.editTexts) {
                            otp = TextHelper.newBuilderString(otp).append(box.getText().toString()).toString();
                        }
                        // Treats the code as complete when the joined length equals the box count.
                        // Example: with 6 boxes, "12345" has length 5 and is incomplete, while
                        // "123456" is complete.
                        if (otp.length() == CustomOtpBLBView.this.editTexts.size()) {
                            CustomOtpBLBView.this.listener.onOtpComplete(otp);

                        } else {
                            CustomOtpBLBView.this.listener.onOtpIncomplete();
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    String s = "key event and code" + event + "  " + keyCode;
                    // Only ACTION_DOWN events are handled. Every path returns false, so the key
                    // is never consumed and normal editing still applies.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    // Scans every box and acts on the first whose conditions match, then returns.
                    for (int i = 0; i < CustomOtpBLBView.this.editTexts.size(); i++) {
                        // KEYCODE_DEL in a focused, non-empty box other than the first clears that box
                        // and moves focus back one box.
                        if (!(i == 0 || keyCode != KeyEvent.KEYCODE_DEL || !CustomOtpBLBView.this.editTexts.get(i).hasFocus() || CustomOtpBLBView.this.editTexts.get(i).getText() == null || TextHelper.isEditTextEmpty(CustomOtpBLBView.this.editTexts.get(i)))) {
                            CustomOtpBLBView.this.editTexts.get(i).setText(null);
                            CustomOtpBLBView.this.editTexts.get(i).clearFocus();
                            // Focusable-in-touch-mode is set first so that requestFocus succeeds
                            // while the device is in touch mode.
                            CustomOtpBLBView.this.editTexts.get(i - 1).setFocusableInTouchMode(true);
                            CustomOtpBLBView.this.editTexts.get(i - 1).requestFocus();
                            CustomOtpBLBView.this.listener.onOtpIncomplete();
                            return false;
                        } else if (!(i == 0 || keyCode != KeyEvent.KEYCODE_DEL || !CustomOtpBLBView.this.editTexts.get(i).hasFocus() || (CustomOtpBLBView.this.editTexts.get(i).getText() != null && !TextHelper.isEditTextEmpty(CustomOtpBLBView.this.editTexts.get(i))))) {
                            CustomOtpBLBView.this.editTexts.get(i).clearFocus();
                            CustomOtpBLBView.this.editTexts.get(i - 1).setFocusableInTouchMode(true);
                            CustomOtpBLBView.this.editTexts.get(i - 1).requestFocus();
                            CustomOtpBLBView.this.listener.onOtpIncomplete();
                            return false;
                        } else if (keyCode == KeyEvent.KEYCODE_DEL && CustomOtpBLBView.this.editTexts.get(i).hasFocus() && (CustomOtpBLBView.this.editTexts.get(i).getText() == null || TextHelper.isEditTextEmpty(CustomOtpBLBView.this.editTexts.get(i)))) {
                            CustomOtpBLBView.this.listener.onOtpIncomplete();
                            return false;
                        } else if (i == 0 && keyCode == KeyEvent.KEYCODE_DEL && CustomOtpBLBView.this.editTexts.get(i).hasFocus() && CustomOtpBLBView.this.editTexts.get(i).getText() != null && !TextHelper.isEditTextEmpty(CustomOtpBLBView.this.editTexts.get(i))) {
                            CustomOtpBLBView.this.listener.onOtpIncomplete();
                            return false;
                        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && CustomOtpBLBView.this.editTexts.get(i).hasFocus() && i <= 3 && !(CustomOtpBLBView.this.editTexts.get(i).getText() == null || TextHelper.isEditTextEmpty(CustomOtpBLBView.this.editTexts.get(i)))) {
                            CustomOtpBLBView.this.editTexts.get(i + 1).setFocusableInTouchMode(true);
                            CustomOtpBLBView.this.editTexts.get(i + 1).setFocusable(true);
                            CustomOtpBLBView.this.editTexts.get(i + 1).requestFocus();
                            // Writes the digit itself into the next box: KEYCODE_7 minus KEYCODE_0
                            // gives "7". That text change fires the next box's TextWatcher, which
                            // advances focus and reports the state.
                            CustomOtpBLBView.this.editTexts.get(i + 1).setText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
                            return false;
                        }
                    }
                    return false;
                }
            });
        }
    }
}
