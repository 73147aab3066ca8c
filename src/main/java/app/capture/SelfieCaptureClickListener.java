package app.capture;

import android.view.View;

import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.imaging.n_2;
import co.belrabex.hypersnapsdk.d.a.a.c_2;

public final class SelfieCaptureClickListener implements View.OnClickListener {
    
    public final c_2 fragment;
    
    public SelfieCaptureClickListener(c_2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        c_2 f = fragment;
        // Each hook fires only when its flag and target are both set.
        if (n_2.e().m 
            && n_2.e().h != null) {
            long startTime = callbacks.G.d();
            n_2.e()
                .h
                .r0(startTime);
        }
        if (HyperSnapSDK.c().a.isShouldUseSensorBiometrics() 
            && n_2.e().j != null) {
            n_2.e()
                .j
                .e(System.currentTimeMillis(), "selfieCaptureClicked");
        }
        // Runs on every tap, whether or not either hook fired.
        f.m();
    }
}
