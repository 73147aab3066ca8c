/*
 * Handles a tap on the stop control by logging a capture-stopped event when event logging is on,
 * then asking the host activity to stop capture.
 */
package app.capture;

import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

public final class StopClickListener implements View.OnClickListener {
    
    public final FaceCaptureFragment fragment;
    
    public StopClickListener(FaceCaptureFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * requireActivity() throws when the fragment is detached, and the cast below needs an
     * HVFaceActivity host.
     */
    @Override
    public final void onClick(View v) {
        if (ErrorReporter.getInstance().eventLoggingEnabled 
            && ErrorReporter.getInstance().eventLogger != null) {
            ErrorReporter.getInstance().eventLogger.logCaptureStopped();
        }
        ((HVFaceActivity) fragment.requireActivity()).stopCapture();
    }
}
