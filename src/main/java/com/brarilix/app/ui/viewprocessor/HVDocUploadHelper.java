/*
 * Drives identity capture for KYC forms: card photos are taken with HVDocsActivity and sent for
 * OCR, and selfies go through HVFaceActivity with liveness checks. A selfie can also be
 * face-matched against a document image, and Aadhaar details can be fetched through OKYCActivity.
 * Results go to whichever input field the helper was built with: blbFileInputField when it is set,
 * otherwise mFileInputField. Most capture failures the user did not cause reopen the same capture.
 * The constructor decides which fields stay null, so the String-based capture, the Aadhaar flow
 * and face matching each need the matching constructor.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import co.belrabex.hyperokyc.HVOKYCConfig;
import co.belrabex.hyperokyc.HVOKYCError;
import co.belrabex.hyperokyc.HVOKYCManager;
import co.belrabex.hyperokyc.OKYCActivity;
import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.network.ApiClient;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.service.monitoring.ErrorMonitor;
import co.belrabex.hypersnapsdk.imaging.AttemptCounter;
import co.belrabex.hypersnapsdk.imaging.ElapsedTimer;
import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.objects.HVResponse;
import co.belrabex.hypersnapsdk.objects.HyperSnapParams;
import co.belrabex.hypersnapsdk.objects.HyperSnapSDKConfig;

import com.google.gson.Gson;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.util.Config;
import com.brarilix.common.IUserFileType;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.view.FileInputField;

import app.sqlutil.TextHelper;
import app.ui.upload.listeners.AadhaarFailureDismissClickListener;

import in.rebase.app.R;

import remote.KycService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class HVDocUploadHelper {

    /**
     * Filled by HVDocUploadHelper_MembersInjector, not by either constructor.
     */
    @Inject
    public AuthManager mAuthManager;
    public Context context;
    /**
     * Set only by the first constructor; capture results land here when blbFileInputField is null.
     */
    public FileInputField mFileInputField;
    /**
     * Set only by the second constructor. The capture callbacks check it first to choose where a
     * file is saved, and the String capture and Aadhaar flow dereference it directly.
     */
    public BlbFileInputField blbFileInputField;
    public DynamicViewHelper helper;
    /**
     * Set only by the first constructor; supplies the help instruction used as the card capture
     * description.
     */
    public RequirementFormDataFactory mRequirementFormDataFactory;
    public AadhaarXmlFailureDialog aadhaarXmlFailureDialog;
    /**
     * Becomes true only in the Aadhaar listener's onResult; nothing here resets it.
     */
    public boolean xmlSuccess = false;


    /**
     * Only AADHAAR_AND_BACK is used here, by its name, as the selectedDoc bundle value.
     */
    public enum Docs {
        AADHAAR_AND_BACK,
        PAN,
        UTILITY,
        AADHAAR_XML;
    }

    /**
     * Builds the helper for a FileInputField with a form-data factory, leaving blbFileInputField
     * and helper null. Both constructors initialise HyperSnapSDK with the configured client token
     * and secret for the India region before any capture starts.
     */
    public HVDocUploadHelper(Context context, FileInputField mFileInputField, RequirementFormDataFactory factory) {
        this.context = context;
        this.mFileInputField = mFileInputField;
        this.mRequirementFormDataFactory = factory;
        HyperSnapSDK.init(context, Config.clientToken,
                Config.clientSecret,
                HyperSnapParams.Region.India);
    }

    /**
     * Builds the helper for a BlbFileInputField and DynamicViewHelper, leaving mFileInputField and
     * the factory null; the String capture overload and the Aadhaar flow need this form.
     */
    public HVDocUploadHelper(Context context, BlbFileInputField fileInputField, DynamicViewHelper helper) {
        this.context = context;
        this.blbFileInputField = fileInputField;
        this.helper = helper;
        HyperSnapSDK.init(context, Config.clientToken,
                Config.clientSecret,
                HyperSnapParams.Region.India);
    }


    /**
     * Captures a card image for a typed file and runs OCR on it. The handler reopens this same
     * capture, with the same arguments, when OCR fails, when the type check rejects the result,
     * when handling throws, or when the SDK reports an error that is not a user cancel. A user
     * cancel ends the flow silently.
     */
    public void startDocCapture(IUserFileType fileType, String imageUri) {
        DocCaptureCompletionHandler handler = (hvError, hvResponse) -> {
            if (hvError == null) {
                try {
                    makeOCRCall(hvResponse.getImageURI(), fileType.getFileName(), imageUri,
                            () -> startDocCapture(fileType, imageUri));
                } catch (Exception e) {
                    startDocCapture(fileType, imageUri);
                }
            } else {
                if (!isCancelledByUser(hvError.getErrorMessage()))
                    startDocCapture(fileType, imageUri);
            }
        };
        HVDocConfig config = new HVDocConfig();
        config.setDocumentType(HVDocConfig.Document.CARD);
        // The title is the type's display name from UserFileModel.
        config.setDocCaptureTitle(getTitle(fileType));
        // Without a BlbFileInputField the description comes from the factory's form data for this
        // type, so the first constructor's factory must be set.
        if (blbFileInputField == null)
            config.setDocCaptureDescription(getFormData(fileType).getHelpInstruction(context));
        else
            config.setDocCaptureDescription(blbFileInputField.getHelpMess());
        // The match ignores case, so a type name containing Back or BACK gets the Back Side sub
        // text.
        if (fileType.getName().toLowerCase().contains("back"))
            config.setDocCaptureSubText("Back Side");
        HVDocsActivity.start(context, config, handler);
    }

    /**
     * Variant that needs blbFileInputField. OCR is keyed by the field's own file type, not the
     * title passed in. An OCR retry goes through the three-argument makeOCRCall, which reopens
     * capture with that file type as the title. A user cancel dismisses the field's dialog; other
     * SDK errors and thrown exceptions reopen capture.
     */
    public void startDocCapture(String fileType, String imageUri) {
        DocCaptureCompletionHandler handler = (hvError, hvResponse) -> {
            if (hvError == null) {
                try {
                    makeOCRCall(hvResponse.getImageURI(), blbFileInputField.getFileType(), imageUri);
                } catch (Exception e) {
                    startDocCapture(fileType, imageUri);
                }
            } else {
                if (isCancelledByUser(hvError.getErrorMessage()))
                    blbFileInputField.dismissDialog();
                else if (!isCancelledByUser(hvError.getErrorMessage()))
                    startDocCapture(fileType, imageUri);
            }
        };
        HVDocConfig config = new HVDocConfig();
        config.setDocumentType(HVDocConfig.Document.CARD);
        config.setDocCaptureTitle(fileType);
        config.setDocCaptureDescription(blbFileInputField.getHelpMess());
        HVDocsActivity.start(context, config, handler);
    }


    private IRequirementFormData getFormData(IUserFileType fileType) {
        return mRequirementFormDataFactory.get(fileType);
    }

    /**
     * Four exact SDK messages, compared ignoring case, count as user cancels. One of them is a
     * denied camera permission, so a denial does not reopen capture again. Any other text is a
     * real error, and a null message throws NullPointerException.
     */
    private boolean isCancelledByUser(String error) {
        if (error.equalsIgnoreCase("User clicked on the cancel button"))
            return true;
        if (error.equalsIgnoreCase("Operation has been cancelled by the user"))
            return true;
        if (error.equalsIgnoreCase("User clicked on the back button"))
            return true;
        return error.equalsIgnoreCase("Following Permissions not granted by user: android.permission.CAMERA");
    }

    /**
     * Checks the first OCR result's type against the document expected for pan.jpg,
     * aadhaar_front.jpg and aadhaar_back.jpg, ignoring the case of the file name. For example,
     * PAN.jpg gives docType pan: a result type PAN_Card passes and aadhaar_front fails. Any other
     * file name passes unchecked. A missing or empty result array throws JSONException, which the
     * OCR callback turns into a recapture.
     */
    private boolean isCorrectDoc(String fileType, JSONObject response) throws JSONException {
        String result = response.getJSONArray("result").getJSONObject(0).getString("type");
        String docType = null;
        switch (fileType.toLowerCase()){
            case "pan.jpg":
                docType = "pan";
                break;
            case "aadhaar_front.jpg":
            case "aadhaar_back.jpg":
                docType = "aadhaar";
        }
        if (docType != null){
            if (result.toLowerCase().contains(docType))
                return true;
            else
                return false;
        }
        return true;
    }

    /**
     * Uses the type's display name as the face capture title.
     */
    public void startSelfieCapture(IUserFileType fileType, String imageUri) {
        String title = getTitle(fileType);
        startSelfieCapture(title, imageUri);
    }

    /**
     * Starts a liveness selfie capture and saves the full image URI together with the liveness API
     * response. Before opening HVFaceActivity it checks the context, SDK initialisation and
     * credentials, the region's user session and an ErrorReporter flag. On any failed check it
     * hands an HVError to the completion handler through HVFaceActivity.deliverResult instead.
     */
    public void startSelfieCapture(String title, String imageuri) {

        FaceCaptureCompletionHandler completionHandler = new FaceCaptureCompletionHandler() {

            @Override
            public void onResult(HVError hvError, HVResponse hvResponse) {
                if (hvError == null) {
                    try {
                        // Api response of all the parameters that have
                        // been asked in the API parameters of HVFaceConfig.
                        JSONObject apiResponse = hvResponse.getApiResult();
                        // setShouldReturnFullImageUrl below makes this URI available; it is the
                        // path that gets saved.
                        String webResult = hvResponse.getFullImageURI();
                        // Saved to the Blb field when one is present, otherwise loaded into
                        // mFileInputField.
                        if (blbFileInputField != null)
                            blbFileInputField.saveFile(webResult, apiResponse);

                        else
                            mFileInputField.loadFile(webResult, apiResponse);
                    } catch (Exception e) {
                        // A failure while saving the file restarts capture.
                        startSelfieCapture(title, imageuri);
                    }
                } else {

                    // A cancel only dismisses the Blb field's dialog; with mFileInputField the
                    // flow just ends.
                    if (isCancelledByUser(hvError.getErrorMessage())) {
                        if (blbFileInputField != null)
                            blbFileInputField.dismissDialog();
                    } else {
                        if (!isCancelledByUser(hvError.getErrorMessage())) {
                            startSelfieCapture(title, imageuri);
                        }
                    }
                }
            }
        };


        HVFaceConfig config = new HVFaceConfig();
        config.setFaceCaptureTitle(title);
        // Liveness rejects closed eyes, multiple faces, blur and face masks; the values are the
        // strings yes and no.
        JSONObject apiParams = new JSONObject();
        try {
            apiParams.put("allowEyesClosed", "no");
            apiParams.put("allowMultipleFaces", "no");
            apiParams.put("rejectBlur", "yes");
            apiParams.put("rejectFaceMask", "yes");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        config.setShouldReturnFullImageUrl(true);
        config.setLivenessAPIParameters(apiParams);

        JSONObject apiHeaders = new JSONObject();
        try {
            // The caller's imageuri doubles as the transactionId header, the same value OCR calls
            // send; a failure here leaves the headers empty.
            apiHeaders.put("transactionId", imageuri);
        } catch (Exception e) {
        }
        config.setLivenessAPIHeaders(apiHeaders);
        config.setLivenessMode(HVFaceConfig.LivenessMode.TEXTURELIVENESS);
        String faceActivityResultKey = HVFaceActivity.RESULT_KEY;
        // The handler is stored in the shared FaceCompletionHandlerHolder rather than in the
        // intent, so a later selfie capture replaces it.
        co.belrabex.hypersnapsdk.ui.face.capture.FaceCompletionHandlerHolder.getInstance().completionHandler = completionHandler;

        if (context == null) {
            String msg = "Context object is null";
            HVError hvError = new HVError(6, msg);
            HVFaceActivity.deliverResult(completionHandler, hvError, null);
        } else {
            HyperSnapSDK sdk = HyperSnapSDK.getInstance();
            HyperSnapSDKConfig sdkConfig = HyperSnapSDK.config;
            // Passes only when the SDK is initialised and appId and appKey are each null or
            // non-empty. For example, an appId that is an empty string fails with code 11.
            if (!(sdk.initialised
                    && (sdkConfig.getAppId() == null || !sdkConfig.getAppId().isEmpty())
                    && (sdkConfig.getAppKey() == null || !sdkConfig.getAppKey().isEmpty()))) {
                String msg = context.getResources().getString(R.string.initialised_error);
                HVError hvError = new HVError(11, msg);
                HVFaceActivity.deliverResult(completionHandler, hvError, null);
            } else if (sdkConfig.getHyperSnapRegion() == HyperSnapParams.Region.ASIA_PACIFIC
                    && !HyperSnapSDK.hasUserSession()) {
                String msg =
                        context.getResources()
                                .getString(R.string.user_session_not_created_error);
                HVError hvError = new HVError(11, msg);
                HVFaceActivity.deliverResult(completionHandler, hvError, null);
            } else if (ErrorReporter.getInstance().npdMissing) { // npd missing check
                // The missing-npd error is logged only when event logging is on; the handler gets
                // code 2 either way.
                if (ErrorReporter.getInstance().eventLoggingEnabled) {
                    ErrorReporter tracker = ErrorReporter.getInstance();
                    tracker.eventLogger(context).logError(context.getResources().getString(R.string.npd_misisng));
                }
                String msg = context.getResources().getString(R.string.npd_misisng);
                HVError hvError = new HVError(2, msg);
                HVFaceActivity.deliverResult(completionHandler, hvError, null);
            } else {
                // The only path that opens the face UI; the config travels as the hvFaceConfig
                // extra.
                Intent intent = new Intent(context, HVFaceActivity.class);
                intent.putExtra("hvFaceConfig", config);
                context.startActivity(intent);
            }
        }
    }


    private String getTitle(IUserFileType fileType) {
        return UserFileModel.getName(context, fileType);
    }


    /**
     * Public entry point whose retry reopens the String capture overload with s as the title, so
     * it needs blbFileInputField.
     */
    public void makeOCRCall(String selectedImagePath, String s, String imageUri) throws JSONException {
        makeOCRCall(selectedImagePath, s, imageUri, () -> startDocCapture(s, imageUri));
    }

    /**
     * Uploads the image for OCR, then saves the image path with the OCR result only when there is
     * no SDK error, the result is non-null and isCorrectDoc accepts it. Every other outcome runs
     * recapture, including an exception such as dereferencing a null hvResponse. A bad photo
     * therefore loops back to capture instead of surfacing an error.
     */
    private void makeOCRCall(String selectedImagePath, String s, String imageUri, Runnable recapture) throws JSONException {

        APICompletionCallback callback = (hvError, hvResponse) -> {
            try {
                JSONObject result = hvResponse.getApiResult();
                if (hvError == null && result != null) {
                    if (isCorrectDoc(s, result)){
                        if (blbFileInputField != null)
                            blbFileInputField.saveFile(selectedImagePath, result);
                        else mFileInputField.loadFile(selectedImagePath, result);
                    } else {
                        recapture.run();
                    }
                } else {
                    recapture.run();
                }
            } catch (Exception e) {
                recapture.run();
            }
        };

        JSONObject extraInputParams = new JSONObject();
        // A JSONException here propagates to the caller; both startDocCapture handlers catch it
        // and reopen capture.
        extraInputParams.put("transactionId", imageUri);


        // The SDK's document host (ind-docs) is reached through the kyc.service.url setting.
        ApiClient.getInstance().uploadDocument(context, KycService.baseUrl + "v2.0/readKYC", selectedImagePath, null, extraInputParams, callback);
    }

    /**
     * Sends the selfie at path s and the document at path s1 to the face match endpoint. It then
     * loads s into mFileInputField, with the API result on success or defaultParams on any error,
     * input validation failures included. It needs mFileInputField, so the first constructor, and
     * it swallows exceptions inside the callback.
     */
    public void makeFaceMatchCall(String s, String s1, JSONObject defaultParams) {
        APICompletionCallback callback = (hvError, hvResponse) -> {
            JSONObject result = hvResponse != null ? hvResponse.getApiResult() : null;
            try {
                if (hvError == null) {
                    mFileInputField.loadFile(s, result);
                } else {
                    mFileInputField.loadFile(s, defaultParams);
                }
            } catch (Exception ignored) {
            }
        };
        // The SDK's face-match host (ind-faceid) is reached through the kyc.service.url setting.
        String endpoint = KycService.baseUrl + "v1/photo/verifyPair";
        // Fixed to FACE_ID, so s1 is a document image sent as the id part.
        HyperSnapParams.FaceMatchMode mode = HyperSnapParams.FaceMatchMode.FACE_ID;
        ApiClient faceMatchService = ApiClient.getInstance();
        Objects.requireNonNull(faceMatchService);

        // Validate the inputs before building the request
        String errorMessage;
        boolean isValid;
        // Each failing check overwrites errorMessage, so the last failing check's message is
        // reported; after this point isValid only goes from true to false.
        if (context == null) {
            errorMessage = "Context object is null";
            isValid = false;
        } else {
            errorMessage = "";
            isValid = true;
        }
        if (ApiClient.isNullOrBlank(endpoint)) {
            errorMessage = "endpoint is empty";
            isValid = false;
        }
        // The selfie must be a non-blank path to an existing file.
        if (ApiClient.isNullOrBlank(s) || !TextHelper.fileExists(s)) {
            errorMessage = "Face file path is invalid";
            isValid = false;
        }
        // Only a blank s1 enters here. It always invalidates the call, and the switch only picks
        // the message in the cases where it sets one.
        if (ApiClient.isNullOrBlank(s1)) {
            switch (mode) {
                case FACE_FACE:
                    if (!TextHelper.fileExists(s1)) {
                        errorMessage = "Second face file path is invalid";
                    }
                    break;
                case FACE_ID:
                    if (!TextHelper.fileExists(s1)) {
                        errorMessage = "Document file path is invalid";
                    }
                    break;
                case FACE_IDFACESTRING:
                case FACE_ID_FACE_STRING:
                    errorMessage = "ID Face String is invalid";
                    break;
                default:
                    break;
            }
            isValid = false;
        }
        // Invalid input never reaches the network: the callback gets code 6 and a null response,
        // so the selfie is loaded with defaultParams.
        if (!isValid) {
            callback.onComplete(new HVError(6, errorMessage), null);
            return;
        }

        JSONObject headers = new JSONObject();
        faceMatchService.addDefaultHeaders(headers);
        JSONObject params = new JSONObject();
        // The UUID is derived from both paths and the headers; it is added as uuid only when
        // SHA-256 signing is configured.
        String requestUuid = ApiClient.requestUuid(s1, s, headers);
        try {
            // transactionId and uuid are only added when not already set in headers, so values
            // from faceMatchService.addDefaultHeaders are kept.
            if (!ApiClient.isNullOrBlank(AttemptCounter.getTransactionId()) && !headers.has("transactionId")) {
                headers.put("transactionId", AttemptCounter.getTransactionId());
            }
            Objects.requireNonNull(HyperSnapSDK.getInstance());
            if (HyperSnapSDK.config.isShouldUseSHA256Signature() && requestUuid != null && !headers.has("uuid")) {
                headers.put("uuid", requestUuid);
            }
        } catch (JSONException e) {
            // A JSON error while adding headers is reported, with the ErrorMonitor created on
            // first use, and the request still goes out with the headers set so far.
            ErrorReporter tracker = TextHelper.logException(e, "co.belrabex.hypersnapsdk.b.g.e");
            if (tracker.errorMonitor == null) {
                tracker.errorMonitor = new ErrorMonitor(context);
            }
            tracker.errorMonitor.reportError(e);
        }

        String secondPartName;
        // The second file part is named selfie2 only in FACE_FACE. The face string modes put s1
        // into params as idFaceString instead of sending a file.
        switch (mode) {
            case FACE_FACE:
                secondPartName = "selfie2";
                break;
            case FACE_IDFACESTRING:
            case FACE_ID_FACE_STRING:
                try {
                    params.put("idFaceString", s1);
                } catch (JSONException e) {
                    ErrorReporter tracker = TextHelper.logException(e, "co.belrabex.hypersnapsdk.b.g.e");
                    if (tracker.errorMonitor == null) {
                        tracker.errorMonitor = new ErrorMonitor(context);
                    }
                    tracker.errorMonitor.reportError(e);
                }
                secondPartName = "id";
                break;
            default:
                secondPartName = "id";
                break;
        }

        File file = new File(s);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // Both files are sent as image/jpeg parts whatever their actual format, and the selfie
        // part is always named selfie.
        MultipartBody.Part selfiePart = MultipartBody.Part.createFormData("selfie", file.getName(), body);
        MultipartBody.Part secondPart;
        // No second file part is built for the face string modes, so secondPart is null there.
        if (mode != HyperSnapParams.FaceMatchMode.FACE_IDFACESTRING
                && mode != HyperSnapParams.FaceMatchMode.FACE_ID_FACE_STRING) {
            File secondFile = new File(s1);
            RequestBody secondBody = RequestBody.create(MediaType.parse("image/jpeg"), secondFile);
            secondPart = MultipartBody.Part.createFormData(secondPartName, secondFile.getName(), secondBody);
        } else {
            secondPart = null;
        }
        // params become the multipart text fields; in FACE_ID they stay empty.
        Map<String, RequestBody> partMap = faceMatchService.toPartMap(params);
        new HashMap<>();
        // The headers are copied into a plain map so the auth headers can be added to it.
        Map headerMap = new Gson().fromJson(headers.toString(), HashMap.class);
        Objects.requireNonNull(HyperSnapSDK.getInstance());
        // A non-empty access token is sent as Authorization in place of the appId and appKey
        // headers.
        if (HyperSnapSDK.config.getAccessToken() != null && !HyperSnapSDK.config.getAccessToken().isEmpty()) {
            headerMap.put("Authorization", HyperSnapSDK.config.getAccessToken());
        } else {
            headerMap.put("appId", HyperSnapSDK.config.getAppId());
            headerMap.put("appKey", HyperSnapSDK.config.getAppKey());
        }
        Call<ResponseBody> call = faceMatchService.uploadApi()
                .uploadPair(endpoint, headerMap, selfiePart, secondPart, partMap);
        ElapsedTimer timer = new ElapsedTimer();
        // callback goes to ApiClient.ResultCallback with the endpoint and a timer; enqueue is
        // asynchronous, so the result arrives after this method returns.
        call.enqueue(new ApiClient.ResultCallback(endpoint, callback, timer));
        // Logged after enqueueing, and only when event logging is on.
        if (ErrorReporter.getInstance().eventLoggingEnabled) {
            ErrorReporter tracker = ErrorReporter.getInstance();
            tracker.eventLogger(context).logFaceMatchCall(endpoint, mode.toString(), s, s1);
        }
    }

    /**
     * Fetches Aadhaar details through OKYCActivity for the given transaction id and saves them to
     * the Blb field, so it needs the second constructor's blbFileInputField and helper. Every
     * failure path dismisses the field's dialog and tries up to twice to open the Aadhaar photo
     * upload page. That covers an OKYC error, a fallback request and a missing network.
     */
    public void initializeAadhaarXml(Context context, String transactionId) {
        HVOKYCConfig config = new HVOKYCConfig(null, null, null, null);
        config.appId = Config.clientToken;
        config.appKey = Config.clientSecret;
        config.transactionId = transactionId;
        config.shareCode = "1000";
        HVOKYCManager okycManager = HVOKYCManager.getInstance();
        HVOKYCManager.HVOKYCListener okycListener = new HVOKYCManager.HVOKYCListener() {
            public void onError(HVOKYCError okycError) {
                // Error codes 3 and 13 also open the XML failure dialog through
                // helper.urlRedirection before the common fallback.
                if (okycError.code == 3 || okycError.code == 13){
                    helper.urlRedirection(context, new UrlRedirectionParam(
                            "app://dynamic_dialog/dialog/", "/kyc_manual/frag/showXmlFailureDialog"
                    ));
                }
                blbFileInputField.dismissDialog();
                openAadhaarDelayed("KYC Registration is an essential step towards availing any loans on the Lumora platform.", 2);
            }

            // A rejected Aadhaar number, captcha or OTP: the photo upload is offered instead.
            public void onFallbackToUpload(String popupText) {
                blbFileInputField.dismissDialog();
                openAadhaarDelayed(popupText, 2);
            }

            // The downloaded Aadhaar details start the field's upload.
            public void onResult(JSONObject details) {
                // xmlSuccess is set before the save, so it is already true if saving throws.
                xmlSuccess = true;
                blbFileInputField.saveJsonToFile(details);
            }
        };
        // The config and listener live on the shared HVOKYCManager instance; the intent below
        // carries no extras, and a later call replaces both.
        okycManager.config = config;
        okycManager.listener = okycListener;
        // Without a network the activity never starts and the user gets the upload fallback at
        // once.
        if (HVOKYCManager.isNetworkAvailable(context)) {
            HVOKYCConfig okycConfig = okycManager.config;
            // Config.clientToken and Config.clientSecret were copied into appId and appKey above, so an
            // empty value in either throws before the activity starts.
            if (TextUtils.isEmpty(okycConfig.appId)) {
                throw new IllegalArgumentException("Please check if appId is set in HVOKYCConfig");
            }
            if (TextUtils.isEmpty(okycConfig.appKey)) {
                throw new IllegalArgumentException("Please check if appKey is set in HVOKYCConfig");
            }
            String currentTransactionId = okycManager.config.transactionId;
            // A null or whitespace-only id, such as a blank transactionId from the caller, is
            // replaced before starting.
            boolean isTransactionIdMissing = currentTransactionId == null || currentTransactionId.trim().isEmpty();
            if (isTransactionIdMissing) {
                // Generate a transaction id from the current time and part of a random UUID
                HVOKYCConfig managerConfig = okycManager.config;
                String transId = String.valueOf(System.currentTimeMillis());
                // substring(1, 5) takes the four characters after the first. For example, a millis
                // value of 1000 with a UUID starting a1b2c3d4 gives 10001b2c.
                String uuidPart = UUID.randomUUID().toString().substring(1, 5);
                managerConfig.transactionId = TextHelper.newBuilderString(transId).append(uuidPart).toString();
            }

            Intent intent = new Intent(context, OKYCActivity.class);
            // NEW_TASK lets startActivity work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            blbFileInputField.dismissDialog();
            openAadhaarDelayed("KYC Registration is an essential step towards availing any loans on the Lumora platform.", 2);
        }
    }


    /**
     * One-button dialog that cannot be cancelled and shows two description lines. The negative
     * button is hidden and disabled when the layout has one. The positive button reads try again
     * and is wired to AadhaarFailureDismissClickListener.
     */
    public class AadhaarXmlFailureDialog extends IDialogManager.WaitDialog {
        public AadhaarXmlFailureDialog(Context context, String desc, String desc2) {
            super(context);
            setContentView(R.layout.aadhaar_xml_failure_dialog);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            TextView titleTextView = findViewById(R.id.desc_text);
            TextView titleTextView2 = findViewById(R.id.desc_text_2);
            titleTextView.setText(desc);
            titleTextView2.setText(desc2);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ProtoButton okButton = findViewById(R.id.positive_button);
            ProtoButton noButton = findViewById(R.id.negative_button);
            if (noButton != null) {
                noButton.setVisibility(View.GONE);
                noButton.setEnabled(false);
            }
            okButton.setText(R.string.try_again);
            okButton.setOnClickListener(new AadhaarFailureDismissClickListener(this));
        }
    }


    private void showXmlFailureDialog(String desc, String desc2, Context context) {
        if (desc == null) return;
        if (aadhaarXmlFailureDialog == null){
            aadhaarXmlFailureDialog = new AadhaarXmlFailureDialog(context, desc, desc2);
        }
        aadhaarXmlFailureDialog.show();
    }

    /**
     * Tries to open the Aadhaar upload page 200 ms later; if that returns false, it schedules
     * another try with one fewer retry. So retries of 2 gives at most two attempts, and 0 does
     * nothing. The no-argument Handler posts to the calling thread's Looper, so the caller's
     * thread must have one.
     */
    public final void openAadhaarDelayed(final String popupText, final int retries) {
        if(retries == 0) {
            return;
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!openAadhaarUploadPage(popupText)) openAadhaarDelayed(popupText, retries-1);
            }
        }, 200);
    }

    /**
     * Returns true unless building the bundle throws; a null popupText falls back to a default
     * message about uploading Aadhaar photos.
     */
    private boolean openAadhaarUploadPage(String popupText) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("popupText", popupText == null ? "Phone Number Not Linked? Don't worry, you can also upload your Aadhaar card photos to complete your KYC." : popupText);
            bundle.putString("selectedDoc", Docs.AADHAAR_AND_BACK.name());
            bundle.putBoolean("includePan", true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
