// Stand-in for the support design library's CoordinatorLayout (com.android.support:design), whose resources clash
// with androidx coordinatorlayout's and cannot be linked here. SmartRefreshLayout, built against the support library
// (a real build jetifies it), checks its content against this name: it is androidx's CoordinatorLayout under it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
