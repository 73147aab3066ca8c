/*
 * Button handler on the retake screen. It logs face and/or document retake events depending on
 * retakeKind, then a generic retake click, and closes with result code 21. When logging is on,
 * config is cast to HVFaceConfig or HVDocConfig by retakeKind, so a config of the other type
 * throws ClassCastException.
 */
package app.dialog;

import android.view.View;

import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.activities.HVRetakeActivity;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

public final class RetakeFinishClickListener implements View.OnClickListener {
    public final HVRetakeActivity activity;

    @Override
    public final void onClick(View view) {
        HVRetakeActivity that = activity;

        // The time is read once, so every report below carries the same value.
        long time = that.timer.elapsed();

        // Face and Doc are tested separately, so a retakeKind holding both runs both reports.
        if (that.retakeKind.contains("Face")) {
            if (ErrorReporter.getInstance().eventLoggingEnabled) {
                ErrorReporter.getInstance().eventLogger(that.getApplicationContext()).logFaceRetake((HVFaceConfig) that.config, time);
            }
            // The returned instance is discarded; the check below reads the static
            // HyperSnapSDK.config.
            HyperSnapSDK.getInstance();
            // The sensor event is sent only when the SDK config enables it and sensorLogger exists.
            if (HyperSnapSDK.config.isShouldUseSensorBiometrics() && ErrorReporter.getInstance().sensorLogger != null) {
                ErrorReporter.getInstance().sensorLogger.logEvent(System.currentTimeMillis(), "selfieRetakeClicked");
            }
        }

        if (that.retakeKind.contains("Doc")) {
            if (ErrorReporter.getInstance().eventLoggingEnabled) {
                ErrorReporter.getInstance().eventLogger(that.getApplicationContext()).logDocRetake((HVDocConfig) that.config, time);
            }
        }

        if (ErrorReporter.getInstance().eventLoggingEnabled && ErrorReporter.getInstance().eventLogger != null) {
            ErrorReporter.getInstance().eventLogger.logRetakeClicked();
        }

        // Result 21 carries no intent, so the caller gets no extras from this screen.
        that.setResult(21);
        that.finish();
    }

    public RetakeFinishClickListener(HVRetakeActivity activity) {
        this.activity = activity;
    }
}
