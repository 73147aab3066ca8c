/*
 * Describes a grid: its cells as raw Gson JSON objects, a column count and the vertical and
 * horizontal spacing, on top of ViewData settings.
 */
package com.brarilix.app.ui.android_blb.dataModel.nativeComponents;

import com.google.gson.JsonObject;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;

import java.util.ArrayList;

public class GridViewData extends ViewData {
    public ArrayList<JsonObject> listOfComponents;
    public  int verticalSpacing;
    public  int horizontalSpacing;
    /**
     * Like both spacing fields, this int defaults to 0 and is stored without checks, so a grid
     * left unset reports zero columns. The cell list stays null until setListOfComponents is
     * called.
     */
    public int numColumns;

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public ArrayList<JsonObject> getListOfComponents() {
        return listOfComponents;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setListOfComponents(ArrayList<JsonObject> listOfComponents) {
        this.listOfComponents = listOfComponents;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
