/*
 * Stand-in for com.facebook.litho.Border (Litho, litho-core); see Component. Widths and colours per Yoga
 * edge; LithoView draws it with a BorderDrawable over the background.
 */
package com.facebook.litho;

import com.facebook.yoga.YogaEdge;

public class Border {
  final int[] widths = new int[4]; // left, top, right, bottom
  final int[] colors = new int[4];

  private static int[] sides(YogaEdge edge) {
    switch (edge) {
      case LEFT:
      case START:
        return new int[] {0};
      case TOP:
        return new int[] {1};
      case RIGHT:
      case END:
        return new int[] {2};
      case BOTTOM:
        return new int[] {3};
      case HORIZONTAL:
        return new int[] {0, 2};
      case VERTICAL:
        return new int[] {1, 3};
      default:
        return new int[] {0, 1, 2, 3};
    }
  }

  public static class Builder {
    private final ComponentContext mContext;
    private final Border mBorder = new Border();

    public Builder(ComponentContext c) {
      mContext = c;
    }

    public Builder widthPx(YogaEdge edge, int width) {
      for (int side : sides(edge)) mBorder.widths[side] = width;
      return this;
    }

    public Builder widthDip(YogaEdge edge, float width) {
      float px = width * mContext.getResources().getDisplayMetrics().density;
      // a hairline still shows: Yoga rounds a positive border up to one pixel
      return widthPx(edge, px <= 0 ? 0 : Math.max(1, Math.round(px)));
    }

    public Builder color(YogaEdge edge, int color) {
      for (int side : sides(edge)) mBorder.colors[side] = color;
      return this;
    }

    public Border build() {
      return mBorder;
    }
  }
}
