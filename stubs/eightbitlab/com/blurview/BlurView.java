// Stand-in for BlurView (com.github.Dimezis:BlurView), which no served repository holds: only the
// members this app calls. The blur is a plain Java box blur instead of RenderScript.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame whose background is the blurred picture of what lies under it in rootView. The picture
 * is taken at an eighth of the size, blurred, and stretched back under the children.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final float SCALE = 8f;

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private boolean capturing;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // The root is being drawn into the blur source: this view adds nothing to it.
            return;
        }
        if (rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap source = Bitmap.createBitmap(Math.max(1, (int) (getWidth() / SCALE)), Math.max(1, (int) (getHeight() / SCALE)), Bitmap.Config.ARGB_8888);
            Canvas sourceCanvas = new Canvas(source);
            int[] rootLocation = new int[2];
            int[] ownLocation = new int[2];
            rootView.getLocationInWindow(rootLocation);
            getLocationInWindow(ownLocation);
            sourceCanvas.scale(1f / SCALE, 1f / SCALE);
            sourceCanvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
            capturing = true;
            try {
                rootView.draw(sourceCanvas);
            } finally {
                capturing = false;
            }
            Bitmap blurred = algorithm.blur(source, blurRadius / SCALE);
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        super.draw(canvas);
    }
}
