/*
 * Registers this adapter with Saripaar's Validator so a CustomCheckBox field annotated with
 * Checked is validated through it. getData fails with NullPointerException on a null view before
 * doing anything else.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.fenbelix.core.view.CustomCheckBox;

import java.util.Objects;

public class CustomCheckBoxValidationAdapter implements ViewDataAdapter<CustomCheckBox, Boolean> {


    public static void register() {
        Validator.registerAnnotation(Checked.class, CustomCheckBox.class, new CustomCheckBoxValidationAdapter());
    }

    @Override
    public Boolean getData(CustomCheckBox view) {
        Objects.requireNonNull(view);
        throw null;
    }
}
