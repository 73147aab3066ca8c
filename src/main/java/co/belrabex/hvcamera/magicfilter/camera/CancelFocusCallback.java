/*
 * Auto-focus completion callback that resets focus at once only when it manages to cancel the
 * scheduled reset future, so focus is not reset twice when the scheduled reset already ran.
 */
package co.belrabex.hvcamera.magicfilter.camera;

import android.hardware.Camera;

import java.util.concurrent.ScheduledFuture;

public class CancelFocusCallback implements Camera.AutoFocusCallback {

    public final ScheduledFuture focusResetFuture;

    public CancelFocusCallback(ScheduledFuture focusResetFuture) {
        this.focusResetFuture = focusResetFuture;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (focusResetFuture.cancel(false)) CameraController.resetFocus();
    }
}
