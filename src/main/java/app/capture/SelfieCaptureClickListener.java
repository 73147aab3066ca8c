/*
 * Handles a tap on the selfie capture button. It logs the click with the fragment timer's elapsed
 * value when event logging is on, and records a timestamped "selfieCaptureClicked" sensor event
 * when sensor biometrics are on.
 */
package app.capture;

import android.view.View;

import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

public final class SelfieCaptureClickListener implements View.OnClickListener {
    
    public final FaceCaptureFragment fragment;
    
    public SelfieCaptureClickListener(FaceCaptureFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        if (ErrorReporter.getInstance().eventLoggingEnabled 
            && ErrorReporter.getInstance().eventLogger != null) {
            long startTime = fragment.timer.elapsed();
            ErrorReporter.getInstance()
                .eventLogger
                .logSelfieCaptureClicked(startTime);
        }
        if (HyperSnapSDK.getInstance().config.isShouldUseSensorBiometrics() 
            && ErrorReporter.getInstance().sensorLogger != null) {
            ErrorReporter.getInstance()
                .sensorLogger
                .logEvent(System.currentTimeMillis(), "selfieCaptureClicked");
        }
        // The capture is triggered whether or not either logger exists or logged anything.
        fragment.takeSelfie();
    }
}
