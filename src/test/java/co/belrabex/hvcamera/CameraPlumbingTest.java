package co.belrabex.hvcamera;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;

import co.belrabex.hvcamera.magicfilter.camera.CameraController;
import co.belrabex.hvcamera.magicfilter.camera.FlashModeTask;
import co.belrabex.hvcamera.magicfilter.camera.PreviewFrameHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Camera plumbing: flash state and preview frames reach the camera host. */
@RunWith(RobolectricTestRunner.class)
public class CameraPlumbingTest {

    private final List<String> calls = new ArrayList<>();

    private final HVCamHost host = new HVCamHost() {
        public void onFlashUnsupported() { calls.add("unsupported"); }
        public void onFlashTorch() { calls.add("torch"); }
        public void onFlashAuto() { calls.add("auto"); }
        public void onFlashOn() { calls.add("on"); }
        public void onFlashOff() { calls.add("off"); }
        public void onNewPreviewFrame(byte[] luma, int width, int height, int orientation, int rotation, float luminance) {
            calls.add(width + "x" + height + " rot " + rotation + " lum " + luminance + " first " + luma[0]);
        }
        public void onCameraFlipCallback() { }
    };

    @Test
    public void flashModeAndPreviewFramesReachTheHost() {
        HVMagicView.camHost = host;
        CameraController.flashMode = Camera.Parameters.FLASH_MODE_TORCH;
        new FlashModeTask().run();

        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(4, 2);
        camera.setParameters(parameters);
        CameraController.camera = camera;
        CameraController.sensorOrientation = 0;
        for (int i = 0; i < 5; i++) CameraController.buffers[i] = new byte[8];
        byte[] frame = new byte[12];
        Arrays.fill(frame, 0, 8, (byte) 255);
        frame[4] = 7; // first pixel of the second row becomes the first after a 90-degree turn
        new PreviewFrameHandler().onPreviewFrame(frame, camera);

        assertEquals("torch", calls.get(0));
        assertEquals("2x4 rot 90 lum " + ((7 * 255 + 7f) / (255f * 8)) + " first 7", calls.get(1));
    }
}
