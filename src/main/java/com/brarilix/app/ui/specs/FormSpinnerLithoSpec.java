package com.brarilix.app.ui.specs;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.QuickRule;
import com.brarilix.app.ui.view.FormHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A dropdown form field: a heading, then a spinner (inside a TextInputLayout that shows its error)
 * whose first row is the hint and whose other rows are the options with their sub texts. The form
 * handler refuses the form while the hint row is selected.
 */
public class FormSpinnerLithoSpec {

    public static LinearLayout onCreateMountContent(Context context) {
        return FormFieldViews.holder(context);
    }

    public static void onMount(ComponentContext c, LinearLayout holder, @Prop String hint, @Prop String defaultValue,
                               @Prop List<String> mainTextValues, @Prop List<String> subTextValues,
                               @Prop FormHandler formHandler, @Prop int dropdownWidth, @Prop String heading,
                               @Prop String errorMessage, @Prop AdapterView.OnItemSelectedListener listener) {
        holder.removeAllViews();
        FormFieldViews.heading(holder, heading);
        TextInputLayout inputLayout = new TextInputLayout(holder.getContext());
        Spinner spinner = new Spinner(holder.getContext());
        inputLayout.addView(spinner);
        holder.addView(inputLayout);

        List<FormSpinnerData> rows = new ArrayList<>();
        FormSpinnerData hintRow = new FormSpinnerData(hint);
        hintRow.setMainTextBold(true);
        rows.add(hintRow);
        int selected = 0;
        for (int i = 0; i < mainTextValues.size(); i++) {
            String sub = subTextValues != null && i < subTextValues.size() ? subTextValues.get(i) : null;
            rows.add(new FormSpinnerData(mainTextValues.get(i), sub));
            if (mainTextValues.get(i).equals(defaultValue)) {
                selected = i + 1;
            }
        }
        spinner.setAdapter(new FormSpinnerAdapter(holder.getContext(), rows));
        if (dropdownWidth > 0) {
            spinner.setDropDownWidth(dropdownWidth);
        }
        spinner.setSelection(selected);
        if (listener != null) {
            spinner.setOnItemSelectedListener(listener);
        }
        if (formHandler != null) {
            formHandler.addValidation(spinner, new QuickRule<Spinner>() {
                @Override
                public boolean isValid(Spinner view) {
                    boolean valid = view.getSelectedItemPosition() > 0;
                    inputLayout.setError(valid ? null : getMessage(view.getContext()));
                    return valid;
                }

                @Override
                public String getMessage(Context context) {
                    return errorMessage != null ? errorMessage : hint;
                }
            });
        }
        inputLayout.setVisibility(View.VISIBLE);
    }
}
