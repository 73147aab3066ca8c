/*
 * Floating action button that gets its click behaviour from layout attributes. The target, next
 * layout and next-layout type are read once and wrapped in a ProtoClickListener.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import in.rebase.app.R;
import com.fenbelix.core.proto.ProtoClickListener;

public class FloatingActionButton extends com.getbase.floatingactionbutton.FloatingActionButton {
    public View.OnClickListener clickListener;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FabAction, 0, 0);
        try {
            String target = attributes.getString(R.styleable.FabAction_fabTarget);
            int layoutId = attributes.getResourceId(R.styleable.FabAction_fabLayout, -1);
            int layoutType = attributes.getInt(R.styleable.FabAction_fabNextType, -1);
            // An absent type reads as -1 and falls back to page. Any other value indexes the enum:
            // 1 selects the second constant, and an index past the end throws
            // ArrayIndexOutOfBoundsException.
            ProtoClickListener.NextLayoutType type = (layoutType < 0) ? ProtoClickListener.NextLayoutType.page : ProtoClickListener.NextLayoutType.values()[layoutType];

            setOnClickListener(new ProtoClickListener(type, false, layoutId, target));
        } finally {
            attributes.recycle();
        }
    }

    /**
     * View has no public getter for its click listener, so each listener set here is also kept in
     * clickListener for callers to read.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        clickListener = listener;
    }
}
