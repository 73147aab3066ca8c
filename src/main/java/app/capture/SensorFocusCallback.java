/*
 * Moves the focus ring back to the centre of the preview when the camera view's sensor callback
 * reports a focus reset.
 */
package app.capture;

import co.belrabex.hvcamera.HVMagicView;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

public final class SensorFocusCallback implements HVMagicView.SensorCallback {
    
    public final FaceCaptureFragment fragment;
    
    public SensorFocusCallback(FaceCaptureFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusReset() {
        // The overlay's width and height are read but not used; the centre comes from viewWidth
        // and viewHeight instead.
        fragment.overlay.getWidth();
        fragment.overlay.getHeight();
        boolean animate = false;
        // When focusRing exists, focus goes to the centre without animation, e.g. 1080 and 1920 give
        // (540, 960).
        if (fragment.focusRing != null) {
            fragment.focusRing.moveTo(fragment.viewWidth / 2, fragment.viewHeight / 2, animate);
        }
    }
}
