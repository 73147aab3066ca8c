/*
 * Sizes a RecyclerView from its first item instead of letting it fill the available space.
 * Auto-measure is off, so RecyclerView hands measuring to onMeasure. onMeasure measures position 0
 * through measureItem with the scrolling axis unspecified, then uses that size for each dimension
 * not fixed by an EXACTLY spec; later items do not affect the result.
 */
package com.fenbelix.core.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Orientation 0 is LinearLayoutManager.HORIZONTAL, with reverse layout off.
     */
    protected WrappingLinearLayoutManager() {
        super(null, 0, false);
    }

    // Measures the item at the given position against the given measure specs.
    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // A GONE item reports 0 by 0 and is recycled at once, so onMeasure then sizes every
        // non-EXACTLY dimension to zero.
        final View child = recycler.getViewForPosition(position);
        if (child.getVisibility() == View.GONE) {
            measuredDimension[0] = 0;
            measuredDimension[1] = 0;
            recycler.recycleView(child);
            return;
        }

        // Fills in the child's decoration insets, which the decoration width and height getters
        // below read.
        calculateItemDecorationsForChild(child, new android.graphics.Rect());

        RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int paddingLeft = getPaddingLeft();
        final int horizontalPadding = getPaddingRight() + paddingLeft;
        final int widthUsed = getLeftDecorationWidth(child) + horizontalPadding;
        // Padding and both decorations are taken off the parent spec: with AT_MOST 1000, padding
        // of 16 on each side and decorations of 8 on each side, a MATCH_PARENT child gets AT_MOST
        // 952.
        final int widthSpecInner = ViewGroup.getChildMeasureSpec(widthSpec, getRightDecorationWidth(child) + widthUsed, childParams.width);
        final int paddingTop = getPaddingTop();
        final int verticalPadding = getPaddingBottom() + paddingTop;
        final int heightUsed = getTopDecorationHeight(child) + verticalPadding;
        child.measure(widthSpecInner, ViewGroup.getChildMeasureSpec(heightSpec, getBottomDecorationHeight(child) + heightUsed, childParams.height));
        // Margins are added on top of the decorated size, so the reported size is the full space
        // the item takes in the list.
        measuredDimension[0] = getDecoratedMeasuredWidth(child) + childParams.leftMargin + childParams.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(child) + childParams.topMargin + childParams.bottomMargin;
        recycler.recycleView(child);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // For a vertical list measured with EXACTLY 720 by AT_MOST 1200, whose first item measures
        // 720 by 96 with no margins, the result is 720 by 96; the AT_MOST bound is not applied to
        // the item's height.
        if (getItemCount() > 0) {
            int[] dimensions = new int[2];
            // Orientation 0 is horizontal: the item width is left unspecified.
            if (getOrientation() == 0) {
                measureItem(recycler, 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec, dimensions);
            } else {
                measureItem(recycler, 0, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), dimensions);
            }
            // An EXACTLY spec keeps its size; otherwise the item's size is taken.
            setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : dimensions[0],
                    heightMode == View.MeasureSpec.EXACTLY ? heightSize : dimensions[1]);
            return;
        }
        // With no items, an EXACTLY spec keeps its size, while AT_MOST or UNSPECIFIED collapse to
        // 0.
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : 0;
        int height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : 0;
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }
}
