/*
 * Builds a plain View from JSON: the JSON becomes ViewData and DynamicViewHelper applies its
 * attributes, so the view has no content beyond what those common attributes give it.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONObject;

public class ViewComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String string, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper) {
        final ViewData data = SerializerUtility.fromJson(jsonObject.toString(), ViewData.class);
        View view = new View(context);
        dynamicViewHelper.setViewDataValues(context, view, data);
        return view;
    }
}
