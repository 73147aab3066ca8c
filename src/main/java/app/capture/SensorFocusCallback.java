package app.capture;

import co.belrabex.hvcamera.HVMagicView;
import co.belrabex.hypersnapsdk.d.a.a.c_2;

public final class SensorFocusCallback implements HVMagicView.SensorCallback {
    
    public final c_2 fragment;
    
    public SensorFocusCallback(c_2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusReset() {
        c_2 f = fragment;
        callbacks.C.getWidth();
        callbacks.C.getHeight();
        boolean animate = false;
        // When X0 exists, focus goes to the centre without animation, e.g. 1080 and 1920 give
        // (540, 960).
        if (callbacks.X0 != null) {
            callbacks.X0.a(callbacks.Z0 / 2, f.a1 / 2, animate);
        }
    }
}
