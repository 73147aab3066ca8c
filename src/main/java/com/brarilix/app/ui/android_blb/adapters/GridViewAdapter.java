package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Cells of a GRID_VIEW: each item is a component spec, built by its own builder.
 */
public class GridViewAdapter extends ArrayAdapter<String> {

    private final String componentType;
    private final DynamicViewHelper dynamicViewHelper;

    public GridViewAdapter(Context context, String componentType, ArrayList<String> components, DynamicViewHelper dynamicViewHelper) {
        super(context, 0, components);
        this.componentType = componentType;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            JSONObject component = new JSONObject(getItem(position));
            return dynamicViewHelper.getFactory().getBuilder(component.getString("component_view_type"))
                    .buildView(getContext(), componentType, component, dynamicViewHelper);
        } catch (JSONException e) {
            Log.e("GridViewAdapter", "cell " + position, e);
            return new View(getContext());
        }
    }
}
