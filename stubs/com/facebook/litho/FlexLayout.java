/*
 * Part of the Litho stand-in (see Component): the LinearLayout that a Column or Row becomes. It resolves
 * percentage widths and heights of its children against its own size before measuring, as Yoga does.
 */
package com.facebook.litho;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

final class FlexLayout extends LinearLayout {

  FlexLayout(Context context, boolean vertical) {
    super(context);
    setOrientation(vertical ? VERTICAL : HORIZONTAL);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    resolvePercents(this, widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  static void resolvePercents(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec) {
    int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - group.getPaddingLeft() - group.getPaddingRight();
    int availableHeight = MeasureSpec.getSize(heightMeasureSpec) - group.getPaddingTop() - group.getPaddingBottom();
    boolean widthKnown = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
    boolean heightKnown = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      CommonProps props = LithoView.propsOf(child);
      if (props == null || child.getLayoutParams() == null) {
        continue;
      }
      ViewGroup.LayoutParams lp = child.getLayoutParams();
      if (props.widthPercent >= 0) {
        lp.width = widthKnown ? Math.round(availableWidth * props.widthPercent / 100f) : LayoutParams.WRAP_CONTENT;
      }
      if (props.heightPercent >= 0) {
        lp.height = heightKnown ? Math.round(availableHeight * props.heightPercent / 100f) : LayoutParams.WRAP_CONTENT;
      }
    }
  }
}
