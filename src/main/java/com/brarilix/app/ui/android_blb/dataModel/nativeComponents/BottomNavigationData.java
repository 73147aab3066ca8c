/*
 * Carries the settings for a bottom navigation view: a color for the checked item, a color for
 * unchecked items, and the items themselves as raw Gson JSON objects, on top of the view settings
 * from ViewData. All three fields are public and start null, so the getters return null until the
 * matching setter runs.
 */
package com.brarilix.app.ui.android_blb.dataModel.nativeComponents;

import com.google.gson.JsonObject;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;

import java.util.ArrayList;

public class BottomNavigationData extends ViewData {
    public  String checkedColor;
    public  String unCheckedColor;
  public ArrayList<JsonObject> listOfComponents;


    public String getCheckedColor() {
        return checkedColor;
    }



    public ArrayList<JsonObject> getListOfComponents() {
        return listOfComponents;
    }

    public String getUnCheckedColor() {
        return unCheckedColor;
    }

    public void setCheckedColor(String checkedColor) {
        this.checkedColor = checkedColor;
    }

    public void setListOfComponents(ArrayList<JsonObject> listOfComponents) {
        this.listOfComponents = listOfComponents;
    }

    public void setUnCheckedColor(String unCheckedColor) {
        this.unCheckedColor = unCheckedColor;
    }
}
