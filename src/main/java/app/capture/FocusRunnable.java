package app.capture;

import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

public final class FocusRunnable implements Runnable {
    
    public final FaceCaptureFragment.CameraHost target;
    public final float touchX;
    public final float touchY;
    public final boolean animate;
    
    public FocusRunnable(FaceCaptureFragment.CameraHost target, float x, float y, boolean animate) {
        this.target = target;
        this.touchX = x;
        this.touchY = y;
        this.animate = animate;
    }
    
    @Override
    public final void run() {
        FaceCaptureFragment.CameraHost t = target;
        float x = touchX;
        float y = touchY;
        boolean anim = animate;
        // Touch coordinates are fractions scaled by Z0 and a1. Only when both are at most zero
        // does focus go to the centre, e.g. Z0=1080 and a1=1920 give (540, 960).
        if (!(x <= 0.0f && y <= 0.0f)) {
            t.fragment.X0.a(x * t.fragment.Z0, y * t.fragment.a1, anim);
        } else {
            t.fragment.X0.a(
                t.fragment.Z0 / 2,
                t.fragment.a1 / 2,
                anim
            );
        }
    }
}
