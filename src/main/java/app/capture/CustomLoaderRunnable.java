package app.capture;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.sqlutil.TextHelper;

import in.rebase.app.R;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCapturePresenter;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;

public final class CustomLoaderRunnable implements Runnable {
    
    public final FaceCapturePresenter owner;
    public final boolean show;
    
    public CustomLoaderRunnable(FaceCapturePresenter owner, boolean show) {
        this.owner = owner;
        this.show = show;
    }
    
    @Override
    public final void run() {
        FaceCapturePresenter o = owner;
        boolean showLoader = show;
        // A configured custom loader class replaces the built-in dialog. It is started and
        // finished with request code 0x57, so both paths must use the same code.
        if (o.q.getCustomLoaderClass() != null) {
            if (showLoader) {
                try {
                    // If the named class is missing, the error is reported rather than thrown, and
                    // no loader appears.
                    Class<?> customLoaderClass = Class.forName(o.q.getCustomLoaderClass());
                    Intent intent = new Intent(((FaceCaptureFragment) o.e).getActivity(), customLoaderClass);
                    ((FaceCaptureFragment) o.e).getActivity().startActivityForResult(intent, 0x57);
                } catch (ClassNotFoundException e) {
                    if (ErrorReporter.getInstance().errorMonitor != null) {
                        ErrorReporter.getInstance().errorMonitor.reportError(e);
                    }
                }
            } else {
                ((FaceCaptureFragment) o.e).getActivity().finishActivity(0x57);
            }
        } else {
            FaceCaptureFragment f = (FaceCaptureFragment) o.e;
            try {
                if (showLoader) {
                    // Only one built-in dialog exists at a time, so a repeated show request is
                    // ignored.
                    if (f.V != null) {
                        return;
                    }
                    f.T.setVisibility(View.VISIBLE);
                    f.V = new ProgressDialog(f.getActivity());
                    try {
                        // The message falls back to the faceCaptureActivity string when b1 is null, lacks the key, or holds
                        // only whitespace.
                        if (f.b1 == null || !f.b1.has("faceCaptureActivity") || f.b1.getString("faceCaptureActivity").trim().isEmpty()) {
                            f.V.setMessage(f.getString(R.string.faceCaptureActivity));
                        } else {
                            f.V.setMessage(f.b1.getString("faceCaptureActivity"));
                        }
                    } catch (Exception e2) {
                        // A failure here is reported, but the dialog is still shown, just without
                        // a message set.
                        Log.e("TextureFragment", ErrorUtils.getErrorMessage(e2));
                        if (ErrorReporter.getInstance().errorMonitor != null) {
                            ErrorReporter.getInstance().errorMonitor.reportError(e2);
                        }
                    }
                    f.V.setCancelable(false);
                    f.V.show();
                } else {
                    f.T.setVisibility(View.GONE);
                    if (f.V != null) {
                        // Y0 is set before cancel(), so anything cancel() triggers already sees it
                        // as true.
                        f.Y0 = true;
                        f.V.cancel();
                        // Clearing V allows the next show request to create a fresh dialog.
                        f.V = null;
                    }
                }
            } catch (Exception e3) {
                if (TextHelper.logException(e3, "TextureFragment").errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(e3);
                }
            }
        }
    }
}
