package app.capture;

import android.view.View;

import co.belrabex.hypersnapsdk.d.a.a.c_2;

public final class ZoomVisibilityUpdater implements Runnable {
    
    public final c_2.b target;
    
    public ZoomVisibilityUpdater(c_2.b target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        c_2.b t = target;
        if (t.fragment.X0 != null) {
            // X0 is visible only for the back camera. U follows the same visibility only when zoom
            // is enabled and is otherwise left as it was.
            int visibility = t.fragment.c1.getShouldUseBackCamera()
                ? View.VISIBLE
                : View.GONE;
            t.fragment.X0.setVisibility(visibility);
            if (t.fragment.c1.isShouldUseZoom()) {
                t.fragment.U.setVisibility(visibility);
            }
        }
    }
}
