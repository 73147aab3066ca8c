/*
 * Delivers the final face-capture result once the active camera controller reports ready, then
 * tears down capture state. If the controller is not ready, it schedules a CaptureFinishPoster 20
 * ms later. That poster posts a fresh CaptureFinisher with the same error and response onto the
 * owner's main-thread handler, so the check repeats. Once ready, it flushes the sensor logger when
 * sensor biometrics are on and hands error and response to the completion handler. It then hides
 * the loader, clears shared static and session references and the capture file cache, finishes the
 * activity and releases the shutter sound.
 */
package app.capture;

import android.os.Handler;

import app.sqlutil.TextHelper;

import co.belrabex.hvcamera.magicfilter.camera.CameraEngine;
import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCapturePresenter;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;


public final class CaptureFinisher implements Runnable {
    
    public final FaceCapturePresenter owner;
    public final HVError error;
    public final HVResponse response;
    
    public CaptureFinisher(FaceCapturePresenter owner, HVError error, HVResponse response) {
        this.owner = owner;
        this.error = error;
        this.response = response;
    }
    
    @Override
    public final void run() {
        // Which flag signals readiness depends on CameraEngine.camera2Enabled. Until it is true, nothing below
        // runs.
        boolean ready = CameraEngine.camera2Enabled 
            ? co.belrabex.hvcamera.magicfilter.camera.Camera2Controller.ready 
            : co.belrabex.hvcamera.magicfilter.camera.CameraController.ready;
        if (ready) {
            if (HyperSnapSDK.getInstance().config.isShouldUseSensorBiometrics() 
                && ErrorReporter.getInstance().sensorLogger != null) {
                ErrorReporter.getInstance()
                    .sensorLogger
                    .flush();
            }
            // The completion handler is optional. With none set, the result is not delivered, but
            // the loader is still hidden and cleanup still runs.
            FaceCaptureCompletionHandler handler = owner.completionHandler;
            if (handler != null) {
                handler.onResult(error, response);
            }
            owner.showLoader(false);
            // An exception in this sequence skips the steps after it; for example, a failure
            // clearing the cache leaves the activity unfinished. It is logged under owner.tag.
            try {
                co.belrabex.hypersnapsdk.c.i_2.a = null;
                owner.session.currentRequest = null;
                co.belrabex.hypersnapsdk.c.b.c = null;
                co.belrabex.hypersnapsdk.imaging.CaptureFileCache.getInstance()
                    .clear();
                co.belrabex.hypersnapsdk.c.f_2.a = null;
                FaceCaptureFragment frag = (FaceCaptureFragment) owner.view;
                if (frag.getActivity() != null) {
                    frag.getActivity().finish();
                }
                if (owner.shutterSound != null) {
                    owner.shutterSound.release();
                }
            } catch (Exception ex) {
                if (TextHelper.logException(ex, owner.tag).errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(ex);
                }
            }
        } else {
            // Each miss re-arms the check, 20 ms per round, for as long as ready stays false.
            new Handler().postDelayed(
                new app.capture.CaptureFinishPoster(owner, error, response),
                20L
            );
        }
    }
}
