// Stand-in for BlurView (com.github.Dimezis:BlurView), which no served repository holds: only the
// members this app calls. The blur is a plain Java box blur instead of RenderScript.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap in place and returns it. */
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
