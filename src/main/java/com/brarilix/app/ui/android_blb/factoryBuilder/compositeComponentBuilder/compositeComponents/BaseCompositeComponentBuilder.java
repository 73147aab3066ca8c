/*
 * Wraps a component in a full-size vertical LinearLayout, optionally topped by a section title.
 * Both child views come from builders looked up by key in the helper's factory: the title uses the
 * String overload of buildView, and the body uses the view-type overload. For
 * {"main_title":"Offers","component_view_type":"X"} the container holds the title view first, then
 * the view built for X.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCompositeComponentBuilder extends BaseComponentBuilder {

    @Inject
    public DynamicViewHelper dynamicViewHelper;

    @Override
    public View buildView(Context context, JSONObject data, DynamicViewHelper dynamicViewHelper) throws JSONException {
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout containerLinearLayout = new LinearLayout(context);
        containerLinearLayout.setLayoutParams(lp);
        containerLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // The title is optional. Without main_title, or when its value fails isNotNull, only the
        // body is added.
        if(data.has("main_title")) {
            String mainTitle = data.getString("main_title");
            if (DynamicDataHelper.isNotNull(mainTitle)) {
                String sectionTitalKey = "SECTION_TITLE";
                containerLinearLayout.addView(dynamicViewHelper.getFactory().getBuilder(sectionTitalKey).buildView(context, mainTitle, dynamicViewHelper));
            }
        }

        // Unlike main_title, this key is required, and getString throws JSONException when it is
        // absent.
        String viewType = data.getString("component_view_type");
        View view = dynamicViewHelper.getFactory().getBuilder(viewType).buildView(context, viewType, data, dynamicViewHelper);
        containerLinearLayout.addView(view);
        return containerLinearLayout;
    }
}
