package com.fenbelix.core.adapter;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenbelix.core.fragment.PagedFragment;

/**
 * Pager adapter with one page per entry of the title array. Each page is a PagedFragment whose
 * first view is the matching entry of the resource array. The adapter also tracks which page is in
 * front.
 */
public class TabAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    public PagedFragment[] fragments;
    public String[] titles;
    public int[] tabIds;
    public Bundle args;
    public int selectedPosition = -1;

    public TabAdapter(FragmentActivity activity, int arrayRef, int titleArrayRef, Bundle args) {
        super(activity.getSupportFragmentManager());
        this.args = args;

        titles = activity.getResources().getStringArray(titleArrayRef);
        fragments = new PagedFragment[titles.length];
        tabIds = new int[titles.length];

        // Reads as many ids as there are titles, and a missing entry yields -1. The TypedArray
        // must be recycled after use.
        TypedArray typedArray = activity.getResources().obtainTypedArray(arrayRef);
        for (int i = 0; i < titles.length; i++)
            tabIds[i] = typedArray.getResourceId(i, -1);
        typedArray.recycle();
    }

    @Override
    public Fragment getItem(int pos) {
        // Pages are created once and cached here. Page 0 starts in front.
        if (fragments[pos] == null) {
            int resourceId = tabIds[pos];
            PagedFragment fragment = new PagedFragment();
            // each page gets its own copy so the view resource of one page does not overwrite another's
            Bundle args = new Bundle(this.args);
            args.putInt(PagedFragment.Extras.FIRST_VIEW_RESOURCE.toString(), resourceId);
            fragment.setArguments(args);
            fragments[pos] = fragment;

            if(pos==0){
                fragments[pos].setInFront(true);
            }
        }
        return fragments[pos];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may hand back a restored page without calling getItem, so cache it.
        PagedFragment fragment = (PagedFragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    /**
     * Before any page has been made primary, this returns page 0 and creates it if needed.
     */
    public PagedFragment getCurrentFragment() {
        if(selectedPosition<0){
            return (PagedFragment) getItem(0);
        }
        return fragments[selectedPosition];
    }

    @Override
    public int getCount() {
        return tabIds.length;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return titles[pos];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The superclass switches menu visibility and the lifecycle limit or user-visible hint.
        super.setPrimaryItem(container, position, object);

        // getCurrentFragment is read before selectedPosition changes, so it yields the previous
        // page. On the first call the previous page is page 0, so selecting page 0 only marks
        // it in front.
        if(selectedPosition!= position){
            PagedFragment prevFragment = getCurrentFragment();
            PagedFragment currFragment = (PagedFragment) getItem(position);
            if(prevFragment!=currFragment){
                prevFragment.setInFront(false);
            }
            currFragment.setInFront(true);
            selectedPosition = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
