package com.brarilix.app.ui.android_blb.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical scroll view whose sections stack in one column; a section tagged "sticky" stays
 * pinned under the top edge once the content scrolls past it, until the next sticky section
 * pushes it away.
 */
public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    private final LinearLayout content;

    public StickyScrollView(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        super.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sections go in the column, so a spec may give the view several children.
     */
    @Override
    public void addView(View child) {
        content.addView(child);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinStickySections(t);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pinStickySections(getScrollY());
    }

    private void pinStickySections(int scrollY) {
        List<View> sticky = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (STICKY_TAG.equals(child.getTag())) {
                sticky.add(child);
            }
        }
        for (int i = 0; i < sticky.size(); i++) {
            View section = sticky.get(i);
            int top = section.getTop();
            float shift = Math.max(0, scrollY - top);
            if (i + 1 < sticky.size()) {
                // The next sticky section pushes this one up instead of sliding under it.
                int limit = sticky.get(i + 1).getTop() - section.getHeight() - top;
                shift = Math.min(shift, Math.max(0, limit));
            }
            section.setTranslationY(shift);
            section.setZ(shift > 0 ? 1f : 0f);
        }
    }
}
