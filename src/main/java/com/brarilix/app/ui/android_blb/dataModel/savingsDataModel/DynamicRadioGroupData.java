/*
 * Describes a radio group built from a list of per-option property objects. It also holds an
 * orientation, a listener name, the checked index, and separate backgrounds and title and subtitle
 * colors for checked and unchecked options. Options are appended one at a time with
 * addGroupProperties or replaced all at once with setGroupProperties. The checked index starts at
 * -1 and becomes 1 the first time it is read.
 */
package com.brarilix.app.ui.android_blb.dataModel.savingsDataModel;

import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;

import java.util.ArrayList;
import java.util.List;

public class DynamicRadioGroupData extends ViewData {

    public String listener;
    public String orientation;
    /**
     * Starts as an empty list so that addGroupProperties works on a fresh instance.
     * setGroupProperties stores the caller's list itself, and passing null makes the next add
     * throw NullPointerException.
     */
    public List<Object> groupProperties = new ArrayList<>();
    public int checkedPos = -1;
    public CustomBackground checkedBackground;

    public CustomBackground unCheckedBackground;
    public String titleCheckedColor;
    public String subTitleCheckedColor;
    public String titleUncheckedColor;
    public String subTitleUncheckedColor;

    public void addGroupProperties(Object groupProperties) {
        this.groupProperties.add(groupProperties);
    }

    public CustomBackground getCheckedBackground() {
        return checkedBackground;
    }

    public int getCheckedPos() {
        // Any negative value, whether the initial -1 or one passed to setCheckedPos, is replaced
        // with 1 and written back to the field, so this getter changes state. For example, after
        // setCheckedPos(-3) it returns 1, and later reads also see 1. Zero and positive values
        // pass through untouched.
        if (checkedPos < 0) {
            checkedPos = 1;
        }

        return checkedPos;
    }

    public List<Object> getGroupProperties() {
        return groupProperties;
    }

    public String getListener() {
        return listener;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getSubTitleCheckedColor() {
        return subTitleCheckedColor;
    }

    public String getSubTitleUncheckedColor() {
        return subTitleUncheckedColor;
    }

    public String getTitleCheckedColor() {
        return titleCheckedColor;
    }

    public String getTitleUncheckedColor() {
        return titleUncheckedColor;
    }

    public CustomBackground getUnCheckedBackground() {
        return unCheckedBackground;
    }

    public void setCheckedBackground(CustomBackground checkedBackground) {
        this.checkedBackground = checkedBackground;
    }

    public void setCheckedPos(int checkedPos) {
        this.checkedPos = checkedPos;
    }

    public void setGroupProperties(List<Object> groupProperties) {
        this.groupProperties = groupProperties;
    }

    public void setListener(String listener) {
        this.listener = listener;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setSubTitleCheckedColor(String subTitleCheckedColor) {
        this.subTitleCheckedColor = subTitleCheckedColor;
    }

    public void setSubTitleUncheckedColor(String subTitleUncheckedColor) {
        this.subTitleUncheckedColor = subTitleUncheckedColor;
    }

    public void setTitleCheckedColor(String titleCheckedColor) {
        this.titleCheckedColor = titleCheckedColor;
    }

    public void setTitleUncheckedColor(String titleUncheckedColor) {
        this.titleUncheckedColor = titleUncheckedColor;
    }

    public void setUnCheckedBackground(CustomBackground unCheckedBackground) {
        this.unCheckedBackground = unCheckedBackground;
    }
}
