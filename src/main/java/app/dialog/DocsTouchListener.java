package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;

/**
 * Tracks the press point to tell a tap from a drag; only taps reach d1 and W.
 */
public final class DocsTouchListener implements View.OnTouchListener {
    public final HVDocsActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        HVDocsActivity that = activity;

        switch (event.getActionMasked()) {
            // ACTION_DOWN stores where the finger went down.
            case 0:
                that.D1 = event.getX();
                that.E1 = event.getY();
                break;
            // ACTION_UP: a press at (100, 200) released at (115, 190) moves 15 and 10 pixels,
            // under 20 on both axes, so it counts as a tap.
            case 1:
                // A short tap (little movement since the press) sets the focus point
                if (Math.abs(event.getX() - that.D1) < 20.0f && Math.abs(event.getY() - that.E1) < 20.0f) {
                    that.d1.a(event.getX(), event.getY(), false);
                    // W gets the tap divided by u1 and v1, while d1 gets raw pixels.
                    that.W.d(event.getX() / that.u1, event.getY() / that.v1, null);
                }
                break;
        }

        // Always consuming the event keeps the following events of the gesture, including
        // ACTION_UP, coming here.
        return true;
    }

    public DocsTouchListener(HVDocsActivity activity) {
        this.activity = activity;
    }
}
