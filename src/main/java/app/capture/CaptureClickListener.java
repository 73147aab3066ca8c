package app.capture;

import android.app.ProgressDialog;
import android.view.View;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.d.a.a.c_2;

import in.rebase.app.R;

public final class CaptureClickListener implements View.OnClickListener {
    
    public final c_2 fragment;
    
    public CaptureClickListener(c_2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        c_2 f = fragment;
        // This hook runs before the guard below, so it fires even on taps that are ignored.
        if (ErrorReporter.getInstance().eventLoggingEnabled 
            && ErrorReporter.getInstance().eventLogger != null) {
            ErrorReporter.getInstance().eventLogger.logCameraSwitched();
        }
        try {
            // Taps while the wait dialog is showing return early, so the camera flag is never
            // toggled twice for one switch.
            if (f.d1 != null && f.d1.isShowing()) {
                return;
            }
            // The dialog is built on the first tap and reused afterwards.
            if (f.d1 == null) {
                f.d1 = new ProgressDialog(f.getActivity());
            }
            // The flag flips before the non-cancelable dialog shows.
            f.c1.setShouldUseBackCamera(
                !f.c1.getShouldUseBackCamera()
            );
            f.d1.setCancelable(false);
            f.d1.setMessage(
                f.requireActivity().getString(R.string.hv_please_wait)
            );
            f.d1.show();
            callbacks.P.f.a();
        } catch (Exception e) {
            if (TextHelper.logException(e, "TextureFragment").errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportError(e);
            }
        }
    }
}
