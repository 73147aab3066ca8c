/*
 * Handles a tap on the camera-switch control. When event logging is on it logs the switch, then
 * flips the fragment's back/front camera setting and calls the camera view's switcher to change
 * camera, with a non-cancellable "please wait" dialog on screen. The dialog is created lazily on
 * the first switch and kept on the fragment for reuse. A tap while that dialog is showing is
 * ignored.
 */
package app.capture;

import android.app.ProgressDialog;
import android.view.View;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;

import in.rebase.app.R;

public final class CaptureClickListener implements View.OnClickListener {
    
    public final FaceCaptureFragment fragment;
    
    public CaptureClickListener(FaceCaptureFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        if (ErrorReporter.getInstance().eventLoggingEnabled 
            && ErrorReporter.getInstance().eventLogger != null) {
            ErrorReporter.getInstance().eventLogger.logCameraSwitched();
        }
        try {
            // Re-entrancy guard: a second tap while the switch dialog is up returns here, so the
            // camera setting is not toggled twice. The event was already logged above.
            if (fragment.switchCameraDialog != null && fragment.switchCameraDialog.isShowing()) {
                return;
            }
            if (fragment.switchCameraDialog == null) {
                fragment.switchCameraDialog = new ProgressDialog(fragment.getActivity());
            }
            // The config is flipped before switchCamera() runs. An exception after this line
            // leaves the setting flipped.
            fragment.faceConfig.setShouldUseBackCamera(
                !fragment.faceConfig.getShouldUseBackCamera()
            );
            fragment.switchCameraDialog.setCancelable(false);
            fragment.switchCameraDialog.setMessage(
                fragment.requireActivity().getString(R.string.hv_please_wait)
            );
            fragment.switchCameraDialog.show();
            fragment.cameraView.switcher.switchCamera();
        } catch (Exception e) {
            // Failures are logged under "TextureFragment" and sent to ErrorReporter's errorMonitor
            // only when the object returned by logException has a non-null errorMonitor.
            if (TextHelper.logException(e, "TextureFragment").errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportError(e);
            }
        }
    }
}
