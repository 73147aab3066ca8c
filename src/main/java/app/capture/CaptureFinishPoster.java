package app.capture;

import co.belrabex.hypersnapsdk.ui.face.capture.FaceCapturePresenter;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

/**
 * Delayed hop that posts a new CaptureFinisher onto the owner's main-thread handler, carrying the same error and response.
 */
public final class CaptureFinishPoster implements Runnable {
    
    public final FaceCapturePresenter owner;
    public final HVError error;
    public final HVResponse response;
    
    public CaptureFinishPoster(FaceCapturePresenter owner, HVError error, HVResponse response) {
        this.owner = owner;
        this.error = error;
        this.response = response;
    }
    
    @Override
    public final void run() {
        owner.mainThread.handler.post(new CaptureFinisher(owner, error, response));
    }
}
