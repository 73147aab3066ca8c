/*
 * Lets NotEmpty validate a CustomRadioGroup by turning its current selection into a string.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.fenbelix.core.view.CustomRadioGroup;

public class CustomRadioGroupValidationAdapter implements ViewDataAdapter<CustomRadioGroup, String> {


    public static void register() {
        Validator.registerAnnotation(NotEmpty.class, CustomRadioGroup.class, new CustomRadioGroupValidationAdapter());
    }

    @Override
    public String getData(CustomRadioGroup view) {
        // No selection yields null, which NotEmptyRule rejects. Otherwise the selection's toString
        // is the checked text. getSelected is called twice, once for the test and once for the
        // value.
        return view.getSelected() == null ? null : view.getSelected().toString();
    }
}
