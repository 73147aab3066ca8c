// Stand-in for the support design library's AppBarLayout (com.android.support:design), whose resources clash with
// androidx coordinatorlayout's and cannot be linked here. SmartRefreshLayout, built against the support library
// (a real build jetifies it), listens under this name to the bar's offset in a CoordinatorLayout content: it is
// the material AppBarLayout, whose offset changes reach the support-named listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told the bar and its vertical offset each time the offset changes. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (bar, verticalOffset) -> listener.onOffsetChanged(this, verticalOffset));
    }
}
