package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Groups of a BLB_EXPANDABLE_LIST_VIEW: each group spec is drawn by the
 * BLB_EXPANDABLE_LIST_VIEW_PARENT builder and its "childComponents" by the
 * BLB_EXPANDABLE_LIST_VIEW_CHILD builder.
 */
public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    public Context context;
    private final ArrayList<JSONObject> groups;
    private final DynamicViewHelper dynamicViewHelper;

    public ExpandableListViewAdapter(Context context, ArrayList<JSONObject> groups, DynamicViewHelper dynamicViewHelper) {
        this.context = context;
        this.groups = groups;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    private JSONArray children(int groupPosition) {
        JSONArray children = groups.get(groupPosition).optJSONArray("childComponents");
        return children != null ? children : new JSONArray();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).optJSONObject(childPosition);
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
        return build("BLB_EXPANDABLE_LIST_VIEW_PARENT", groups.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return build("BLB_EXPANDABLE_LIST_VIEW_CHILD", (JSONObject) getChild(groupPosition, childPosition));
    }

    private View build(String type, JSONObject spec) {
        try {
            return dynamicViewHelper.getFactory().getBuilder(type).buildView(context, spec, dynamicViewHelper);
        } catch (JSONException e) {
            return new View(context);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
