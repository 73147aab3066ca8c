package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;

/**
 * Tracks the press point to tell a tap from a drag; only taps reach focusRing and cameraView.
 */
public final class DocsTouchListener implements View.OnTouchListener {
    public final HVDocsActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        HVDocsActivity that = activity;

        switch (event.getActionMasked()) {
            // ACTION_DOWN stores where the finger went down.
            case MotionEvent.ACTION_DOWN:
                that.touchDownX = event.getX();
                that.touchDownY = event.getY();
                break;
            // ACTION_UP: a press at (100, 200) released at (115, 190) moves 15 and 10 pixels,
            // under 20 on both axes, so it counts as a tap.
            case MotionEvent.ACTION_UP:
                // A short tap (little movement since the press) sets the focus point
                if (Math.abs(event.getX() - that.touchDownX) < 20.0f && Math.abs(event.getY() - that.touchDownY) < 20.0f) {
                    that.focusRing.moveTo(event.getX(), event.getY(), false);
                    // cameraView gets the tap divided by viewWidth and viewHeight, while focusRing gets raw pixels.
                    that.cameraView.focusAt(event.getX() / that.viewWidth, event.getY() / that.viewHeight, null);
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
