/*
 * Stamps a picture with the current timestamp and a company name, and saves the result as a new
 * JPEG in the app's private storage. saveWatermarkedImage stores the given HVFaceConfig in a field
 * first, because createWatermarkPaint reads the text size and color from that field; isCrop picks
 * the crop or full-image text size. The source is decoded and drawn onto an ARGB_8888 copy, the
 * two text lines go near its bottom-left corner, and the copy is compressed into filesDir/hv.
 */
package co.belrabex.hypersnapsdk.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;

import co.belrabex.hypersnapsdk.utils.ErrorUtils;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.service.monitoring.ErrorMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WatermarkWriter {
    public static WatermarkWriter instance;
    public final String tag = WatermarkWriter.class.getSimpleName();
    public HVFaceConfig hvFaceConfig;

    /**
     * Builds a new Paint on every call, and hvFaceConfig must already be set; SRC_OVER blends the
     * filled text over the image beneath it.
     */
    public final Paint createWatermarkPaint(boolean isCrop) {
        Paint paint = new Paint();
        // text size in pixels
        if (isCrop) {
            paint.setTextSize(hvFaceConfig.getCropImageWaterMarkTextSizePx());
        } else {
            paint.setTextSize(hvFaceConfig.getFullImageWaterMarkTextSizePx());
        }
        // text color
        paint.setColor(hvFaceConfig.getWaterMarkColor());
        // bold text
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        return paint;
    }

    /**
     * Returns the path of the new JPEG under filesDir/hv. Returns null when an OutOfMemoryError is
     * caught or the JPEG cannot be written; other exceptions, such as an undecodable imagePath,
     * propagate to the caller.
     */
    public String saveWatermarkedImage(Context context, HVFaceConfig hvFaceConfig, String companyName,
                                       String imagePath, boolean isCrop) {
        String filePath = null;
        try {
            // Formatted with the device's default locale and time zone, since no others are given.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String now = sdf.format(Calendar.getInstance().getTime());
            this.hvFaceConfig = hvFaceConfig;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmapSrc = BitmapFactory.decodeFile(imagePath);
            Bitmap bitmapDest = Bitmap.createBitmap(bitmapSrc.getWidth(), bitmapSrc.getHeight(), Bitmap.Config.ARGB_8888);

            Rect bounds = new Rect();
            Canvas canvas = new Canvas(bitmapDest);
            canvas.drawBitmap(bitmapSrc, 0, 0, null);
            // The timestamp's measured height sets its place: for a 1000 px tall image and 30 px
            // of text height, the timestamp baseline is at y 950 and the company name's at 990,
            // both starting at x 0.
            createWatermarkPaint(isCrop).getTextBounds(now, 0, now.length(), bounds);
            canvas.drawText(now, 0,
                    (bitmapSrc.getHeight() - bounds.height()) - 20f, createWatermarkPaint(isCrop));
            canvas.drawText(companyName, 0, (bitmapSrc.getHeight()) - 10,
                    createWatermarkPaint(isCrop));
            File rootDirectory = new File(context.getFilesDir(), "hv");
            // The result of mkdirs is not checked; if it fails, the FileOutputStream below throws,
            // the catch logs it and written stays false, so null is returned.
            if (!rootDirectory.exists()) {
                rootDirectory.mkdirs();
            }
            String name;
            if (isCrop) {
                name = "FD_watermark_crop_image_";
            } else {
                name = "FD_watermark_full_image_";
            }
            // The prefix depends on isCrop and the suffix on the current milliseconds.
            File imageFile = new File(rootDirectory.getAbsolutePath(), name +
                    System.currentTimeMillis() + ".jpg");

            FileOutputStream fOut = null;
            boolean written = false;
            try {
                fOut = new FileOutputStream(imageFile);
                int jpegQuality = ErrorUtils.jpegQuality;
                written = bitmapDest.compress(Bitmap.CompressFormat.JPEG, 95, fOut);
            } catch (Exception e) {
                Log.e(tag, ErrorUtils.getErrorMessage(e));
            }
            // The stream is closed whether or not compress succeeded; a failed close is only
            // logged and does not clear written.
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                Log.e(tag, ErrorUtils.getErrorMessage(e));
            }
            if (written) {
                filePath = imageFile.getAbsolutePath();
            }
        } catch (OutOfMemoryError e) {
            Log.e(tag, ErrorUtils.getErrorMessage(e));
            ErrorReporter errorReporter = ErrorReporter.getInstance();
            if (errorReporter.errorMonitor == null) {
                errorReporter.errorMonitor = new ErrorMonitor(context);
            }
            errorReporter.errorMonitor.reportError(e);
        }
        return filePath;
    }
}
