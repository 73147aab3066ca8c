/*
 * Lets the NotEmpty annotation validate an AddressView by handing Saripaar's Validator the view's
 * address text. register must run before a Validator processes such fields.
 */
package com.fenbelix.core.validations;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.fenbelix.core.view.AddressView;

public class AddressViewValidationAdapter implements ViewDataAdapter<AddressView, String> {


    public static void register() {
        Validator.registerAnnotation(NotEmpty.class, AddressView.class, new AddressViewValidationAdapter());
    }

    @Override
    public String getData(AddressView view) {
        // The whole address string is the value checked, so NotEmptyRule decides on its null, trim
        // and length settings.
        return view.getAddressText();
    }
}
