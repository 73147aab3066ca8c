package app.capture;

import co.belrabex.hypersnapsdk.ui.face.capture.FaceCapturePresenter;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

/**
 * Delayed hop that posts a new CaptureFinisher onto o.mainThread.handler, carrying the same error and response.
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
        FaceCapturePresenter o = owner;
        HVError e = error;
        HVResponse r = response;
        o.mainThread.handler.post(new CaptureFinisher(o, e, r));
    }
}
