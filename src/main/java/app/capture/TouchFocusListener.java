/*
 * Turns a tap on the preview into tap-to-focus. It records where a touch went down; if the finger
 * lifts within 20 px on both axes, it moves the focus ring there and asks the camera view to focus
 * at that point as fractions of the view size.
 */
package app.capture;

import android.view.MotionEvent;
import android.view.View;

import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

public final class TouchFocusListener implements View.OnTouchListener {
    
    public final FaceCaptureFragment fragment;
    
    public TouchFocusListener(FaceCaptureFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.touchDownX = event.getX();
                fragment.touchDownY = event.getY();
                break;
                
            case MotionEvent.ACTION_UP:
                // Movement of 20 px or more on either axis is not a tap; for example, down at
                // (100,100) and up at (115,125) is ignored.
                if (Math.abs(event.getX() - fragment.touchDownX) < 20.0f 
                    && Math.abs(event.getY() - fragment.touchDownY) < 20.0f) {
                    fragment.focusRing.moveTo(event.getX(), event.getY(), false);
                    // Converts to fractions of the view, e.g. x=540 with viewWidth=1080 gives 0.5.
                    float focusX = event.getX() / fragment.viewWidth;
                    float focusY = event.getY() / fragment.viewHeight;
                    fragment.cameraView.focusAt(focusX, focusY, null);
                }
                break;
        }
        // Returning true consumes every touch event, including moves and cancels that nothing
        // handles.
        return true;
    }
}
