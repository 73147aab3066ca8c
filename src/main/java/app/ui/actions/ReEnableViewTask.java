/*
 * Turns a view's enabled state back on when run; if no view was given, run does nothing.
 */
package app.ui.actions;

import android.view.View;

public final class ReEnableViewTask implements Runnable {

    public ReEnableViewTask(final View view) {
        super();
        this.view = view;
    }

    public final View view;

    @Override
    public final void run() {
        if (this.view != null) {
            this.view.setEnabled(true);
        }
    }
}
