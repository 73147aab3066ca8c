/*
 * Holds static camera settings shared across the package and sends focus and exposure-lock queries
 * to the Camera2 or the legacy controller, as chosen by camera2Enabled, which readCamera2Config
 * sets from an options map. It also rotates the luminance plane of NV21 frames by quarter turns
 * for the preview path.
 */
package co.belrabex.hvcamera.magicfilter.camera;

import java.util.Map;

public class CameraEngine {

    public static float zoomFactor = 1.0f;
    public static boolean previewEnabled = true; // live image preview option
    public static int cameraFacing = -1; // initial camera facing
    public static int cameraOrientation = -1; // initial sensor orientation for a specific camera id
    public static boolean autoExposureEnabled = false; //device specific auto exposure flag.
    /**
     * Chooses which controller isFocusing and isExposureLocked read; false means the legacy
     * CameraController.
     */
    public static boolean camera2Enabled = false;
    public static boolean cameraId = false;

    public CameraEngine() {

    }

    public static boolean isFocusing() {
        return camera2Enabled ? Camera2Controller.focusing : CameraController.focusing;
    }

    public static boolean isExposureLocked() {
        return camera2Enabled ? Camera2Controller.exposureLocked : CameraController.isExposureLocked();
    }

    /**
     * Rotates the Y plane of an NV21 frame by a multiple of 90 degrees into the output buffer.
     */
    public static void rotateNv21(byte[] input,
                                  int width,
                                  int height,
                                  int rotation,
                                  byte[] output) {
        // Only 0, 90, 180 and 270 pass; output must hold at least width*height bytes because only
        // the Y plane is written.
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, " +
                    "rotation % 90 == 0");
        }
        final boolean swap = (rotation % 180 != 0);
        // Each quarter turn is a transpose plus flips: 90 is swap with xflip, 180 is xflip with
        // yflip, 270 is swap with yflip, and 0 is a straight copy.
        final boolean xflip = (rotation % 270 != 0);
        final boolean yflip = (rotation >= 180);
        final int iw = width;
        final int ih = height;
        final int ow = swap ? ih : iw;
        final int oh = swap ? iw : ih;


        // Y plane
        int i = 0;
        int oi;
        final int ys;
        if (swap) {
            // For 90 the walk starts at the top-right output pixel and each input row fills a
            // column downward; after a row oi has moved by oh*ow, so subtracting ys lands one
            // column to the left. For 270 it starts bottom-left, walks up, and adding ys moves one
            // column right.
            oi = (xflip ? ow - 1 : 0) + (yflip ? (oh - 1) * ow : 0);
            ys = oh * ow + 1;
        } else {
            oi = (xflip ? ow - 1 : 0) + (yflip ? oh - 1 : 0) * ow;
            ys = 0;
        }
        for (int y = 0; y < ih; y++) {
            if (swap) {
                for (int x = 0; x < iw; x++) {
                    output[oi] = (byte) (0xff & input[i++]);
                    oi += yflip ? -ow : ow;
                }
                oi += yflip ? ys : -ys;
            } else {
                for (int x = 0; x < iw; x++) {
                    output[oi] = (byte) (0xff & input[i++]);
                    oi += xflip ? -1 : 1;
                }
            }
        }
    }

    public static void readCamera2Config(final Map<String, Boolean> options) {
        // A missing key leaves the current setting unchanged.
        if (options.containsKey("camera2"))
            camera2Enabled = options.get("camera2");
    }
}
