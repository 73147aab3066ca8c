/*
 * Template for a header dialog, declared in a layout. It reads texts, icon, colour and flags from
 * its attributes. createView then inflates the standard dialog layout, fills or hides each part
 * and moves the wrapper's own children into the dialog's inner content. HeaderDialog inflates such
 * a layout and shows the view that createView returns.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.rebase.app.R;

public class HeaderDialogWrapper extends LinearLayout {
    /**
     * Each resource id is -1 when its attribute is absent, and createView then hides the matching
     * part or leaves it as the layout has it.
     */
    public int titleRes;
    public int iconRes;
    public int footerRes;
    public int messageRes;
    public int negativeRes;
    public int positiveRes;
    public int headerColorRes;
    public boolean showDivider;
    /**
     * Read only inside createView, so setTakeMaxHeight affects later calls only.
     */
    public boolean takeMaxHeight;
    public boolean headerVisible;

    public HeaderDialogWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HeaderDialogWrapper, 0, 0);
        try {
            titleRes = attributes.getResourceId(9, -1);
            iconRes = attributes.getResourceId(3, -1);
            footerRes = attributes.getResourceId(1, -1);
            messageRes = attributes.getResourceId(4, -1);
            negativeRes = attributes.getResourceId(5, -1);
            positiveRes = attributes.getResourceId(6, -1);
            headerColorRes = attributes.getResourceId(0, -1);
            showDivider = attributes.getBoolean(7, false);
            takeMaxHeight = attributes.getBoolean(8, false);
            headerVisible = attributes.getBoolean(2, true);
        } finally {
            attributes.recycle();
        }

        // In the layout editor the dialog is built at once for the preview. Children from XML are
        // added after the constructor returns, so none of them are moved in here.
        if (isInEditMode()) {
            addView(createView(context));
        }
    }

    /**
     * Children are moved out, not copied, so only the first call finds any; a second call leaves
     * the inner content as the layout inflated it.
     */
    public View createView(Context context) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_header, null);

        setTextOrHide(rootView, com.razorpay.R.id.title, titleRes);
        TextView positiveButton = setTextOrHide(rootView, R.id.positive_button, positiveRes);
        TextView negativeButton = setTextOrHide(rootView, R.id.negative_button, negativeRes);
        // When both buttons are hidden, their shared parent row is hidden too, so no empty button
        // bar is left.
        if (positiveButton.getVisibility() == GONE && negativeButton.getVisibility() == GONE) {
            ViewGroup group = (ViewGroup) positiveButton.getParent();
            group.setVisibility(GONE);
        }

        ImageView icon = (ImageView) rootView.findViewById(com.razorpay.R.id.icon);
        if (iconRes != -1) {
            icon.setImageResource(iconRes);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }

        TextView footerView = setTextOrHide(rootView, R.id.footer_message, footerRes);
        setTextOrHide(rootView, com.razorpay.R.id.message, messageRes);

        View buttonsDivider = rootView.findViewById(R.id.buttons_divider);
        // The divider shows when showDivider is set or a footer is visible: a footer with
        // showDivider false still shows it.
        if (!showDivider && footerView.getVisibility() != VISIBLE) {
            buttonsDivider.setVisibility(GONE);
        } else {
            buttonsDivider.setVisibility(VISIBLE);
        }

        int childCount = getChildCount();
        if (childCount > 0) {
            LinearLayout innerContent = (LinearLayout) rootView.findViewById(R.id.inner_content);
            innerContent.removeAllViews();
            innerContent.setOrientation(getOrientation());
            // Weight 1 with height 0 lets the inner content fill the height left over in its
            // LinearLayout parent.
            if (takeMaxHeight) {
                LinearLayout.LayoutParams layoutParams = (LayoutParams) innerContent.getLayoutParams();
                layoutParams.weight = 1.0f;
                layoutParams.height = 0;
                innerContent.setLayoutParams(layoutParams);
            }
            // moves the wrapper's children into the dialog content
            while (childCount > 0) {
                // Always takes index 0, because each removal shifts the rest down, so the order is
                // kept: A, B, C move as A, then B, then C.
                View child = getChildAt(0);
                removeViewAt(0);
                innerContent.addView(child);
                childCount--;
            }

        }

        View headerView = rootView.findViewById(R.id.header);
        headerView.setVisibility(headerVisible ? VISIBLE : GONE);
        if (headerColorRes != -1) {
            headerView.setBackgroundColor(ContextCompat.getColor(context, headerColorRes));
        }

        return rootView;
    }

    /**
     * Sets the text or hides the view, but never makes a view visible, so a view hidden in the
     * layout stays hidden even when a resource is given. The view is returned so callers can check
     * its visibility.
     */
    public final TextView setTextOrHide(ViewGroup rootView, int viewId, int resourceId) {
        TextView textView = rootView.findViewById(viewId);
        if (resourceId != -1) {
            textView.setText(resourceId);
        } else {
            textView.setVisibility(GONE);
        }
        return textView;
    }

    public void setTakeMaxHeight(boolean takeMaxHeight) {
        this.takeMaxHeight = takeMaxHeight;
    }
}
