/*
 * Holds a dropdown's title, its items as a JSON array, a JSON object of redirects, the selected
 * index and whether picking an item redirects.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DropdownSpinnerViewData extends ViewData {

    public String dropDownTitle;
    public boolean redirectOnSelect;
    public JsonArray dropdownItems;
    public JsonObject redirects;
    public int selection;

    public String getDropDownTitle() {
        return dropDownTitle;
    }

    @NonNull
    public List<String> getDropdownItems() {
        List<String> list = new ArrayList<>();

        for (JsonElement element : this.dropdownItems) {
            list.add(element.getAsString());
        }

        return list;
    }

    @NonNull
    public JsonObject getRedirects() {
        return redirects;
    }

    public int getSelection() {
        return selection;
    }

    public boolean isRedirectOnSelect() {
        return redirectOnSelect;
    }
}
