package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.activities.HVRetakeActivity;
import co.belrabex.hypersnapsdk.imaging.OcrCall;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.imaging.AttemptCounter;
import co.belrabex.hypersnapsdk.objects.HVBaseResponse;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;

import org.json.JSONObject;

/**
 * Callback for an OcrCall result: a true z records an attempt and opens the retake screen, otherwise
 * finishes through y with F1.
 */
public final class RetakeResultCallback implements OcrCall.ResultCallback {
    public final HVDocsActivity activity;
    public final ProgressDialog dialog;
    public final String imageUri;

    @Override
    public final void onResult(boolean z, String str, String str2, JSONObject jSONObject, JSONObject jSONObject2, HVError hVError) {
        HVDocsActivity that = activity;
        ProgressDialog progressDia = dialog;
        String imageUri = this.imageUri;
        Context activity = that;

        // V0 is hidden only when a showing dialog was cancelled.
        if (progressDia != null && progressDia.isShowing()) {
            progressDia.cancel();
            View progressBar = that.V0;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }
        // m1 and n1 are stored first because both branches read them.
        that.m1 = str2;
        that.n1 = str;
        // A null result becomes an empty object so t always gets a non-null value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (z) {
            // G1 is attached to F1 only the first time.
            if (that.F1.getRetakeAttemptResponses() == null) {
                that.F1.setRetakeAttemptResponses(that.G1);
            }
            HVBaseResponse hVBaseResponse = new HVBaseResponse();
            hVBaseResponse.setAction(that.m1);
            hVBaseResponse.setApiHeaders(jSONObject2);
            hVBaseResponse.setImageURI(imageUri);
            hVBaseResponse.setApiResult(that.t(jSONObject));
            hVBaseResponse.setRetakeMessage(that.n1);
            HVDocConfig config = that.g;
            // Attempt count comes from AttemptCounter.countAttempt with the OCR endpoint and the document suffix.
            hVBaseResponse.setAttemptsCount(AttemptCounter.countAttempt(config.ocrEndpoint, config.getSuffixForDocument()));
            // Every retake attempt adds its own response to G1; F1 keeps only the final one.
            that.G1.add(hVBaseResponse);

            try {
                Intent intent = new Intent(activity, HVRetakeActivity.class);
                intent.putExtra("imageUri", imageUri);
                intent.putExtra("aspectRatio", that.f.getAspectRatio());
                intent.putExtra("config", that.g);
                intent.putExtra("setPadding", that.g.isShouldSetPadding());
                intent.putExtra("retryMessage", that.n1);
                intent.putExtra("extraPadding", that.o1);
                intent.putExtra("viewWidth", that.e1.getWidth());
                intent.putExtra("viewHeight", that.e1.getHeight());

                // Request code 1 brings the retake result back to this activity.
                that.startActivityForResult(intent, 1);
            } catch (Exception exception) {
                if (TextHelper.logException(exception, HVDocsActivity.d).errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(exception);
                }
            }
        } else {
            // On the final path F1 takes the last action, headers, image and message, plus all
            // earlier attempts in G1.
            that.N();
            that.F1.setAction(that.m1);
            that.F1.setApiHeaders(jSONObject2);
            that.F1.setImageURI(imageUri);
            that.F1.setApiResult(that.t(jSONObject));
            that.F1.setRetakeMessage(that.n1);
            HVBaseResponse hVBaseResponse = that.F1;
            HVDocConfig config = that.g;
            hVBaseResponse.setAttemptsCount(AttemptCounter.countAttempt(config.ocrEndpoint, config.getSuffixForDocument()));
            that.F1.setRetakeAttemptResponses(that.G1);
            that.y(hVError, that.F1);
        }
    }

    public RetakeResultCallback(HVDocsActivity that, ProgressDialog progressDialog, String str) {
        this.activity = that;
        this.dialog = progressDialog;
        this.imageUri = str;
    }
}
