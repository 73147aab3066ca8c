// Stand-in for the camera library's camera2 controller: the session state the focus helpers use.
package co.belrabex.hvcamera.magicfilter.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

public final class Camera2Controller {

    public static float[] focusPoint = {-1f, -1f};
    public static CameraManager cameraManager;
    public static String cameraId;
    public static CaptureRequest.Builder previewRequestBuilder;
    public static CaptureRequest previewRequest;
    public static CameraCaptureSession captureSession;
    public static CameraCaptureSession.CaptureCallback captureCallback;
    public static Handler backgroundHandler;
    public static boolean focusing;
    public static boolean exposureLocked;
    /** Set once a picture was taken and the camera can be let go. */
    public static boolean ready;

    private Camera2Controller() {
    }
}
