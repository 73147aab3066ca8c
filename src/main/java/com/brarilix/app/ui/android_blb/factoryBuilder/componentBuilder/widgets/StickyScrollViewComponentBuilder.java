/*
 * Builds a StickyScrollView from a JSON component and fills it with views built from its "child"
 * array. Each child is built through a new ComponentBuilderFactory. On API 23 and up, a scroll
 * listener from the helper is attached when the component JSON mentions "expandable_view".
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.StickyScrollViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.StickyScrollView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickyScrollViewComponentBuilder extends BaseComponentBuilder {

    public static final String TAG = "StickyScrollViewComponentBuilder";

    @Override
    public View buildView(Context context, String componentType, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        Log.wtf(TAG, component.toString());
        ComponentBuilderFactory factory = new ComponentBuilderFactory();
        StickyScrollViewData stickyScrollViewData = SerializerUtility.fromJson(component.toString(), StickyScrollViewData.class);

        StickyScrollView stickyScrollView = new StickyScrollView(context);
        dynamicViewHelper.setViewDataValues(context, stickyScrollView, stickyScrollViewData);

        stickyScrollView.setFillViewport(stickyScrollViewData.isFillViewPort());

        // getJSONArray throws JSONException when "child" is missing or not an array, and buildView
        // passes that exception on to its caller.
        JSONArray jsonArray = component.getJSONArray("child");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject c = jsonArray.getJSONObject(i);
                // Each child's own component_view_type picks its builder, but the builder is
                // passed the parent's componentType.
                View view = factory.getBuilder(c.getString("component_view_type")).buildView(context, componentType, c, dynamicViewHelper);
                stickyScrollView.addView(view);
            }
        }

        stickyScrollView.post(new Runnable() {
            @Override
            public void run() {
                String height = String.valueOf(stickyScrollView.getHeight());
            }
        });
        // View.setOnScrollChangeListener exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This is a substring test on the whole serialized component, so "expandable_view"
            // anywhere, including inside nested children, attaches the listener.
            if (component.toString().contains("expandable_view")) {
                stickyScrollView.setOnScrollChangeListener(dynamicViewHelper.getScrollChangeListener(context, stickyScrollViewData.getScrollChangeListener()));
            }
        }
        return stickyScrollView;
    }
}
