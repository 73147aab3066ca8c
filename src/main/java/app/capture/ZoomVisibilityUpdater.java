package app.capture;

import android.view.View;

import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

public final class ZoomVisibilityUpdater implements Runnable {
    
    public final FaceCaptureFragment.CameraHost target;
    
    public ZoomVisibilityUpdater(FaceCaptureFragment.CameraHost target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        if (target.fragment.focusRing != null) {
            // focusRing is visible only for the back camera. zoomView follows the same visibility only when zoom
            // is enabled and is otherwise left as it was.
            int visibility = target.fragment.faceConfig.getShouldUseBackCamera()
                ? View.VISIBLE
                : View.GONE;
            target.fragment.focusRing.setVisibility(visibility);
            if (target.fragment.faceConfig.isShouldUseZoom()) {
                target.fragment.zoomView.setVisibility(visibility);
            }
        }
    }
}
