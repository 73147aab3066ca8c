/*
 * LinearLayout-based address field that keeps a pin code in a public field with accessors and
 * offers setters for an error and the address text. AddressViewValidationAdapter reads
 * getAddressText when validating NotEmpty.
 */
package com.fenbelix.core.view;

import android.widget.LinearLayout;

import java.util.Objects;

public class AddressView extends LinearLayout {
    public interface GPSListener {

    }


    public String pinCode;
    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * The listener passed in is not stored or called.
     */
    public void setGpsListener(GPSListener listener) {

    }

    public void setError(String error)
    {
        // A null error message fails here with NullPointerException.
        Objects.requireNonNull(error);
        throw null;
    }

    public void setAddressText(String address) {
        throw null;
    }
    public String getAddressText() {
        throw null;
    }

    protected AddressView() {
        super(null);
    }
}
