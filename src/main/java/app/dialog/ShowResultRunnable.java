/*
 * UI-thread step after cropping: it hides progress and shows the cropped bitmap, or, when the
 * bitmap is null, returns an HVError with code 2 under result code 8 and closes the screen.
 */
package app.dialog;

import android.content.Intent;
import android.graphics.Bitmap;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;
import co.belrabex.hypersnapsdk.objects.HVError;

public final class ShowResultRunnable implements Runnable {
    public final HVDocReviewActivity activity;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        HVDocReviewActivity that = activity;

        this.activity.showProgress(false);
        // A null arrives here when cropToDocument returns null inside CropTask.
        if (bitmap == null) {
            HVError error = new HVError(2, "Error while processing the document");
            Intent intent = new Intent();
            intent.putExtra("hvError", error);
            that.setResult(8, intent);
            that.finish();
            return;
        }
        that.showImage(bitmap);
    }

    public ShowResultRunnable(HVDocReviewActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
