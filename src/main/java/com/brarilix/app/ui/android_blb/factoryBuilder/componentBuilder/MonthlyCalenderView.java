/*
 * Builds a paged year calendar with one layout per entry of the data's layouts list, plus a header
 * holding two arrows and a year label. These replace the placeholder header and months views in
 * the inflated monthly_calendar_layout. Only one year layout is attached at a time, and the arrows
 * swap it for a neighbour. currentPage and currentYear are fields of the builder, shared by its
 * click listeners and kept across calls to buildView on the same instance.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.MonthlyGenericCalendarData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyCalenderView extends BaseComponentBuilder {
    /**
     * Index into views of the layout currently attached. Index 0 is the first layout, and while it
     * is shown the right arrow is hidden.
     */
    private int currentPage = 0;
    /**
     * Year shown in the header. The right arrow lowers currentPage and raises this by one; the
     * left arrow does the opposite, so the two always move together.
     */
    private int currentYear = 0;

    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        View mainView = LayoutInflater.from(context).inflate(R.layout.monthly_calendar_layout, null);
        MonthlyGenericCalendarData monthlyCalendarData = SerializerUtility.fromJson(component.toString(), MonthlyGenericCalendarData.class);

        List<JsonObject> monthLayouts = monthlyCalendarData.getLayouts();
        JsonElement headerLayouts = monthlyCalendarData.getHeaderLayout();
        List<LinearLayout> views = new ArrayList<>();

        for(JsonObject monthLayout : monthLayouts){
            JSONObject monthJson = new JSONObject(monthLayout.toString());
            View childView = componentBuilderFactory.getBuilder(monthJson.getString("component_view_type")).
                    buildView(context,pageKey,monthJson,dynamicViewHelper);
            // Every layout must build into a LinearLayout, or the cast throws ClassCastException.
            views.add((LinearLayout) childView);
        }

        ViewGroup mainLinearLayout = (ViewGroup) mainView.findViewById(R.id.main_layout_monthly_calendar);
        JSONObject headerJson = new JSONObject(headerLayouts.toString());
        // Building the header registers it in the fragment's view map, from where it is taken below
        componentBuilderFactory.getBuilder(headerJson.getString("component_view_type")).
                buildView(context,pageKey,headerJson,dynamicViewHelper);
        // This relies on the header builder having stored its view under this key. A missing entry
        // gives null, and addView then throws IllegalArgumentException.
        LinearLayout newHeaderLayout = (LinearLayout) DynamicViewFragment.viewMap.get("Month_Layout_Header_Layout");
        LinearLayout oldHeaderLayout = (LinearLayout) mainView.findViewById(R.id.header_layout_calendar);
        // The new header takes the old header's index, so the order of the layout's children is
        // kept.
        int index = mainLinearLayout.indexOfChild(oldHeaderLayout);
        mainLinearLayout.removeView(oldHeaderLayout);
        mainLinearLayout.addView(newHeaderLayout,index);

        // The header's third child must be a row of left arrow, year text and right arrow, in that
        // order. The year text must parse as an integer, or NumberFormatException is thrown.
        LinearLayout newHeader = (LinearLayout) newHeaderLayout.getChildAt(2);
        ImageView rightArrow = (ImageView) newHeader.getChildAt(2);
        ImageView leftArrow = (ImageView) newHeader.getChildAt(0);
        TextView yearText = (TextView) newHeader.getChildAt(1);
        currentYear = Integer.parseInt(yearText.getText().toString());

        LinearLayout oldMonthsLayout = (LinearLayout) mainView.findViewById(R.id.months_layout);
        index = mainLinearLayout.indexOfChild(oldMonthsLayout);
        mainLinearLayout.removeView(oldMonthsLayout);
        // The first layout replaces the months placeholder; an empty layouts list makes
        // views.get(0) throw IndexOutOfBoundsException.
        mainLinearLayout.addView(views.get(0),index);

        // With a single layout both conditions hold at page 0, so both arrows are hidden.
        if(currentPage == 0){
            rightArrow.setVisibility(View.INVISIBLE);
        }
        if(currentPage == monthLayouts.size()-1){
            leftArrow.setVisibility(View.INVISIBLE);
        }

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The index is read before removal so the new layout goes into the same slot.
                // Example with three layouts, on page 1 showing year Y: a right click moves to
                // page 0, shows Y+1 and hides the right arrow.
                LinearLayout previousLayout = views.get(currentPage);
                currentPage--;
                int index = mainLinearLayout.indexOfChild(previousLayout);
                if(currentPage == 0){
                    rightArrow.setVisibility(View.INVISIBLE);
                    leftArrow.setVisibility(View.VISIBLE);
                }
                else if(currentPage == monthLayouts.size()-1){
                    leftArrow.setVisibility(View.INVISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                }

                // Any page strictly between the first and last shows both arrows.
                if(currentPage > 0 && currentPage < monthLayouts.size()-1) {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                }
                String previousYear = String.valueOf(currentYear+1);
                currentYear++;
                yearText.setText(previousYear);
                mainLinearLayout.removeView(previousLayout);
                mainLinearLayout.addView(views.get(currentPage),index);
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the right arrow: the page goes up by one and the year down by one, and
                // reaching the last layout hides the left arrow.
                LinearLayout nextLayout = views.get(currentPage);
                currentPage++;
                int index = mainLinearLayout.indexOfChild(nextLayout);
                if(currentPage == 0){
                    rightArrow.setVisibility(View.INVISIBLE);
                    leftArrow.setVisibility(View.VISIBLE);
                }
                else if(currentPage == monthLayouts.size()-1){
                    leftArrow.setVisibility(View.INVISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                }
                if(currentPage > 0 && currentPage < monthLayouts.size()-1) {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                }
                String nextYear = String.valueOf(currentYear-1);
                currentYear--;
                yearText.setText(nextYear);
                mainLinearLayout.removeView(nextLayout);
                mainLinearLayout.addView(views.get(currentPage),index);
            }
        });
        return mainView;
    }
}
