// Stand-in for the camera library's preview view. No device camera is driven here; the view only
// holds the host that the preview callbacks report to.
package co.belrabex.hvcamera;

import android.content.Context;
import android.widget.FrameLayout;

public class HVMagicView extends FrameLayout {

    public static HVCamHost camHost;

    public HVMagicView(Context context) {
        super(context);
    }

    /** Told when the focus returns to continuous after a shake. */
    public interface SensorCallback {
        void onFocusReset();
    }
}
