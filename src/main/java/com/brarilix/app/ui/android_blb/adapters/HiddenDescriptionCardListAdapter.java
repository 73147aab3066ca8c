package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cards of an EXPANDABLE_CARD_LIST_VIEW: each item's "parent" component is the visible card and
 * its "child" component the description it expands to.
 */
public class HiddenDescriptionCardListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final JSONArray items;
    private final DynamicViewHelper dynamicViewHelper;

    /**
     * Same sizing as HiddenDescriptionListAdapter's, for lists inside a scrolling page.
     */
    public static void setListViewHeightBasedOnChildren(ExpandableListView listView) {
        HiddenDescriptionListAdapter.setListViewHeightBasedOnChildren(listView);
    }

    public HiddenDescriptionCardListAdapter(Context context, JSONArray items, DynamicViewHelper dynamicViewHelper) {
        this.context = context;
        this.items = items;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    @Override
    public int getGroupCount() {
        return items.length();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.optJSONObject(groupPosition).has("child") ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.optJSONObject(groupPosition).optJSONObject("parent");
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.optJSONObject(groupPosition).optJSONObject("child");
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return build((JSONObject) getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return build((JSONObject) getChild(groupPosition, childPosition));
    }

    private View build(JSONObject spec) {
        if (spec == null) {
            return new View(context);
        }
        try {
            return dynamicViewHelper.getFactory().getBuilder(spec.getString("component_view_type"))
                    .buildView(context, "EXPANDABLE_CARD_LIST_VIEW", spec, dynamicViewHelper);
        } catch (JSONException e) {
            return new View(context);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
