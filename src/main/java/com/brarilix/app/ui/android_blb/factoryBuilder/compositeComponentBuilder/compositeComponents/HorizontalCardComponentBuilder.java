/*
 * Lays out the entries of the "data" array side by side in a horizontally scrolling row with its
 * scroll bar hidden. Each entry becomes a view through the BASE_VIEW builder of a new
 * ComponentBuilderFactory, not the helper's factory, and is appended in array order. The viewType
 * argument is not read. A missing "data" key throws JSONException, and an empty array yields an
 * empty scroll view.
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

public class HorizontalCardComponentBuilder extends BaseComponentBuilder {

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

        // A HorizontalScrollView takes a single direct child, so the items go into this
        // LinearLayout rather than into the scroll view itself.
        horizontalScrollView.addView(containerLinearLayout);

        for(int i=0; i<jsonArray.length();i++){
            jsonObject = jsonArray.getJSONObject(i);
            View viewWidget = factory.getBuilder("BASE_VIEW").buildView(context, jsonObject, dynamicViewHelper);
            containerLinearLayout.addView(viewWidget);
        }
        return horizontalScrollView;
    }
}
