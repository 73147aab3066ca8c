/*
 * Turns each element of the item's "data" array into DynamicCardData and shows the results in a
 * non-scrolling expandable list backed by HiddenDescriptionListAdapter. Optional item flags can
 * remove the dividers or expand every group at build time. Before analytics are reported for a
 * group, a blank analytics title or text on its card is filled from the card's title or subtext.
 * The expand listener then sends that pair to the tab activity's onButtonClick.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.adapters.HiddenDescriptionListAdapter;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.NonScrollableExpandableListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableListViewBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String jsonDataView, JSONObject item, DynamicViewHelper dynamicViewHelper) throws JSONException {

        JSONArray dataArray = item.getJSONArray("data");
        ArrayList<DynamicCardData> cardDataArray = new ArrayList<DynamicCardData>();
        for (int i = 0; i < dataArray.length(); i++) {
            // Each array element must be a JSON object, or getJSONObject throws and the build
            // stops; the list keeps the array's order.
            DynamicCardData cardData = SerializerUtility.fromJson(dataArray.getJSONObject(i).toString(), DynamicCardData.class);
            cardDataArray.add(cardData);
        }

        ExpandableListView listView = new NonScrollableExpandableListView(context);

        // The value 1 equals View.LAYOUT_DIRECTION_RTL, so the list is always laid out
        // right-to-left.
        listView.setLayoutDirection(1);
        // The flag is compared in its string form, so both the number 0 and the string "0" remove
        // the dividers.
        if (item.has("isDividerRequired") && item.get("isDividerRequired").toString().equals("0")) {
            listView.setDividerHeight(0);
        }

        // The adapter receives the application context and the same list of card objects that the
        // listener later updates.
        HiddenDescriptionListAdapter listAdapter = new HiddenDescriptionListAdapter(context.getApplicationContext(), cardDataArray);
        listView.setAdapter(listAdapter);

        // When autoExpand is "0", every group is expanded here and the analytics fallbacks are
        // filled; the listener is attached only afterwards, so these build-time expansions report
        // nothing.
        if (item.has("autoExpand") && item.get("autoExpand").toString().equals("0")) {
            for (int i = 0; i < dataArray.length(); i++) {
                if (cardDataArray.get(i) != null) {
                    if (cardDataArray.get(i).getAnalyticsComponentTitle() == null || cardDataArray.get(i).getAnalyticsComponentTitle().equals("")) {
                        cardDataArray.get(i).setAnalyticsComponentTitle(cardDataArray.get(i).getCardTitle());
                    }
                    if (cardDataArray.get(i).getAnalyticsComponentText() == null || cardDataArray.get(i).getAnalyticsComponentText().equals("")) {
                        cardDataArray.get(i).setAnalyticsComponentText(cardDataArray.get(i).getCardSubtext());
                    }
                }
                listView.expandGroup(i);
            }
        }

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {
                // Positions past the end of the card list are ignored.
                if (position >= cardDataArray.size()) {
                    return;
                }

                // A blank analytics title falls back to the card title and a blank text falls back
                // to the subtext; the fallback is written back into the card, so later expansions
                // reuse it.
                if (cardDataArray.get(position) != null) {
                    if (cardDataArray.get(position).getAnalyticsComponentTitle() == null || cardDataArray.get(position).getAnalyticsComponentTitle().equals("")) {
                        cardDataArray.get(position).setAnalyticsComponentTitle(cardDataArray.get(position).getCardTitle());
                    }
                    if (cardDataArray.get(position).getAnalyticsComponentText() == null || cardDataArray.get(position).getAnalyticsComponentText().equals("")) {
                        cardDataArray.get(position).setAnalyticsComponentText(cardDataArray.get(position).getCardSubtext());
                    }
                }
                // The analytics text is passed before the title, in the same order the other
                // builders use.
                dynamicViewHelper.getTabActivity(context).onButtonClick(dynamicViewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(), cardDataArray.get(position).getAnalyticsComponentText(), cardDataArray.get(position).getAnalyticsComponentTitle());

                cardDataArray.get(position).getAnalyticsComponentTitle();
                cardDataArray.get(position).getAnalyticsComponentText();
            }
        });

        listView.getHeight();

        // The list is returned with its adapter, its expansion state and its listener already set.
        return listView;
    }
}
