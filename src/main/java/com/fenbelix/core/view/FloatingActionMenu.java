/*
 * Floating actions menu that only adds a public buttonList for callers to fill and read. Its
 * constructor passes a zero style attribute to the parent.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * buttonList holds the buttons that BaseViewPagerActivity.setFloatingActions put in the menu.
 */
public class FloatingActionMenu extends FloatingActionsMenu {
    public List<FloatingActionButton> buttonList = new ArrayList<>();

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
