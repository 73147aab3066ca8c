/*
 * Builds a non-scrolling expandable list whose groups come from the item's "data" array and whose
 * display options come from ExpandableViewData, which is deserialized from the whole item.
 * HiddenDescriptionCardListAdapter renders the groups, while an expand listener applies optional
 * single-group expansion and reports analytics to the tab activity. The listener also sends a POST
 * to a group's "dataUri". It edits the same JSONArray instance that was handed to the adapter, and
 * it removes that URI once it is read, so each group triggers the request at most once for each
 * built view.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.adapters.HiddenDescriptionCardListAdapter;
import com.brarilix.app.ui.android_blb.dataModel.ExpandableViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.NonScrollableExpandableListView;

import in.rebase.app.R;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dynamic.listener.ExpandableCardResponseListener;

public class ExpandableCardListViewBuilder extends BaseComponentBuilder {
    public final String TAG = ExpandableCardListViewBuilder.class.getSimpleName();

    @Override
    public View buildView(Context context, String jsonDataView, JSONObject item, DynamicViewHelper dynamicViewHelper) throws JSONException {
        // A one-element array lets the anonymous listener update the last expanded group position;
        // -1 means no group has been expanded yet.
        final int[] previousGroup = {-1};

        // getJSONArray throws JSONException when "data" is missing, and buildView passes that
        // exception on to its caller.
        final JSONArray dataArray = item.getJSONArray("data");
        final ExpandableViewData viewData = SerializerUtility.fromJson(item.toString(), ExpandableViewData.class);
        final NonScrollableExpandableListView expandableListView = new NonScrollableExpandableListView(context);
        dynamicViewHelper.setViewDataValues(context, expandableListView, viewData);
        expandableListView.setLayoutDirection(viewData.getLayoutDirection());
        // The divider height is changed only when the data gives one; otherwise the list keeps its
        // default.
        if (viewData.getDividerHeight() != null)
            expandableListView.setDividerHeight(viewData.getDividerHeight());

        // Passing null as the group indicator removes the expand arrow, and this happens only when
        // the flag is explicitly true.
        if (viewData.getDisableGroupIndicator() != null && viewData.getDisableGroupIndicator())
            expandableListView.setGroupIndicator(null);

        if (viewData.getDisableChildDivider() != null && viewData.getDisableChildDivider())
            expandableListView.setChildDivider(ContextCompat.getDrawable(context, R.drawable.white_transparent));

        expandableListView.setAdapter(new HiddenDescriptionCardListAdapter(context, dataArray, dynamicViewHelper));
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expansions at positions with no matching data entry are ignored entirely, and
                // previousGroup is not updated for them.
                if (groupPosition >= dataArray.length()) {
                    return;
                }

                // In single-expansion mode, expanding group 2 after group 0 collapses 0; expanding
                // the same group again, or the first expansion ever, collapses nothing.
                if (previousGroup[0] != -1 && groupPosition != previousGroup[0] && viewData.getAllowSingleItemExpansion() != null && viewData.getAllowSingleItemExpansion()) {
                    expandableListView.collapseGroup(previousGroup[0]);
                }
                // The last expanded position is recorded even when single expansion is off.
                previousGroup[0] = groupPosition;

                try {
                    // Analytics are reported only when both keys are present and non-blank;
                    // onButtonClick receives the text before the title.
                    if (dataArray.getJSONObject(groupPosition).has("analyticsComponentTitle") && StringUtils.isNotBlank(dataArray.getJSONObject(groupPosition).getString("analyticsComponentTitle"))
                            && dataArray.getJSONObject(groupPosition).has("analyticsComponentText") && StringUtils.isNotBlank(dataArray.getJSONObject(groupPosition).getString("analyticsComponentText"))) {
                        dynamicViewHelper.getTabActivity(context).onButtonClick(dynamicViewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(), dataArray.getJSONObject(groupPosition).getString("analyticsComponentText"), dataArray.getJSONObject(groupPosition).getString("analyticsComponentTitle"));
                    }

                    if (dataArray.getJSONObject(groupPosition).has("dataUri") && StringUtils.isNotBlank(dataArray.getJSONObject(groupPosition).getString("dataUri"))) {
                        final String baseUri = dataArray.getJSONObject(groupPosition).getString("dataUri");
                        // On this JSONObject, putting null removes the "dataUri" key, so the has()
                        // check above fails on later expansions and the request is not sent again.
                        dataArray.getJSONObject(groupPosition).put("dataUri", null);
                        // The request is a POST with an empty body at NORMAL priority; the
                        // response listener receives this expand listener and the URI it was built
                        // for.
                        dynamicViewHelper.getTabActivity(context).sendPostRequest(baseUri, "",
                                new ExpandableCardResponseListener(this, baseUri),
                                null, Request.Priority.NORMAL);
                    }

                    dataArray.getJSONObject(groupPosition).getString("analyticsComponentTitle");
                    dataArray.getJSONObject(groupPosition).getString("analyticsComponentText");
                } catch (JSONException e) {
                    // Any JSON error in the analytics or request steps is logged and the expansion
                    // itself still goes ahead.
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }
            }
        });

        expandableListView.getHeight();

        return expandableListView;
    }
}
