// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;

    /** Overshoots slightly past the end, then settles. */
    public static final EasingFunction EaseOutBack = input -> {
        float s = 1.70158f;
        float t = input - 1f;
        return t * t * ((s + 1f) * t + s) + 1f;
    };
}
