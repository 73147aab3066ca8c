package com.brarilix.app.ui.specs;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;

/**
 * A Lottie animation loaded from a URL, played in a loop.
 */
public class LottieAnimationSpec {

    public static LottieAnimationView onCreateMountContent(Context context) {
        return new LottieAnimationView(context);
    }

    public static void onMount(ComponentContext c, LottieAnimationView view, @Prop String animationUrl) {
        if (animationUrl != null) {
            view.setAnimationFromUrl(animationUrl);
            view.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
            view.playAnimation();
        }
    }
}
