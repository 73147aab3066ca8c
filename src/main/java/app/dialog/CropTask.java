/*
 * Background work for the review screen: it loads the bitmap at imageUri, crops it to the document
 * using the activity's aspect ratio, padding flags and a 10 dp value converted to pixels, then
 * posts the crop to the UI thread through ShowResultRunnable.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;
import co.belrabex.hypersnapsdk.imaging.ImageLoader;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.imaging.DocumentCropHelper;

public final class CropTask implements Runnable {
    public final HVDocReviewActivity activity;

    @Override
    public final void run() {
        HVDocReviewActivity that = this.activity;
        Bitmap bitmap;
        Bitmap cropped;

        try {
            bitmap = ImageLoader.loadBitmap(that.imageUri);
            // A null load returns without posting anything, so the screen is not updated on this
            // path.
            if (bitmap == null) {
                return;
            }

            Activity activity = that;
            cropped = DocumentCropHelper.cropToDocument(activity, bitmap, that.aspectRatio, that.extraPadding, DocumentCropHelper.dpToPx(activity, 10.0f), that.docConfig.isShouldSetPadding());
            // The source is recycled here, so DocumentCropHelper.cropToDocument must return a new bitmap, not its input.
            bitmap.recycle();
        } catch (Exception e) {
            // Nothing is posted after an exception either; the error goes to errorMonitor only
            // when the object returned by logException has one.
            if (TextHelper.logException(e, that.tag).errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportError(e);
            }
            return;
        }
        // Posted to the UI thread because ShowResultRunnable touches views and may finish the
        // activity.
        that.runOnUiThread(new ShowResultRunnable(that, cropped));
    }

    public CropTask(HVDocReviewActivity that) {
        this.activity = that;
    }
}
