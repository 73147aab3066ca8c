/*
 * Preview callback that rotates each NV21 frame's Y plane into the next of five reused
 * CameraController buffers. It computes the frame's luminance and passes the rotated buffer, its
 * upright dimensions and the luminance to the camera host. It then returns the byte array to the
 * camera's callback queue.
 */
package co.belrabex.hvcamera.magicfilter.camera;

import android.hardware.Camera;

import co.belrabex.hvcamera.ImageFrames;
import co.belrabex.hvcamera.HVCamHost;
import co.belrabex.hvcamera.HVMagicView;

public class PreviewFrameHandler implements Camera.PreviewCallback {

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        final long startTime = System.currentTimeMillis();
        if (data != null) {
            try {
                int width = CameraController.getPreviewSize().width;
                int height = CameraController.getPreviewSize().height;
                // Rounds the sensor orientation to the nearest quarter turn: 272 gives 317/90*90 =
                // 270, and 359 gives 360 % 360 = 0.
                int orientation = (((CameraController.sensorOrientation + 45) / 90 * 90) % 360);
                // Example: orientation 0 gives 90 normally and 270 when exposure is locked;
                // orientation 90 gives 180 either way.
                int rotation = (CameraEngine.isExposureLocked()) ? (270 - orientation + 360) % 360 : (orientation + 90) % 360;

                // Quarter-turn rotations swap the dimensions reported to the host; rotateNv21
                // still receives the sensor's width and height.
                if (rotation == 90 || rotation == 270) {
                    width = CameraController.getPreviewSize().height;
                    height = CameraController.getPreviewSize().width;
                }
                // Cycles 0 through 4, so buffers needs five entries and each buffer is overwritten
                // five frames later.
                CameraController.bufferIndex = (CameraController.bufferIndex + 1) % 5;

                CameraEngine.rotateNv21(data,
                        CameraController.getPreviewSize().width,
                        CameraController.getPreviewSize().height,
                        rotation,
                        CameraController.buffers[CameraController.bufferIndex]);

                HVCamHost host = HVMagicView.camHost;
                if (host != null) {
                    final float luminance = ImageFrames.luminance(
                            data,
                            height,
                            width,
                            rotation);
                    host.onNewPreviewFrame(CameraController.buffers[CameraController.bufferIndex],
                            width, height, orientation, rotation, luminance);
                }
            } catch (final Exception e) {
                e.getMessage();
            }
        }
        // Returns data to the camera for reuse even after a failure, so the callback-buffer pool
        // does not run dry.
        if (CameraController.camera != null)
            CameraController.camera.addCallbackBuffer(data);
    }
}
