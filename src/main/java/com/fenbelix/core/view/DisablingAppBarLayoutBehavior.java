/*
 * AppBarLayout behavior that refuses every nested scroll, so scrolling content inside the
 * CoordinatorLayout does not collapse or expand the app bar through nested scrolling.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class DisablingAppBarLayoutBehavior extends AppBarLayout.Behavior {

  public boolean dragEnabled = true;

  public DisablingAppBarLayoutBehavior() {
  }

  public DisablingAppBarLayoutBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onStartNestedScroll(
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout child,
      @NonNull View directTargetChild,
      @NonNull View target,
      int nestedScrollAxes
  ) {
    // Returning false means none of the later nested scroll callbacks reach this behavior for that
    // gesture.
    return false;
  }

}
