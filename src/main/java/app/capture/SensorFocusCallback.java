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
        FaceCaptureFragment f = fragment;
        f.C.getWidth();
        f.C.getHeight();
        boolean animate = false;
        // When X0 exists, focus goes to the centre without animation, e.g. 1080 and 1920 give
        // (540, 960).
        if (f.X0 != null) {
            f.X0.a(f.Z0 / 2, f.a1 / 2, animate);
        }
    }
}
