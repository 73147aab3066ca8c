/*
 * Builds a vertically scrolling list from the JSON array under "data". Each element is rendered by
 * the factory's BASE_VIEW builder and added, in array order, to one vertical LinearLayout inside a
 * ScrollView. A missing or non-array "data" makes getJSONArray throw JSONException to the caller,
 * and an empty array gives an empty scroll view.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerticalRecyclerBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String componentTitle, JSONObject json,
                          DynamicViewHelper dynamicViewHelper) throws JSONException {
        JSONArray jsonObjects = json.getJSONArray("data");
        ComponentBuilderFactory factory = new ComponentBuilderFactory();
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only the scroll bar is hidden; scrolling itself still works.
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout verticalLayoutCard = new LinearLayout(context);
        LinearLayout.LayoutParams verticalLayoutCardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verticalLayoutCard.setOrientation(LinearLayout.VERTICAL);
        verticalLayoutCard.setLayoutParams(verticalLayoutCardParams);
        // A ScrollView takes a single child, so every item goes into this one layout.
        scrollView.addView(verticalLayoutCard);
        for (int i = 0; i<jsonObjects.length(); i++){
            JSONObject jsonObject = jsonObjects.getJSONObject(i);
            // Every element uses BASE_VIEW whatever its contents, and the call uses the overload
            // without componentTitle.
            BaseComponentBuilder builder = factory.getBuilder("BASE_VIEW");
            View view = builder.buildView(context, jsonObject, dynamicViewHelper);
            verticalLayoutCard.addView(view);
        }
        return scrollView;
    }
}
