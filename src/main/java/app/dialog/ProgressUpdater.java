package app.dialog;

import android.os.Handler;

import co.belrabex.hypersnapsdk.activities.a_2;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;

public final class ProgressUpdater implements Runnable {
	
	public final a_2 activity;
	
	public ProgressUpdater(a_2 activity) {
		this.activity = activity;
	}
	
	@Override
    public final void run() {
		final a_2 base = activity;
		// Polling stops when ErrorReporter.getInstance() is null or its l flag is set. The dialog is dismissed only if
		// it is showing, and p() runs either way.
		if (ErrorReporter.getInstance() == null || ErrorReporter.getInstance().loadingFinished) {
            if (base.c_3 != null && base.c_3.isShowing() && ErrorUtils.isActivityAlive(base)) {
            	base.c_3.dismiss();
            }
            base.p();
        } else {
            if (!base.c_3.isShowing()) {
            	base.c_3.show();
            }
            // Otherwise the dialog stays up, and base.k runs 100 ms later on the current thread's
            // looper.
            new Handler().postDelayed(base::k, 100);
        }
    }
}
