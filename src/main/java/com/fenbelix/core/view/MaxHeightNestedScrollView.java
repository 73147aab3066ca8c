/*
 * Scroll view that caps its measured height at a maximum read from a styled attribute, which
 * defaults to 200 pixels when the attribute is missing.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import in.rebase.app.R;

public class MaxHeightNestedScrollView extends NestedScrollView {
    public int maxHeight;

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.scroll_view_max_height);
            this.maxHeight = array.getDimensionPixelSize(0, 200);
            array.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is the AT_MOST mode, so this view may measure shorter than maxHeight
        // but never taller, whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE));
    }
}
