/*
 * Reports the controller's current flash mode to the camera host by calling the matching host
 * callback; a null mode is reported as unsupported.
 */
package co.belrabex.hvcamera.magicfilter.camera;

import android.hardware.Camera;

import co.belrabex.hvcamera.HVMagicView;

public class FlashModeTask implements Runnable {

    @Override
    public void run() {
        try {
            if (CameraController.flashMode == null) {
                HVMagicView.camHost.onFlashUnsupported();
            } else {
                // Modes other than torch, auto, on and off match no case and report nothing;
                // exceptions, such as one from a null host, are caught and ignored.
                switch (CameraController.flashMode) {
                    case Camera.Parameters.FLASH_MODE_TORCH:
                        HVMagicView.camHost.onFlashTorch();
                        break;
                    case Camera.Parameters.FLASH_MODE_AUTO:
                        HVMagicView.camHost.onFlashAuto();
                        break;
                    case Camera.Parameters.FLASH_MODE_ON:
                        HVMagicView.camHost.onFlashOn();
                        break;
                    case Camera.Parameters.FLASH_MODE_OFF:
                        HVMagicView.camHost.onFlashOff();
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
