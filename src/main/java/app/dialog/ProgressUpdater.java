package app.dialog;

import android.os.Handler;

import co.belrabex.hypersnapsdk.activities.HVBaseActivity;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;

public final class ProgressUpdater implements Runnable {
	
	public final HVBaseActivity activity;
	
	public ProgressUpdater(HVBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void run() {
		final HVBaseActivity base = activity;
		// Polling stops when ErrorReporter.getInstance() is null or its loadingFinished flag is set. The dialog is dismissed only if
		// it is showing, and onLoadingFinished() runs either way.
		if (ErrorReporter.getInstance() == null || ErrorReporter.getInstance().loadingFinished) {
            if (base.loadingDialog != null && base.loadingDialog.isShowing() && ErrorUtils.isActivityAlive(base)) {
            	base.loadingDialog.dismiss();
            }
            base.onLoadingFinished();
        } else {
            if (!base.loadingDialog.isShowing()) {
            	base.loadingDialog.show();
            }
            // Otherwise the dialog stays up, and base.checkLoading runs 100 ms later on the current thread's
            // looper.
            new Handler().postDelayed(base::checkLoading, 100);
        }
    }
}
