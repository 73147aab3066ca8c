package com.fenbelix.core.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * SDK checks and tinting helpers on top of ContextCompat.
 */
public class ExtendedContextCompat {

    public static boolean isBelowSdk(int sdk) {
        return Build.VERSION.SDK_INT < sdk;
    }

    public static boolean isSdkBelow(int sdk) {
        return isBelowSdk(sdk);
    }

    /**
     * Tints the four compound drawables of the view with the color (a color value, not a resource).
     */
    public static void tintCompoundDrawables(TextView view, int color) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                Drawable wrapped = DrawableCompat.wrap(drawables[i].mutate());
                DrawableCompat.setTint(wrapped, color);
                drawables[i] = wrapped;
            }
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    /**
     * Tints the image with a color resource.
     */
    public static void setImageTint(ImageView view, int colorRes) {
        setImageTint(view, ContextCompat.getColorStateList(view.getContext(), colorRes));
    }
}
