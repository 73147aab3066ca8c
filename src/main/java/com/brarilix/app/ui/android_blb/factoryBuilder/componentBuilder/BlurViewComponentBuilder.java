/*
 * Builds a BlurView container, adds each entry of the "child" array to it, with an optional
 * section title before an entry, and then points the blur at the activity's content root. Children
 * are built by a fresh ComponentBuilderFactory, while section titles come from the helper's
 * factory through the three-argument buildView. Blur setup is posted to run after buildView has
 * returned, because it needs the activity window's decor view and content root.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.BlurViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlurViewComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(final Context context, String viewType, JSONObject jsonObject, final DynamicViewHelper helper) throws JSONException {
        ComponentBuilderFactory factory = new ComponentBuilderFactory();

        final BlurViewData blurViewData = SerializerUtility.fromJson(jsonObject.toString(), BlurViewData.class);

        final BlurView blurView = new BlurView(context);

        helper.setViewDataValues(context, blurView, blurViewData);

        blurView.setClipChildren(blurViewData.isClipChildren());
        blurView.setClipToPadding(blurViewData.isClipToPadding());

        // A missing "child" key leaves the blur view with no children, while an empty array adds
        // none.
        JSONArray childs = null;
        if (jsonObject.has("child")) {
            childs = jsonObject.getJSONArray("child");
        }
        if (childs != null) {
            for (int i =0; i < childs.length(); i++) {
                View view;
                JSONObject childJsonObject = childs.getJSONObject(i);
                // adds the section title view if exsists
                if (childJsonObject.has("main_title")) {
                    String sectionTitleName = childJsonObject.getString("main_title");
                    // The title view is added before its child, so each title appears directly
                    // above the component it belongs to. Titles that fail the isNotNull check add
                    // no view.
                    if (DynamicDataHelper.isNotNull(sectionTitleName)) {
                        View sectionTitleView = helper.getFactory().getBuilder("SECTION_TITLE").buildView(context, sectionTitleName, helper);
                        blurView.addView(sectionTitleView);
                    }

                }
                // Every child must have a "component_view_type", or getString throws and no view
                // is returned.
                view = factory.getBuilder(childJsonObject.getString("component_view_type")).buildView(context, viewType, childJsonObject, helper);
                blurView.addView(view);
            }
        }

        blurView.post(new Runnable() {
            @Override
            public void run() {
                // The configured blur radius is in dp and is converted to pixels before use.
                final float radius = DynamicViewHelper.convertDPtoPx(blurViewData.getBlurRadius());
                // The blur samples the tab activity's content root, so everything drawn in that
                // root can appear blurred behind this view.
                final ViewGroup rootView = helper.getTabActivity(context).getWindow().getDecorView().findViewById(android.R.id.content);
                final RenderScriptBlur blur = new RenderScriptBlur(context);
                blurView.setupWith(rootView, blur).setBlurRadius(radius);

            }
        });

        return blurView;
    }

}
