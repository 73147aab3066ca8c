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
 * Callback for an OcrCall result: a true retry records an attempt and opens the retake screen, otherwise
 * finishes through finishWithResult with finalResponse.
 */
public final class RetakeResultCallback implements OcrCall.ResultCallback {
    public final HVDocsActivity activity;
    public final ProgressDialog dialog;
    public final String imageUri;

    @Override
    public final void onResult(boolean retry, String retakeMessage, String action, JSONObject result, JSONObject headers, HVError error) {
        HVDocsActivity that = activity;
        ProgressDialog progressDialog = dialog;
        Context activity = that;

        // progressView is hidden only when a showing dialog was cancelled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            View progressBar = that.progressView;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        // action and retakeMessage are stored first because both branches read them.
        that.action = action;
        that.retakeMessage = retakeMessage;
        // A null result becomes an empty object so toApiResult always gets a non-null value.
        if (result == null) {
            result = new JSONObject();
        }

        if (retry) {
            // retakeResponses is attached to finalResponse only the first time.
            if (that.finalResponse.getRetakeAttemptResponses() == null) {
                that.finalResponse.setRetakeAttemptResponses(that.retakeResponses);
            }
            HVBaseResponse response = new HVBaseResponse();
            response.setAction(that.action);
            response.setApiHeaders(headers);
            response.setImageURI(imageUri);
            response.setApiResult(that.toApiResult(result));
            response.setRetakeMessage(that.retakeMessage);
            HVDocConfig config = that.docConfig;
            // Attempt count comes from AttemptCounter.countAttempt with the OCR endpoint and the document suffix.
            response.setAttemptsCount(AttemptCounter.countAttempt(config.ocrEndpoint, config.getSuffixForDocument()));
            // Every retake attempt adds its own response to retakeResponses; finalResponse keeps only the final one.
            that.retakeResponses.add(response);

            try {
                Intent intent = new Intent(activity, HVRetakeActivity.class);
                intent.putExtra("imageUri", imageUri);
                intent.putExtra("aspectRatio", that.document.getAspectRatio());
                intent.putExtra("config", that.docConfig);
                intent.putExtra("setPadding", that.docConfig.isShouldSetPadding());
                intent.putExtra("retryMessage", that.retakeMessage);
                intent.putExtra("extraPadding", that.extraPadding);
                intent.putExtra("viewWidth", that.previewFrame.getWidth());
                intent.putExtra("viewHeight", that.previewFrame.getHeight());

                // Request code 1 brings the retake result back to this activity.
                that.startActivityForResult(intent, 1);
            } catch (Exception exception) {
                if (TextHelper.logException(exception, HVDocsActivity.TAG).errorMonitor != null) {
                    ErrorReporter.getInstance().errorMonitor.reportError(exception);
                }
            }
        } else {
            // On the final path finalResponse takes the last action, headers, image and message, plus all
            // earlier attempts in retakeResponses.
            that.hideProgress();
            that.finalResponse.setAction(that.action);
            that.finalResponse.setApiHeaders(headers);
            that.finalResponse.setImageURI(imageUri);
            that.finalResponse.setApiResult(that.toApiResult(result));
            that.finalResponse.setRetakeMessage(that.retakeMessage);
            HVBaseResponse response = that.finalResponse;
            HVDocConfig config = that.docConfig;
            response.setAttemptsCount(AttemptCounter.countAttempt(config.ocrEndpoint, config.getSuffixForDocument()));
            that.finalResponse.setRetakeAttemptResponses(that.retakeResponses);
            that.finishWithResult(error, that.finalResponse);
        }
    }

    public RetakeResultCallback(HVDocsActivity that, ProgressDialog progressDialog, String imageUri) {
        this.activity = that;
        this.dialog = progressDialog;
        this.imageUri = imageUri;
    }
}
