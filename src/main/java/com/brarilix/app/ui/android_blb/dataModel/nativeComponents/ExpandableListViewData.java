/*
 * Describes an expandable list: its entries as raw Gson JSON objects plus a divider setting, on
 * top of ViewData settings.
 */
package com.brarilix.app.ui.android_blb.dataModel.nativeComponents;

import com.google.gson.JsonObject;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;

import java.util.ArrayList;

public class ExpandableListViewData extends ViewData {

    public ArrayList<JsonObject> viewData;
    /**
     * This is an int, not a boolean; it defaults to 0 and is stored and returned as given, with no
     * range check.
     */
    public  int isDividerRequired;

    public int getIsDividerRequired() {
        return isDividerRequired;
    }

    public ArrayList<JsonObject> getViewData() {
        return viewData;
    }

    public void setIsDividerRequired(int isDividerRequired) {
        this.isDividerRequired = isDividerRequired;
    }

    public void setViewData(ArrayList<JsonObject> viewData) {
        this.viewData = viewData;
    }
}
