/*
 * Builds a non-scrolling vertical LinearLayout from the "data" value, which may be either an array
 * of JSON objects or a single object. Each object is rendered through the factory's BASE_VIEW
 * builder and added in order. json.get throws JSONException when "data" is absent, and a value of
 * any other type leaves the layout empty.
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

public class VerticalStaticViewBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String componentTitle, JSONObject json,
                          DynamicViewHelper dynamicViewHelper) throws JSONException {
        // Read as a plain Object first so that its runtime type can choose between the branches
        // below.
        Object dataType = json.get("data");
        ComponentBuilderFactory factory = new ComponentBuilderFactory();
        LinearLayout verticalLayoutCard = new LinearLayout(context);
        LinearLayout.LayoutParams verticalLayoutCardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verticalLayoutCard.setOrientation(LinearLayout.VERTICAL);
        verticalLayoutCard.setLayoutParams(verticalLayoutCardParams);
        // An array is walked in order, and each element must itself be a JSON object or
        // getJSONObject throws.
        if (dataType instanceof JSONArray){
            JSONArray jsonObjects = json.getJSONArray("data");
            for (int i = 0; i<jsonObjects.length(); i++){
                JSONObject jsonObject = jsonObjects.getJSONObject(i);
                BaseComponentBuilder builder = factory.getBuilder("BASE_VIEW");
                View view = builder.buildView(context, jsonObject, dynamicViewHelper);
                verticalLayoutCard.addView(view);
            }
        }else if (dataType instanceof JSONObject){
            JSONObject jsonObject = json.getJSONObject("data");
            BaseComponentBuilder builder = factory.getBuilder("BASE_VIEW");
            View view = builder.buildView(context, jsonObject, dynamicViewHelper);
            verticalLayoutCard.addView(view);
        }
        return verticalLayoutCard;
    }
}
