/*
 * An ExpandableListView that measures itself at the full height of all its rows, so it can sit
 * inside a scrolling parent without scrolling on its own.
 */
package com.brarilix.app.ui.android_blb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class NonScrollableExpandableListView extends ExpandableListView {

    public NonScrollableExpandableListView(Context context) {
        super(context);
    }

    public NonScrollableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableExpandableListView(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The hint is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two bits
     * and the size in the bits below; AT_MOST lets the list stop at its content height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Calculate entire height by providing a very large height hint,
        // so the list shows all its rows instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params makes later layout passes use the
        // full height; the view must already have layout params from its parent, or this line
        // fails.
        params.height = getMeasuredHeight();
    }


}
