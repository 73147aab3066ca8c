/*
 * Handles the outcome of a liveness check for one captured image. On retry it builds a response
 * with buildResponse(liveness, true), appends it to retakeResponses and starts HVRetakeActivity
 * for result with request code 1. It passes the image URI, message, face config, a face flag and a
 * radius.
 */
package app.capture;

import android.content.Intent;

import co.belrabex.hypersnapsdk.activities.HVRetakeActivity;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCapturePresenter;
import co.belrabex.hypersnapsdk.model.LivenessResponse;
import co.belrabex.hypersnapsdk.objects.HVBaseResponse;
import co.belrabex.hypersnapsdk.objects.HVError;

public final class RetakeLauncher {
    
    public final FaceCapturePresenter owner;
    public final LivenessResponse liveness;
    public final String imageUri;
    
    public RetakeLauncher(FaceCapturePresenter owner, LivenessResponse liveness, String imageUri) {
        this.owner = owner;
        this.liveness = liveness;
        this.imageUri = imageUri;
    }
    
    public final void handleResult(boolean retry, String msg, String tip, HVError err) {
        // msg and tip are stored before the branch, so the presenter holds them on both the retry
        // and the finish path.
        owner.retakeTip = tip;
        owner.retakeMessage = msg;
        if (retry) {
            // Each retake appends one response to retakeResponses, so it grows by one entry per retry.
            HVBaseResponse resp = owner.buildResponse(liveness, true);
            owner.retakeResponses.add(resp);
            Intent intent = new Intent(
                ((FaceCaptureFragment) owner.view).getActivity(),
                HVRetakeActivity.class
            );
            intent.putExtra("imageUri", imageUri);
            intent.putExtra("retryMessage", msg);
            intent.putExtra("config", owner.faceConfig);
            intent.putExtra("face", true);
            // The radius is half the overlay's diameter; for example, a diameter of 600 gives 300.
            intent.putExtra("radius", 
                ((FaceCaptureFragment) owner.view).overlay.getDiameter() / 2);
            ((FaceCaptureFragment) owner.view)
                .getActivity()
                .startActivityForResult(intent, 1);
        } else {
            // Without retry, no retake screen opens, and liveness and err go to owner.finishCapture() instead.
            owner.finishCapture(liveness, err);
        }
    }
}
