/*
 * Builds a right-to-left, non-scrolling expandable list from ExpandableListViewData, turning each
 * viewData entry into a JSONObject that ExpandableListViewAdapter renders. A group click reports
 * analytics. For a group marked not expandable it opens the first child's link instead of
 * expanding the group. A child click reports analytics and then always opens the child's link.
 * Both listeners parse the stored JSON again into parent or child data classes on every click, and
 * they print and swallow any exception that occurs.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.adapters.ExpandableListViewAdapter;
import com.brarilix.app.ui.android_blb.dataModel.nativeComponents.ExpandableListViewChildData;
import com.brarilix.app.ui.android_blb.dataModel.nativeComponents.ExpandableListViewData;
import com.brarilix.app.ui.android_blb.dataModel.nativeComponents.ExpandableListViewParentData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.android_blb.view.NonScrollableExpandableListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableListViewBuilderBlb extends BaseComponentBuilder {
    private final String TAG = getClass().getSimpleName();

    @Override
    public View buildView(Context context, String jsonDataView, JSONObject item, DynamicViewHelper dynamicViewHelper) throws JSONException {
        item.toString();

        ExpandableListViewData expandableListViewData = SerializerUtility.fromJson(item.toString(), ExpandableListViewData.class);

        final ArrayList<JSONObject> itemArrayList = new ArrayList<>();

        // Each entry's string form is parsed into a new JSONObject; an entry that is not a JSON
        // object makes the constructor throw JSONException out of buildView.
        for (int i = 0; i < expandableListViewData.getViewData().size(); i++) {
            final JSONObject jsonObject = new JSONObject(expandableListViewData.getViewData().get(i).toString());
            String logMessage = "adding data " + jsonObject;
            itemArrayList.add(jsonObject);
        }

        final ExpandableListView listView = new NonScrollableExpandableListView(context);

        listView.setLayoutDirection(ExpandableListView.LAYOUT_DIRECTION_RTL);

        // The divider flag is used directly as the divider height in pixels, so 0 hides the
        // dividers and 1 draws a 1 px line.
        listView.setDividerHeight(expandableListViewData.getIsDividerRequired());

        // The adapter and both click listeners read from the same itemArrayList, so group
        // positions match between them.
        final ExpandableListViewAdapter expandableListViewAdapter = new ExpandableListViewAdapter(context, itemArrayList, dynamicViewHelper);


        // The adapter's context is set before the adapter is attached to the list.
        expandableListViewAdapter.context = context;
        listView.setAdapter(expandableListViewAdapter);

        listView.setAdapter(expandableListViewAdapter);
        // Scrollbars are disabled and never fade, which matches a list that does not scroll on its
        // own.
        listView.setVerticalScrollBarEnabled(false);
        listView.setScrollbarFadingEnabled(false);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long groupId) {
                try {
                    // Returning false lets ExpandableListView handle the click by default,
                    // expanding or collapsing the group.
                    if (groupPosition >= itemArrayList.size()) {
                        return false;
                    }
                    if (itemArrayList.get(groupPosition) != null) {

                        // The group's stored JSON is parsed again on each click, so the flags and
                        // analytics values always come from that JSON.
                        ExpandableListViewParentData expandableListViewParentData = SerializerUtility.fromJson(itemArrayList.get(groupPosition).toString(), ExpandableListViewParentData.class);

                        // The analytics call is made only when the text and the title are both
                        // present, and it passes the group's analytics title field.
                        if (expandableListViewParentData.getAnalyticsComponentText() != null && expandableListViewParentData.getAnalyticsComponentTitle() != null) {
                            dynamicViewHelper.getTabActivity(context).onButtonClick(dynamicViewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(), expandableListViewParentData.getAnalyticsComponentText(), expandableListViewParentData.getAnalyticsComponentTitle());
                        }
                        // A non-expandable group needs a child at index 0 to supply the target; if
                        // that lookup or the parsing throws, the catch prints the error and the
                        // click returns false.
                        if (!expandableListViewParentData.isExpandable()) {

                            ExpandableListViewChildData expandableListViewChildData = SerializerUtility.fromJson(expandableListViewAdapter.getChild(groupPosition, 0).toString(), ExpandableListViewChildData.class);
                            UrlRedirectionParam params = new UrlRedirectionParam(expandableListViewChildData.getUri(), expandableListViewChildData.getDataUri());

                            // The base URI is set only when the child provides one; otherwise the
                            // redirection parameters keep their default.
                            if (expandableListViewChildData.getBaseUri() != null) {
                                params.setBaseUriString(expandableListViewChildData.getBaseUri());
                            }
                            dynamicViewHelper.urlRedirection(context, params);
                            // Returning true consumes the click, so the non-expandable group opens
                            // its link without toggling.
                            return true;
                        }
                    }
                    // Expandable groups, and null entries, return false so that the list toggles
                    // them normally.
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                try {
                    // This guard checks the group position only; the child position goes straight
                    // to the adapter.
                    if (groupPosition >= itemArrayList.size()) {
                        return false;
                    }
                    if (expandableListViewAdapter.getChild(groupPosition, childPosition) != null) {
                        ExpandableListViewChildData expandableListViewChildData = SerializerUtility.fromJson(expandableListViewAdapter.getChild(groupPosition, childPosition).toString(), ExpandableListViewChildData.class);

                        if (expandableListViewChildData.getAnalyticsComponentText() != null && expandableListViewChildData.getAnalyticsComponentTitle() != null) {
                            dynamicViewHelper.getTabActivity(context).onButtonClick(dynamicViewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(), expandableListViewChildData.getAnalyticsComponentText(), expandableListViewChildData.getAnalyticsComponentTitle());

                        }

                        // The child's uri, dataUri and baseUri are passed to the helper, with the
                        // remaining redirection arguments left null.
                        dynamicViewHelper.urlRedirection(context, expandableListViewChildData.getUri(), expandableListViewChildData.getDataUri(), null, null, expandableListViewChildData.getBaseUri(), null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The handler returns false even after navigating, so the click is always reported
                // as not handled.
                return false;
            }
        });

        return listView;
    }
}
