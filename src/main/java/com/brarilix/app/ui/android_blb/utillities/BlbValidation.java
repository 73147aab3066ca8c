/*
 * Lets a component report whether its input is valid and display its own error.
 */
package com.brarilix.app.ui.android_blb.utillities;

public interface BlbValidation {
    boolean isValid();
    void showError();
}
