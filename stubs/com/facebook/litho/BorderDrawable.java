/*
 * Part of the Litho stand-in (see Component): draws a Border (a width and colour per edge, one
 * stroke when all edges match) over a view's background.
 */
package com.facebook.litho;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

final class BorderDrawable extends Drawable {
  private final Border mBorder;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  BorderDrawable(Border border) {
    mBorder = border;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect b = getBounds();
    int[] w = mBorder.widths;
    int[] c = mBorder.colors;
    boolean uniform = w[0] == w[1] && w[1] == w[2] && w[2] == w[3] && c[0] == c[1] && c[1] == c[2] && c[2] == c[3];
    if (uniform && w[0] > 0) {
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setStrokeWidth(w[0]);
      mPaint.setColor(c[0]);
      float half = w[0] / 2f;
      RectF r = new RectF(b.left + half, b.top + half, b.right - half, b.bottom - half);
      canvas.drawRect(r, mPaint);
      return;
    }
    mPaint.setStyle(Paint.Style.FILL);
    if (w[0] > 0) fill(canvas, c[0], b.left, b.top, b.left + w[0], b.bottom);
    if (w[1] > 0) fill(canvas, c[1], b.left, b.top, b.right, b.top + w[1]);
    if (w[2] > 0) fill(canvas, c[2], b.right - w[2], b.top, b.right, b.bottom);
    if (w[3] > 0) fill(canvas, c[3], b.left, b.bottom - w[3], b.right, b.bottom);
  }

  private void fill(Canvas canvas, int color, int l, int t, int r, int bt) {
    mPaint.setColor(color);
    canvas.drawRect(l, t, r, bt, mPaint);
  }

  @Override
  public void setAlpha(int alpha) {
    mPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    mPaint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
