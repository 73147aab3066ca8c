/*
 * Builds a tab bar with a content area beneath it, inside a vertical LinearLayout. Each entry in
 * "child" is built through ComponentBuilderFactory, wrapped in its own layout and paired with a
 * tab whose custom TextView shows the entry's "text". The wrappers are kept in a list whose
 * indices match the tab positions. The content area holds one wrapper at a time: the first is
 * placed while building, and the tab listener swaps in the wrapper for the selected position and
 * restyles the labels.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.TabLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabLayoutComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String screenName, JSONObject viewConfigParsed, DynamicViewHelper helper)
            throws JSONException {
        ComponentBuilderFactory factoryBuilder = new ComponentBuilderFactory();
        LinearLayout parentLl = new LinearLayout(context);
        parentLl.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        parentLl.setOrientation(LinearLayout.VERTICAL);

        // One weighted params object is shared by the content area, every child wrapper and, when
        // no tab height is set, the tab bar. Each of them gets MATCH_PARENT size with weight 1.
        LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        containerParam.weight = 1.0f;

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(containerParam);

        TabLayoutData data = SerializerUtility.fromJson(viewConfigParsed.toString(), TabLayoutData.class);
        TabLayout tabLayout = new TabLayout(context, null);

        helper.setViewDataValues(context, tabLayout, data);
        // A tab height of 0 means unset and gives the tab bar the shared weighted params. Any
        // other value is used as a fixed height in pixels.
        if (data.getTabHeight() == 0) {
            tabLayout.setLayoutParams(containerParam);
        } else {
            tabLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            data.getTabHeight()));
        }
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so the
        // selected, unselected and underline colour fields must hold valid colour strings.
        tabLayout.setTabTextColors(
                Color.parseColor(data.getUnselectedTextColor()),
                Color.parseColor(data.getSelectedTextColor()));
        tabLayout.setSelectedTabIndicatorColor(
                Color.parseColor(data.getSelectedUnderLineColor()));
        tabLayout.setTabIndicatorFullWidth(data.isIndicatorFullWidth());
        // Only the value tab_layout_underline swaps in a custom indicator drawable. Any other
        // value keeps the default indicator.
        if (data.getSelectedTabIndicator().equals("tab_layout_underline")) {
            tabLayout.setSelectedTabIndicator(R.drawable.tab_layout_underline);
        }

        // getJSONArray throws when "child" is absent, and getString likewise makes "text" required
        // on each child.
        JSONArray jsonArray = viewConfigParsed.getJSONArray("child");
        List<View> tabContentList = new ArrayList();

        if (jsonArray != null) {

            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject object = jsonArray.getJSONObject(x);
                LinearLayout ll2 = new LinearLayout(context);
                ll2.setLayoutParams(containerParam);

                String componentViewType = object.getString("component_view_type");
                BaseComponentBuilder builder = factoryBuilder.getBuilder(componentViewType);
                View childView = builder.buildView(context, screenName, object, helper);
                ll2.addView(childView);

                TextView tv = new TextView(context);
                tv.setText(object.getString("text"));
                tv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                // The first label is styled as selected here because its tab is selected before
                // the listener is attached, so onTabSelected never runs for it.
                if (x == 0) {
                    tv.setTextColor(Color.parseColor(data.getSelectedTextColor()));
                    tv.setTypeface(null, Typeface.BOLD);
                } else {
                    tv.setTextColor(Color.parseColor(data.getUnselectedTextColor()));
                }

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(tv);
                // The second argument is true only for the first tab added, which makes that tab
                // the selected one.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

                // Added in the same loop step as its tab, so list index x equals tab position x,
                // which the listener relies on when it calls get(tab.getPosition()).
                tabContentList.add(ll2);
            }
            // Shows the first tab's content up front, for the same reason its label is styled in
            // the loop.
            contentLayout.removeAllViews();
            contentLayout.addView(tabContentList.get(0));
        }

        TabLayout.BaseOnTabSelectedListener tabListener = new TabLayout.BaseOnTabSelectedListener() {

            // Reselecting and selecting both put the child wrapper at the tab's position into the
            // content area. Selecting also bolds the label in the selected colour and reports a
            // screen change, and unselecting restores the normal style and unselected colour.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                contentLayout.removeAllViews();
                contentLayout.addView(tabContentList.get(tab.getPosition()));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                contentLayout.removeAllViews();
                contentLayout.addView(tabContentList.get(tab.getPosition()));
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextColor(Color.parseColor(data.getSelectedTextColor()));
                // The screen change carries the tab activity's sub fragment manager, the
                // component's analytics title and the tab's label text.
                helper.getTabActivity(context).onScreenChange(helper.getTabActivity(context).getSubFragmentManager(), data.getAnalyticsComponentTitle(), textView.getText().toString());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextColor(Color.parseColor(data.getUnselectedTextColor()));
                tab.setCustomView(textView);
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);

        parentLl.addView(tabLayout);
        parentLl.addView(contentLayout);

        return parentLl;
    }

}
