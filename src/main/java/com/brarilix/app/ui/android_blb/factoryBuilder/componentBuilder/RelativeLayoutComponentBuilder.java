package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.RelativeLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a RelativeLayout from "child". A child's "params" {verb, subject} is a RelativeLayout
 * rule: verb is the rule (13 centre in parent, 21 align parent end, ...) and subject the anchor
 * view id, -1 for a rule that takes no anchor.
 */
public class RelativeLayoutComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        ComponentBuilderFactory factory = new ComponentBuilderFactory();
        RelativeLayoutData data = SerializerUtility.fromJson(component.toString(), RelativeLayoutData.class);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        dynamicViewHelper.setViewDataValues(context, relativeLayout, data);
        relativeLayout.setClipChildren(data.isClipChildren());
        relativeLayout.setClipToPadding(data.isClipToPadding());
        relativeLayout.setGravity(component.optInt("gravity", android.view.Gravity.START | android.view.Gravity.TOP));
        JSONArray children = component.optJSONArray("child");
        if (children == null) {
            return relativeLayout;
        }
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            View view = factory.getBuilder(child.getString("component_view_type")).buildView(context, pageKey, child, dynamicViewHelper);
            ViewGroup.LayoutParams built = view.getLayoutParams();
            RelativeLayout.LayoutParams params = built instanceof ViewGroup.MarginLayoutParams
                    ? new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) built)
                    : new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            JSONObject rule = child.optJSONObject("params");
            if (rule != null) {
                params.addRule(rule.getInt("verb"), rule.optInt("subject", RelativeLayout.TRUE));
            }
            relativeLayout.addView(view, params);
        }
        return relativeLayout;
    }
}
