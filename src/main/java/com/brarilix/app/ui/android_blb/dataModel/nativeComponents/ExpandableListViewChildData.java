/*
 * Holds one child entry of an expandable list: a title plus its own nested entries, kept as
 * org.json JSONObject items rather than Gson objects. Group settings come from ViewGroupData, and
 * both fields start null.
 */
package com.brarilix.app.ui.android_blb.dataModel.nativeComponents;

import com.brarilix.app.ui.android_blb.dataModel.ViewGroupData;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExpandableListViewChildData extends ViewGroupData {
    public ArrayList<JSONObject> child;
    public  String title;

    public ArrayList<JSONObject> getChild() {
        return child;
    }

    public String getTitle() {
        return title;
    }

    public void setChild(ArrayList<JSONObject> child) {
        this.child = child;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
