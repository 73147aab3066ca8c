/*
 * Part of the Litho stand-in (see Component): the LinearLayout that a Column or Row becomes. It resolves
 * percentage widths and heights of its children against its own size before measuring, and shrinks children that
 * overflow it, as Yoga does.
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
    boolean vertical = getOrientation() == VERTICAL;
    int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
    int[] shrunk = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? null : shrink(vertical, mainSpec, vertical ? widthMeasureSpec : heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    for (int i = 0; shrunk != null && i < getChildCount(); i++) {
      LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
      if (vertical) lp.height = shrunk[i]; else lp.width = shrunk[i];
    }
  }

  /**
   * Yoga's flexShrink, 1 for every child (Litho's web defaults; the stand-in sets no other): when the children's flex
   * bases (their size, else what they measure with at most the line) overflow the line, each gives up the overflow in
   * proportion to its basis (a LinearLayout would give the first ones their size and leave the last ones none). Sets
   * the shrunk sizes on the children's layout params and gives back the sizes they had, or null if nothing overflows.
   */
  private int[] shrink(boolean vertical, int mainSpec, int crossSpec) {
    int count = getChildCount();
    int[] basis = new int[count];
    int available = MeasureSpec.getSize(mainSpec) - (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
    int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
    int total = 0;
    int overflow = -available;
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      LayoutParams lp = (LayoutParams) child.getLayoutParams();
      if (child.getVisibility() == GONE) {
        continue;
      }
      int margins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
      int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
      basis[i] = vertical ? lp.height : lp.width;
      if (basis[i] < 0) {
        int main = MeasureSpec.makeMeasureSpec(Math.max(0, available - margins), MeasureSpec.AT_MOST);
        int cross = getChildMeasureSpec(crossSpec, crossPadding + crossMargins, vertical ? lp.width : lp.height);
        child.measure(vertical ? cross : main, vertical ? main : cross);
        basis[i] = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
      }
      total += basis[i];
      overflow += basis[i] + margins;
    }
    if (overflow <= 0 || total == 0) {
      return null;
    }
    int[] kept = new int[count];
    for (int i = 0; i < count; i++) {
      LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
      kept[i] = vertical ? lp.height : lp.width;
      int size = Math.max(0, basis[i] - Math.round((float) overflow * basis[i] / total));
      if (vertical) lp.height = size; else lp.width = size;
    }
    return kept;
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
