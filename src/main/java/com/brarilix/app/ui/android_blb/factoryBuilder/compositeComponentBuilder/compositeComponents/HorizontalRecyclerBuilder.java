/*
 * Builds a horizontally scrollable strip from the "data" array. Each element is built by the
 * BASE_VIEW builder of a freshly created ComponentBuilderFactory and added left to right, so a
 * three-element array gives three views in that order. The viewType parameter is not read and the
 * scroll bar is hidden. A missing "data" key throws JSONException, and an empty array produces a
 * scroll view holding an empty row.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalRecyclerBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String viewType, JSONObject data, DynamicViewHelper dynamicViewHelper) throws JSONException {

        JSONArray jsonArray = data.getJSONArray("data");
        JSONObject jsonObject;
        ComponentBuilderFactory factory = new ComponentBuilderFactory();
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalScrollView.setLayoutParams(lp);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);

        LinearLayout containerLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        containerLinearLayout.setLayoutParams(layoutParam);

        // The row is attached before it is filled. HorizontalScrollView accepts only one direct
        // child, so every item has to live inside this LinearLayout.
        horizontalScrollView.addView(containerLinearLayout);

        for(int i=0; i<jsonArray.length();i++){
            jsonObject = jsonArray.getJSONObject(i);
            View viewWidget = factory.getBuilder("BASE_VIEW").buildView(context, jsonObject, dynamicViewHelper);
            containerLinearLayout.addView(viewWidget);
        }
        return horizontalScrollView;
    }
}
