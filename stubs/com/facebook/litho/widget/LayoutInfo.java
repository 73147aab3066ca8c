/*
 * Stand-in for com.facebook.litho.widget.LayoutInfo (Litho, litho-widget); see com.facebook.litho.Component.
 */
package com.facebook.litho.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface LayoutInfo {
  RecyclerView.LayoutManager getLayoutManager();
}
