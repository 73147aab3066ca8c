/*
 * GridView that measures with an AT_MOST spec of a very large size when its height is
 * WRAP_CONTENT. It therefore takes the height of all its rows rather than a bounded height.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FullSizeGridView extends GridView {

    public FullSizeGridView(Context context) {
        super(context);
    }

    public FullSizeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullSizeGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int heightSpec;

        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // Integer.MAX_VALUE >> 2 fits within the bits a MeasureSpec leaves for the size, since
            // the top two bits hold the mode.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            heightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightSpec);

    }
}
