/*
 * Builds a grid view from a JSON component. The component's children are handed to GridViewAdapter
 * as raw JSON strings, together with the same helper and component type, to build the cells. The
 * model supplies column count and spacing.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.adapters.GridViewAdapter;
import com.brarilix.app.ui.android_blb.dataModel.nativeComponents.GridViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FullSizeGridView;

import java.util.ArrayList;

import org.json.JSONObject;

public class GridViewComponentBuilder extends BaseComponentBuilder {

    private String TAG = this.getClass().getSimpleName();
    public DynamicViewHelper dynamicViewHelper;

    @Override
    public View buildView(Context context, String componentType, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        this.dynamicViewHelper = dynamicViewHelper;
        GridViewData model = SerializerUtility.fromJson(component.toString(), GridViewData.class);
        // FullSizeGridView is used in place of a plain GridView. The shared view settings are
        // applied before the grid-specific ones.
        GridView gridView = new FullSizeGridView(context);
        dynamicViewHelper.setViewDataValues(context, gridView, model);
        gridView.setNumColumns(model.getNumColumns());
        gridView.setHorizontalSpacing(model.getHorizontalSpacing());
        gridView.setVerticalSpacing(model.getVerticalSpacing());

        ArrayList<JsonObject> list = model.getListOfComponents();
        ArrayList<String> viewArrayList = new ArrayList<>();
        // A null child list leaves the adapter empty, giving an empty grid rather than an error.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each child is serialized back to a JSON string, since the adapter holds strings
                // and builds each cell's view from one.
                String jsonObject = list.get(i).toString();
                viewArrayList.add(jsonObject);
            }
        }
        ArrayAdapter<String> arrayAdapter = new GridViewAdapter(context, componentType, viewArrayList, dynamicViewHelper);
        gridView.setAdapter(arrayAdapter);
        // The adapter is told its data is ready right after being attached.
        arrayAdapter.notifyDataSetChanged();
        return gridView;
    }
}
