/*
 * Places the entries of the "data" array in one horizontal LinearLayout in array order, each built
 * by the BASE_VIEW builder of a new ComponentBuilderFactory. viewType is not read. Unlike the
 * scrolling variants there is no HorizontalScrollView, so the row cannot scroll and its width is
 * bounded by the parent. A missing "data" key throws JSONException.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalStaticViewBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String viewType, JSONObject data, DynamicViewHelper dynamicViewHelper) throws JSONException {

        JSONArray jsonArray = data.getJSONArray("data");
        JSONObject jsonObject;
        ComponentBuilderFactory factory = new ComponentBuilderFactory();

        LinearLayout containerLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLinearLayout.setLayoutParams(layoutParam);

        // An empty array returns the row with no children.
        for(int i=0; i<jsonArray.length();i++){
            jsonObject = jsonArray.getJSONObject(i);
            View viewWidget = factory.getBuilder("BASE_VIEW").buildView(context, jsonObject, dynamicViewHelper);
            containerLinearLayout.addView(viewWidget);
        }

        return containerLinearLayout;
    }
}
