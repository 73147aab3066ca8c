/*
 * Supplies empty start and repeat callbacks, so subclasses of this abstract listener need to
 * implement only onAnimationEnd.
 */
package com.fenbelix.core;

import android.view.animation.Animation;

public abstract class BasicAnimatorListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
