/*
 * Builds an Android FrameLayout from a JSON description and fills it with child views built from
 * that JSON. The JSON is first mapped to FrameLayoutData, then the helper applies the common view
 * values and the clipping flags are set. Each entry in the optional "child" array can add a
 * section-title view before its own view. Children are added in array order, and a FrameLayout
 * draws later children on top of earlier ones.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.FrameLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameLayoutComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String executionContext, JSONObject childItem, DynamicViewHelper helper) throws JSONException {
        // A new factory is created on every call for child builders chosen by type. Section titles
        // come from the helper's factory instead.
        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        // The JSONObject is turned back into text because SerializerUtility reads from a string.
        FrameLayoutData frameL = SerializerUtility.fromJson(childItem.toString(), FrameLayoutData.class);
        FrameLayout frameLayout = new FrameLayout(context);
        helper.setViewDataValues(context, frameLayout, frameL);

        frameLayout.setClipChildren(frameL.isClipChildren());
        frameLayout.setClipToPadding(frameL.isClipToPadding());
        JSONArray childArrays = null;
        // When there is no "child" key, childArrays stays null and the loop is skipped, so an
        // empty, styled frame is returned.
        if (childItem.has("child"))
            childArrays = childItem.getJSONArray("child");

        if (childArrays != null) {
            for (int i = 0; i < childArrays.length(); i++) {
                JSONObject object = childArrays.getJSONObject(i);
                // The title view is added just before its child, so it lies underneath that child.
                // A null or empty title, as judged by isNotNull, adds nothing.
                if (object.has("main_title")) {
                    String title = object.getString("main_title");
                    if (DynamicDataHelper.isNotNull(title))
                        frameLayout.addView(helper.getFactory().getBuilder("SECTION_TITLE").buildView(context, title, helper));
                }
                // getString throws JSONException when component_view_type is missing. That stops
                // the whole build, and children already added are dropped along with the frame.
                ComponentBuilder builder = componentBuilderFactory.getBuilder(object.getString("component_view_type"));
                // Each child gets the same executionContext and helper, so nested builders share
                // that state.
                frameLayout.addView(builder.buildView(context, executionContext, object, helper));
            }

        }
        return frameLayout;
    }
}
