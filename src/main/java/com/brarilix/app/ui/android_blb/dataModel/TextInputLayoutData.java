/*
 * Holds a text input layout's box background as an int, a hint string and a password-toggle flag,
 * each with a plain getter and setter. Unset primitives read 0 and false.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class TextInputLayoutData extends ViewData {
    public int boxBackground;
    public String hint;
    public boolean passwordToggle;

    public int getBoxBackground() {
        return boxBackground;
    }

    public void setBoxBackground(int boxBackground) {
        this.boxBackground = boxBackground;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isPasswordToggle() {
        return passwordToggle;
    }

    public void setPasswordToggle(boolean passwordToggle) {
        this.passwordToggle = passwordToggle;
    }
}
