/*
 * Stand-in for com.facebook.litho.widget.LinearLayoutInfo (Litho, litho-widget); see
 * com.facebook.litho.Component. A LinearLayoutManager for a recycler.
 */
package com.facebook.litho.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutInfo implements LayoutInfo {
  private final LinearLayoutManager mLayoutManager;

  public LinearLayoutInfo(Context context, int orientation, boolean reverseLayout) {
    mLayoutManager = new LinearLayoutManager(context, orientation, reverseLayout);
  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }
}
