/*
 * ViewPager whose swiping can be switched off through swipeEnabled or setEnabled; while it is off,
 * the pager neither intercepts nor handles touches, so they go to its children or back up to its
 * parent.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DisablingViewPager extends ViewPager {

  public boolean swipeEnabled = true;

  public DisablingViewPager(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (swipeEnabled) {
      return super.onInterceptTouchEvent(event);
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (swipeEnabled) {
      return super.onTouchEvent(event);

    }

    return false;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Keeps the swipe flag in step with the enabled state, so disabling the pager also stops
    // swiping.
    swipeEnabled = enabled;
  }

}
