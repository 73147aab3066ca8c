package com.brarilix.app.ui.specs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;

/**
 * A spinner shown while a page loads, centred on a white ground, or on the page itself when
 * transparent.
 */
public class LoadingSpec {

    public static FrameLayout onCreateMountContent(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    public static void onMount(ComponentContext c, FrameLayout frame, @Prop boolean transparent) {
        frame.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }
}
