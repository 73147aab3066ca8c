/*
 * Builds a paged carousel from JSON inside a vertical LinearLayout. Each entry of the child array
 * is built by the builder that ComponentBuilderFactory returns for its component_view_type, and
 * these views become the pages of a ViewPagerAdapter. Infinite scroll adds an off-screen limit and
 * a scaling page transformer, and showDots adds a row of dot images loaded through Glide. Auto
 * scroll is set up only when dots are shown and advances pages on a timer. The dot ImageViews are
 * kept in a list indexed by page, so the page listener can move the big dot to the selected page.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.net.GlideApp;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.adapters.ViewPagerAdapter;
import com.brarilix.app.ui.android_blb.dataModel.ViewPagerData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.fenbelix.core.fragment.SubFragment;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPagerComponentBuilder extends BaseComponentBuilder {

    /**
     * Bound to the thread that creates the builder and shared by every carousel it builds; the
     * auto-scroll runnables are posted here.
     */
    private final Handler autoScrollHandler = new Handler();

    /**
     * Keeps the auto-scroll loop going. The runnable is posted again after the configured delay
     * only while the tab activity exists and the sub-fragment captured at build time is still
     * current; otherwise pending posts are removed, which ends the loop.
     */
    private void autoScroll(Handler autoScrollHandler, Runnable autoScrollRunnable, Context context, DynamicViewHelper dynamicViewHelper,
                            final SubFragment finalSubFragment, ViewPagerData viewPagerData) {
        ActionUtilities actionUtility = new ActionUtilities(context);
        if (dynamicViewHelper.getTabActivity(context) != null && actionUtility.isSubFragSame(finalSubFragment))
            autoScrollHandler.postDelayed(autoScrollRunnable, viewPagerData.getAutoScrollDelayMillis());
        else
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public View buildView(final Context context, String string, JSONObject jsonObject, final DynamicViewHelper dynamicViewHelper) throws JSONException {
        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        final ViewPagerData viewPagerData = SerializerUtility.fromJson(jsonObject.toString(), ViewPagerData.class);
        final List<ImageView> list = new ArrayList<>();
        final ViewPager viewPager = new ViewPager(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View removedView = inflater.inflate(R.layout.carousal_two_launch_page, null);
        dynamicViewHelper.setViewDataValues(context, viewPager, viewPagerData);
        // Every child is built before the adapter exists, so the pager holds fully built views in
        // JSON order.
        JSONArray jsonArray = jsonObject.getJSONArray("child");
        View[] arr = new View[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            View view = componentBuilderFactory.getBuilder(jsonObject1.getString("component_view_type")).buildView(context, string, jsonObject1, dynamicViewHelper);
            arr[i] = view;
        }
        final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(context, arr);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setClipToPadding(viewPagerData.isClipToPadding());
        viewPager.setPadding(viewPagerData.getPaddingLeft(), viewPagerData.getPaddingTop(), viewPagerData.getPaddingRight(), viewPagerData.getPaddingBottom());
        // With infinite scroll on, this raw margin is replaced below by the dp-converted value.
        viewPager.setPageMargin(viewPagerData.getPageMargin());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(viewPager);

        if (viewPagerData.isInfiniteScroll()) {
            viewPager.setOffscreenPageLimit(viewPagerData.getOffScreenPageLimit());
            viewPager.setCurrentItem(0);
            viewPager.setPageMargin(DynamicViewHelper.convertDPtoPx(viewPagerData.getPageMargin()));

            viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // Scales pages by distance from the center when there are two or more pages.
                    // The page at position 0 has r of 1 and full height, a neighbor at 1 or -1 has
                    // r of 0 and 0.85 height, and a page at 0.5 gets 0.925.
                    float r = 1 - Math.abs(Math.abs(position) % pagerAdapter.getCount());
                    page.setScaleY(0.85f + r * .15f);
                    page.setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
            });
        }
        if (viewPagerData.isShowDots()) {
            LinearLayout.LayoutParams params;
            int height_dp = viewPagerData.getDotsLayoutHeight();
            // Dot height is given in dp and converted to pixels, while the width from the data is
            // used as pixels as it is.
            int height_pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    height_dp, context.getResources().getDisplayMetrics());
            int width_Xml = viewPagerData.getDotsLayoutWidth();
            LinearLayout dotsLayout = new LinearLayout(context);
            // One dot per page, each starting with the small-dot image; list keeps them in page
            // order for the selection listener.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                final ImageView dot = new ImageView(context);
                // Integer.MIN_VALUE asks Glide for the image at its original size; clearing leaves
                // the current drawable in place.
                GlideApp.with(context).asDrawable().load(viewPagerData.getSmallDot()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        dot.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                params = new LinearLayout.LayoutParams(width_Xml, height_pixels);
                dotsLayout.addView(dot, params);
                dotsLayout.setGravity(Gravity.CENTER);
                list.add(dot);
            }
            dotsLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(dotsLayout);


            if (viewPagerData.isAutoScroll()) {
                // The sub-fragment that is current at build time is captured so that autoScroll
                // can stop once another one is shown.
                final SubFragment finalSubFragment = dynamicViewHelper.getTabActivity(context).getCurrentSubFragment();
                final Runnable autoScrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Advances one page and wraps from the last to the first, so three pages
                        // run 0, 1, 2, 0.
                        int current = viewPager.getCurrentItem();
                        if (current == pagerAdapter.getCount() - 1) {
                            current = 0;
                        } else {
                            current = current + 1;
                        }
                        viewPager.setCurrentItem(current);
                        // Passing this reschedules the same runnable, so each carousel keeps a
                        // single pending post.
                        autoScroll(autoScrollHandler, this, context, dynamicViewHelper, finalSubFragment, viewPagerData);
                    }
                };
                // This first post starts the loop, and the first page change comes one delay
                // later.
                autoScroll(autoScrollHandler, autoScrollRunnable, context, dynamicViewHelper, finalSubFragment, viewPagerData);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(final int position) {
                    TabActivity activity = dynamicViewHelper.getTabActivity(context);
                    // Nothing is updated once the tab activity is reported as not running, because
                    // Glide rejects loads tied to a destroyed activity.
                    if (!dynamicViewHelper.isActivityRunning(activity))
                        return;

                    // Every dot is reloaded on each selection: the selected page's dot gets the
                    // big-dot image and all others the small one, which also resets the previous
                    // selection.
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        // j is a final copy of i for use inside the Glide callbacks.
                        final int j = i;
                        if (i == position) {
                            GlideApp.with(activity).asDrawable().load(viewPagerData.getBigDot()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    list.get(j).setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                        } else {
                            GlideApp.with(activity).asDrawable().load(viewPagerData.getSmallDot()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    list.get(j).setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        return linearLayout;
    }
}
