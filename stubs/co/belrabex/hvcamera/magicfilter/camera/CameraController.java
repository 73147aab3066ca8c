// Stand-in for the camera library's Camera1 controller: the state the focus, flash and preview
// helpers read. It drives whatever android.hardware.Camera is put in camera.
package co.belrabex.hvcamera.magicfilter.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public final class CameraController {

    public static Camera camera;
    public static String focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
    public static String flashMode;
    public static boolean focusing;
    /** Set once a picture was taken and the camera can be let go. */
    public static boolean ready;
    public static int sensorOrientation;
    public static int bufferIndex;
    public static byte[][] buffers = new byte[5][];
    /** Models whose cancelAutoFocus misbehaves. */
    public static final List<String> noCancelModels = new ArrayList<>();
    public static final List<String> noCancelModelsExtra = new ArrayList<>();

    private CameraController() {
    }

    public static boolean isExposureLocked() {
        return camera != null && camera.getParameters().getAutoExposureLock();
    }

    /** Back to the configured focus mode after a tap-to-focus. */
    public static void resetFocus() {
        focusing = false;
        if (camera != null && focusMode != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(focusMode);
            camera.setParameters(parameters);
        }
    }

    public static Camera.Size getPreviewSize() {
        return camera.getParameters().getPreviewSize();
    }
}
