package app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;
import co.belrabex.hypersnapsdk.imaging.g_2;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.f.h_2;

public final class CropTask implements Runnable {
    public final HVDocReviewActivity activity;

    @Override
    public final void run() {
        HVDocReviewActivity that = this.activity;
        Bitmap bitmap;
        Bitmap bitmap2;

        try {
            bitmap = g_2.d(that.I);
            // A null load ends silently; nothing is posted to the UI.
            if (bitmap == null) {
                return;
            }

            Activity activity = that;
            bitmap2 = h_2.c(activity, bitmap, that.M, that.L, h_2.b(activity, 10.0f), that.N.isShouldSetPadding());
            // The source is recycled here, so h_2.c must return a new bitmap, not its input.
            bitmap.recycle();
        } catch (Exception e) {
            if (TextHelper.logException(e, that.g).errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportError(e);
            }
            // On failure nothing is posted.
            return;
        }
        that.runOnUiThread(new ShowResultRunnable(that, bitmap2));
    }

    public CropTask(HVDocReviewActivity that) {
        this.activity = that;
    }
}
