/*
 * Coordinator layout behaviour that keeps a floating view clear of a snackbar. The child follows
 * the snackbar upward while it is shown and animates back to rest once it is removed. Only
 * snackbar layouts count as dependencies.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.snackbar.Snackbar;

public class FloatingViewBehavior<T extends View> extends CoordinatorLayout.Behavior<T> {
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    public FloatingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, T child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, T child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Moves the child up by the visible part of the snackbar and never down. With height
            // 150 and translationY 0 the child goes to -150; while sliding out at translationY 90
            // it sits at -60; at 150 or more it is 0.
            child.setTranslationY(Math.min(0.0f, dependency.getTranslationY() - dependency.getHeight()));
        }
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, T child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Skips the animation when the child already rests at 0; otherwise it slides back and
            // scale and alpha return to 1.
            if (child.getTranslationY() != 0.0f) {
                ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(child);
                viewPropertyAnimatorCompat.translationY(0.0f);
                viewPropertyAnimatorCompat.scaleX(1.0f);
                viewPropertyAnimatorCompat.scaleY(1.0f);
                viewPropertyAnimatorCompat.alpha(1.0f);
                viewPropertyAnimatorCompat.setInterpolator(interpolator);
                viewPropertyAnimatorCompat.start();
            }
        }
    }
}
