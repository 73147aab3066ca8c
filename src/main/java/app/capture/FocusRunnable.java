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
        // Touch coordinates are fractions scaled by viewWidth and viewHeight. Only when both are at most zero
        // does focus go to the centre, e.g. viewWidth=1080 and viewHeight=1920 give (540, 960).
        if (!(touchX <= 0.0f && touchY <= 0.0f)) {
            target.fragment.focusRing.moveTo(touchX * target.fragment.viewWidth, touchY * target.fragment.viewHeight, animate);
        } else {
            target.fragment.focusRing.moveTo(
                target.fragment.viewWidth / 2,
                target.fragment.viewHeight / 2,
                animate
            );
        }
    }
}
