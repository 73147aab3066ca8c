// Stand-in for the capture SDK's selfie presenter (obfuscated d.a.a.d_2). Its camera is a stand-in:
// the shutter gives a plain picture, which goes through the SDK's face crop; no liveness server is
// called, so the capture is accepted and handed to the app's handler.
package co.belrabex.hypersnapsdk.ui.face.capture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaActionSound;
import android.os.Handler;
import android.os.Looper;

import app.capture.CaptureFinishPoster;
import app.capture.CustomLoaderRunnable;
import app.capture.RetakeLauncher;
import co.belrabex.hvcamera.magicfilter.camera.CameraController;
import co.belrabex.hypersnapsdk.imaging.FaceCropTask;
import co.belrabex.hypersnapsdk.imaging.FaceGeometry;
import co.belrabex.hypersnapsdk.imaging.ImageHelper;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.model.LivenessResponse;
import co.belrabex.hypersnapsdk.objects.HVBaseResponse;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.threading.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FaceCapturePresenter {

    public final String tag = "FacePresenter";
    public final Object view;
    public final HVFaceConfig faceConfig;
    public final MainThread mainThread = new MainThread();
    public final Session session = new Session();
    public FaceCaptureCompletionHandler completionHandler = FaceCompletionHandlerHolder.getInstance().completionHandler;
    public MediaActionSound shutterSound = new MediaActionSound();
    public String retakeTip, retakeMessage;
    public List<HVBaseResponse> retakeResponses = new ArrayList<>();
    public ImageHelper imageHelper = ImageHelper.getInstance();
    public String fullImagePath, cropImagePath;

    public FaceCapturePresenter(FaceCaptureFragment view, HVFaceConfig config) {
        this.view = view;
        this.faceConfig = config;
    }

    /** Shows or hides the loader while a capture is processed. */
    public void showLoader(boolean show) {
        mainThread.handler.post(new CustomLoaderRunnable(this, show));
    }

    /** The stand-in camera: a plain picture, cropped around the middle of the frame. */
    public void capture() {
        showLoader(true);
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        CameraController.ready = true;
        FaceGeometry.Coordinates face = new FaceGeometry.Coordinates();
        face.values.addAll(Arrays.asList(0.25f, 0.2f, 0.75f, 0.7f));
        File dir = new File(((FaceCaptureFragment) view).requireContext().getFilesDir(), "hv");
        dir.mkdirs();
        String fileName = "FD_full_" + System.currentTimeMillis() + ".jpg";
        fullImagePath = new File(dir, fileName).getAbsolutePath();
        FaceCropTask.ResultCallback2 done = (path, bounds) -> mainThread.handler.post(() -> {
            cropImagePath = path;
            LivenessResponse liveness = new LivenessResponse();
            liveness.response = new JSONObject();
            new RetakeLauncher(this, liveness, path).handleResult(false, null, null,
                    path == null ? new HVError(2, "Face not detected") : null);
        });
        TaskExecutor.getInstance().executor.execute(
                new FaceCropTask(jpeg.toByteArray(), null, dir.getPath(), face, fileName, faceConfig, done));
    }

    /** The response for this attempt. */
    public HVBaseResponse buildResponse(LivenessResponse liveness, boolean retake) {
        HVBaseResponse response = new HVBaseResponse();
        response.setImageURI(cropImagePath);
        response.setFullImageURI(faceConfig.isShouldReturnFullImageUrl() ? fullImagePath : cropImagePath);
        response.setApiResult(liveness == null ? null : liveness.response);
        response.setApiHeaders(liveness == null ? null : liveness.headers);
        response.setAction(retake ? "retake" : "pass");
        response.setRetakeMessage(retakeMessage);
        return response;
    }

    /** Ends the capture with this outcome. */
    public void finishCapture(LivenessResponse liveness, HVError error) {
        HVBaseResponse response = error == null ? buildResponse(liveness, false) : null;
        if (response != null) response.setRetakeAttemptResponses(retakeResponses);
        new CaptureFinishPoster(this, error, error == null ? response : null).run();
    }

    public static class MainThread {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    /** The capture session's current request. */
    public static class Session {
        public Object currentRequest;
    }
}
