// Stand-in for the camera library's image helpers: EXIF orientation of a JPEG and the mean
// brightness of a preview frame.
package co.belrabex.hvcamera;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ImageFrames {

    private ImageFrames() {
    }

    /** The JPEG's EXIF orientation, ORIENTATION_NORMAL when it has none. */
    public static int exifOrientation(byte[] jpeg) {
        try {
            return new ExifInterface(new ByteArrayInputStream(jpeg))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /** Mean of the frame's luma plane (its first width * height bytes), from 0 (black) to 1. */
    public static float luminance(byte[] nv21, int height, int width, int rotation) {
        int count = Math.min(nv21.length, width * height);
        if (count == 0) return 0f;
        long sum = 0;
        for (int i = 0; i < count; i++) {
            sum += nv21[i] & 0xff;
        }
        return sum / (255f * count);
    }
}
