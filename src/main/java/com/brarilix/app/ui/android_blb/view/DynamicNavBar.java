/*
 * Builds a header bar for dynamic pages from NavBarData. The constructor inflates the bar's layout
 * into this LinearLayout. bindViews then finds the child views, loads the optional image, shows
 * the page title and applies the text and background colors. The title is also stored as the
 * analytics title of the TabActivity's current sub-fragment, and tapping the navigation button
 * performs a back press.
 */
package com.brarilix.app.ui.android_blb.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.NavBarData;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

public class DynamicNavBar extends LinearLayout implements View.OnClickListener {
    private Context context;
    private NavBarData navBarData;
    /**
     * Taken from the hosting TabActivity in the constructor, before bindViews, which uses it
     * whenever NavBarData has an image or a page title.
     */
    public DynamicViewHelper dynamicViewHelper;
    private LayoutInflater layoutInflater;

    /**
     * Keeps references to the inflated child views so bindViews looks each one up only once.
     */
    public class ViewHolder {
        public LinearLayout parentLayout;
        public ImageView navigationButton,subButton;
        public TextView headerText;
    }

    private ViewHolder holder;

    public DynamicNavBar(Context context, NavBarData navBarData) {
        super(context);
        this.context = context;
        this.navBarData = navBarData;
        dynamicViewHelper = ((TabActivity) Utility.getMainActivity(context)).getDynamicViewHelper();
        // inflate has to run before bindViews, because bindViews searches for the views that
        // inflate adds.
        inflate();
        bindViews();
    }

    private void inflate(){
        if (layoutInflater==null){
            layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The layout is attached to this bar itself, so findViewById on the bar finds its
        // children; the bar then matches the parent's width and wraps its content's height.
        layoutInflater.inflate(R.layout.dynamic_nav_bar,this,true);
        LinearLayout.LayoutParams layoutParams =new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        setLayoutParams(layoutParams);
    }

    private void bindViews() {
        if(holder==null){
            holder=new ViewHolder();
        }
        holder.navigationButton=findViewById(R.id.nav_navigation_button);
        holder.headerText = findViewById(R.id.header_text);
        holder.subButton = findViewById(R.id.nav_sub_button);
        holder.parentLayout=findViewById(R.id.nav_parent_layout);

        // Set subButton Image
            if(navBarData.getBasicImage()!=null){
                // The image is loaded into the sub button only when NavBarData has a basic image.
                dynamicViewHelper.loadImages(context,navBarData.getBasicImage().getImageUrl(),holder.subButton);
            }
        // Set text
        if(navBarData.getPageTitle()!=null) {
            holder.headerText.setText(navBarData.getPageTitle());
            TabActivity tabActivity = dynamicViewHelper.getTabActivity(context);
            SubFragment subFragment = tabActivity.getCurrentSubFragment();
            // Side effect: the current sub-fragment's analytics title becomes the page title,
            // which screen reporting can read later.
            subFragment.setBlbPageAnalyticsTitle(navBarData.getPageTitle());
        }
        // Colors go through Color.parseColor, which accepts strings such as "#FF0000" and throws
        // IllegalArgumentException on malformed ones; missing values fall back to the black and
        // header color resources.
        holder.headerText.setTextColor(DynamicDataHelper.isNotNull(navBarData.getTextColor())
                ? Color.parseColor(navBarData.getTextColor()) : context.getResources().getColor(R.color.black));

        holder.parentLayout.setBackgroundColor(DynamicDataHelper.isNotNull(navBarData.getNavBarColor())
                ? Color.parseColor(navBarData.getNavBarColor()) : context.getResources().getColor(R.color.header));
        holder.navigationButton.setOnClickListener(this);
    }

    public NavBarData getDynamicCardData(){
        return navBarData;
    }

    public void setDynamicCardData(NavBarData navBarData){
        // Only stores the data; the views keep what bindViews set during construction.
        this.navBarData = navBarData;
    }

    @Override
    public void onClick(View v) {
        // Only the navigation button is handled; clicks on any other view are ignored.
        switch (v.getId()){
            case R.id.nav_navigation_button:{
                IMainActivity iMainActivity= Utility.getMainActivity(context);
                iMainActivity.onBackPressed();
                return;
            }
        }
    }
}
