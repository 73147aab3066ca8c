package com.brarilix.app.ui.specs;

import android.content.Context;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.brarilix.app.data.ButtonData;
import com.fenbelix.core.proto.ProtoButton;

/**
 * A server-driven button with a shimmer running over it, to draw the eye.
 */
public class ShimmerButtonSpec {

    public static ShimmerFrameLayout onCreateMountContent(Context context) {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(context);
        shimmer.addView(new ProtoButton(context));
        return shimmer;
    }

    public static void onMount(ComponentContext c, ShimmerFrameLayout shimmer, @Prop ButtonData buttonData) {
        ProtoButtonLithoSpec.onMount(c, (ProtoButton) shimmer.getChildAt(0), buttonData);
        shimmer.startShimmer();
    }
}
