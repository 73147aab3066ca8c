package app.ui.actions;

import android.view.View;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

/**
 * Re-enables the view fixed at construction each time it runs.
 */
public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View viewLocal) {
        view = viewLocal;
    }

    @Override
    public final void run() {
        View view2 = view;
        String str = DynamicViewHelper.BLB_FRAG;
        view2.setEnabled(true);
    }
}
