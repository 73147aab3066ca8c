/*
 * A dialog dismiss listener that removes every pending post of the given runnable from the
 * handler. The runnable therefore no longer fires once the dialog has been dismissed.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.os.Handler;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final Runnable runnable;

    public DismissCallbackListener(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        handler.removeCallbacks(runnable);
    }
}
