// Stand-in for the capture SDK's ML Kit face detection (not served): no detector runs here, so the
// face is reported as looking straight at the camera.
package co.belrabex.hypersnapsdk.imaging;

import android.graphics.Bitmap;

import com.google.mlkit.vision.face.Face;

public class FaceDetectionHelper {

    private static FaceDetectionHelper instance;

    public static FaceDetectionHelper getInstance() {
        if (instance == null) {
            instance = new FaceDetectionHelper();
        }
        return instance;
    }

    public void detectFace(Bitmap bitmap, FaceCropTask.FaceDetectListener listener) {
        listener.onFaceDetected(new Face(0f, 0f, 0f));
    }
}
