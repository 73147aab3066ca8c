package com.fenbelix.core.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays view animations from anim resources.
 */
public class AnimationUtility {

    /**
     * Shows the view and plays the animation, or plays it and then applies the hiding
     * visibility. Nothing happens when the view already has that visibility.
     */
    public static void setVisibilityWithAnimation(final View view, final int visibility, int animRes) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    view.setVisibility(visibility);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(animation);
        }
    }

    public static void playAnimation(View view, int animRes, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    /**
     * Makes the view visible and plays the animation after startOffset milliseconds.
     */
    public static void showWithAnimation(View view, int startOffset, int animRes) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        animation.setStartOffset(startOffset);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
