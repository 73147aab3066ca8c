/*
 * Compares two bitmaps in the background and records the results through the ImageHelper
 * singleton. It runs computeComparison on the pair, then builds a dominant-colour mosaic of each
 * and computes their match percentage when both mosaics exist. The helper passed in is used only
 * to set its inProgress flag once the work ends.
 */
package app.image;

import co.belrabex.hypersnapsdk.utils.ErrorUtils;

import android.graphics.Bitmap;
import android.util.Log;

import co.belrabex.hypersnapsdk.imaging.ImageHelper;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;

public final class BitmapProcessor implements Runnable {
	
	public final ImageHelper helper;
	
	public final Bitmap sourceBitmap;
	
	public final Bitmap targetBitmap;
	
	public BitmapProcessor(ImageHelper helper, Bitmap sourceBitmap, Bitmap targetBitmap) {
		this.helper = helper;
		this.sourceBitmap = sourceBitmap;
		this.targetBitmap = targetBitmap;
	}
	
	@Override
    public final void run() {
		Bitmap source = sourceBitmap;
		Bitmap target = targetBitmap;
		try {
            // An error in any step, including a recycle call, skips the steps after it and is
            // logged under "ImageHelper".
            ImageHelper.getInstance().computeComparison(source, target);
            Bitmap sourceDomColour = ImageHelper.getInstance().dominantColorMosaic(source);
            Bitmap targetDomColour = ImageHelper.getInstance().dominantColorMosaic(target);
            // All four bitmaps are recycled only when both dominantColorMosaic() results are non-null. Otherwise
            // source and target stay unrecycled.
            if (sourceDomColour != null && targetDomColour != null) {
                // The match percentage is computed before any recycling, because the two mosaics
                // are its inputs.
                ImageHelper.getInstance().computeMatchPercentage(sourceDomColour, targetDomColour);
                sourceDomColour.recycle();
                targetDomColour.recycle();
                target.recycle();
                source.recycle();
            }
        } catch (Exception e) {
            Log.e("ImageHelper", ErrorUtils.getErrorMessage(e));
            if (ErrorReporter.getInstance().errorMonitor != null) {
            	ErrorReporter.getInstance().errorMonitor.reportError(e);
            }
        } finally {
            // Because this is in finally, helper.inProgress becomes true whether processing succeeded, skipped
            // recycling or threw.
            helper.inProgress.set(true);
        }
    }
}
