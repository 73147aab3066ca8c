/*
 * Stand-in for a Litho measure helper that the decompiled tree names com.facebook.litho.WorkContinuationInstrumenter
 * (Litho's MeasureUtils.getViewMeasureSpec under an obfuscated name); see Component. v() turns a Litho
 * size spec into an Android View.MeasureSpec.
 */
package com.facebook.litho;

import android.view.View;

public final class WorkContinuationInstrumenter {
  private WorkContinuationInstrumenter() {}

  public static int v(int sizeSpec) {
    int mode = View.MeasureSpec.getMode(sizeSpec);
    int size = View.MeasureSpec.getSize(sizeSpec);
    if (mode == View.MeasureSpec.UNSPECIFIED) {
      return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
    return View.MeasureSpec.makeMeasureSpec(size, mode);
  }
}
