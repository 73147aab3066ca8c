/*
 * Runs in-app payments through the Razorpay Checkout SDK, then asks the backend to capture or
 * process each payment and reacts to its reply. A caller first runs one of the init overloads to
 * set the activity, fragment, payment type and either a profile, a current-loan model or a
 * customer order with its JSON. A start method then shows a wait dialog, may store a pending
 * InappTransaction and post a sync event, and after a Handler delay opens checkout with options
 * built from lender metadata. Given a payment reference, the capture methods post to a backend
 * path ending in the merchant id, and InappRequest handles the reply by updating the record,
 * redirecting or storing flags. All of this runs on mutable fields shared between calls, so init
 * must come before a start method, and the start method before capture.
 */
package com.brarilix.app.paymentRequestHandler;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.db.InappTransaction;
import com.brarilix.app.db.Profile;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.GenericAppEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LenderActiveRecord;
import com.brarilix.app.interactor.LenderRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.SyncableDbRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.util.Config;
import com.brarilix.common.EmandateRegistrationDto;
import com.brarilix.common.LenderDto;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.RazorPayTransactionStatus;
import com.razorpay.Checkout;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles:
 * 1. E-mandate Registration
 * 2. EMI payment
 * 3. LOC payment
 */

public class PaymentRequestHandler {
    /**
     * Schedules the backend POST and GET calls. Like the other public collaborators below, it is
     * never assigned in this class and must be set before any capture or link call.
     */
    public CustomRequestHandler customRequestHandler;
    private final String TAG = this.getClass().getName();
    public AuthManager mAuthManager;
    /**
     * Set to true by both e-mandate start methods and to false only by startPayment;
     * startLOCPayment leaves it unchanged. showErrorDialog reads it to choose between the
     * cancel-dialog redirect and the generic error dialog.
     */
    public boolean isEmandatePayment = false;
    /**
     * Gold lock price text that startPayment copies from jsonObject. onResponse writes it to
     * shared preferences under "paymentLockPrice".
     */
    private String productLockPrice;
    /**
     * Set by the two order init overloads. When no current-loan model is set, startPayment uses it
     * as the user payment id and as the transaction's customer order id.
     */
    private long customerOrderId;
    /**
     * Capture paths are built as prefix + "/" + reference + "/" + last segment. For example,
     * reference "pay_1" and mid "M1" give "/get_transaction_and_capture/pay_1/M1".
     */
    private static final String RAZORPAY_TRANSACTION_CREATE_URL = "/get_transaction_and_capture";
    private static final String RAZORPAY_PROCESS_EMANDATE_URL = "/process_emandate";
    private static final String RAZORPAY_TRANSFER_TRANSACTION_URL = "/transfer_tansaction";

    /**
     * Only compared with E_MANDATE here: it picks the e-mandate processing path in the capture
     * methods and the e-mandate texts in the dialogs.
     */
    private PaymentType paymentType;
    private Fragment fragment;

    private IDialogManager.WaitDialog loadingDialog;
    /**
     * The single wait-dialog slot. showWaitingDialog replaces it without dismissing the previous
     * dialog, hideWaitingDialog dismisses and clears it, and hideDialog dismisses it but keeps the
     * reference.
     */
    private IDialogManager.WaitDialog mLoadingDialog;
    /**
     * Set only by the profile init. When it is present, getEmail prefers it over the profile held
     * in mProfileDetailModel.
     */
    private Profile mProfile;
    private ProfileDetailModel mProfileDetailModel;
    /**
     * A non-null value selects loan-repayment mode in startPayment, showPaymentSuccessDialog and
     * onResponse. The order init overloads set it to null, which selects customer-order mode.
     */
    private CurrentLoanModel mCurrentLoanModel;

    /**
     * Source of the fallback lender for e-mandate when there is no active loan.
     */
    public LenderActiveRecord lenderActiveRecord;

    /**
     * Supplies the display name, description, logo, mid and API key for a lender or the defaults,
     * and holds the decryptor for keys delivered in a DTO.
     */
    public PaymentMetadataProvider paymentMetadataProvider;
    /**
     * Written by each start method but startLOCPayment, and read when the capture URI is built, so
     * the most recent checkout wins (a LOC capture carries an earlier checkout's mid, or "null").
     */
    public String transactionMid;

    /**
     * Stores and looks up local InappTransaction rows: startPayment and startLOCPayment create
     * them, and handleLOCRepayment updates them.
     */
    public InappTransactionActiveRecord inappTransactionActiveRecord;
    public EmandateUserRegistrationDetailActiveRecord mEmandateUserRegistrationDetailActiveRecord;
    /**
     * Carries both sync requests for transactions and the diagnostic GenericAppEvent logs.
     */
    public EventBus mEventBus;
    public DynamicViewHelper dynamicViewHelper;

    /**
     * Customer-order payload from init. startPayment stores its text as the transaction notes and
     * reads customerOrderId, plus goldLockPrice, blockId and expiryTime when the gold key is
     * present.
     */
    public JSONObject jsonObject;
    private SharedPreferences sharedPreferences;
    /**
     * Settlement amount remembered by a gold order in startPayment and written to preferences as
     * "paymentAmount" after a successful capture.
     */
    private long productAmount;
    /**
     * Optional UI extras. Loader keys choose the wait-dialog title, "lender" chooses the lender,
     * and component/uri/dataUri/baseUri/domainUri drive the post-payment redirect. The order init
     * without extras leaves this field as a previous call left it, and onResponse clears it after
     * redirecting.
     */
    private JSONObject jsonObjectExtra;
    /**
     * Host activity for dialogs and checkout. It is overwritten by init, by both capture methods
     * and by openPaymentLink, and the delayed runnables read it when they run, not when they are
     * posted.
     */
    private TabActivity tabActivity;
    public LoanActiveRecord loanActiveRecord;
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    /**
     * Fetches the lender record stored under the fixed key 1L.
     */
    private LenderRecord getDefaultLender() {
        return this.lenderActiveRecord.find(1L);
    }

    /**
     * Resolves the checkout prefill email in three steps. First it uses the profile's Facebook
     * email, taking mProfile or else the profile from mProfileDetailModel, so one of these must be
     * set. If that is null or empty it asks AuthManager, whose missing-field exception is only
     * logged. If the email is still empty it falls back to the configured PAYMENT_EMAIL. Example:
     * profile email "" and AuthManager throwing gives the configuration value.
     */
    private String getEmail() {
        Profile profile = mProfile != null ? mProfile : mProfileDetailModel.getProfile();
        String email = profile.getFbEmail();
        try {
            if (email == null || email.length() <= 0) {
                email = mAuthManager.getEmail();
            }
        } catch (AuthManager.AuthFieldMissingException e) {
            Log.e(TAG, "error while getting email from AuthManager.getEmail()", e);
        }
        if (email == null || email.length() <= 0) {
            return clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.PAYMENT_EMAIL);
        }
        return email;
    }

    /**
     * Picks the lender to sign the mandate with. It takes the lender of the latest loan unless
     * there is no loan or that loan is COMPLETED, in which case it uses the default lender.
     */
    private LenderRecord getLenderForEmandate(LoanActiveRecord loanActiveRecord) {
        LenderRecord lenderRecord;
        LoanRecord loanRecord = loanActiveRecord.getLatestLoan();
        if (loanRecord != null && loanRecord.getStatus() != LoanStatus.COMPLETED) {
            lenderRecord = loanRecord.getLender();
        } else {
            lenderRecord = getDefaultLender();
        }
        return lenderRecord;
    }

    /**
     * Copies a captured LOC payment onto the local row found through notes.merchant_order_id, so
     * that row must already exist. Each key read with get or getString must be present, or a
     * JSONException goes to onResponse's catch. "amount" becomes the in-app amount, while
     * notes.settlement_amount becomes the stored amount.
     */
    private void handleLOCRepayment(JSONObject responseObject) throws JSONException {
        JSONObject notes = responseObject.getJSONObject("notes");
        String merchantTransactionId = notes.getString("merchant_order_id");
        InappTransaction inappTransaction = inappTransactionActiveRecord.getTransactionBySmartCoinTransactionId(merchantTransactionId);
        inappTransaction.setThirdPartyTransactionId(responseObject.getString("id"));
        inappTransaction.setCaptured(responseObject.getBoolean("captured"));
        inappTransaction.setInappAmount(responseObject.getLong("amount"));
        inappTransaction.setMode(inappTransaction.getPaymentMode(responseObject.getString("method")));
        inappTransaction.setCurrency(responseObject.getString("currency"));
        inappTransaction.setStatus(RazorPayTransactionStatus.getStatus(responseObject.getString("status")));
        // org.json marks JSON null with JSONObject.NULL, whose equals(null) is true. Each optional
        // field therefore becomes Java null, or 0 for fee and tax, instead of the text "null".
        inappTransaction.setRefundStatus(!responseObject.get("refund_status").equals(null) ? responseObject.getString("refund_status") : null);
        inappTransaction.setAmountRefunded(responseObject.getLong("amount_refunded"));
        inappTransaction.setDescription(!responseObject.get("description").equals(null) ? responseObject.getString("description") : null);
        inappTransaction.setCardId(!responseObject.get("card_id").equals(null) ? responseObject.getString("card_id") : null);
        inappTransaction.setBank(!responseObject.get("bank").equals(null) ? responseObject.getString("bank") : null);
        inappTransaction.setWallet(!responseObject.get("wallet").equals(null) ? responseObject.getString("wallet") : null);
        inappTransaction.setVirtualAddress(!responseObject.get("vpa").equals(null) ? responseObject.getString("vpa") : null);
        inappTransaction.setFee(!responseObject.get("fee").equals(null) ? responseObject.getLong("fee") : 0L);
        inappTransaction.setTax(!responseObject.get("tax").equals(null) ? responseObject.getLong("tax") : 0L);
        inappTransaction.setErrorCode(!responseObject.get("error_code").equals(null) ? responseObject.getString("error_code") : null);
        inappTransaction.setErrorDescription(!responseObject.get("error_description").equals(null) ? responseObject.getString("error_description") : null);
        // Razorpay's created_at is in seconds; getLongToTimestamp scales it to a Date and returns
        // null for 0.
        inappTransaction.setTransactionAuthorizationDate(PaymentRequestHandler.getLongToTimestamp(responseObject.getLong("created_at")));
        // PENDING marks the updated row for upload, and the event posted just after asks the sync
        // layer to send it.
        inappTransaction.setRestStatus(DataSyncStatus.PENDING);
        inappTransaction.setMerchantTransactionId(notes.getString("merchant_order_id"));
        inappTransaction.setAmount(notes.getLong("settlement_amount"));
        inappTransactionActiveRecord.createOrUpdate(inappTransaction);
        mEventBus.post(new DataSyncRequestEvent(inappTransaction));
    }

    /**
     * Dismisses and clears the slot only while the dialog is showing. A dialog that is already
     * hidden keeps its reference until the next showWaitingDialog replaces it.
     */
    private void hideWaitingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * An e-mandate attempt hands the fragment to the activity and redirects to the dynamic cancel
     * dialog. Any other attempt shows the payment_error header dialog, with the e-mandate
     * sign-failure texts when paymentType is E_MANDATE.
     */
    private void showErrorDialog() {
        if (isEmandatePayment) {
            tabActivity.setFragment(fragment);
            dynamicViewHelper.urlRedirection(tabActivity, "app://dynamic_dialog/dialog/", "/emandate_cancel_dialog/", null, null, null, null, null);
        } else {
            HeaderDialog dialog = tabActivity.getDialogManager().createHeaderDialog(R.layout.payment_error);
            if (paymentType != null && paymentType == PaymentType.E_MANDATE) {
                dialog.setTitle(R.string.emandate_sign_failed);
                dialog.setText(R.id.desc, R.string.emandate_sign_failed_desc);
            }
            dialog.getWindow().setBackgroundDrawable(tabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
            dialog.setBackgroundResource(R.drawable.rounded_background_header_bad_color);
            ((BaseDialogManager) tabActivity.getDialogManager()).showDialog(dialog);
        }
    }

    /**
     * Returns early in customer-order mode unless the type is E_MANDATE, so an order REPAYMENT
     * shows nothing. An empty reference also shows nothing. Otherwise it shows the in-process
     * dialog with the reference filled into payment_ref.
     */
    private void showPaymentSuccessDialog(String paymentReference) {
        if (mCurrentLoanModel == null && (paymentType == null || !paymentType.equals(PaymentType.E_MANDATE))) {
            return;
        }
        if (!paymentReference.isEmpty()) {

            HeaderDialog dialog = tabActivity.getDialogManager().createHeaderDialog(R.layout.payment_in_process);
            if (paymentType != null && paymentType == PaymentType.E_MANDATE) {
                dialog.setTitle(R.string.emandate_sign_success);
                dialog.setText(R.id.desc, R.string.emandate_sign_success_desc);
            }
            dialog.getWindow().setBackgroundDrawable(tabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
            dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);
            dialog.setText(R.id.payment_ref, paymentReference);
            ((BaseDialogManager) tabActivity.getDialogManager()).showDialog(dialog);
        }
    }

    /**
     * The title defaults to payment_processing. "loader_subscription" is checked before
     * "loader_experian", so the subscription title wins when the extras hold both keys.
     */
    private void showWaitingDialog(JSONObject jsonObjectExtra){
        mLoadingDialog = ((BaseDialogManager) tabActivity.getDialogManager()).createWaitDialog();
        mLoadingDialog.getWindow().setBackgroundDrawable(tabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        mLoadingDialog.setTitle(R.string.payment_processing);
        if (jsonObjectExtra != null) {
            if (jsonObjectExtra.has("loader_subscription")) {
                mLoadingDialog.setTitle(R.string.payment_processing_customer_order);
            } else if (jsonObjectExtra.has("loader_experian")) {
                mLoadingDialog.setTitle(R.string.payment_processing_customer_order_experian);
            }
        }
        mLoadingDialog.show();
    }

    /**
     * Pattern "yyyy-MM-dd HH:mm:ss" in the default time zone. Parsing returns null for null input
     * or for text the pattern cannot parse.
     */
    public static DateFormat YYYY_MM_DD_HH_MM_HYPHEN_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static Date stringWithTimeToTimestamp(String strDate) {
        Date mDate = null;
        if (strDate != null) {
            try {
                mDate = YYYY_MM_DD_HH_MM_HYPHEN_TIME.parse(strDate);
            } catch (ParseException e) {
                mDate = null;
            }
        }
        return mDate;
    }

    /**
     * Treats the input as epoch seconds, multiplies by 1000 and round-trips the result through the
     * same pattern, which keeps whole-second precision. Example: 90 gives the Date at 90000 ms,
     * and 0 or a negative value gives null.
     */
    public static Date getLongToTimestamp(long timeStamp) {
        if (timeStamp > 0) {
            Date dt = new Date(timeStamp * 1000L);
            String timeStampTemp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dt);
            return PaymentRequestHandler.stringWithTimeToTimestamp(timeStampTemp);
        } else {
            return null;
        }
    }

    /**
     * Starts the backend capture after checkout returns a payment reference. E_MANDATE goes to the
     * process-emandate path only when the config string "emandate_request_controller" parses as
     * true (Boolean.parseBoolean accepts "true" in any case). Every other case first shows the
     * success dialog and then posts to the capture path. The last path segment is transactionMid,
     * which the latest start method set.
     */
    public void fetchTransactionAndCapture(final TabActivity tabActivity, final String paymentReference) {
        GenericAppEvent.GenericAppEventBuilder eventBuilder = new GenericAppEvent.GenericAppEventBuilder()
                .setClassName(PaymentRequestHandler.class.getSimpleName())
                .setMethodName("fetchTransactionAndCapture")
                .setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
        mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("method starts paymentRef - %s", paymentReference)).build());
        this.tabActivity = tabActivity;
        if (paymentType != null && paymentType == PaymentType.E_MANDATE && Boolean.parseBoolean(clientConfigurationActiveRecord.getStringValue("emandate_request_controller", "false"))) {
            mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("using emandate controller, paymentRef - %s", paymentReference)).build());
            // Timeout comes from VOLLEY_TIMEOUT_IN_MS, or 180000 ms when the configuration record
            // is null.
            final CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord != null ? clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue() : 180000);
            request.uri = RAZORPAY_PROCESS_EMANDATE_URL + "/" + paymentReference + "/" + transactionMid;
            mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("request uri - %s, paymentRef - %s", request.uri, paymentReference)).build());
            InappRequest inappRequest = new InappRequest(request.uri, paymentReference, tabActivity);
            // The same InappRequest serves as both the success and the error listener, so both
            // outcomes reach the handler's shared fields.
            customRequestHandler.schedulePostRequest(request, inappRequest, inappRequest);
        } else {
            showPaymentSuccessDialog(paymentReference);
            mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("calling get transaction capture via POST, paymentRef - %s", paymentReference)).build());
            final CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord != null ? clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue() : 180000);
            request.uri = RAZORPAY_TRANSACTION_CREATE_URL + "/" + paymentReference + "/" + transactionMid;
            mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("calling get transaction capture via POST, requestUri - %s, paymentRef - %s", request.uri, paymentReference)).build());
            InappRequest inappRequest = new InappRequest(request.uri, paymentReference, tabActivity);
            customRequestHandler.schedulePostRequest(request, inappRequest, inappRequest);
        }
    }

    /**
     * Same two branches as fetchTransactionAndCapture, but for payments made through a web link.
     * The link id replaces transactionMid as the last path segment, and no event logs are posted.
     */
    public void fetchTransactionAndCaptureForWebLink(final TabActivity tabActivity, final String paymentReference, String paymentLinkId) {
        this.tabActivity = tabActivity;
        if (paymentType != null && paymentType == PaymentType.E_MANDATE && Boolean.parseBoolean(clientConfigurationActiveRecord.getStringValue("emandate_request_controller", "false"))) {
            final CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord != null ? clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue() : 180000);
            request.uri = RAZORPAY_PROCESS_EMANDATE_URL + "/" + paymentReference + "/" + paymentLinkId;
            InappRequest inappRequest = new InappRequest(request.uri, paymentReference, tabActivity);
            customRequestHandler.schedulePostRequest(request, inappRequest, inappRequest);
        } else {
            showPaymentSuccessDialog(paymentReference);
            final CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord != null ? clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue() : 180000);
            request.uri = RAZORPAY_TRANSACTION_CREATE_URL + "/" + paymentReference + "/" + paymentLinkId;
            InappRequest inappRequest = new InappRequest(request.uri, paymentReference, tabActivity);
            customRequestHandler.schedulePostRequest(request, inappRequest, inappRequest);
        }
    }

    /**
     * Only E_MANDATE is tested by name here; the other two values just differ from it.
     */
    public enum PaymentType {
        E_MANDATE,
        REPAYMENT,
        LOC_REPAYMENT,
    }

    /**
     * Dismisses the wait dialog but keeps the reference. A later hideWaitingDialog then sees
     * isShowing false and leaves the slot set.
     */
    public void hideDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Inner, non-static class, so its callbacks read and change the enclosing handler's dialog,
     * activity, preferences and extras. The uri, reference and activity it holds are stored but
     * not read by the callbacks shown.
     */
    public class InappRequest implements Response.Listener<String>, Response.ErrorListener {
        public String uri;
        public String referenceId;
        public Activity activity;

        public InappRequest(String uri, String referenceId, Activity activity) {
            this.uri = uri;
            this.referenceId = referenceId;
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            GenericAppEvent.GenericAppEventBuilder eventBuilder = new GenericAppEvent.GenericAppEventBuilder()
                    .setClassName(String.format("%s.%s", PaymentRequestHandler.class.getSimpleName(),
                            InappRequest.class.getSimpleName()))
                    .setMethodName("onErrorResponse")
                    .setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
            // error is null when the backend returned an empty body; networkResponse is null on timeouts
            String errorName = error != null ? error.getClass().getSimpleName() : null;
            // -1 stands for "no HTTP status", either because there is no error object or because
            // the error has no network response.
            int statusCode = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
            mEventBus.post(eventBuilder.setEvent("ERROR")
                    .setLog(String.format("volley error recieved from backend - %s, status code - %d", errorName, statusCode))
                    .setReason(error != null ? error.getMessage() : null).build());
            hideWaitingDialog();
        }

        @Override
        public void onResponse(String response) {
            GenericAppEvent.GenericAppEventBuilder eventBuilder = new GenericAppEvent.GenericAppEventBuilder()
                    .setClassName(String.format("%s.%s", PaymentRequestHandler.class.getSimpleName(),
                            InappRequest.class.getSimpleName()))
                    .setMethodName("onResponse")
                    .setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
            mEventBus.post(eventBuilder.setEvent("INFO")
                    .setLog(String.format("successfully returned from backend, response - %s", response)).build());
            // Hidden before parsing so the dialog closes even when the body is malformed.
            hideWaitingDialog();
            if (response != null && !response.trim().isEmpty()) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    if (responseObject.has("success") && responseObject.getBoolean("success")) {
                        if (responseObject.has("response")) {
                            JSONObject jsonObject = responseObject.getJSONObject("response");
                            if (jsonObject.has("id")) {
                                // LOC replies are recognised by the description that
                                // startLOCPayment sends to checkout.
                                if (jsonObject.has("description") && jsonObject.getString("description").equalsIgnoreCase("loc_payment")) {
                                    handleLOCRepayment(jsonObject);
                                } else {
                                    if (jsonObject.has("method") && jsonObject.getString("method").equalsIgnoreCase("emandate")) {
                                        // A successful mandate leads to the current-loan fragment,
                                        // but only in loan mode; order-mode mandates stay on the
                                        // current screen.
                                        final UrlRedirectionParam param = new UrlRedirectionParam("app://reward/native/botNavPos=Loans", "/frag/current_loan");
                                        if (mCurrentLoanModel != null) {
                                            tabActivity.getDynamicViewHelper().urlRedirection(tabActivity, param);
                                        }
                                    } else {
                                        // In loan mode a non-mandate capture does nothing further
                                        // here. In order mode the outcome is saved to default
                                        // preferences.
                                        if (mCurrentLoanModel == null) {
                                            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(tabActivity);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putBoolean("paymentStatus", true);
                                            editor.putLong("paymentAmount",productAmount);
                                            editor.putString("paymentLockPrice",productLockPrice);
                                            // commit writes the preferences synchronously, so the
                                            // values are on disk before the redirect below.
                                            editor.commit();

                                            // Redirects only when the extras name the "blb"
                                            // component. In every other case "paymentStatus" stays
                                            // true in preferences.
                                            if (jsonObjectExtra != null && "blb".equals(jsonObjectExtra.getString("component"))){
                                                final UrlRedirectionParam param = new UrlRedirectionParam(jsonObjectExtra.getString("uri"),
                                                        jsonObjectExtra.getString("dataUri"));
                                                // getString turns JSON null into the text "null", so
                                                // that text is mapped back to Java null. domainUri
                                                // is optional and defaults to the same text.
                                                param.setBaseUriString(jsonObjectExtra.getString("baseUri").equals("null") ? null : jsonObjectExtra.getString("baseUri"));
                                                String domainUri = jsonObjectExtra.optString("domainUri", "null");
                                                param.setDomainUri("null".equals(domainUri) ? null : domainUri);
                                                dynamicViewHelper.urlRedirection(tabActivity.getCurrentSubFragment().getContext(), param);
                                                // The status flag is removed once the redirect has
                                                // consumed it, and clearing the extras stops a later
                                                // capture from repeating the redirect.
                                                sharedPreferences.edit().remove("paymentStatus").commit();
                                                jsonObjectExtra = null;
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged and reported to the event bus; the dialog is
                    // already hidden and the user gets no message.
                    mEventBus.post(eventBuilder.setEvent("ERROR")
                            .setLog(String.format("error while parsing the json for razorpay transaction response, %s", e.getClass().getSimpleName()))
                            .setReason(e.getMessage()).build());
                    Log.e(PaymentRequestHandler.this.TAG, "error while parsing the json for razorpay transaction response {}", e);
                }
            } else {
                // A null or blank body takes the error path with a null error, which logs a null
                // class name and status -1.
                onErrorResponse(null);
            }
        }
    }

    /**
     * Failure path for an opened payment: it hides the wait dialog, shows the error dialog that
     * fits isEmandatePayment, and logs the description to logcat and Crashlytics.
     */
    public void onPaymentError(int i, String s, TabActivity activity) {
        hideWaitingDialog();
        showErrorDialog();
        Log.e(TAG, "getting payment error after initiate the transaction {}" + s);
        FirebaseCrashlytics.getInstance().log("getting payment error after initiate the transaction {}" + s);
    }

    /**
     * Turns the backend's reply body into a web payment page address, for example "abc" gives
     * webAppUrl + "/p?id=abc", and opens it through the res_web redirect. Errors leave the screen
     * unchanged.
     */
    public class LinkListener implements Response.Listener<String>, Response.ErrorListener {
        @Override
        public void onResponse(String response) {
            final String url = Config.webAppUrl + "/p?id=" + response;
            if (url != null) {
                dynamicViewHelper.urlRedirection(tabActivity, "app://reward/res_web/", url, null, null, null, null, null);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    }

    /**
     * Requests the payment-page id with a GET; the reply goes to LinkListener.
     */
    private void getUserPaymentLink() {
        final CustomRequestHandler.UserRequest linkRequest = new CustomRequestHandler.UserRequest(clientConfigurationActiveRecord != null ? clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue() : 180000);
        linkRequest.uri = "/inapp_transaction/openPaymentPage";
        LinkListener linkListener = new LinkListener();
        customRequestHandler.scheduleGetRequest(linkRequest, linkListener, linkListener);
    }

    /**
     * Profile-only setup. It leaves mCurrentLoanModel and mProfileDetailModel as earlier calls
     * left them, so the mode depends on those earlier values.
     */
    public void init(final Profile profile, TabActivity activity, Fragment fragment, PaymentType paymentType, DynamicViewHelper dynamicViewHelper) {
        this.mProfile = profile;
        this.tabActivity = activity;
        this.paymentType = paymentType;
        this.fragment = fragment;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    /**
     * Loan-repayment setup: the loan model supplies the next payment and the lender, and the
     * profile model supplies email and phone.
     */
    public void init(final CurrentLoanModel currentLoanModel, ProfileDetailModel profileDetailModel, TabActivity activity, Fragment fragment, PaymentType paymentType, DynamicViewHelper dynamicViewHelper) {
        this.mCurrentLoanModel = currentLoanModel;
        this.mProfileDetailModel = profileDetailModel;
        this.tabActivity = activity;
        this.paymentType = paymentType;
        this.fragment = fragment;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    /**
     * Customer-order setup without extras. It forces order mode by clearing the loan model, and
     * jsonObject must carry customerOrderId for startPayment.
     */
    public void init(final long customerOrderId, ProfileDetailModel profileDetailModel, TabActivity activity, Fragment fragment, PaymentType paymentType, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper) {
        this.mCurrentLoanModel = null;
        this.customerOrderId = customerOrderId;
        this.mProfileDetailModel = profileDetailModel;
        this.tabActivity = activity;
        this.paymentType = paymentType;
        this.fragment = fragment;
        this.jsonObject = jsonObject;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    /**
     * Customer-order setup with extras, which can name the lender, choose the loader text and
     * describe the redirect after capture.
     */
    public void init(final long customerOrderId, ProfileDetailModel profileDetailModel, TabActivity activity, Fragment fragment, PaymentType paymentType, JSONObject jsonObject, JSONObject jsonObjectExtra, DynamicViewHelper dynamicViewHelper) {
        this.mCurrentLoanModel = null;
        this.customerOrderId = customerOrderId;
        this.mProfileDetailModel = profileDetailModel;
        this.tabActivity = activity;
        this.paymentType = paymentType;
        this.fragment = fragment;
        this.jsonObject = jsonObject;
        this.jsonObjectExtra = jsonObjectExtra;
        this.dynamicViewHelper = dynamicViewHelper;
    }

    /**
     * Sends the user to the in-app web payments section instead of native checkout.
     */
    public void openPaymentLink(TabActivity activity, DynamicViewHelper dynamicViewHelper) {
        this.dynamicViewHelper = dynamicViewHelper;
        this.tabActivity = activity;
        dynamicViewHelper.urlRedirection(activity, new UrlRedirectionParam("app://reward/native/", "/frag/payments_web/section/new"));
    }

    /**
     * Opens a zero-amount recurring emandate checkout for the given order and customer ids after a
     * 500 ms delay. The Handler is bound to the calling thread's Looper, so the caller needs one,
     * normally the main thread. The mid of the chosen lender is saved for the later process call.
     * Any exception becomes a toast and a Crashlytics record, and the wait dialog is not dismissed
     * here.
     */
    public void startEmandatePayment(final String transactionId, final String recurringPayment, final double amount, final LoanActiveRecord loanActiveRecord) {
        isEmandatePayment = true;
        showWaitingDialog(jsonObjectExtra);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final JSONObject options = new JSONObject();
                final Checkout checkout = new Checkout();

                final Activity activity = tabActivity;
                try {
                    LenderRecord lenderRecord = getLenderForEmandate(loanActiveRecord);
                    options.put("name", paymentMetadataProvider.getDisplayNameFromLenderOrDefault(lenderRecord, true));
                    options.put("description", paymentMetadataProvider.getDescriptionFromLenderOrDefault(lenderRecord, true));
                    options.put("image", paymentMetadataProvider.getLogoUrlFromLenderOrDefault(lenderRecord, true));
                    options.put("currency", "INR");
                    options.put("amount", 0);
                    options.put("order_id", transactionId);
                    options.put("customer_id", recurringPayment);
                    options.put("method", "emandate");
                    options.put("recurring", "1");

                    JSONObject notes = new JSONObject();
                    // The same mid goes into the checkout notes and into transactionMid, so the
                    // backend path names the merchant this mandate was opened for.
                    transactionMid = paymentMetadataProvider.getMidFromLenderOrDefault(lenderRecord, true);
                    notes.put("mid", transactionMid);
                    options.put("notes", notes);

                    checkout.setKeyID(paymentMetadataProvider.getApiKeyFromLenderOrDefault(lenderRecord, true));
                    checkout.open(activity, options);

                } catch (Exception e) {
                    final String errorMessage = "Error in e-Mandate payment: ";
                    Toast.makeText(activity, errorMessage + e.getMessage(), Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 500);
    }

    /**
     * Variant of the e-mandate checkout where the backend DTO supplies every value. It adds loanId
     * and lenderId to the notes and delivers the API key encrypted.
     */
    public void startEmandatePaymentBlb(final EmandateRegistrationDto emandateRegistrationDto){


        GenericAppEvent.GenericAppEventBuilder eventBuilder = new GenericAppEvent.GenericAppEventBuilder()
                .setClassName(PaymentRequestHandler.class.getSimpleName())
                .setMethodName("startEmandatePaymentBlb")
                .setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
        mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("method starts, emandateRegistrationDto - %s",
                emandateRegistrationDto.toString())).build());
        isEmandatePayment = true;
        showWaitingDialog(jsonObjectExtra);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final JSONObject options = new JSONObject();
                final Checkout checkout = new Checkout();

                final Activity activity = tabActivity;
                try {
                    mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("entered checkout thread, emandateRegistrationDto - %s",
                            emandateRegistrationDto.toString())).build());
                    options.put("name", emandateRegistrationDto.getDisplayName());
                    options.put("description", emandateRegistrationDto.getDescription());
                    options.put("image", emandateRegistrationDto.getLogoImgUrl());
                    options.put("currency", "INR");
                    options.put("amount", 0);
                    options.put("order_id", emandateRegistrationDto.getOrderId());
                    options.put("customer_id", emandateRegistrationDto.getCustomerId());
                    options.put("method", "emandate");
                    options.put("recurring", "1");

                    JSONObject notes = new JSONObject();
                    transactionMid = emandateRegistrationDto.getMid();
                    notes.put("mid", transactionMid);
                    notes.put("loanId", emandateRegistrationDto.getLoanId());
                    notes.put("lenderId", emandateRegistrationDto.getLenderId());
                    options.put("notes", notes);
                    mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("options - %s", options.toString())).build());
                    String encryptedKey = emandateRegistrationDto.getApiKey();
                    mEventBus.post(eventBuilder.setEvent("INFO").setLog(String.format("encryptedKey - %s", encryptedKey)).build());
                    // The DTO's key is decrypted before it is given to Checkout; a decryption
                    // failure lands in the catch below.
                    String apiKey = paymentMetadataProvider.aesEncryption.decrypt(encryptedKey);
                    checkout.setKeyID(apiKey);
                    checkout.open(activity, options);
                } catch (Exception e) {
                    final String errorMessage = "Error in e-Mandate payment: ";
                    Toast.makeText(activity, errorMessage + e.getMessage(), Toast.LENGTH_SHORT).show();
                    mEventBus.post(eventBuilder.setEvent("ERROR").setLog(String.format("error caught while opening rzp checkout. Error - %s", e.getClass().getSimpleName()))
                            .setReason(e.getMessage()).build());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 500);
    }

    /**
     * Creates the local INITIATE/PENDING row and posts a sync event before opening checkout, so
     * the attempt is stored even if checkout never opens. The delay is 2000 ms. This path sets
     * neither isEmandatePayment nor transactionMid, and it sets no key on Checkout.
     */
    public void startLOCPayment(final long userId, final String paymentMethod, final long inappAmount, final long settlementAmount) {
        showWaitingDialog(jsonObjectExtra);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A ten-character id taken from a hyphen-free random UUID. For example
                // "123e4567-e89b-…" gives "123e4567e8".
                String merchantTransactionId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 10);
                InappTransaction inappTransaction = new InappTransaction();
                inappTransaction.setAmount(settlementAmount);
                inappTransaction.setInappAmount(inappAmount);
                inappTransaction.setMode(inappTransaction.getPaymentMode(paymentMethod));
                inappTransaction.setMerchantTransactionId(merchantTransactionId);
                inappTransaction.setStatus(RazorPayTransactionStatus.INITIATE);
                inappTransaction.setRestStatus(DataSyncStatus.PENDING);
                final Activity activity = tabActivity;
                try {
                    inappTransactionActiveRecord.createOrUpdate(inappTransaction);
                    mEventBus.post(new DataSyncRequestEvent(inappTransaction));
                    final Checkout checkout = new Checkout();
                    final JSONObject options = new JSONObject();

                    options.put("description", "loc_payment");
                    options.put("image", "https://cdn.payments.example/images/logo.png");
                    options.put("currency", "INR");
                    // The amount is sent as a decimal string of the long, for example 50000
                    // becomes "50000".
                    options.put("amount", "" + inappAmount);
                    options.put("method", paymentMethod);
                    final JSONObject prefill = new JSONObject();
                    prefill.put("email", getEmail());
                    prefill.put("method", paymentMethod);
                    JSONObject notes = new JSONObject();
                    notes.put("user_id", userId);
                    notes.put("settelment_amount", settlementAmount);
                    options.put("notes", notes);
                    options.put("prefill", prefill);
                    JSONObject theme = new JSONObject();
                    theme.put("hide_topbar", "true");
                    options.put("theme", theme);

                    checkout.open(activity, options);
                } catch (Exception e) {
                    final String errorMessage = "Error in payment: ";
                    Toast.makeText(activity, errorMessage + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "error during start LOC payment {}", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 2000);
    }

    /**
     * Opens an EMI or customer-order checkout 2000 ms after the call. Loan mode shows the wait
     * dialog immediately, while order mode shows it only after hiding the bottom sheet, just
     * before checkout. The local INITIATE row is saved and synced before checkout opens.
     */
    public void startPayment(final double emiAmount, final String paymentMethod, final long settlementAmount) {
        isEmandatePayment = false;
        if (mCurrentLoanModel != null) {
            showWaitingDialog(jsonObjectExtra);
        }

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String merchantTransactionId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 10);
                final long userPaymentId;
                if (mCurrentLoanModel != null) {
                    SyncableDbRecord nextPayment = mCurrentLoanModel.getNextPayment();
                    // With no upcoming payment the id is 0, and it is still written to the row and
                    // the notes.
                    userPaymentId = nextPayment != null ? nextPayment.getRemoteId() : 0L;
                } else {
                    userPaymentId = customerOrderId;
                }

                InappTransaction inappTransaction = new InappTransaction();
                inappTransaction.setAmount(settlementAmount);
                // Math.round gives the nearest whole unit, so 499.5 becomes 500, and the same
                // value is sent as the checkout amount.
                inappTransaction.setInappAmount(Math.round(emiAmount));
                inappTransaction.setMode(inappTransaction.getPaymentMode(paymentMethod));
                inappTransaction.setMerchantTransactionId(merchantTransactionId);
                inappTransaction.setStatus(RazorPayTransactionStatus.INITIATE);
                inappTransaction.setRestStatus(DataSyncStatus.PENDING);
                inappTransaction.setUserPaymentId(userPaymentId);
                // A failure here, such as a null jsonObject, is only logged. The notes step later
                // reads jsonObject again and would then fall into the outer catch.
                if (mCurrentLoanModel == null) {
                    try {
                        inappTransaction.setNotes(jsonObject.toString());
                        inappTransaction.setCustomerOrderId(customerOrderId);
                    } catch (Exception e) {
                        Log.e(TAG, "customerOrder error before db sync {}", e);
                    }
                }
                final Activity activity = tabActivity;
                try {
                    inappTransactionActiveRecord.createOrUpdate(inappTransaction);
                    mEventBus.post(new DataSyncRequestEvent(inappTransaction));
                    final Checkout checkout = new Checkout();
                    final Profile profile = mProfileDetailModel.getProfile();
                    final JSONObject options = new JSONObject();

                    options.put("currency", "INR");
                    options.put("amount", Math.round(emiAmount));
                    final JSONObject prefill = new JSONObject();
                    prefill.put("email", getEmail());
                    prefill.put("contact", profile.getPhoneNumber());
                    prefill.put("method", paymentMethod);
                    final JSONObject notes = new JSONObject();
                    notes.put("merchant_order_id", merchantTransactionId);
                    notes.put("user_payment_id", userPaymentId);
                    notes.put("settelment_amount", settlementAmount);
                    LenderDto lenderDto;
                    if (mCurrentLoanModel == null) {
                        // jsonObject must hold customerOrderId.
                        // The gold page's order (init without extra) names no lender: the default one is used.
                        lenderDto = jsonObjectExtra != null && jsonObjectExtra.has("lender")
                                ? SerializerUtility.fromJson(jsonObjectExtra.getString("lender"), LenderDto.class) : null;
                        notes.put("customerOrderId", jsonObject.getLong("customerOrderId"));
                        transactionMid = paymentMetadataProvider.getMidFromLenderOrDefault(lenderDto);
                        // Gold orders add lock details to the notes and remember the amount and
                        // price that onResponse writes to preferences.
                        if (jsonObject.has("goldLockPrice")) {
                            notes.put("goldLockPrice", jsonObject.getDouble("goldLockPrice"));
                            notes.put("blockId", jsonObject.getString("blockId"));
                            notes.put("expiryTime", jsonObject.getString("expiryTime"));
                            productAmount = settlementAmount;
                            productLockPrice = jsonObject.getString("goldLockPrice");
                            dynamicViewHelper.hideBottomSheet();
                        }
                        // Computed from the same lender as transactionMid above, so the notes and
                        // the capture path carry the same mid.
                        notes.put("mid", paymentMetadataProvider.getMidFromLenderOrDefault(lenderDto));
                        options.put("name", paymentMetadataProvider.getDisplayNameFromLenderOrDefault(lenderDto));
                        options.put("description", paymentMetadataProvider.getDescriptionFromLenderOrDefault(lenderDto));
                        options.put("image", paymentMetadataProvider.getLogoUrlFromLenderOrDefault(lenderDto));
                        options.put("notes", notes);
                        options.put("prefill", prefill);
                        JSONObject theme = new JSONObject();
                        theme.put("hide_topbar", "true");
                        options.put("theme", theme);

                        checkout.setKeyID(paymentMetadataProvider.getApiKeyFromLenderOrDefault(lenderDto));
                        dynamicViewHelper.hideBottomSheet();
                        showWaitingDialog(jsonObjectExtra);
                    } else {
                        // Loan mode uses the lender of the current loan for the mid, branding and
                        // key.
                        LenderRecord lenderRecord = mCurrentLoanModel.getLenderRecord();
                        transactionMid = paymentMetadataProvider.getMidFromLenderOrDefault(lenderRecord, false);
                        notes.put("mid", transactionMid);
                        options.put("name", paymentMetadataProvider.getDisplayNameFromLenderOrDefault(lenderRecord, false));
                        options.put("description", paymentMetadataProvider.getDescriptionFromLenderOrDefault(lenderRecord, false));
                        options.put("image", paymentMetadataProvider.getLogoUrlFromLenderOrDefault(lenderRecord, false));
                        options.put("notes", notes);
                        options.put("prefill", prefill);
                        JSONObject theme = new JSONObject();
                        theme.put("hide_topbar", "true");
                        options.put("theme", theme);

                        checkout.setKeyID(paymentMetadataProvider.getApiKeyFromLenderOrDefault(lenderRecord, false));
                    }

                    checkout.open(activity, options);
                } catch (Exception e) {
                    final String errorMessage = "Error in payment: ";
                    Toast.makeText(activity, errorMessage + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "error during start payment {}", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 2000);
    }

    /**
     * Uses the web payment page instead of native mandate checkout when the host activity enables
     * web-link redirection. tabActivity must already be set, normally by init.
     */
    public void startPaymentForEmandateWrapper(final String transactionId, final String recurringPayment, final double amount, final LoanActiveRecord loanActiveRecord){
        if(tabActivity.isWebLinkRedirectionEnabled()){
            openPaymentLink(tabActivity, dynamicViewHelper);
        } else {
            startEmandatePayment(transactionId, recurringPayment, amount, loanActiveRecord);
        }
    }

    /**
     * Same choice between the web page and native checkout, for EMI and order payments.
     */
    public void startPaymentWrapper(final double emiAmount, final String paymentMethod, final long settlementAmount) {
        if (tabActivity.isWebLinkRedirectionEnabled())
            openPaymentLink(tabActivity, dynamicViewHelper);
        else
            startPayment(emiAmount, paymentMethod, settlementAmount);
    }
}
