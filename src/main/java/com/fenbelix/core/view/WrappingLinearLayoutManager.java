package com.fenbelix.core.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose size comes from measuring its first item instead of from the parent
 * spec.
 */
public class WrappingLinearLayoutManager extends LinearLayoutManager {

    protected WrappingLinearLayoutManager() {
        // Orientation 0 with reverseLayout off.
        super(0, false);
    }

    // Measures the item at the given position against the given measure specs.
    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        final View child = recycler.k(position, false, Long.MAX_VALUE).itemView;
        if (child.getVisibility() == View.GONE) {
            throw null;
        }

        b0(child, 0, 0);

        RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Padding on both sides is added to the width the child already uses, so
        // getChildMeasureSpec subtracts it from the parent's width.
        final int paddingLeft = O();
        final int horizontalPadding = P() + paddingLeft;
        final int widthUsed = D(child) + horizontalPadding;
        final int widthSpecInner = ViewGroup.getChildMeasureSpec(widthSpec, G(child) + widthUsed, childParams.width);
        // The same applies vertically with top and bottom padding.
        final int paddingTop = Q();
        final int verticalPadding = N() + paddingTop;
        final int heightUsed = H(child) + verticalPadding;
        child.measure(widthSpecInner, ViewGroup.getChildMeasureSpec(heightSpec, B(child) + heightUsed, childParams.height));
        F(child);
        throw null;
    }

    @Override
    public void x0(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // Only position 0 is measured, with the scrolling axis left unspecified so the item
        // reports its natural length.
        if (J() > 0) {
            // Orientation 0 is horizontal: the item width is left unspecified.
            if (r == 0) {
                measureItem(recycler, 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec, null);
                throw null;
            }
            measureItem(recycler, 0, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), null);
            throw null;
        }
        // Without a measured item, only an EXACTLY spec keeps its size. For example, AT_MOST 500
        // gives 0.
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : 0;
        int height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : 0;
        RecyclerView.h(b, width, height);
    }

    @Override
    public boolean f() {
        return false;
    }
}
