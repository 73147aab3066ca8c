/*
 * Cancels any running auto-focus unless the device model appears in either of the controller's
 * no-cancel lists, then resets focus in both cases.
 */
package co.belrabex.hvcamera.magicfilter.camera;

import android.os.Build;

public class AutoFocusCheckTask implements Runnable {
    @Override
    public void run() {
        // Auto-focus is not cancelled on the listed models
        if (!CameraController.noCancelModels.contains(Build.MODEL) && !CameraController.noCancelModelsExtra.contains(Build.MODEL)) {
            CameraController.camera.cancelAutoFocus();
        }
        CameraController.resetFocus();
    }
}
