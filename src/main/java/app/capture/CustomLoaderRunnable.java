/*
 * Shows or hides the capture loading indicator for the presenter, using one of two mechanisms.
 * When faceConfig names a custom loader class, showing starts that class as an activity for result
 * with request code 0x57, and hiding calls finishActivity with the same code. Otherwise it uses
 * the fragment's loaderView and a non-cancellable ProgressDialog held in loaderDialog, whose text
 * comes from customTexts or a string resource. A non-null loaderDialog marks the built-in loader
 * as shown.
 */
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
        if (owner.faceConfig.getCustomLoaderClass() != null) {
            if (show) {
                try {
                    // A missing class is only reported, so no loader appears. Only
                    // ClassNotFoundException is caught here, so other failures while starting the
                    // activity leave run().
                    Class<?> customLoaderClass = Class.forName(owner.faceConfig.getCustomLoaderClass());
                    Intent intent = new Intent(((FaceCaptureFragment) owner.view).getActivity(), customLoaderClass);
                    ((FaceCaptureFragment) owner.view).getActivity().startActivityForResult(intent, 0x57);
                } catch (ClassNotFoundException e) {
                    if (ErrorReporter.getInstance().errorMonitor != null) {
                        ErrorReporter.getInstance().errorMonitor.reportError(e);
                    }
                }
            } else {
                ((FaceCaptureFragment) owner.view).getActivity().finishActivity(0x57);
            }
        } else {
            FaceCaptureFragment f = (FaceCaptureFragment) owner.view;
            try {
                if (show) {
                    // An existing dialog means the loader is already up, so this returns before
                    // touching loaderView or creating a second dialog.
                    if (f.loaderDialog != null) {
                        return;
                    }
                    f.loaderView.setVisibility(View.VISIBLE);
                    f.loaderDialog = new ProgressDialog(f.getActivity());
                    try {
                        // The message falls back to the faceCaptureActivity string when customTexts is null, lacks the key, or holds
                        // only whitespace.
                        if (f.customTexts == null || !f.customTexts.has("faceCaptureActivity") || f.customTexts.getString("faceCaptureActivity").trim().isEmpty()) {
                            f.loaderDialog.setMessage(f.getString(R.string.faceCaptureActivity));
                        } else {
                            f.loaderDialog.setMessage(f.customTexts.getString("faceCaptureActivity"));
                        }
                    } catch (Exception e2) {
                        // A failure reading customTexts leaves the message unset, but the dialog
                        // is still made non-cancellable and shown below.
                        Log.e("TextureFragment", ErrorUtils.getErrorMessage(e2));
                        if (ErrorReporter.getInstance().errorMonitor != null) {
                            ErrorReporter.getInstance().errorMonitor.reportError(e2);
                        }
                    }
                    f.loaderDialog.setCancelable(false);
                    f.loaderDialog.show();
                } else {
                    // loaderView is hidden even when no dialog exists, so a hide without a prior
                    // show changes only the view's visibility.
                    f.loaderView.setVisibility(View.GONE);
                    if (f.loaderDialog != null) {
                        // loaderDismissed is set before cancel(), so anything cancel() triggers already sees it
                        // as true.
                        f.loaderDismissed = true;
                        f.loaderDialog.cancel();
                        // Clearing loaderDialog allows the next show request to create a fresh dialog.
                        f.loaderDialog = null;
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
