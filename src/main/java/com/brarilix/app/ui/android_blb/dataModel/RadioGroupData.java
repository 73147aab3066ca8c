/*
 * Holds a radio group's name, checked and unchecked colors, a non-empty rule with its message, and
 * the list of its button entries. The list and the colors are returned as stored.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import java.util.List;

public class RadioGroupData extends ViewData {
    public String groupName;
    public String checkedColor;
    public String unCheckedColor;
    public boolean isNonEmpty;
    public String isNonEmptyMessage;
    /**
     * The entries are typed as TextViewData, not RadioButtonData. The getter returns this same
     * list, so changes through it are shared.
     */
    public List<TextViewData> radioButtonDataList;

    public String getCheckedColor() {
        return checkedColor;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }

    public List<TextViewData> getRadioButtonDataList() {
        return radioButtonDataList;
    }

    public String getUnCheckedColor() {
        return unCheckedColor;
    }

    public boolean isNonEmpty() {
        return isNonEmpty;
    }

    /**
     * Returns this, as setUnCheckedColor does, so the two colors can be set in one chain.
     */
    public RadioGroupData setCheckedColor(String checkedColor) {
        this.checkedColor = checkedColor;
        return this;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsNonEmptyMessage(String isNonEmptyMessage) {
        this.isNonEmptyMessage = isNonEmptyMessage;
    }

    public void setNonEmpty(boolean nonEmpty) {
        this.isNonEmpty = nonEmpty;
    }

    public void setRadioButtonDataList(List<TextViewData> radioButtonDataList) {
        this.radioButtonDataList = radioButtonDataList;
    }

    public RadioGroupData setUnCheckedColor(String unCheckedColor) {
        this.unCheckedColor = unCheckedColor;
        return this;
    }
}
