package app.ui.actions;

import android.widget.ScrollView;

/**
 * urlParts needs at least three entries, and the third must start with an integer. Otherwise run
 * throws.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final ScrollView scrollView;
    public final String[] urlParts;

    public ScrollToPositionRunnable(ScrollView scrollView, String[] urlParts) {
        this.scrollView = scrollView;
        this.urlParts = urlParts;
    }

    @Override
    public final void run() {
        // The third part holds the scroll direction, optionally followed by a query string.
        scrollView.fullScroll(Integer.parseInt(urlParts[2].split("\\?", 2)[0]));
    }
}
