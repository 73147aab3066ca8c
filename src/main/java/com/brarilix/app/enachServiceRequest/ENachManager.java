/*
 * Runs a two-step mandate flow over Volley callbacks. fetchDocumentIdForEsign shows the listener's
 * waiting dialog and posts to the create-document endpoint with the active profile's remote id.
 * ENachRequest parses the reply: a successful reply carrying a response id starts e-sign through
 * ENachServicesImpl, and every other reply ends in the error dialog.
 * fetchDocumentByDocumentIdForMandateValidation marks the local ENACH user file CLOUD_SUCCESS,
 * shows the success dialog, then posts to the download endpoint, whose callbacks change nothing.
 * setListener must run before fetchDocumentIdForEsign, because that method and ENachRequest use
 * listener with no null check.
 */
package com.brarilix.app.enachServiceRequest;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.moengage.richnotification.internal.DefaultActionUpdaterKt;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.db.Profile;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.common.UserFileStatus;
import com.brarilix.common.UserFileType;
import com.smartcoin.enach.services.ENachServices;
import com.smartcoin.enach.services.ENachServicesImpl;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ENachManager {

    /**
     * Holds the runtime class name and is read by both inner classes through ENachManager.this
     * when they log parse failures.
     */
    private final String TAG = getClass().getName();

    public EventBus mEventBus;

    public CustomRequestHandler customRequestHandler;

    public ProfileActiveRecord mProfileActiveRecord;

    public UserFileActiveRecord mUserFileActiveRecord;

    /**
     * May be null. Both request builders then fall back to a 180000 ms timeout instead of reading
     * the configured value.
     */
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    private static final String DOCUMENT_DOWNLOAD_URL = "/payments/download_document";

    /**
     * Ends with a slash so the remote id can be appended directly: for a remote id of 42, the
     * request uri becomes "/payments/create_document/42".
     */
    private static final String DOCUMENT_CREATE_URL = "/payments/create_document/";

    private IDialogManager.WaitDialog mLoadingDialog;

    /**
     * Replaced with a new ENachServicesImpl on every successful create-document response. It is
     * cast back to the implementation type to call startEsign.
     */
    private ENachServices eNachHandler;

    /**
     * Required by fetchDocumentIdForEsign and by every ENachRequest outcome, so it has to be set
     * before the first request.
     */
    private ENachListner listener;

    public void setListener(ENachListner listener) {
        this.listener = listener;
    }

    /**
     * The active profile must exist, because getRemoteId is called on it without a check. The
     * waiting dialog shown here is hidden only by the ENachRequest callbacks.
     */
    public void fetchDocumentIdForEsign(Fragment baseFragment, TabActivity tabActivity) {

        listener.showWaitingDialog();

        Profile activeProfile = mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);

        // The timeout in milliseconds is the configured VOLLEY_TIMEOUT_IN_MS truncated to an int,
        // or 180000 (three minutes) when no configuration record was injected.
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord == null ? 180000 : clientConfigurationActiveRecord.getValue( ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
        ENachRequest eNachRequest = null;
        request.uri = new StringBuilder(DOCUMENT_CREATE_URL).append(activeProfile.getRemoteId()).toString();
        // One ENachRequest serves as both the success and the error listener, so it keeps the
        // fragment that starts e-sign and the activity that shows error dialogs.
        eNachRequest = new ENachRequest(request.uri, activeProfile.getRemoteId(), baseFragment, tabActivity);

        customRequestHandler.schedulePostRequest(request, eNachRequest, eNachRequest);
    }

    public void fetchDocumentByDocumentIdForMandateValidation(TabActivity tabActivity) {
        // The local file is set to CLOUD_SUCCESS and the success dialog is shown before the
        // download request is sent. Neither depends on that request's outcome, which its callbacks
        // ignore.
        UserFileRecord esignUserFile = mUserFileActiveRecord.getUserFile(UserFileType.ENACH.getFileName());
        esignUserFile.setStatus(UserFileStatus.CLOUD_SUCCESS);
        mUserFileActiveRecord.createOrUpdate(esignUserFile);
        showEsignSuccessDialog(tabActivity);
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord == null
                ? 180000
                : clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
        ENachDocumentDownloadRequest downloadRequest = null;
        request.uri = DOCUMENT_DOWNLOAD_URL;
        downloadRequest = new ENachDocumentDownloadRequest(DOCUMENT_DOWNLOAD_URL,
                "", tabActivity);
        customRequestHandler.schedulePostRequest(request, downloadRequest, downloadRequest);
    }

    /**
     * Reads the profile again on each call instead of reusing the one found when the request was
     * made.
     */
    private String getPhoneNumber(){
        Profile profile = mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
        return profile.getPhoneNumber();
    }

    public void nextFragment(TabActivity tabActivity) {
        tabActivity.closeCurrentSubFragment();
    }

    /**
     * Does nothing when tabActivity is null. The dialog cannot be closed by touching outside it,
     * so its negative button is the way out: it dismisses the dialog and closes the current
     * sub-fragment.
     */
    private void showEsignSuccessDialog(TabActivity tabActivity) {
        if (null != tabActivity) {
            HeaderDialog headerDialog = tabActivity.getDialogManager().createHeaderDialog(R.layout.esign_success);
            ((BaseDialogManager) tabActivity.getDialogManager()).showDialog(headerDialog);
            headerDialog.setCanceledOnTouchOutside(false);
            headerDialog.setNegativeButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    headerDialog.dismiss();
                    nextFragment(tabActivity);
                }
            });
        }
    }

    /**
     * desc must not be null, because isEmpty is called on it. An empty desc shows the default
     * failure text; otherwise the server message replaces it.
     */
    public void showErrorDialog(TabActivity tabActivity, String desc) {
        HeaderDialog headerDialog = tabActivity.getDialogManager().createHeaderDialog(R.layout.payment_error);
        headerDialog.setTitle(R.string.e_nach_registration_failed);
        if (desc.isEmpty()) {
            headerDialog.setText(R.id.desc, R.string.e_nach_registration_failed_info);
        } else {
            headerDialog.setText(R.id.desc, desc);
        }
        ((BaseDialogManager) tabActivity.getDialogManager()).showDialog(headerDialog);
    }
    /**
     * Handles the create-document reply. It hides the waiting dialog on each path before it starts
     * e-sign or shows an error.
     */
    public class ENachRequest implements
            Response.Listener<String>, Response.ErrorListener {
        public String uri;
        public long profileId;
        public Fragment fragment;
        public TabActivity tabActivity;

        public ENachRequest(String uri, long profileId, Fragment fragment,
                            TabActivity tabActivity) {
            this.uri = uri;
            this.profileId = profileId;
            this.fragment = fragment;
            this.tabActivity = tabActivity;
        }

        @Override
        public void onResponse(String response) {
            // A null or whitespace-only body is handled like a network error. onErrorResponse
            // ignores its argument, so passing null is fine.
            if (null != response && !response.trim().isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply with "success" missing or false takes the else branch, which may
                    // show a server message.
                    if (jsonObject.has("success") == true
                            && jsonObject.getBoolean("success") == true) {
                        if (jsonObject.has("response")) {
                            final JSONObject object = jsonObject
                                    .getJSONObject("response");
                            if (object.has("id")) {
                                String id = object.getString("id");

                                eNachHandler = new ENachServicesImpl();
                                // The waiting dialog is hidden before the e-sign screen is
                                // launched from the fragment with the returned id and the
                                // profile's phone number.
                                listener.hideWaitingDialog();
                                ((ENachServicesImpl)eNachHandler).startEsign(fragment, id, getPhoneNumber());
                            } else {
                                listener.hideWaitingDialog();
                                showErrorDialog(tabActivity, "");
                            }
                        } else {
                            listener.hideWaitingDialog();
                            showErrorDialog(tabActivity, "");
                        }
                    } else {
                        // Stays empty unless the failed reply has a response.message. In that case
                        // showErrorDialog falls back to the default failure text.
                        String message = "";
                        if (jsonObject.has("response")) {
                            final JSONObject object = jsonObject
                                    .getJSONObject("response");

                            // A toast is shown only when "response" carries a "message".
                            if (object.has("message")) {
                                message = object.getString("message");
                                DefaultActionUpdaterKt.showToast(message, fragment.getContext());
                            }
                        }
                        listener.hideWaitingDialog();
                        showErrorDialog(tabActivity, message);
                    }
                } catch (JSONException e) {
                    // Malformed JSON, a non-boolean "success" or a non-object "response" all end
                    // here, because each of them throws JSONException.
                    Log.e(ENachManager.this.TAG,
                            "can not parse mandate response to json", e);
                    listener.hideWaitingDialog();
                    showErrorDialog(tabActivity, "");
                }
            } else{
                onErrorResponse(null);
            }
        }


        @Override
        public void onErrorResponse(VolleyError error) {
            listener.hideWaitingDialog();
            showErrorDialog(tabActivity, "");
        }

    }

    /**
     * Handles the download reply without any dialog. A success reply, a parse failure or an empty
     * body all leave the state as it is; a parse failure is only logged.
     */
    public class ENachDocumentDownloadRequest implements
            Response.Listener<String>, Response.ErrorListener {

        public String uri;
        public String profileId;
        public TabActivity tabActivity;

        public ENachDocumentDownloadRequest(String uri, String profileId,
                                            TabActivity tabActivity) {
            this.uri = uri;
            this.profileId = profileId;

            this.tabActivity = tabActivity;

        }

        @Override
        public void onResponse(String response) {
            if (null != response && !response.trim().isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("success")
                            && jsonObject.getBoolean("success") == true) {
                        // nothing to do on success
                    }
                } catch (JSONException e) {
                    Log.e(ENachManager.this.TAG,
                            "can not parse mandate response to json {}"
                                    + response, e);
                    e.printStackTrace();
                }
            } else{
                onErrorResponse(null);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    }


    /**
     * Implemented by the caller to show and hide waiting UI around the create-document request.
     */
    public interface ENachListner {
        void showWaitingDialog();
        void hideWaitingDialog();
    }
}
