package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.content.Context;
import android.view.View;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableListViewParent extends BaseComponentBuilder {
    private final String TAG = getClass().getSimpleName();
    @Override
    public View buildView(Context context, JSONObject data, DynamicViewHelper dynamicViewHelper) {
        String dataString = data.toString();
        JSONArray jsonArray;
        // Only the first "child" entry is read, and only to choose the view type. The chosen
        // builder still receives the whole data object, so a layout type lays out all of "child".
        if(data.has("child")) {
            try {
                jsonArray = data.getJSONArray("child");
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String viewType = jsonObject.getString("component_view_type");
                    return dynamicViewHelper.getFactory().getBuilder(viewType)
                            .buildView(context, viewType, data, dynamicViewHelper);
                }
            } catch (JSONException e) {
                // Malformed JSON or a first child without "component_view_type" produces an empty
                // placeholder View instead of an exception.
                e.printStackTrace();
                return new View(context);
            }
        }
        // Reached when "child" is absent or is an empty array.
        return new View(context);
    }
}
