package app.capture;

import android.view.View;

import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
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
        if (ErrorReporter.getInstance().eventLoggingEnabled 
            && ErrorReporter.getInstance().eventLogger != null) {
            long startTime = callbacks.G.d();
            ErrorReporter.getInstance()
                .eventLogger
                .logSelfieCaptureClicked(startTime);
        }
        if (HyperSnapSDK.c().a.isShouldUseSensorBiometrics() 
            && ErrorReporter.getInstance().sensorLogger != null) {
            ErrorReporter.getInstance()
                .sensorLogger
                .logEvent(System.currentTimeMillis(), "selfieCaptureClicked");
        }
        // Runs on every tap, whether or not either hook fired.
        f.m();
    }
}
