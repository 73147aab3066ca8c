/*
 * Builds a HorizontalScrollView from the whole component object and applies the shared view
 * attributes through the helper. It then builds each entry of "child" with the builder named by
 * that entry's "component_view_type" and adds the result to the scroll view.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.HorizontalScrollViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalScrollViewComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        HorizontalScrollViewData horizontalScrollViewData = SerializerUtility.fromJson(component.toString(), HorizontalScrollViewData.class);
        HorizontalScrollView horizontalScrollView  = new HorizontalScrollView(context);
        dynamicViewHelper.setViewDataValues(context, horizontalScrollView, horizontalScrollViewData);
        horizontalScrollView.setClipChildren(horizontalScrollViewData.isClipChildren());
        horizontalScrollView.setClipToPadding(horizontalScrollViewData.isClipToPadding());
        horizontalScrollView.setLayoutDirection(horizontalScrollViewData.getLayoutDirection());
        // The scroll bar is only ever turned off here; a false flag leaves the platform default.
        boolean disableScrollBar = horizontalScrollViewData.getDisableScrollBar();
        if(disableScrollBar){
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
        }
        // getJSONArray throws JSONException when "child" is absent, so the key is required. A
        // HorizontalScrollView accepts only one direct child and throws IllegalStateException on a
        // second, so the array should hold a single container.
        JSONArray children = component.getJSONArray("child");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.getJSONObject(i);
                View childView = dynamicViewHelper.getFactory().getBuilder(child.getString("component_view_type")).buildView(context,pageKey,child,dynamicViewHelper);
                horizontalScrollView.addView(childView);
            }
        }
        return horizontalScrollView;
    }
}
