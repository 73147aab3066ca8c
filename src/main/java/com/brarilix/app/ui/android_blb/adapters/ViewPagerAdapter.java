package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;

/**
 * Pages over views that are built in advance rather than inflated per page.
 */
public class ViewPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater mLayoutInflater;
    public View[] viewArr;
    public ViewGroup parent;
    public String[] textArr;

    public ViewPagerAdapter(Context context, View[] viewArr) {
        this.context = context;
        this.viewArr = viewArr;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ViewPagerAdapter(Context context, View[] viewArr, String[] textArr) {
        this.context = context;
        this.viewArr = viewArr;
        this.textArr = textArr;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * One page per entry in viewArr.
     */
    @Override
    public int getCount() {
        return viewArr.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Works only with the three-argument constructor, and textArr must be at least as long as
        // viewArr.
        return this.textArr[position];
    }

    @NonNull
    public View getItem(int position) {
        return this.viewArr[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = this.viewArr[position];

        // A view can have only one parent, so it is detached before being added to the pager. The
        // field holds only the most recent previous parent.
        parent = (ViewGroup) itemView.getParent();
        if (parent != null) {
            parent.removeView(itemView);
        }


        Objects.requireNonNull(container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = ((View) object);
        container.removeView(view);
        container.removeView((View) object);
        // Puts the view back into the last recorded parent.
        if (parent != null)
            parent.addView(view);
    }

}
