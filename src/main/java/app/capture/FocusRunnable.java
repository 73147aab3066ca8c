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
        // Touch coordinates are fractions scaled by viewWidth and viewHeight. Only when both are at most zero
        // does focus go to the centre, e.g. viewWidth=1080 and viewHeight=1920 give (540, 960).
        if (!(x <= 0.0f && y <= 0.0f)) {
            t.fragment.focusRing.moveTo(x * t.fragment.viewWidth, y * t.fragment.viewHeight, anim);
        } else {
            t.fragment.focusRing.moveTo(
                t.fragment.viewWidth / 2,
                t.fragment.viewHeight / 2,
                anim
            );
        }
    }
}
