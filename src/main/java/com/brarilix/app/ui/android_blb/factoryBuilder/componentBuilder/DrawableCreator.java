package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Box backgrounds for the composite buttons: a rounded rectangle filled with one colour and
 * outlined with another, both given as colour strings.
 */
public final class DrawableCreator {
    private DrawableCreator() {
    }

    /** cornerRadius is in dp; the outline is 1 dp wide. A malformed colour string throws. */
    public static GradientDrawable createBoxDrawable(Context context, String strokeColor, String bgColor, int cornerRadius) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius * density);
        drawable.setColor(Color.parseColor(bgColor));
        drawable.setStroke(Math.round(density), Color.parseColor(strokeColor));
        return drawable;
    }
}
