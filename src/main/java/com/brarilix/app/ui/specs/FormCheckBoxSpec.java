package com.brarilix.app.ui.specs;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.mobsandgeeks.saripaar.QuickRule;
import com.brarilix.app.ui.view.FormHandler;

/**
 * A check box the form requires to be ticked (a consent): its message, or its spannable text data
 * as HTML with links, is the label; the form handler refuses the form while it is unticked.
 */
public class FormCheckBoxSpec {

    public static CheckBox onCreateMountContent(Context context) {
        return new CheckBox(context);
    }

    public static void onMount(ComponentContext c, CheckBox checkBox, @Prop FormHandler formHandler, @Prop boolean isChecked,
                               @Prop String message, @Prop String errorMessage, @Prop String spannableTextData,
                               @Prop CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        if (spannableTextData != null) {
            checkBox.setText(Html.fromHtml(spannableTextData));
            checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            checkBox.setText(message);
        }
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        if (formHandler != null) {
            formHandler.addValidation(checkBox, new QuickRule<CheckBox>() {
                @Override
                public boolean isValid(CheckBox view) {
                    return view.isChecked();
                }

                @Override
                public String getMessage(Context context) {
                    return errorMessage != null ? errorMessage : message;
                }
            });
        }
    }
}
