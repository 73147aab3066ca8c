/*
 * Holds checkbox view state: whether it is checked, whether checking is required and whether it is
 * disabled. It also keeps a non-empty message string and stroke and background colours for each
 * checked state, all as unparsed strings.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class CheckBoxData extends ViewData {
    private boolean isChecked;
    /**
     * Separate from isChecked: one is the current state, the other a requirement flag. The class
     * itself does not check one against the other.
     */
    private boolean isCheckedMandatory;
    private boolean isDisabled;
    private String isNonEmptyMessage;
    /**
     * These colour strings are returned unparsed and with no default, unlike the parsed colours in
     * the button data.
     */
    private String uncheckedBackgroundColor;
    private String checkedBackgroundColor;
    private String uncheckedStrokeColor;
    private String checkedStrokeColor;
    /**
     * Boxed Boolean returned as is, so it can be null; unboxing a null in a condition throws
     * NullPointerException.
     */
    private Boolean olyvVersion;

    public Boolean getOlyvVersion() {
        return olyvVersion;
    }

    public void setOlyvVersion(Boolean olyvVersion) {
        this.olyvVersion = olyvVersion;
    }

    public String getUncheckedBackgroundColor() {
        return uncheckedBackgroundColor;
    }

    public void setUncheckedBackgroundColor(String uncheckedBackgroundColor) {
        this.uncheckedBackgroundColor = uncheckedBackgroundColor;
    }

    public String getCheckedBackgroundColor() {
        return checkedBackgroundColor;
    }

    public void setCheckedBackgroundColor(String checkedBackgroundColor) {
        this.checkedBackgroundColor = checkedBackgroundColor;
    }

    public String getUncheckedStrokeColor() {
        return uncheckedStrokeColor;
    }

    public void setUncheckedStrokeColor(String uncheckedStrokeColor) {
        this.uncheckedStrokeColor = uncheckedStrokeColor;
    }

    public String getCheckedStrokeColor() {
        return checkedStrokeColor;
    }

    public void setCheckedStrokeColor(String checkedStrokeColor) {
        this.checkedStrokeColor = checkedStrokeColor;
    }

    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }

    public void setIsNonEmptyMessage(String isNonEmptyMessage) {
        this.isNonEmptyMessage = isNonEmptyMessage;
    }

    public boolean isCheckedMandatory() {
        return isCheckedMandatory;
    }

    public void setCheckedMandatory(boolean checkedMandatory) {
        isCheckedMandatory = checkedMandatory;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isDisabled() {
        return this.isDisabled;
    }

    public void setDisabled(boolean disabled) {
        this.isDisabled = disabled;
    }

}
