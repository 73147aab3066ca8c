/*
 * Lets NotEmpty validate a CustomSpinner by turning its selected item into a string.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.fenbelix.core.view.CustomSpinner;

public class CustomSpinnerValidationAdapter implements ViewDataAdapter<CustomSpinner, String> {


    public static void register() {
        Validator.registerAnnotation(NotEmpty.class, CustomSpinner.class, new CustomSpinnerValidationAdapter());
    }

    @Override
    public String getData(CustomSpinner view) {
        // A spinner with no selected item yields null, which NotEmptyRule rejects. Otherwise the
        // item's toString becomes the text that is checked.
        return view.getSelectedItem() == null ? null : view.getSelectedItem().toString();
    }
}
