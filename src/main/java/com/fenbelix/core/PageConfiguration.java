/*
 * A FrameLayout declared in XML whose styled attributes become public page settings: a title,
 * header colors and gradient, a content layout id, a page type and a set of visibility flags.
 * Children inflated inside it are captured by type instead of being attached. Each
 * FloatingActionButton is gathered into a list, a ProtoButton becomes the text action, and a child
 * tagged "header" becomes the header view. All values are filled in during construction and
 * inflation, and the getters and setters then expose them.
 */
package com.fenbelix.core;

import in.rebase.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.view.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration container for a page
 */
public class PageConfiguration extends FrameLayout {

    public int headerBackgroundColor;
    /**
     * Kept as the raw attribute string, like the start color; this class never parses it into a
     * color.
     */
    public String mHeaderBackgroundGradientColorEnd;
    public String mHeaderBackgroundGradientColorStart;
    /**
     * Null until the first FloatingActionButton child arrives, so a page without one leaves it
     * null.
     */
    public List<FloatingActionButton> iconPrimaryActionButtons;
    public String pageTitle;
    public View headerView;
    /**
     * True maps to TOP_BOTTOM and false to LEFT_RIGHT in the getter; the attribute default is
     * true.
     */
    public boolean headerBackgroundGradientOrientation;

    public IMainActivity.PageType pageType;

    public int contentWrapperLayout;

    /**
     * Only the most recently added ProtoButton child is kept; an earlier one is overwritten.
     */
    public ProtoButton textPrimaryActionButton;
    public boolean notificationIconShown = false;
    public boolean helpIconShown = false;
    public boolean appIconShown;

    public boolean drawerDisabled;
    public boolean tncShown;
    public boolean secureIconShown;
    public boolean floatingActionsAbove;
    public boolean tabHidden;
    public boolean bottomNavigationShown;

    public boolean scrollEnabled = false;
    public boolean chatIconHidden = false;

    public PageConfiguration(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute values are read by their index in the styleable array
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.attrIdsNineteen, 0, 0);
        try {
            pageTitle = ta.getString(18);

            // When the attribute is absent, the default -1 is the ARGB int 0xFFFFFFFF, which is
            // opaque white.
            headerBackgroundColor = ta.getColor(1, -1);
            mHeaderBackgroundGradientColorStart = ta.getString(3);
            mHeaderBackgroundGradientColorEnd = ta.getString(2);
            headerBackgroundGradientOrientation = ta.getBoolean(4, true);
            // Stays -1 when no layout resource is given, so -1 means no content wrapper.
            contentWrapperLayout = ta.getResourceId(0, -1);

            // Only scrollEnabled and chatIconHidden default to true; every other flag defaults to false.
            scrollEnabled = ta.getBoolean(6, true);
            chatIconHidden = ta.getBoolean(5, true);
            helpIconShown = ta.getBoolean(14, false);
            appIconShown = ta.getBoolean(12, false);
            notificationIconShown = ta.getBoolean(15, false);
            drawerDisabled = ta.getBoolean(8, false);
            tncShown = ta.getBoolean(17, false);
            secureIconShown = ta.getBoolean(16, false);
            floatingActionsAbove = ta.getBoolean(9, false);
            tabHidden = ta.getBoolean(7, false);
            bottomNavigationShown = ta.getBoolean(13, false);

            // The integer is used as an enum ordinal; the default 0 selects the first PageType
            // constant.
            final int type = ta.getInt(11, 0);
            // A value of 2 selects values()[2]; a value outside 0..values().length-1 throws
            // ArrayIndexOutOfBoundsException.
            pageType = IMainActivity.PageType.values()[type];
        } finally {
            // Recycling in finally returns the TypedArray even when a read or the enum lookup
            // throws.
            ta.recycle();
        }
    }

    /**
     * addView below never calls super, so children routed through it never reach this hook.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

    }

    // Children are only collected as configuration, never attached to this layout
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Branches are tried in order and the first match wins; a child matching none is discarded
        // without error.
        if (child instanceof FloatingActionButton) {
            if (iconPrimaryActionButtons == null) {
                iconPrimaryActionButtons = new ArrayList<>();
            }
            iconPrimaryActionButtons.add((FloatingActionButton) child);
        } else if (child instanceof ProtoButton) {
            textPrimaryActionButton = (ProtoButton) child;
        } else if ("header".equals(child.getTag())) {
            headerView = child;
        }
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    public String getmHeaderBackgroundGradientColorStart() {
        return mHeaderBackgroundGradientColorStart;
    }

    public void setmHeaderBackgroundGradientColorStart(String mHeaderBackgroundGradientColorStart) {
        this.mHeaderBackgroundGradientColorStart = mHeaderBackgroundGradientColorStart;
    }

    public String getmHeaderBackgroundGradientColorEnd() {
        return mHeaderBackgroundGradientColorEnd;
    }

    public void setmHeaderBackgroundGradientColorEnd(String mHeaderBackgroundGradientColorEnd) {
        this.mHeaderBackgroundGradientColorEnd = mHeaderBackgroundGradientColorEnd;
    }

    /**
     * For example, the default true yields TOP_BOTTOM, a vertical gradient from start color to end
     * color.
     */
    public GradientDrawable.Orientation getHeaderBackgroundGradientOrientation() {
        return headerBackgroundGradientOrientation ?
                GradientDrawable.Orientation.TOP_BOTTOM :
                GradientDrawable.Orientation.LEFT_RIGHT;
    }

    /**
     * Takes the raw flag; the getter converts it to an Orientation on every call.
     */
    public void setHeaderBackgroundGradientOrientation(boolean headerBackgroundGradientOrientation) {
        this.headerBackgroundGradientOrientation = headerBackgroundGradientOrientation;
    }

    public View getHeaderView() {
        return headerView;
    }

    public IMainActivity.PageType getPageType() {
        return pageType;
    }

    /**
     * Returns the field itself, not a copy, and returns null when no FloatingActionButton was
     * added.
     */
    public List<FloatingActionButton> getIconPrimaryActionButtons() {
        return iconPrimaryActionButtons;
    }

    /**
     * Null when the layout had no ProtoButton child.
     */
    public ProtoButton getTextPrimaryActionButton() {
        return textPrimaryActionButton;
    }

    public int getContentWrapperLayout() {
        return contentWrapperLayout;
    }
}
