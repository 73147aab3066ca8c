// Stand-in for the capture SDK's document crop helpers (obfuscated f.h_2).
package co.belrabex.hypersnapsdk.imaging;

import android.app.Activity;
import android.graphics.Bitmap;

public final class DocumentCropHelper {

    private DocumentCropHelper() {
    }

    /** dp to pixels on this screen. */
    public static int dpToPx(Activity activity, float dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * The centre of the picture at the document's aspect ratio (height / width), plus extraPadding
     * and, when setPadding is on, padding pixels around it, kept inside the picture.
     */
    public static Bitmap cropToDocument(Activity activity, Bitmap bitmap, float aspectRatio, float extraPadding, int padding, boolean setPadding) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cropW = w, cropH = aspectRatio > 0 ? Math.round(w * aspectRatio) : h;
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h / aspectRatio);
        }
        int pad = Math.round(extraPadding) + (setPadding ? padding : 0);
        cropW = Math.min(w, cropW + 2 * pad);
        cropH = Math.min(h, cropH + 2 * pad);
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }
}
