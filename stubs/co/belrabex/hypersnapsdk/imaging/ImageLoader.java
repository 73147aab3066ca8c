// Stand-in for the capture SDK's image loader (obfuscated imaging.g_2).
package co.belrabex.hypersnapsdk.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageLoader {

    private ImageLoader() {
    }

    /** The picture at this path or file: URI, or null. */
    public static Bitmap loadBitmap(String uri) {
        if (uri == null) return null;
        return BitmapFactory.decodeFile(uri.startsWith("file://") ? uri.substring(7) : uri);
    }
}
