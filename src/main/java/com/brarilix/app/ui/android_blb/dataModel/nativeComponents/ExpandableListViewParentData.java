/*
 * Describes a parent row of an expandable list: a title, subtitle, orientation text, an expandable
 * flag and two child lists, with group settings from ViewGroupData. Every field is set and read as
 * is, and nothing is derived.
 */
package com.brarilix.app.ui.android_blb.dataModel.nativeComponents;

import com.google.gson.JsonObject;
import com.brarilix.app.ui.android_blb.dataModel.ViewGroupData;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExpandableListViewParentData extends ViewGroupData {
    /**
     * There are two separate child lists. This one holds Gson JsonObject items and child holds
     * org.json JSONObject items, and nothing keeps the two in step.
     */
    public ArrayList<JsonObject> childComponents;
    public ArrayList<JSONObject> child;
    public String subTitle;
    public  String title;
    /**
     * Defaults to false. It is written through setExpandable and read through isExpandable(), a
     * method that shares the field's name.
     */
    public boolean isExpandable;
   public String orientation;

    public ArrayList<JSONObject> getChild() {
        return child;
    }

    public ArrayList<JsonObject> getChildComponents() {
        return childComponents;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public void setChild(ArrayList<JSONObject> child) {
        this.child = child;
    }

    public void setChildComponents(ArrayList<JsonObject> childComponents) {
        this.childComponents = childComponents;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
