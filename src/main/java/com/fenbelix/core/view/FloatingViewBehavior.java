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

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Moves the child clear of a Snackbar. Only Snackbar layouts count as dependencies here.
 */
public class FloatingViewBehavior<T extends View> extends CoordinatorLayout.Behavior<T> {
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    public FloatingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean d(CoordinatorLayout parent, T child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean g(CoordinatorLayout parent, T child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            AtomicInteger nextViewId = ViewCompat.a;
            // This only ever lifts the child by the snackbar's visible height. With height 120, a
            // translationY of 0 gives -120, and 120 (fully hidden) gives 0.
            child.setTranslationY(Math.min(0.0f, dependency.getTranslationY() - dependency.getHeight()));
        }
        return false;
    }

    @Override
    public void h(CoordinatorLayout parent, T child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            AtomicInteger nextViewId = ViewCompat.a;
            // The animator runs only when the child is still offset, and it uses the shared
            // FastOutSlowIn interpolator.
            if (child.getTranslationY() != 0.0f) {
                ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.a(child);
                viewPropertyAnimatorCompat.i(0.0f);
                viewPropertyAnimatorCompat.c(1.0f);
                viewPropertyAnimatorCompat.d(1.0f);
                viewPropertyAnimatorCompat.a(1.0f);
                Interpolator tempInterpolator = interpolator;
                View view = viewPropertyAnimatorCompat.a.get();
                if (view != null) {
                    (view).animate().setInterpolator(tempInterpolator);
                }
                View animatedView = viewPropertyAnimatorCompat.a.get();
                if (animatedView != null) {
                    animatedView.animate().start();
                }
            }
        }
    }
}
