/*
 * Runs on the detector's handler after a shake to undo manual focus. It sets suppressed, clears
 * the focus and metering regions and returns the camera to continuous or stored focus, using
 * either the Camera2 session or the legacy Camera parameters as CameraEngine.camera2Enabled
 * selects. Failures are caught and ignored. Afterwards it clears busy, notifies the callback,
 * clears suppressed and removes marker message 0.
 */
package co.belrabex.hvcamera.motion;

import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import co.belrabex.hvcamera.HVMagicView;
import co.belrabex.hvcamera.magicfilter.camera.Camera2Controller;
import co.belrabex.hvcamera.magicfilter.camera.CameraController;
import co.belrabex.hvcamera.magicfilter.camera.CameraEngine;

/**
 * Clears the focus and metering areas and restores continuous focus after a shake was detected.
 */
public class ShakeFocusTask implements Runnable {
    public final ShakeDetector controller;

    public ShakeFocusTask(ShakeDetector ShakeDetector) {
        controller = ShakeDetector;
    }

    @Override
    public void run() {

        // Set first so shakes detected while this runs do not post another task.
        controller.suppressed = true;
        if(CameraEngine.camera2Enabled){
            try {
                Camera2Controller.focusPoint[0] = -1f;
                Camera2Controller.focusPoint[1] = -1f;
                CameraCharacteristics cameraCharacteristics = Camera2Controller.cameraManager.getCameraCharacteristics(Camera2Controller.cameraId);
                // Regions are cleared only when the device supports at least one region of that
                // kind.
                if (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
                    Camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS,null);
                }
                if (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0) {
                    Camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS,null);
                }

                // A single capture with the CANCEL trigger stops any running auto-focus scan
                // before the mode changes.
                Camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                Camera2Controller.captureSession.capture(Camera2Controller.previewRequestBuilder.build(), Camera2Controller.captureCallback, Camera2Controller.backgroundHandler);

                // The trigger goes back to IDLE before the repeating request is built, because a
                // repeating request carrying CANCEL would cancel focus on every preview frame.
                Camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                Camera2Controller.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                Camera2Controller.previewRequest = Camera2Controller.previewRequestBuilder.build();
                // Replaces the repeating preview request with one that uses continuous-picture
                // focus and no regions.
                Camera2Controller.captureSession.setRepeatingRequest(Camera2Controller.previewRequest,
                        Camera2Controller.captureCallback, Camera2Controller.backgroundHandler);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            try {
                // grab last Camera instance we have found
                Camera lastCamera = CameraController.camera;
                // Check if camera has been grabbed
                if (lastCamera != null) {
                    Camera.Parameters cameraParams;
                    try {
                        // If cancelling or reading the parameters throws, cameraParams stays null
                        // and no parameters are changed.
                        lastCamera.cancelAutoFocus();
                        cameraParams = CameraController.camera.getParameters();
                    } catch (Throwable e) {
                        cameraParams = null;
                        e.getMessage();
                    }

                    // Don't perform focus operation if camera parameters cannot be determined
                    if (cameraParams != null) {
                        // Clear the metering areas if the camera supports them
                        int maxAfAreas = cameraParams.getMaxNumMeteringAreas();
                        if (maxAfAreas > 0) {
                            cameraParams.setMeteringAreas(null);
                        }

                        // Clear the focus areas if the camera supports them
                        int maxAeAreas = cameraParams.getMaxNumFocusAreas();
                        if (maxAeAreas > 0) {
                            cameraParams.setFocusAreas(null);
                        }

                        // Restore the stored focus mode
                        if (CameraController.focusMode != null) {
                            // A null stored mode leaves the current focus mode as it is.
                            cameraParams.setFocusMode(CameraController.focusMode);
                        }
                        try {
                            // Cancel any running auto-focus and apply the parameters
                            CameraController.camera.cancelAutoFocus();
                            CameraController.camera.setParameters(cameraParams);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Detection in ShakeDetector stays off until busy is set true again.
        controller.busy = false;
        if (controller.callback != null) controller.callback.onFocusReset();
        controller.suppressed = false;
        // Drops any marker message 0 still queued, so the detector's next post does not find a
        // stale pending task.
        controller.handler.removeMessages(0);
    }

}
