/*
 * Builds a vertical block with a header row, which holds a fixed "Recent Activity" title beside a
 * sort icon, and below it a ListView of the "data" entries, each deserialized into
 * DynamicCardData. The list height is set to the summed measured height of all rows plus dividers,
 * so every row is laid out at once instead of scrolling inside the ListView. Tapping the icon
 * calls the adapter's sortDescending. A missing "data" key throws JSONException, and an empty
 * array gives a header with an empty list.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.adapters.ListVewAdapter;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;

public class ListComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String viewType, JSONObject data, DynamicViewHelper dynamicViewHelper) throws JSONException {
        JSONArray jsonArray = data.getJSONArray("data");
        JSONObject jsonObject;
        ArrayList<DynamicCardData> listData = new ArrayList<>();
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout containerLinearLayout = new LinearLayout(context);
        containerLinearLayout.setLayoutParams(layoutParam);
        containerLinearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParam);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // With a weight sum of 1, the title takes 0.8 of the row's spare width and the sort icon
        // takes 0.2.
        linearLayout.setWeightSum(1);

        //______ Title 'Recent Activity'
        int padding16 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
        int padding8 = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_DIP, 8);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(padding16, padding8, padding16, padding8);
        textViewParams.weight = (float) 0.8;

        TextView textView = new TextView(context);
        textView.setText("Recent Activity");
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX rather than sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_large));
        textView.setLayoutParams(textViewParams);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        linearLayout.addView(textView);


        //______ Sort Image Button
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.weight = (float) 0.2;

        ImageView imageView =new ImageView(context);
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_button_sort));


        imageView.setLayoutParams(imageViewParams);
        // Unlike the title margins, this padding is 20 raw pixels, not dp, so its visual size
        // changes with screen density.
        imageView.setPadding(20, 20, 20, 20);
        linearLayout.addView(imageView);

        //_____ Finally adding Linear Layout with 'Sort Button' and 'Title'
        containerLinearLayout.addView(linearLayout);

        // Rows are deserialized in array order, and the adapter receives this list in that order.
        for(int i=0; i<jsonArray.length();i++){
            jsonObject = jsonArray.getJSONObject(i);
              listData.add(SerializerUtility.fromJson(jsonObject.toString(), DynamicCardData.class));
        }
        ListView listView = new ListView(context);
        LinearLayout.LayoutParams listViewLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(listViewLayoutParam);

        listView.setDivider(context.getResources().getDrawable(R.drawable.list_divider_line));
        // The divider is 1 px tall, and this value also feeds the divider total below.
        listView.setDividerHeight(1);

        // The adapter is given the application context rather than the context passed in.
        ListVewAdapter adapter = new ListVewAdapter(context.getApplicationContext(), listData);
        // The adapter loads row thumbnails through the page's helper.
        adapter.dynamicViewHelper = dynamicViewHelper;
        listView.setAdapter(adapter);

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Each row is created here only for measuring, with no recycled view. measure(0,
                // 0) passes UNSPECIFIED specs, so the row reports its natural height.
                View item = listAdapter.getView(itemPos, null, listView);
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() *
                    Math.max(0, numberOfItems - 1);

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // For example, three rows of 120 px with the 1 px divider give 360 + 1 × 2 = 362 px.
            // The max(0, …) keeps the divider total at 0 rather than -1 when there are no rows.
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
        int listViewHeight = listView.getHeight();
        containerLinearLayout.addView(listView);

        // The click handler reaches the adapter through the captured local, so it acts on the same
        // adapter the ListView shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.sortDescending();
            }
        });

        return containerLinearLayout;
    }
}
