/*
 * Sends every touch on a view into a GestureDetector and uses the detector's result as the touch
 * handler's return value.
 */
package app.ui.dynamic.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A true result consumes the touch, so the view's own touch handling does not run for it.
        return this.detector.onTouchEvent(motionEvent);
    }

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }
}
