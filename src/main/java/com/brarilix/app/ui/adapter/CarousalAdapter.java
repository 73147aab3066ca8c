package com.brarilix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import in.rebase.app.R;

/**
 * Pages of the splash onboarding carousel. Without pages of its own (null) it shows four pages of
 * the carousel page layout, one per indicator dot of SplashScreenActivity.addDotsIndicator.
 */
public class CarousalAdapter extends PagerAdapter {
    public static final int DEFAULT_PAGE_COUNT = 4;

    public Context context;
    public View[] pages;

    public CarousalAdapter(Context context, View[] pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages != null ? pages.length : DEFAULT_PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages != null ? pages[position]
                : LayoutInflater.from(context).inflate(R.layout.carousal_two_launch_page, container, false);
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
