/*
 * Builds a native screen from a JSON array. Each element is handed to the ROOT_NATIVE builder from
 * the helper's factory, and the resulting views are stacked in a full-screen vertical LinearLayout
 * in array order. Malformed JSON throws JSONException to the caller.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarilix.app.ui.android_blb.adapters.HiddenDescriptionCardListAdapter;
import com.brarilix.app.ui.android_blb.adapters.HiddenDescriptionListAdapter;
import com.brarilix.app.ui.android_blb.adapters.ListVewAdapter;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String jsonRawData, DynamicViewHelper dynamicViewHelper) throws JSONException {
        LinearLayout.LayoutParams layoutParamsMatch = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout compositeView = new LinearLayout(context);
        compositeView.setLayoutParams(layoutParamsMatch);
        compositeView.setOrientation(LinearLayout.VERTICAL);

        // jsonRawData must be a JSON array whose elements are objects; an empty array gives an
        // empty layout.
        JSONArray arr = new JSONArray(jsonRawData);
        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        int size = arr.length();
        for (int j = 0; j < size; j++) {
            JSONObject childJson = arr.getJSONObject(j);
            View v = dynamicViewHelper.getFactory().getCompositeBuilder("ROOT_NATIVE").buildView(context, childJson, dynamicViewHelper);

            compositeView.addView(v);
            // List views get a height computed from their children, so every row is laid out
            // inside the stacked layout.
            if (v instanceof ExpandableListView) {
                ExpandableListView expandableListView = (ExpandableListView) v;
                HiddenDescriptionListAdapter.setListViewHeightBasedOnChildren(expandableListView);
                HiddenDescriptionCardListAdapter.setListViewHeightBasedOnChildren(expandableListView);
            }
            // ExpandableListView extends ListView, so an expandable list also reaches this branch
            // and its height is set a third time, with this helper running last.
            if (v instanceof ListView) {
                ListVewAdapter.setListViewHeightBasedOnChildren((ListView) v);
            }

        }
        return compositeView;
    }
}
