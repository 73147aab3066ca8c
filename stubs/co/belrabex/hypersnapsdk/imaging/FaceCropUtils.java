// Stand-in for the capture SDK's face crop: cuts the face box out of the picture.
package co.belrabex.hypersnapsdk.imaging;

import android.graphics.Bitmap;

import co.belrabex.facedetection.HVFace;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

import java.util.Arrays;
import java.util.List;

public final class FaceCropUtils {

    private FaceCropUtils() {
    }

    /** The face box in pixels, [left, top, right, bottom], kept inside the bitmap. */
    public static List<Integer> getFaceBounds(HVFace face, Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int left = clamp(Math.round(face.left * w), w), top = clamp(Math.round(face.top * h), h);
        int right = clamp(Math.round(face.right * w), w), bottom = clamp(Math.round(face.bottom * h), h);
        return Arrays.asList(left, top, Math.max(right, left + 1), Math.max(bottom, top + 1));
    }

    public static Bitmap cropFace(Bitmap bitmap, HVFace face, HVFaceConfig config) {
        List<Integer> b = getFaceBounds(face, bitmap);
        int width = Math.min(b.get(2), bitmap.getWidth()) - b.get(0);
        int height = Math.min(b.get(3), bitmap.getHeight()) - b.get(1);
        return Bitmap.createBitmap(bitmap, b.get(0), b.get(1), width, height);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max - 1));
    }
}
