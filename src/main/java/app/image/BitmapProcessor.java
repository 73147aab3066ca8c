package app.image;

import co.belrabex.hypersnapsdk.utils.ErrorUtils;

import android.graphics.Bitmap;
import android.util.Log;

import co.belrabex.hypersnapsdk.imaging.i_2;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;

public final class BitmapProcessor implements Runnable {
	
	public final i_2 helper;
	
	public final Bitmap sourceBitmap;
	
	public final Bitmap targetBitmap;
	
	public BitmapProcessor(i_2 helper, Bitmap sourceBitmap, Bitmap targetBitmap) {
		this.helper = helper;
		this.sourceBitmap = sourceBitmap;
		this.targetBitmap = targetBitmap;
	}
	
	@Override
    public final void run() {
		i_2 h = helper;
		Bitmap source = sourceBitmap;
		Bitmap target = targetBitmap;
		try {
            i_2.h().i(source, target);
            Bitmap sourceDomColour = i_2.h().g(source);
            Bitmap targetDomColour = i_2.h().g(target);
            // All four bitmaps are recycled only when both g() results are non-null. Otherwise
            // source and target stay unrecycled.
            if (sourceDomColour != null && targetDomColour != null) {
                i_2.h().j(sourceDomColour, targetDomColour);
                sourceDomColour.recycle();
                targetDomColour.recycle();
                // After a full run the caller must not touch source or target again.
                target.recycle();
                source.recycle();
            }
        } catch (Exception e) {
            Log.e("ImageHelper", ErrorUtils.getErrorMessage(e));
            if (ErrorReporter.getInstance().errorMonitor != null) {
            	ErrorReporter.getInstance().errorMonitor.reportError(e);
            }
        } finally {
            // Because this is in finally, h.b becomes true whether processing succeeded, skipped
            // recycling or threw.
            h.b.set(true);
        }
    }
}
