// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations (the charts here draw at once, so they go unused). */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Overshoots slightly past the end, then settles. */
    public static final EasingFunction EaseOutBack = input -> {
        float t = input - 1f;
        return t * t * (2.70158f * t + 1.70158f) + 1f;
    };
}
