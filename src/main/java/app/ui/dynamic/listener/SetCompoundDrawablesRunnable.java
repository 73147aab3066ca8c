/*
 * Runnable that applies a prepared set of compound drawables to an auto-complete text view. This
 * lets the update run later, for example on a handler.
 */
package app.ui.dynamic.listener;

import android.graphics.drawable.Drawable;
import android.widget.AutoCompleteTextView;

public final class SetCompoundDrawablesRunnable implements Runnable {
    public final AutoCompleteTextView textView;
    public final Drawable[] drawables;

    public SetCompoundDrawablesRunnable(AutoCompleteTextView textView, Drawable[] drawables) {
        this.textView = textView;
        this.drawables = drawables;
    }

    @Override
    public final void run() {
        // The array must hold at least four entries, in the order left, top, right, bottom. A null
        // entry leaves that side without a drawable.
        this.textView.setCompoundDrawablesWithIntrinsicBounds(this.drawables[0], this.drawables[1], this.drawables[2], this.drawables[3]);
    }
}
