/*
 * Builds a Material TextInputLayout from JSON: it sets the password-visibility toggle and box
 * background mode, applies the shared view attributes, then builds each entry of the "child" array
 * through ComponentBuilderFactory and adds it as a child. Nesting works recursively, because each
 * child's builder is chosen from that child's own "component_view_type".
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.TextInputLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextInputLayoutComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String viewType, JSONObject dataSource, DynamicViewHelper dynamicViewHelper) throws JSONException{

        ComponentBuilderFactory factory = new ComponentBuilderFactory();

        TextInputLayoutData data = SerializerUtility.fromJson(dataSource.toString(), TextInputLayoutData.class);

        TextInputLayout textInputLayout = new TextInputLayout(context,null);

        textInputLayout.setPasswordVisibilityToggleEnabled(data.isPasswordToggle());
        textInputLayout.setBoxBackgroundMode(data.getBoxBackground());

        dynamicViewHelper.setViewDataValues(context, textInputLayout, data);
        // The "child" key must hold an array; otherwise org.json throws JSONException, which
        // buildView declares and passes to its caller.
        JSONArray innerChildArray = dataSource.getJSONArray("child");

        if(innerChildArray != null){
            JSONObject jsonObject;
            for(int index = 0; index < innerChildArray.length(); index++) {
                jsonObject = innerChildArray.getJSONObject(index);
                BaseComponentBuilder builder = factory.getBuilder(jsonObject.getString("component_view_type"));
                // Children are added in array order, and the parent's viewType is passed to every
                // child unchanged.
                View data1 = builder.buildView(context, viewType, jsonObject, dynamicViewHelper);
                textInputLayout.addView(data1);
            }
        }
        return textInputLayout;
    }
}
