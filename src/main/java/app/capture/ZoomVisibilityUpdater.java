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
        FaceCaptureFragment.CameraHost t = target;
        if (t.fragment.X0 != null) {
            // X0 is visible only for the back camera. U follows the same visibility only when zoom
            // is enabled and is otherwise left as it was.
            int visibility = t.fragment.c1.getShouldUseBackCamera()
                ? View.VISIBLE
                : View.GONE;
            t.fragment.X0.setVisibility(visibility);
            if (t.fragment.c1.isShouldUseZoom()) {
                t.fragment.U.setVisibility(visibility);
            }
        }
    }
}
