/*
 * Builds an OTP entry row from a layout of EditText fields and moves focus between them as digits
 * are typed or deleted. The constructor inflates the layout, collects its fields in layout order
 * into editTexts, and focuses the first field. It then gives every field a TextWatcher and a key
 * listener, and all of them share that list. Typing one character moves focus to the next field.
 * When the last field gets a character, the texts of all fields are joined and passed to the
 * listener, so setOtpListener must be called before then.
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

import app.sqlutil.TextHelper;

import com.fenbelix.core.utils.ViewUtility;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

public class CustomOtpView extends LinearLayout{

    public Context context;
    /**
     * Fields in layout order; the position in this list decides which field follows or precedes
     * another when focus moves.
     */
    public List<EditText> editTexts;
    public ViewGroup otpContainer;

    public CustomOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_otp_view, this);
        otpContainer = findViewById(R.id.otp_code);
        // The layout must hold at least one EditText, since the first entry is focused right after
        // the list is filled.
        editTexts = new ArrayList<>();
        // gather every EditText of the container into editTexts
        ViewUtility.collectViewsOfType(EditText.class, otpContainer, editTexts);
        //add text watchers
        editTexts.get(0).requestFocus();
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only a field now holding exactly one character acts here; a cleared field or
                    // a paste of several characters changes nothing.
                    if (s.length() == 1) {

                        // move the focus on to the field after the focused one
                        boolean focused = false;
                        // Walks the fields in order, recoloring each one it passes, and stops at
                        // the field just after the focused one. For example, with four fields and
                        // field 1 focused, fields 0 and 1 are recolored and field 2 gets focus. If
                        // the last field has focus, no later field exists and focus stays put.
                        for(EditText et : editTexts) {
                            et.setTextColor(Color.parseColor("#212121"));
                            if(focused) {
                                et.requestFocus();
                                break;
                            }
                            if(et.hasFocus()) {
                                focused = true;
                            }
                        }
                        // This index is of the field whose text changed, not of the focused one,
                        // so completion fires when the last field gets a character even if earlier
                        // fields are empty.
                        int index = editTexts.indexOf(editText);
                        if( index == editTexts.size()-1) {
                            // Last field filled, join all fields into the OTP
                            String otp = "";
                            for(EditText editText: editTexts) {
                                // Texts are joined in list order and empty fields add nothing, so
                                // the OTP can be shorter than the number of fields.
                                otp = TextHelper.newBuilderString(otp).append(editText.getText().toString()).toString();
                            }
                            // A null listener throws NullPointerException here.
                            listener.onOtpComplete(otp);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    String keyCodeAndEvent = "key event and code"+event+"  "+keyCode;
                    // Only key-down events are handled; every other action returns false so the
                    // EditText processes it as usual.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {

                        return false;
                    }

                    for (int i = 0, size = editTexts.size(); i < size; ++i) {
                        // Delete in any field but the first moves focus one field back, clearing
                        // the focused field first if it holds text.
                        if (i != 0 && keyCode == KeyEvent.KEYCODE_DEL && editTexts.get(i).hasFocus()) {
                            if (editTexts.get(i).getText() != null && !TextHelper.isEditTextEmpty(editTexts.get(i))) {
                                editTexts.get(i).setText(null);
                                editTexts.get(i).clearFocus();
                                editTexts.get(i-1).setFocusableInTouchMode(true);
                                editTexts.get(i-1).requestFocus();
                                // Returning false still lets the EditText apply the delete itself.
                                return false;
                            }
                            else if(editTexts.get(i).getText() == null || TextHelper.isEditTextEmpty(editTexts.get(i)) ) {
                                editTexts.get(i).clearFocus();
                                editTexts.get(i-1).setFocusableInTouchMode(true);
                                editTexts.get(i-1).requestFocus();
                                return false;
                            }

                        } else if(keyCode == KeyEvent.KEYCODE_DEL && editTexts.get(i).hasFocus()) {
                            if (editTexts.get(i).getText() == null || TextHelper.isEditTextEmpty(editTexts.get(i))) {
                                return false;
                            }
                        } else
                        if(keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                            // A digit typed while one of the first four fields has focus and
                            // already holds text goes into the next field, which takes focus. The
                            // digit is keyCode minus KEYCODE_0, so KEYCODE_7 writes "7". Setting
                            // that text also fires the next field's TextWatcher.
                            if(editTexts.get(i).hasFocus() && i <= 3) {
                                if (editTexts.get(i).getText() != null && !TextHelper.isEditTextEmpty(editTexts.get(i))) {
                                    editTexts.get(i+1).setFocusableInTouchMode(true);
                                    editTexts.get(i+1).setFocusable(true);
                                    editTexts.get(i+1).requestFocus();
                                    editTexts.get(i+1).setText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
                                    return false;
                                }
                            }

                        }
                    }
                    // Every path in this listener returns false, so no key event is consumed here.
                    return false;
                }
            });
        }
    }


    /**
     * Stays null until setOtpListener is called.
     */
    public OTPCompleteListener listener;

    public void setOtpListener(OTPCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Hears the joined OTP once the last field is filled (the listener hides the keyboard).
     */
    public interface OTPCompleteListener {
        void onOtpComplete(String otp);
    }


}
