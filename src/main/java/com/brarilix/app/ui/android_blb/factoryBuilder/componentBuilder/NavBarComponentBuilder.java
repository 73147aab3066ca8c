/*
 * Builds a navigation bar by mapping the component's "data" object onto NavBarData and passing it
 * to a DynamicNavBar, which does all the layout. getJSONObject throws JSONException if "data" is
 * missing.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.NavBarData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.DynamicNavBar;

import org.json.JSONException;
import org.json.JSONObject;

public class NavBarComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        JSONObject data = component.getJSONObject("data");
        NavBarData navBarData = SerializerUtility.fromJson(data.toString(),NavBarData.class);
        return new DynamicNavBar(context,navBarData);
    }
}
