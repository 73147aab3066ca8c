/*
 * Applies four drawables to a button's left, top, right and bottom compound slots in that order,
 * at their intrinsic size. The array needs at least four entries, and a null entry leaves that
 * slot empty.
 */
package app.ui.callbacks;

import android.graphics.drawable.Drawable;

import com.fenbelix.core.proto.ProtoButton;

public final class ButtonDrawableSetter implements Runnable {

    public ButtonDrawableSetter(final ProtoButton button, final Drawable[] drawables) {
        this.button = button;
        this.drawables = drawables;
    }

    public final ProtoButton button;
    public final Drawable[] drawables;

    @Override
    public final void run() {
        this.button.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
