package com.fenbelix.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * childButtons starts empty, and this class never fills it.
 */
public class FloatingActionMenu extends FloatingActionsMenu {
    public List<FloatingActionButton> childButtons = new ArrayList<>();

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
