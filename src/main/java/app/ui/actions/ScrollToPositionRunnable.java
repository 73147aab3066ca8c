package app.ui.actions;

import android.widget.ScrollView;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

/**
 * urlParts needs at least three entries, and the third must start with an integer. Otherwise run
 * throws.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final ScrollView scrollView;
    public final String[] urlParts;

    public ScrollToPositionRunnable(ScrollView scrollViewLocal, String[] urlPartsLocal) {
        scrollView = scrollViewLocal;
        urlParts = urlPartsLocal;
    }

    @Override
    public final void run() {
        String str = DynamicViewHelper.BLB_FRAG;
        // The third part holds the scroll direction, optionally followed by a query string.
        scrollView.fullScroll(Integer.parseInt(urlParts[2].split("\\?", 2)[0]));
    }
}
