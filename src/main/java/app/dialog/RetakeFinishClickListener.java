package app.dialog;

import android.view.View;

import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.activities.HVRetakeActivity;
import co.belrabex.hypersnapsdk.imaging.n_2;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

/**
 * Ends the retake screen with result 21 after reporting the click for face and/or document flows.
 */
public final class RetakeFinishClickListener implements View.OnClickListener {
    public final HVRetakeActivity activity;

    @Override
    public final void onClick(View view) {
        HVRetakeActivity that = activity;

        // One time value is read so both reports carry the same number.
        long time = that.K.d();

        // Face and Doc are tested separately, so an L holding both runs both reports.
        if (that.L.contains("Face")) {
            if (n_2.e().m) {
                n_2.e().a(that.getApplicationContext()).m0((HVFaceConfig) that.G, time);
            }
            HyperSnapSDK.c();
            // The sensor event is sent only when the SDK config enables it and j exists.
            if (HyperSnapSDK.a.isShouldUseSensorBiometrics() && n_2.e().j != null) {
                n_2.e().j.e(System.currentTimeMillis(), "selfieRetakeClicked");
            }
        }

        if (that.L.contains("Doc")) {
            if (n_2.e().m) {
                n_2.e().a(that.getApplicationContext()).E((HVDocConfig) that.G, time);
            }
        }

        if (n_2.e().m && n_2.e().h != null) {
            n_2.e().h.F();
        }

        that.setResult(21);
        that.finish();
    }

    public RetakeFinishClickListener(HVRetakeActivity activity) {
        this.activity = activity;
    }
}
