package com.fenbelix.core.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import in.rebase.app.R;

/**
 * A 500 ms animator whose 0-to-1 values drive the drawer toggle on every frame. navIconState holds
 * the last state requested and is -1 before the first call.
 */
public class NavIconHandler extends ValueAnimator {
    public Toolbar toolbar;
    public int navIconState = -1;

    public android.animation.Animator.AnimatorListener drawerAnimationListener = new android.animation.Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(android.animation.Animator animation) {

        }

        @Override
        public void onAnimationRepeat(android.animation.Animator animation) {

        }

        @Override
        public void onAnimationEnd(android.animation.Animator animation) {
            // This listener is added only when entering state 1, and the default branch removes it
            // again.
            drawerToggle.setDrawerIndicatorEnabled(false);
        }

        @Override
        public void onAnimationCancel(android.animation.Animator animation) {

        }
    };
    public NavIconHandler(Activity activity, Toolbar toolbar, DrawerLayout drawerLayout){

        drawerToggle = new ActionBarDrawerToggle(activity,
                drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        //set drawer icon directly; without it the theme's up indicator is used
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_back_white_24dp);
        drawerToggle.setHomeAsUpIndicator(drawable);

        // Shows the slider at the drawer's current position (open or closed).
        drawerToggle.syncState();

        this.toolbar = toolbar;
        // Each frame passes the current value to drawerToggle.onDrawerSlide. reverse() plays the values from 1
        // back to 0.
        this.setDuration(500);
        this.setFloatValues(0, 1);

        this.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawerToggle.onDrawerSlide(drawerLayout, (Float) animation.getAnimatedValue());
            }
        });
    }

    public ActionBarDrawerToggle drawerToggle;

    //1 -> animate to the drawer icon
    //2 -> clear the navigation icon
    //other -> restore the indicator and reverse the animation
    public void setNavIconState(int state){
        // Repeating the current state is a no-op, so the animation is not restarted or reversed
        // twice.
        if(navIconState == state) {
            return;
        }

        // Leaving state 2, where the toolbar icon was cleared, toggles the drawer indicator before the new
        // state is applied.
        if(navIconState == 2){
            drawerToggle.setDrawerIndicatorEnabled(!drawerToggle.isDrawerIndicatorEnabled());
        }
        switch (state){
            case 1:
                this.addListener(drawerAnimationListener);
                // Coming from state 2, nothing animates and the end-state call is made directly.
                if(navIconState != 2){
                    this.start();
                }
                else{
                    drawerToggle.setDrawerIndicatorEnabled(false);
                }
                break;
            case 2:
                toolbar.setNavigationIcon(null);
                break;
            default:
                this.removeAllListeners();
                drawerToggle.setDrawerIndicatorEnabled(true);
                // From state 2 there is no animation to reverse, so only the indicator call runs.
                if(navIconState != 2)
                    this.reverse();
                break;
        }

        navIconState = state;
    }
}
