package com.brarilix.app.ui.specs;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.mobsandgeeks.saripaar.QuickRule;
import com.brarilix.app.ui.view.FormHandler;
import com.fenbelix.core.view.DatePickerEditText;

import java.util.Calendar;

/**
 * A date form field: a heading over a date picker field that starts at the default date and tells
 * the listener each date picked. The form handler refuses the form while no date is set.
 */
public class DatePickerSpec {

    public static LinearLayout onCreateMountContent(Context context) {
        return FormFieldViews.holder(context);
    }

    public static void onMount(ComponentContext c, LinearLayout holder, @Prop Calendar defaultDate, @Prop String heading,
                               @Prop DatePickerEditText.DateChange listener, @Prop FormHandler formHandler,
                               @Prop String errorMessage) {
        holder.removeAllViews();
        FormFieldViews.heading(holder, heading);
        DatePickerEditText dateField = new DatePickerEditText(holder.getContext(), null);
        holder.addView(dateField);
        if (defaultDate != null) {
            dateField.setDate(defaultDate);
        }
        if (listener != null) {
            dateField.addDateChangeListener(listener);
        }
        if (formHandler != null) {
            formHandler.addValidation(dateField, new QuickRule<DatePickerEditText>() {
                @Override
                public boolean isValid(DatePickerEditText view) {
                    return view.getDate() != null;
                }

                @Override
                public String getMessage(Context context) {
                    return errorMessage != null ? errorMessage : heading;
                }
            });
        }
    }
}
