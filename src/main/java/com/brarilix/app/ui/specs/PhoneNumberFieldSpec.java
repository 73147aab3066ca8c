package com.brarilix.app.ui.specs;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.brarilix.app.data.PhoneNumberEditData;

/**
 * The new phone number entry: a ten-digit field watched by the edit flow, with the hint under it,
 * or the error message in its colour when the number was refused. The keyboard is put away once the
 * number is complete.
 */
public class PhoneNumberFieldSpec {

    public static LinearLayout onCreateMountContent(Context context) {
        return FormFieldViews.holder(context);
    }

    public static void onMount(ComponentContext c, LinearLayout holder, @Prop Boolean hideKeyBoard, @Prop Boolean numberError,
                               @Prop Boolean isNewInit, @Prop PhoneNumberEditData phoneNumberEditData,
                               @Prop TextWatcher textWatcher) {
        holder.removeAllViews();
        Context context = holder.getContext();
        EditText number = new EditText(context);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        number.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
        if (!Boolean.TRUE.equals(isNewInit) && phoneNumberEditData != null && phoneNumberEditData.getCurrentPhoneNo() != null) {
            number.setText(phoneNumberEditData.getCurrentPhoneNo());
        }
        if (textWatcher != null) {
            number.addTextChangedListener(textWatcher);
        }
        holder.addView(number);
        if (phoneNumberEditData != null) {
            TextView message = new TextView(context);
            if (Boolean.TRUE.equals(numberError)) {
                message.setText(phoneNumberEditData.getPhoneEditErrorMessage());
                message.setTextColor(LithoCards.color(phoneNumberEditData.getPhoneEditErrorMessageColor(), Color.RED));
            } else {
                message.setText(phoneNumberEditData.getPhoneEditHintMessage());
                message.setTextColor(LithoCards.color(phoneNumberEditData.getPhoneEditHintMessageColor(), Color.GRAY));
            }
            holder.addView(message);
        }
        if (Boolean.TRUE.equals(hideKeyBoard)) {
            OTPInputFieldSpec.hideKeyBoard(context, number);
        } else {
            number.requestFocus();
        }
    }
}
