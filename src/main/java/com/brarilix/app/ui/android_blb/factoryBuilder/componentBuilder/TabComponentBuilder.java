/*
 * Resolves a tab item config to its content. The nested "view" object is dispatched by its
 * component_view_type through ComponentBuilderFactory, and the built view is returned without a
 * wrapper. getJSONObject throws JSONException when "view" is missing, so the key is required.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.TabItemData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TabComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String screenName, JSONObject viewConfigParsed, DynamicViewHelper helper) throws JSONException {
        ComponentBuilderFactory factoryBuilder = new ComponentBuilderFactory();
        TabItemData data = SerializerUtility.fromJson(viewConfigParsed.toString(), TabItemData.class);
        JSONObject viewObject = viewConfigParsed.getJSONObject("view");
        String componentViewType = viewObject.getString("component_view_type");
        BaseComponentBuilder builder = factoryBuilder.getBuilder(componentViewType);
        // The screen name and helper are passed down unchanged.
        return builder.buildView(context, screenName, viewObject, helper);
    }
}
