/*
 * Titled yes/no radio group that reveals or hides an attached input view. setInputFieldView
 * appends the view below the group and stores it. Each selection change animates the view in when
 * the selected option reads "Yes", ignoring case, and animates it out otherwise.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenbelix.core.utils.AnimationUtility;

import in.rebase.app.R;

public class OptionalInputField extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    public View inputFieldView;
    public CustomRadioGroup optionGroup;
    public TextView titleView;

    public OptionalInputField(Context context, AttributeSet attrs) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.optional_input_field, this);
        setOrientation(VERTICAL);
        this.optionGroup = (CustomRadioGroup) findViewById(R.id.is_optional);
        this.optionGroup.setOnCheckedChangeListener(this);
        this.titleView = (TextView) findViewById(com.razorpay.R.id.title);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setInputFieldView(View inputFieldView) {
        this.inputFieldView = inputFieldView;
        // Appended after the inflated title and group, so it appears at the bottom of this
        // vertical layout.
        addView(this.inputFieldView);
    }

    public View getInputFieldView() {
        return this.inputFieldView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Acts on whatever view was last passed to setInputFieldView.
        if ("Yes".equalsIgnoreCase(this.optionGroup.getSelected().toString())) {
            AnimationUtility.setVisibilityWithAnimation(this.inputFieldView, View.VISIBLE, R.anim.scale_in);
        } else {
            AnimationUtility.setVisibilityWithAnimation(this.inputFieldView, View.GONE, R.anim.scale_out);
        }
    }
}
