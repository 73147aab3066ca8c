/*
 * Re-enables a view when run, for use as a posted or delayed callback; a null view is ignored.
 */
package app.ui.actions;

import android.view.View;

public final class EnableViewTask implements Runnable {

    public EnableViewTask(final View view) {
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
