/*
 * A task that, when run, sets the captured view enabled, and it holds a reference to that view
 * until then.
 */
package app.ui.actions;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
