package app.capture;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.imaging.k_2;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.d.a.a.c_2;
import co.belrabex.hypersnapsdk.d.a.a.d_2;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;

public final class CustomLoaderRunnable implements Runnable {
    
    public final d_2 owner;
    public final boolean show;
    
    public CustomLoaderRunnable(d_2 owner, boolean show) {
        this.owner = owner;
        this.show = show;
    }
    
    @Override
    public final void run() {
        d_2 o = owner;
        boolean showLoader = show;
        // A configured custom loader class replaces the built-in dialog. It is started and
        // finished with request code 0x57, so both paths must use the same code.
        if (o.q.getCustomLoaderClass() != null) {
            if (showLoader) {
                try {
                    // If the named class is missing, the error is reported rather than thrown, and
                    // no loader appears.
                    Class<?> customLoaderClass = Class.forName(o.q.getCustomLoaderClass());
                    Intent intent = new Intent(((c_2) o.e).getActivity(), customLoaderClass);
                    ((c_2) o.e).getActivity().startActivityForResult(intent, 0x57);
                } catch (ClassNotFoundException e) {
                    if (ErrorReporter.getInstance().errorMonitor != null) {
                        ErrorReporter.getInstance().errorMonitor.reportError(e);
                    }
                }
            } else {
                ((c_2) o.e).getActivity().finishActivity(0x57);
            }
        } else {
            c_2 f = (c_2) o.e;
            try {
                if (showLoader) {
                    // Only one built-in dialog exists at a time, so a repeated show request is
                    // ignored.
                    if (callbacks.V != null) {
                        return;
                    }
                    callbacks.T.setVisibility(View.VISIBLE);
                    callbacks.V = new ProgressDialog(f.getActivity());
                    try {
                        // The message falls back to k_2.c when b1 is null, lacks the key, or holds
                        // only whitespace.
                        if (f.b1 == null || !f.b1.has("faceCaptureActivity") || f.b1.getString("faceCaptureActivity").trim().isEmpty()) {
                            callbacks.V.setMessage(k_2.c);
                        } else {
                            callbacks.V.setMessage(f.b1.getString("faceCaptureActivity"));
                        }
                    } catch (Exception e2) {
                        // A failure here is reported, but the dialog is still shown, just without
                        // a message set.
                        Log.e("TextureFragment", ErrorUtils.getErrorMessage(e2));
                        if (ErrorReporter.getInstance().errorMonitor != null) {
                            ErrorReporter.getInstance().errorMonitor.reportError(e2);
                        }
                    }
                    callbacks.V.setCancelable(false);
                    callbacks.V.show();
                } else {
                    callbacks.T.setVisibility(View.GONE);
                    if (callbacks.V != null) {
                        // Y0 is set before cancel(), so anything cancel() triggers already sees it
                        // as true.
                        callbacks.Y0 = true;
                        callbacks.V.cancel();
                        // Clearing V allows the next show request to create a fresh dialog.
                        callbacks.V = null;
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
