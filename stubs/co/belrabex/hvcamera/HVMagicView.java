// Stand-in for the camera library's preview view. No device camera is driven here; the view only
// holds the host that the preview callbacks report to.
package co.belrabex.hvcamera;

import android.content.Context;
import android.widget.FrameLayout;

public class HVMagicView extends FrameLayout {

    public static HVCamHost camHost;

    /** Switches between the front and back camera. */
    public final Switcher switcher = new Switcher();

    public HVMagicView(Context context) {
        super(context);
    }

    /** Tap to focus at (x, y), fractions of the view's size. */
    public void focusAt(float x, float y, Object callback) {
        co.belrabex.hvcamera.magicfilter.camera.Camera2Controller.focusPoint[0] = x;
        co.belrabex.hvcamera.magicfilter.camera.Camera2Controller.focusPoint[1] = y;
    }

    public static class Switcher {
        public void switchCamera() {
            co.belrabex.hvcamera.magicfilter.camera.CameraEngine.cameraFacing =
                    co.belrabex.hvcamera.magicfilter.camera.CameraEngine.cameraFacing == 1 ? 0 : 1;
            if (camHost != null) camHost.onCameraFlipCallback();
        }
    }

    /** Told when the focus returns to continuous after a shake. */
    public interface SensorCallback {
        void onFocusReset();
    }
}
