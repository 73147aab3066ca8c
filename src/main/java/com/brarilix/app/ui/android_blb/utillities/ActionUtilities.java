package com.brarilix.app.ui.android_blb.utillities;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.OtpRequestEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.BuyGoldData;
import com.brarilix.app.ui.android_blb.dataModel.FreeGoldData;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.brarilix.app.ui.fragment.GoldWithdrawFragment;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.common.EmandateRegistrationDto;
import com.brarilix.common.LenderDto;
import com.fenbelix.core.fragment.SubFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.smartcoin.chatlibrary.ChatHandlerFactory;
import com.smartcoin.chatlibrary.ChatHandlerImpl;
import com.smartcoin.chatlibrary.ChatListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.ui.actions.BuyGoldPaymentTask;
import app.ui.actions.HideWaitingDialogTask;
import app.ui.actions.HideWaitingTask;
import app.ui.actions.QuietErrorListener;
import app.ui.actions.RedirectResponseListener;
import app.ui.actions.RedirectResponseListener2;
import app.ui.actions.ScheduleRequestTask;
import app.ui.actions.ShowErrorTask;
import app.ui.actions.StartTransactionTask;
import in.rebase.app.BaseApplication;
import in.rebase.app.R;

/**
 * The actions a server-driven view can run. DynamicViewHelper.processButtonAction matches the
 * action string against ViewAction and calls into here; the builders call the request helpers
 * (auto refresh, paging, rewards) directly.
 */
public class ActionUtilities {

    /**
     * Action names, matched as prefixes of the action string in declaration order. No name may be
     * a prefix of a later one, or the later one is never reached.
     */
    public enum ViewAction {
        SHARE_WHATSAPP("share_whatsapp"),                                   // 0
        CLOSE_DYNAMIC_DIALOG("close_dynamic_dialog"),                       // 1
        CLOSE_REJECT_LOAN_DIALOG("close_reject_loan_dialog"),               // 2
        JSON_REDIRECT("json_redirect"),                                     // 3
        OPEN_DIALOG("open_dialog"),                                         // 4
        LOAD_DIALOG_VIEW("load_dialog_view"),                               // 5
        REFER_WHATSAPP("refer_whatsapp"),                                   // 6
        SHARE_REFERRAL_CODE("share_referral_code"),                         // 7
        SHARE_SMS("share_sms"),                                             // 8
        SHARE_OTHERS("share_others"),                                       // 9
        CLOSE_LOAN_OFFER_DIALOG("close_loan_offer_dialog"),                 // 10
        CLOSE_DIALOG_AND_REDIRECT("close_dialog_and_redirect"),             // 11, 25 characters
        CLOSE_BOTTOMSHEET_DIALOG("close_bottom_sheet_dialog"),              // 12
        OPEN_BOTTOMSHEET_DIALOG("open_bottom_sheet_dialog"),                // 13
        OPEN_PASSWORD_BOTTOMSHEET_DIALOG("open_password_bottom_sheet_dialog"), // 14
        BACK_PRESS("back_press"),                                           // 15
        TOGGLE_CHECKBOX("toggle_checkbox"),                                 // 16
        SUBMIT_FORM_DATA("submit_form_data"),                               // 17
        SUBMIT_LOAN_FORM_DATA("submit_loan_form_data"),                     // 18
        CLOSE_SUB_FRAGMENT("close_sub_fragment"),                           // 19
        REFRESH_FRAGMENT("refresh_fragment"),                               // 20
        UPDATE_PAY_AMOUNT("update_pay_amount"),                             // 21
        MOBILE_VALIDATION("mobile_validation"),                             // 22
        LOAD_BOTTOM_SHEET("load_bottom_sheet"),                             // 23
        DISMISS_BOTTOM_SHEET("dismiss_bottom_sheet"),                       // 24
        CHANGE_LOAN_DETAILS("change_loan_details"),                         // 25
        CONFIRM_LOAN_TRANCHE("confirm_loan_tranche"),                       // 26
        PRIVACY_POLICY("privacy_policy"),                                   // 27
        FAQ_SEARCH("faq_search"),                                           // 28
        ACTION_NOT_FOUND("action_not_found"),                               // 29
        EMAIL_SUPPORT("email_support"),                                     // 30
        EMAIL_WITH_SUBJECT("email_with_subject"),                           // 31
        CALL_SUPPORT("call_support"),                                       // 32
        TERMS_AND_CONDITIONS("terms_and_conditions"),                       // 33
        ENABLE_FAQ_SEARCH("enable_faq_search"),                             // 34
        OPEN_CHAT("open_chat"),                                             // 35
        SHOW_CHAT_BOTTOM_LAYOUT("show_chat_bottom_layout"),                 // 36
        LIVE_CHAT("live_chat"),                                             // 37, 9 characters
        CHANGE_DURATION_SELECTION("change_duration_selection"),             // 38
        LOC_PAYMENT("loc_payment"),                                         // 39
        MULTIPLE_ACTIONS("multiple_actions"),                               // 40
        NAVIGATE_LOAN_FRAGMENT("navigate_loan_fragment"),                   // 41
        SCROLL_TO_INSURANCE("scroll_to_insurance"),                         // 42
        DISCOUNT_CODE_CHANGED("discount_code_changed"),                     // 43
        PAGE_NOT_FOUND("page_not_found"),                                   // 44
        CHECK_COUPON_CODE("check_coupon_code"),                             // 45
        REMOVE_DISCOUNT("remove_discount"),                                 // 46
        OFFER_ZONE_BACK("offer_zone_back"),                                 // 47
        CLOSE_OFFER_ZONE("close_offer_zone"),                               // 48
        APPLY_OFFER_ZONE("apply_offer_zone"),                               // 49
        APPLY_OFFER_COUPON("apply_offer_coupon"),                           // 50
        CLOSE_DIALOG_OPEN_PAGE("close_dialog_open_page"),                   // 51
        REJECT_LOAN("reject_loan"),                                         // 52
        SCROLL_TO_POSITION("scroll_to_position"),                           // 53
        RAZORPAY_EMANDATE("razorpay_emandate"),                             // 54
        RAZORPAY_GET_REQUEST("razorpay_get_request"),                       // 55
        POST_REQUEST("post_request"),                                       // 56
        GET_REQUEST("get_request"),                                         // 57
        CLOSE_DIALOG_REDIRECT("close_dialog_redirect"),                     // 58
        CLOSE_FRAGMENT_REDIRECT("close_fragment_redirect"),                 // 59
        RESERVED_60("reserved_60"),                                         // 60
        VERIFY_PDF_PASSWORD("verify_pdf_password"),                         // 61
        UPLOAD_BANK_STATEMENT("upload_bank_statement"),                     // 62
        HELP_AND_SUPPORT("help_and_support"),                               // 63
        GO_BACK_THEN_REDIRECT("go_back_then_redirect"),                     // 64, 21 characters
        TOGGLE_INSURANCE_COVER("toggle_insurance_cover"),                   // 65
        EDIT_TEXT_MESSAGE("edit_text_message"),                             // 66
        EDIT_TEXT_ERROR("edit_text_error"),                                 // 67
        PAYMENT_GATEWAY_RAZORPAY("payment_gateway_razorpay"),               // 68
        SAVINGS_TRANSACTION("savings_transaction"),                         // 69
        REDEEM_FREE_GOLD("redeem_free_gold"),                               // 70
        SELL_GOLD("sell_gold"),                                             // 71
        BANK_SELECTED("bank_selected"),                                     // 72
        OLYV_BANK_SELECTED("olyv_bank_selected"),                           // 73
        GOAL_SEEK_BAR_PROGRESS("goal_seek_bar_progress"),                   // 74
        SHOW_GOAL_DETAILS("show_goal_details"),                             // 75
        SHOW_OLYV_GOAL_DETAILS("show_olyv_goal_details"),                   // 76
        GOAL_FREQUENCY_SELECTED("goal_frequency_selected"),                 // 77
        OLYV_GOAL_FREQUENCY_SELECTED("olyv_goal_frequency_selected"),       // 78
        RESERVED_79("reserved_79"),                                         // 79
        OPEN_PAYMENT_PAGE("open_payment_page"),                             // 80
        DOWNLOAD_DOCUMENT("download_document"),                             // 81
        EDIT_TEXT_LIST("edit_text_list"),                                   // 82
        EDIT_TEXT_DATA("edit_text_data"),                                   // 83
        INSURANCE_DETAILS("insurance_details"),                             // 84
        DOWNLOAD_FILE("download_file"),                                     // 85
        OPEN_URL_IN_BROWSER("open_url_in_browser"),                         // 86
        DOWNLOAD_PDF("download_pdf"),                                       // 87
        SEND_EMAIL("send_email"),                                           // 88
        CALL_PHONE("call_phone"),                                           // 89
        OPEN_BROWSER("open_browser"),                                       // 90
        GOLD_SELL_AMOUNT_INPUT("gold_sell_amount_input"),                   // 91
        GOLD_SELL_QUANTITY_INPUT("gold_sell_quantity_input"),               // 92
        CHAT_WAIT_REDIRECT("chat_wait_redirect"),                           // 93
        MARK_TAX_RESIDENT("mark_tax_resident"),                             // 94
        ENABLE_DISABLE_VIEW("enable_disable_view"),                         // 95
        CHANGE_VISIBILITY("change_visibility"),                             // 96
        ROTATE_VIEW("rotate_view"),                                         // 97
        LOAN_AGREEMENT("loan_agreement"),                                   // 98
        REFRESH_BLB_PAGE("refresh_blb_page"),                               // 99
        CHECK_USER_REQUIREMENT("check_user_requirement"),                   // 100
        APPLICATION_FLOW("application_flow"),                               // 101
        BS_LOAN_APPLICATION_FLOW("bs_loan_application_flow"),               // 102
        RESERVED_103("reserved_103"),                                       // 103
        SUBMIT_BLOCKING_FLOW("submit_blocking_flow"),                       // 104
        RESERVED_105("reserved_105"),                                       // 105
        RATING_STAR_CLICK("rating_star_click"),                             // 106
        USER_RATING_SUBMIT_CLICK("user_rating_submit_click"),               // 107
        HOME_SCREEN_RATING_SUBMIT_CLICK("home_screen_rating_submit_click"), // 108
        IN_APP_REVIEW("in_app_review"),                                     // 109
        CHECK_APP_UPDATE("check_app_update"),                               // 110
        OPEN_PLAY_STORE("open_play_store"),                                 // 111
        SHOW_TOAST("show_toast"),                                           // 112
        GOOGLE_SIGN_IN("google_sign_in"),                                   // 113
        GOOGLE_SIGN_UP("google_sign_up"),                                   // 114
        SHOW_FORM_SUBMIT_ERROR("show_form_submit_error"),                   // 115
        START_COUNT_DOWN_TIMER("start_count_down_timer"),                   // 116
        SHOW_INFO_WAIT_DIALOG("show_info_wait_dialog"),                     // 117
        INFO_FOUND_DIALOG("info_found_dialog"),                             // 118
        INFO_NOT_FOUND_DIALOG("info_not_found_dialog"),                     // 119
        TOGGLE_VIEW("toggle_view"),                                         // 120
        NO_ACTION("no_action"),                                             // 121
        HIDE_VIEW("hide_view"),                                             // 122
        REACHED_PIN_STAGE("reached_pin_stage"),                             // 123
        VERIFY_OTP_BEFORE_LOAN("verify_otp_before_loan"),                   // 124
        OPEN_NOTIFICATION_SETTINGS("open_notification_settings"),           // 125
        SHOW_NOTIFICATION_PERMISSION_INAPP("show_notification_permission_inapp"), // 126
        CHECK_NOTIFICATION_PERMISSION("check_notification_permission"),     // 127
        RESERVED_128("reserved_128"),                                       // 128
        CLOSE_BOTTOM_SHEET_IN_SECONDS("close_bottom_sheet_in_seconds"),     // 129
        SLIDE_UP_ANIMATION("slide_up_animation"),                           // 130
        CLEAR_APP_DATA("clear_app_data"),                                   // 131
        START_TIMER("start_timer"),                                         // 132
        GIFT_GOLD_TIMER("gift_gold_timer"),                                 // 133
        UPDATE_TEXTS("update_texts"),                                       // 134
        RESERVED_135("reserved_135"),                                       // 135
        SEND_LOCATION_DATA("send_location_data"),                           // 136
        FETCH_LOCATION("fetch_location"),                                   // 137
        SELECT_SUBSCRIPTION_CARD("select_subscription_card"),               // 138
        SELECT_V3_SUBSCRIPTION_CARD("select_v3_subscription_card"),         // 139
        GIFT_GOLD_BUTTON_VIEW("gift_gold_button_view"),                     // 140
        USER_RESPONSE("user_response"),                                     // 141
        SET_PREFERENCE("set_preference"),                                   // 142
        EMAIL_LOGS("email_logs"),                                           // 143, 10 characters
        CALL_DEFAULT_PAGE("call_default_page"),                             // 144
        CHANGE_LOCALE("change_locale"),                                     // 145
        CLOSE_NEW_OFFER_ZONE("close_new_offer_zone"),                       // 146
        OPEN_UPI("open_upi");                                               // 147

        private final String value;

        ViewAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Receives the result of an OTP check started from a server-driven OTP field.
     */
    public interface OTPResponse {
        void onOTPResponse(com.brarilix.app.events.OtpResponseEvent event);
    }

    public final String TAG = ActionUtilities.class.getSimpleName();

    /**
     * Hash of the child spec of the auto-refresh view built last. A scheduled refresh whose view
     * was replaced by another spec stops instead of rebuilding a view nobody shows.
     */
    private static String currentAutoRefreshHash;

    @Inject
    public CustomRequestHandler customRequestHandler;
    @Inject
    public AuthManager authManager;
    @Inject
    public FileUploadUtil fileUploadUtil;
    @Inject
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    @Inject
    public EventBus mEventBus;
    @Inject
    public ProfileActiveRecord profileActiveRecord;
    @Inject
    public Context context;
    @Inject
    public ClientConfigurationActiveRecord mClientConfig;
    @Inject
    public LoanActiveRecord mLoanActiveRecord;
    @Inject
    public DynamicViewHelper dynamicViewHelper;
    @Inject
    public UserFileActiveRecord userFileActiveRecord;
    @Inject
    public SharedPreferences mSharedPreferences;
    @Inject
    public ChatHandlerFactory chatHandlerFactory;

    /**
     * The OTP resend countdown, or the timer started by start_count_down_timer. Cancelled when a
     * bottom sheet closes.
     */
    public CountDownTimer countDownTimer;

    private DynamicDialog waitDialog;
    private DynamicDialog waitingDialog;
    private String resendHintViewId;
    private String resendViewId;
    private long resendMillis = 30000L;

    /**
     * Injects the application's collaborators, then keeps the given context (usually the
     * activity) so dialogs open on it.
     */
    public ActionUtilities(Context context) {
        ((BaseApplication) context.getApplicationContext()).applicationComponent.inject(this);
        this.context = context;
    }

    /**
     * As above; with useGivenHelper the actions run on the caller's helper (its page state and
     * open sheets) instead of the injected one.
     */
    public ActionUtilities(Context context, boolean useGivenHelper, DynamicViewHelper helper) {
        this(context);
        if (useGivenHelper && helper != null) {
            this.dynamicViewHelper = helper;
        }
    }

    private int volleyTimeout() {
        return mClientConfig == null ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
    }

    private TabActivity tab() {
        return dynamicViewHelper.getTabActivity(context);
    }

    private String config(String key) {
        return mClientConfig == null ? null : mClientConfig.getValue(key);
    }

    private static View view(String id) {
        return id == null || DynamicViewFragment.viewMap == null ? null : DynamicViewFragment.viewMap.get(id);
    }

    private void redirect(String uri, String dataUri) {
        dynamicViewHelper.urlRedirection(context, new UrlRedirectionParam(uri, dataUri));
    }

    /**
     * Redirects to {uri, dataUri[, baseUri, domainUri]} given as a JSON object.
     */
    private void redirectFromJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            UrlRedirectionParam param = new UrlRedirectionParam(object.optString("uri", null), object.optString("dataUri", object.optString("data_uri", null)));
            param.setBaseUriString(object.optString("baseUri", null));
            param.setDomainUri(object.optString("domainUri", null));
            if (param.getUri() != null) {
                dynamicViewHelper.urlRedirection(context, param);
            }
        } catch (JSONException e) {
            Log.e(TAG, "not a redirect: " + json, e);
        }
    }

    /* ---------------------------------------------------------------- wait dialogs */

    public void showWaitDialog(Context context) {
        hideDialog();
        waitDialog = addWaitDialogForFormSubmit(context);
        if (dynamicViewHelper.isActivityRunning(context)) {
            waitDialog.show();
        }
    }

    public void hideDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }

    public void hideWaitingDial() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        waitingDialog = null;
        hideDialog();
    }

    /**
     * A loading dialog the caller shows: it cannot be cancelled, so a form is not posted twice.
     */
    public DynamicDialog addWaitDialogForFormSubmit(Context context) {
        // A dialog needs the shell's window; callers may hold the application context (RedirectionManager's).
        TabActivity tabActivity = dynamicViewHelper.getTabActivity(context);
        DynamicDialog dialog = new DynamicDialog(tabActivity != null ? tabActivity : context);
        dialog.setContentView(R.layout.dialog_wait);
        dialog.setCancelable(false);
        return dialog;
    }

    public DynamicDialog showWaitDialogForChat(TabActivity tabActivity) {
        DynamicDialog dialog = new DynamicDialog(tabActivity);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(tabActivity).inflate(R.layout.dialog_wait_chat, null);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setMessage(" Hope Our Resolution Was Helpful.");
        dialog.setTitle("Thank You");
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        return dialog;
    }

    private void showWaitingDialog() {
        waitingDialog = addWaitDialogForFormSubmit(context);
        if (dynamicViewHelper.isActivityRunning(context)) {
            waitingDialog.show();
        }
    }

    /* ---------------------------------------------------------------- share */

    /**
     * Builds a short link to the referral page carrying the user's referral code, then hands it
     * to the share target of the action (ShareLinkListener). share_referral_code
     * only copies the code.
     */
    public void handleShare(TabActivity tabActivity, Context context, ViewAction action) {
        String code = dynamicViewHelper.getUserCrn();
        if (action == ViewAction.SHARE_REFERRAL_CODE) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("referral_code", code));
            Toast.makeText(context, code, Toast.LENGTH_SHORT).show();
            return;
        }
        String format = config("referral_share_message");
        if (format == null) {
            format = context.getString(R.string.refer_and_earn_with_smartCoin) + " %s";
        }
        String domain = config("referral_link_domain");
        if (domain == null) {
            // Without the link domain of the client config no short link can be made.
            Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            return;
        }
        String imageUrl = config("referral_share_image");
        Dialog dialog = addWaitDialogForFormSubmit(tabActivity);
        dialog.show();
        Uri link = Uri.parse(domain + "/refer?referral_code=" + code);
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix(domain)
                .buildShortDynamicLink()
                .addOnCompleteListener(new ShareLinkListener(this, action, format, tabActivity, dialog, imageUrl));
    }

    /* ---------------------------------------------------------------- support, FAQ, chat */

    public void getPrivacyPolicy(TabActivity tabActivity) {
        dynamicViewHelper.urlRedirection(tabActivity, new UrlRedirectionParam(BlbConfig.BLB_FRAG_HIDE_BOTTOM_NAV, BlbConfig.PRIVACY_POLICY_URI));
    }

    public void getTermsAndConditions(TabActivity tabActivity) {
        dynamicViewHelper.urlRedirection(tabActivity, new UrlRedirectionParam(BlbConfig.BLB_FRAG_HIDE_BOTTOM_NAV, BlbConfig.TNC_URI));
    }

    /**
     * Opens the FAQ page filtered by the query; an empty query does nothing.
     */
    public void searchFaqQuery(TabActivity tabActivity, Context context, String query) {
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        tabActivity.setAnalytForFaqSearch(context, query);
        String dataUri = "/FAQ/frag/faq/section/faq?type=SEARCH&query=" + URLEncoder.encode(query.trim(), StandardCharsets.UTF_8);
        dynamicViewHelper.urlRedirection(context, new UrlRedirectionParam(BlbConfig.BLB_FRAG_HIDE_BOTTOM_NAV, dataUri));
    }

    public void enableFaqSearchButton(TabActivity tabActivity) {
        tabActivity.enableOrDisableFaqSearchButton();
    }

    /**
     * Stores the FAQ language; FAQ pages opened afterwards ask for it.
     */
    public void setFaqLanguagePref(String language, TabActivity tabActivity) {
        tabActivity.setFaqLanguagePref(language);
    }

    public void getSupportEmailIntent(TabActivity tabActivity) {
        getSupportEmailIntent(tabActivity, config("support_email"));
    }

    public void getSupportEmailIntent(Context context, String email) {
        startEmail(context, email, null, null);
    }

    public void getSupportEmailIntentWithSubject(TabActivity tabActivity, String subject) {
        startEmail(tabActivity, config("support_email"), subject, null);
    }

    /**
     * Opens the mail app addressed to support with the given logs as the body.
     */
    public void getGenericEmailSender(TabActivity tabActivity, String logs) {
        startEmail(tabActivity, config("support_email"), "Logs " + dynamicViewHelper.getUserCrn(), Uri.decode(logs));
    }

    private void startEmail(Context context, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email)));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        startActivity(context, intent);
    }

    public void getSupportPhoneIntent(TabActivity tabActivity) {
        getSupportPhoneIntent(tabActivity, config("support_phone"));
    }

    public void getSupportPhoneIntent(Context context, String phone) {
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    private void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            Log.e(TAG, " error " + e);
        }
    }

    /**
     * Opens the support chat: the user is signed in to chat first, then a support thread opens.
     */
    public void openChatPage(TabActivity tabActivity) {
        startChat(tabActivity, null, null);
    }

    /**
     * Starts a support chat about the issue picked in the support spinners (chatSupportId), under
     * the user's name: signs the user in to chat when needed, creates the thread and opens it.
     */
    public void startChat(TabActivity tabActivity, String name, Long chatSupportId) {
        tabActivity.onButtonClick(tabActivity.getCurrentSubFragment(), "start_chat", chatSupportId == null ? "chat" : String.valueOf(chatSupportId));
        ChatHandlerImpl chatHandler = chatHandler();
        String threadName = name != null && !name.trim().isEmpty() ? name.trim() : "Support";
        ChatSessionListener listener = new ChatSessionListener();
        listener.onSignedIn = () -> chatHandler.createChat(threadName, dynamicViewHelper.getUserCrn());
        listener.onThread = threadId -> chatHandler.openChat(tabActivity, threadId, chatSupportId);
        // An account made on an earlier run is only registered: it signs in before the thread is made.
        listener.onRegistered = () -> {
            if (chatHandler.isAuthenticated()) listener.onSignedIn.run();
            else chatHandler.login(chatEmail(), chatPassword());
        };
        listener.onFailure = error -> Toast.makeText(tabActivity, tabActivity.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        chatHandler.setListener(listener);
        if (chatHandler.isAuthenticated()) {
            listener.onSignedIn.run();
        } else {
            chatHandler.register(chatEmail(), chatPassword());
        }
    }

    /**
     * Creates (or finds) the user's chat account once; the listener hears the outcome and the
     * preference firebase_uid_synced is set on success.
     */
    public void syncFirebaseUser(DynamicViewHelper.FirebaseSyncListener syncListener) {
        ChatHandlerImpl chatHandler = chatHandler();
        ChatSessionListener listener = new ChatSessionListener();
        listener.onSignedIn = () -> {
            mSharedPreferences.edit().putBoolean("firebase_uid_synced", true).apply();
            syncListener.onSuccess();
        };
        listener.onFailure = error -> syncListener.onError();
        chatHandler.setListener(listener);
        chatHandler.register(chatEmail(), chatPassword());
    }

    /**
     * The factory's handler, bound to the application context on first use (as the user
     * component does for its chat wrapper).
     */
    private ChatHandlerImpl chatHandler() {
        if (chatHandlerFactory.getChatHandler() == null) {
            chatHandlerFactory.chatHandler = new ChatHandlerImpl(context.getApplicationContext());
        }
        return chatHandlerFactory.getChatHandler();
    }

    /**
     * The chat account is the user's customer reference at the chat domain of the client config.
     */
    private String chatEmail() {
        String domain = config("chat_user_domain");
        return dynamicViewHelper.getUserCrn() + "@" + (domain != null ? domain : "users.chat.invalid");
    }

    private String chatPassword() {
        // Firebase takes passwords of six characters or more, which a user id alone may not have.
        return dynamicViewHelper.getUserCrn() + authManager.getUserId();
    }

    /**
     * Turns the chat handler's callbacks into the three outcomes a chat action waits for.
     */
    public static final class ChatSessionListener implements ChatListener {
        Runnable onSignedIn = () -> { };
        Runnable onRegistered = () -> onSignedIn.run();
        java.util.function.Consumer<String> onThread = threadId -> { };
        java.util.function.Consumer<Throwable> onFailure = error -> { };

        @Override
        public void onRegisterComplete() {
            onRegistered.run();
        }

        @Override
        public void onRegisterError(Throwable throwable) {
            onFailure.accept(throwable);
        }

        @Override
        public void onLoginComplete() {
            onSignedIn.run();
        }

        @Override
        public void onLoginError(Throwable throwable) {
            onFailure.accept(throwable);
        }

        @Override
        public void onCreateChatComplete(String threadId) {
            onThread.accept(threadId);
        }

        @Override
        public void onCreateChatError(Throwable throwable) {
            onFailure.accept(throwable);
        }

        @Override
        public void onUnreadMessagesComplete(boolean hasUnreadMessages) {
        }

        @Override
        public void onUnreadMessagesError(Throwable throwable) {
        }
    }

    /* ---------------------------------------------------------------- requests */

    /**
     * GET of a user path whose answer {uri, dataUri} is the page to open next.
     */
    public void getSyncedFragmentLoad(String url, Context context) {
        showWaitDialog(context);
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(volleyTimeout());
        request.uri = url.startsWith("/") ? url : "/" + url;
        RedirectResponseListener redirect = new RedirectResponseListener(this);
        customRequestHandler.scheduleGetRequest(request, response -> {
            hideDialog();
            redirect.onResponse(response);
        }, error -> {
            hideDialog();
            Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * GET of url while a waiting dialog shows. The answer {uri, dataUri} is opened; a uri given
     * here replaces the answer's.
     */
    public void getRequestForRazorPay(String url, String uri, Context context, TabActivity tabActivity) {
        showWaitingDialog();
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(volleyTimeout());
        request.uri = url;
        RazorPayResponseListener listener = new RazorPayResponseListener(this, tabActivity, uri);
        customRequestHandler.scheduleGetRequest(request, listener, listener);
    }

    /**
     * POSTs body to url; the answer {uri, dataUri} is opened.
     */
    public void genericPostRequest(String url, String domainUri, String body, TabActivity tabActivity) {
        showWaitingDialog();
        PostResponseListener listener = new PostResponseListener(this, tabActivity);
        tabActivity.sendPostRequest(url, domainUri, body == null ? "" : body, listener, listener, com.android.volley.Request.Priority.HIGH);
    }

    /**
     * Posts the user's answer (a JSON object) to user_response; the answer {uri, dataUri} is
     * opened.
     */
    public void handleUserResponse(String response) {
        tab().sendPostRequest("/user_response", null, response, new RedirectResponseListener2(this), QuietErrorListener.INSTANCE, com.android.volley.Request.Priority.HIGH);
    }

    /**
     * Asks the back end which requirement the user still has to meet and opens that page.
     */
    public void checkForUserRequirement(ProfileDetailModel profileDetailModel) {
        if (profileDetailModel == null || profileDetailModel.getProfile() == null) {
            getSyncedFragmentLoad("/frag/user_requirement", context);
            return;
        }
        getSyncedFragmentLoad("/frag/user_requirement?profileId=" + profileDetailModel.getProfile().getId(), context);
    }

    /**
     * Runs each {uri, dataUri} of the JSON array after the action name, in order.
     */
    public void multipleActions(TabActivity tabActivity, String dataUriString, ViewData viewData) {
        String[] split = dataUriString.split("/", 2);
        if (split.length < 2) {
            return;
        }
        try {
            JSONArray actions = new JSONArray(split[1]);
            for (int i = 0; i < actions.length(); i++) {
                JSONObject object = actions.getJSONObject(i);
                UrlRedirectionParam param = new UrlRedirectionParam(object.getString("uri"), object.optString("dataUri", null));
                param.setBaseUriString(object.optString("baseUri", null));
                param.setDomainUri(object.optString("domainUri", viewData != null ? viewData.getDomainUri() : null));
                param.setData(viewData);
                dynamicViewHelper.urlRedirection(tabActivity, param);
            }
        } catch (JSONException e) {
            Log.e(TAG, "multipleActions: " + dataUriString, e);
        }
    }

    /**
     * Dismisses the open dialog and opens the {uri, dataUri} JSON.
     */
    public void closeDialogRedirect(TabActivity tabActivity, String json) {
        if (tabActivity.getDynamicDialog() != null && tabActivity.getDynamicDialog().isShowing()) {
            tabActivity.getDynamicDialog().dismiss();
        }
        redirectFromJson(json);
    }

    /* ---------------------------------------------------------------- auto refresh and paging */

    public static String getHashForAutoRefresh(String spec) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(spec.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format(Locale.US, "%02x", b));
            }
            return builder.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return Integer.toHexString(spec.hashCode());
        }
    }

    public void setCurrentAutoRefreshHash(String hash) {
        currentAutoRefreshHash = hash;
    }

    /**
     * After refreshMs, either redirects (a redirection param) or fetches routeUri again and puts
     * the answer in layout. count is how many refreshes are left.
     */
    public void refreshView(int refreshMs, String routeUri, LinearLayout layout, Long initTime, SubFragment subFragment,
                            UrlRedirectionParam redirectionParam, int count) {
        if (count <= 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(
                new ScheduleRequestTask(this, routeUri, initTime, redirectionParam, subFragment, layout, refreshMs, count),
                refreshMs);
    }

    public boolean isSubFragSame(SubFragment subFragment) {
        TabActivity tabActivity = tab();
        return tabActivity != null && subFragment != null && tabActivity.getCurrentSubFragment() == subFragment;
    }

    /**
     * The refreshed spec (one component object, or a page whose first component is used) replaces
     * the layout's view, and the next refresh is scheduled while the page is still shown.
     */
    public void onScheduledRequestResponse(SubFragment subFragment, LinearLayout layout, int refreshMs, String routeUri,
                                           Long initTime, UrlRedirectionParam redirectionParam, int count, String response) {
        if (!isSubFragSame(subFragment)) {
            return;
        }
        try {
            // A page answer (an array) refreshes with its first component.
            JSONObject spec = response.trim().startsWith("[") ? new JSONArray(response).getJSONObject(0) : new JSONObject(response);
            String hash = getHashForAutoRefresh(spec.toString());
            View view = new ComponentBuilderFactory().getBuilder(spec.getString("component_view_type"))
                    .buildView(context, BlbConfig.BLB_FRAG, spec, dynamicViewHelper);
            layout.removeAllViews();
            layout.addView(view);
            currentAutoRefreshHash = hash;
        } catch (JSONException e) {
            Log.e(TAG, "auto refresh: " + response, e);
        }
        refreshView(refreshMs, routeUri, layout, initTime, subFragment, redirectionParam, count - 1);
    }

    /**
     * Next page of a paged list: GET url under the given base path.
     */
    public void getTransactionList(String url, String baseUri, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        CustomRequestHandler.BlbRequest request = new CustomRequestHandler.BlbRequest(volleyTimeout(), baseUri);
        request.uri = url;
        customRequestHandler.scheduleGetRequest(request, listener, errorListener);
    }

    /**
     * Reports the points a spin earned; the answer names what to show next.
     */
    public void updateRewards(String rewards, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(volleyTimeout());
        request.uri = "/rewards/update?rewardPoints=" + rewards;
        customRequestHandler.schedulePostRequest(request, listener, errorListener);
    }

    /* ---------------------------------------------------------------- payments */

    /**
     * Creates the gold order at the spec's dataUri, then starts the UPI payment for it
     * (BuyGoldOrderListener, BuyGoldPaymentTask).
     */
    public void buyGold(Context context, TabActivity tabActivity, BuyGoldData buyGoldData) {
        showWaitDialog(context);
        Map<String, String> params = new HashMap<>();
        params.put("amount", buyGoldData.getAmount());
        params.put("goldQuantity", buyGoldData.getGoldQuantity());
        params.put("goldLockPrice", buyGoldData.getGoldLockPrice());
        params.put("blockId", buyGoldData.getBlockId());
        params.put("userGoalId", buyGoldData.getUserGoalId());
        params.put("uiSource", buyGoldData.getUiSource());
        BuyGoldOrderListener listener = new BuyGoldOrderListener(this, buyGoldData, tabActivity);
        tabActivity.sendPostRequest(buyGoldData.getDataUri(), buyGoldData.getDomainUri(), params, listener, listener, com.android.volley.Request.Priority.HIGH);
    }

    /**
     * Creates a savings order at params' orderUri, then starts its payment (SavingsOrderListener,
     * StartTransactionTask).
     */
    public void startTransactionOnSavings(Context context, TabActivity tabActivity, Map<String, String> params) {
        showWaitDialog(context);
        SavingsOrderListener listener = new SavingsOrderListener(this, params, tabActivity);
        tabActivity.sendPostRequest(params.get("orderUri"), params.get("domainUri"), params, listener, listener, com.android.volley.Request.Priority.HIGH);
    }

    /**
     * Redeems reward points for gold at the spec's uri and opens the result popup.
     */
    public void redeemGold(Context context, TabActivity tabActivity, FreeGoldData freeGoldData) {
        Map<String, String> params = new HashMap<>();
        params.put("rewardPoints", String.valueOf(freeGoldData.getRewardPoints()));
        params.put("goldPrice", String.valueOf(freeGoldData.getGoldPricePerMG()));
        params.put("goldQuantity", freeGoldData.getGoldQuantity());
        tabActivity.sendPostRequest(freeGoldData.getUri(), freeGoldData.getDomainUri(), params, response -> {
            hideDialog();
            UrlRedirectionParam param = new UrlRedirectionParam(freeGoldData.getPopupUri(), freeGoldData.getPopupDataUri());
            param.setBaseUriString(freeGoldData.getPopupBaseUri());
            dynamicViewHelper.urlRedirection(context, param);
        }, error -> {
            hideDialog();
            Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        }, com.android.volley.Request.Priority.HIGH);
    }

    /**
     * Sells gold at the locked price: posts the sell form to params' uri, then shows the sale's
     * answer in the wait dialog as the native sell screen does.
     */
    public void sellGold(Context context, Map<String, String> params) {
        Map<String, String> form = new HashMap<>(params);
        View amount = view("editTextAmount");
        View quantity = view("editTextQuantity");
        if (amount instanceof TextView) {
            form.put("amount", ((TextView) amount).getText().toString());
        }
        if (quantity instanceof TextView) {
            form.put("quantityInMG", ((TextView) quantity).getText().toString());
        }
        showWaitDialog(context);
        DynamicDialog dialog = waitDialog;
        tab().sendPostRequest(params.get("uri"), params.get("domainUri"), form, response -> GoldWithdrawFragment.showSellResult(context, dialog,
                "PAID".equals(SerializerUtility.fromJson(response, Map.class).get("customer_order_status")),
                () -> tab().getCurrentSubFragment().closeCurrentSubfragment()), error -> {
            hideDialog();
            Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        }, com.android.volley.Request.Priority.HIGH);
    }

    /**
     * Pays the line-of-credit due: {appId, amount, requestId}.
     */
    public void startLocPayment(TabActivity tabActivity, String json) throws JSONException {
        JSONObject object = new JSONObject(Uri.decode(json));
        tabActivity.startPaymentForLOC(dynamicViewHelper.getProfileDetailModel().getProfile(), object.getLong("appId"),
                object.getLong("amount"), tabActivity.getCurrentSubFragment(), object.optString("requestId", null));
    }

    public void startRazorpayEmandatePaymentFlow(TabActivity tabActivity, String json) {
        EmandateRegistrationDto dto = SerializerUtility.fromJson(Uri.decode(json), EmandateRegistrationDto.class);
        tabActivity.startPaymentForEmandateBlb(dto, tabActivity.getCurrentSubFragment());
    }

    /**
     * Opens the web payment page, or the BLB one when openButton asks for the in-app page.
     */
    public void openPaymentPage(TabActivity tabActivity, boolean openButton) {
        if (openButton) {
            dynamicViewHelper.urlRedirection(tabActivity, new UrlRedirectionParam(BlbConfig.BLB_FRAG_HIDE_BOTTOM_NAV, BlbConfig.BLB_WEB_PAYMENT));
        } else {
            tabActivity.startWebPayment();
        }
    }

    /**
     * Opens a UPI app; when none takes the intent, the fallback {uri, dataUri} opens instead.
     */
    public void openUpi(String upiIntent, String fallBackUrlRedirection) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upiIntent));
        try {
            tab().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            redirectFromJson(fallBackUrlRedirection);
        }
    }

    /* ---------------------------------------------------------------- documents and links */

    public void downloadGenericFile(TabActivity tabActivity, Map<String, String> params) {
        dynamicViewHelper.downloadFileHelper.startDownload(tabActivity, params.get("uri"));
    }

    public void downloadPdf(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrlInBrowser(context, url);
        }
    }

    public void openUrlInBrowser(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openBrowser(String url) {
        openUrlInBrowser(tab(), url);
    }

    /**
     * Opens the agreement of the user's loan.
     */
    public void loanAgreement() {
        redirect(BlbConfig.BLB_FRAG_HIDE_BOTTOM_NAV, "/frag/loan_agreement");
    }

    /* ---------------------------------------------------------------- view state */

    public void enableDisableView(String id, boolean enabled) {
        View v = view(id);
        if (v != null) {
            v.setEnabled(enabled);
            v.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    public void changeVisibility(String id, int visibility) {
        View v = view(id);
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    public void rotate(String id, float degrees) {
        View v = view(id);
        if (v != null) {
            v.animate().rotation(degrees).setDuration(300).start();
        }
    }

    /**
     * "id/text": puts text in the field.
     */
    public void editTextMessage(String data) {
        String[] split = data.split("/", 2);
        View v = view(split[0]);
        if (v instanceof TextView && split.length == 2) {
            ((TextView) v).setText(split[1]);
        }
    }

    /**
     * "id/message": shows message as the field's error.
     */
    public void showEditTextError(String data) {
        String[] split = data.split("/", 2);
        View v = view(split[0]);
        if (v instanceof EditText && split.length == 2) {
            ((EditText) v).setError(split[1]);
            v.requestFocus();
        }
    }

    /**
     * "id/[..]": the JSON array becomes the field's suggestions.
     */
    public void updateEditTextList(String data) {
        String[] split = data.split("/", 2);
        View v = view(split[0]);
        if (!(v instanceof AutoCompleteTextView) || split.length < 2) {
            return;
        }
        try {
            JSONArray array = new JSONArray(split[1]);
            List<String> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getString(i));
            }
            ((AutoCompleteTextView) v).setAdapter(new ArrayAdapter<>(context, R.layout.search_dropdown_text_view, R.id.dropdown_item, items));
        } catch (JSONException e) {
            Log.e(TAG, "updateEditTextList: " + data, e);
        }
    }

    /**
     * "id/text": replaces the field's text and moves the cursor to its end.
     */
    public void updateEditTextData(String data) {
        String[] split = data.split("/", 2);
        View v = view(split[0]);
        if (v instanceof EditText && split.length == 2) {
            ((EditText) v).setText(split[1]);
            ((EditText) v).setSelection(split[1].length());
        }
    }

    /**
     * {id: message}: shows the server's verdict on each form field.
     */
    public void showFormSubmitError(String json) {
        try {
            JSONObject errors = new JSONObject(json);
            Iterator<String> keys = errors.keys();
            while (keys.hasNext()) {
                String id = keys.next();
                View v = view(id);
                if (v instanceof EditText) {
                    ((EditText) v).setError(errors.getString(id));
                } else if (v instanceof TextView) {
                    ((TextView) v).setText(errors.getString(id));
                    v.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "showFormSubmitError: " + json, e);
        }
    }

    public void refreshBlBPage() {
        if (tab().getCurrentSubFragment() instanceof DynamicViewFragment) {
            ((DynamicViewFragment) tab().getCurrentSubFragment()).refreshPage();
        }
    }

    /* ---------------------------------------------------------------- OTP and timers */

    public void sendOtpEvent() {
        mEventBus.post(new OtpRequestEvent());
    }

    /**
     * hintViewId=..&resendViewId=..&seconds=..: starts the OTP resend countdown on those views.
     */
    public void startCountDownTimer(String data) {
        Map<String, String> params = dynamicViewHelper.getQueryParamFromDataUri(data);
        resendHintViewId = params.get("hintViewId");
        resendViewId = params.get("resendViewId");
        if (params.containsKey("seconds")) {
            resendMillis = Long.parseLong(params.get("seconds")) * 1000L;
        }
        startCountDown(context, false);
    }

    /**
     * Counts the resend wait down on the views named by start_count_down_timer; restart is a
     * resend that the user asked for.
     */
    public void startCountDown(Context context, boolean restart) {
        View hint = view(resendHintViewId);
        View resend = view(resendViewId);
        if (!(hint instanceof TextView) || !(resend instanceof TextView)) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = restart
                ? new OtpResendRestartCountDown(this, resendMillis, 1000L, (TextView) hint, (TextView) resend, null, context)
                : new OtpResendCountDown(this, resendMillis, 1000L, (TextView) hint, (TextView) resend, null, context);
        countDownTimer.start();
    }

    /**
     * viewId=..&endTime=epoch ms (or seconds=..): shows the time left as mm:ss; at the end the
     * optional uri/dataUri opens.
     */
    public void startTimer(Map<String, String> params) {
        runTimer(params, null);
    }

    /**
     * As startTimer; when the gift gold timer ends its button (buttonViewId) shows in place of
     * the timer.
     */
    public void giftGoldTimer(Map<String, String> params) {
        runTimer(params, params.get("buttonViewId"));
    }

    private void runTimer(Map<String, String> params, String showOnFinishId) {
        View timerView = view(params.get("viewId"));
        if (!(timerView instanceof TextView)) {
            return;
        }
        long millis = params.containsKey("endTime")
                ? Long.parseLong(params.get("endTime")) - System.currentTimeMillis()
                : Long.parseLong(params.getOrDefault("seconds", "0")) * 1000L;
        TextView textView = (TextView) timerView;
        new CountDownTimer(Math.max(millis, 0), 1000L) {
            @Override
            public void onTick(long left) {
                long seconds = left / 1000L;
                textView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                textView.setText("00:00");
                View button = view(showOnFinishId);
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                }
                if (params.get("uri") != null && isActivityShowing()) {
                    redirect(params.get("uri"), params.get("dataUri"));
                }
            }
        }.start();
    }

    private boolean isActivityShowing() {
        return dynamicViewHelper.isActivityRunning(context);
    }

    /**
     * showViewId / hideViewId: swaps the gift gold button's views.
     */
    public void giftGoldButtonView(Map<String, String> params) {
        changeVisibility(params.get("hideViewId"), View.GONE);
        changeVisibility(params.get("showViewId"), View.VISIBLE);
    }

    /**
     * viewId=..&duration=ms: the view slides up into place.
     */
    public void startSlideUpAnimation(Context context, Map<String, String> params) {
        View v = view(params.get("viewId"));
        if (v == null) {
            return;
        }
        float from = v.getHeight() > 0 ? v.getHeight() : context.getResources().getDisplayMetrics().heightPixels / 4f;
        v.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", from, 0f);
        animator.setDuration(Long.parseLong(params.getOrDefault("duration", "500")));
        animator.start();
    }

    /**
     * selectedId=..&prefix=..: outlines the chosen subscription card among those whose id starts
     * with prefix, and keeps the choice in the form value subscription_selected.
     */
    public void selectSubscriptionCard(Map<String, String> params) {
        selectCard(params, false);
    }

    /**
     * As selectSubscriptionCard; v3 cards are also filled with the selection colour.
     */
    public void selectSubscriptionCardV3(Map<String, String> params) {
        selectCard(params, true);
    }

    private void selectCard(Map<String, String> params, boolean fill) {
        String selectedId = params.get("selectedId");
        String prefix = params.getOrDefault("prefix", "subscription_card");
        int color = android.graphics.Color.parseColor(params.getOrDefault("selectedColor", "#FD9801"));
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (!entry.getKey().startsWith(prefix) || !(entry.getValue() instanceof MaterialCardView)) {
                continue;
            }
            MaterialCardView card = (MaterialCardView) entry.getValue();
            boolean selected = entry.getKey().equals(selectedId);
            card.setStrokeColor(selected ? color : android.graphics.Color.TRANSPARENT);
            card.setStrokeWidth(selected ? 4 : 0);
            if (fill) {
                card.setCardBackgroundColor(selected ? (color & 0x00FFFFFF) | 0x22000000 : android.graphics.Color.WHITE);
            }
        }
        View value = view("subscription_selected");
        if (value instanceof TextView) {
            ((TextView) value).setText(params.getOrDefault("value", selectedId));
            DynamicViewFragment.formListeners.removeIf(l -> "subscription_selected".equals(l.getId()));
            DynamicViewFragment.formListeners.add(new FormListener(value, "subscription_selected"));
        }
    }

    /* ---------------------------------------------------------------- ratings, notifications */

    /**
     * Sends the rating (the path with the star count appended); the answer {uri, dataUri} opens.
     */
    public void sendUserRating(String ratingUri) {
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(volleyTimeout());
        request.uri = ratingUri.startsWith("/") ? ratingUri : "/" + ratingUri;
        customRequestHandler.schedulePostRequest(request, new RedirectResponseListener2(this), QuietErrorListener.INSTANCE);
    }

    /**
     * As sendUserRating from the home screen card, which stays where it is.
     */
    public void sendUserRatingHomeScreen(String ratingUri) {
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(volleyTimeout());
        request.uri = ratingUri.startsWith("/") ? ratingUri : "/" + ratingUri;
        customRequestHandler.schedulePostRequest(request, response -> Log.d(TAG, "rating sent"), QuietErrorListener.INSTANCE);
    }

    /**
     * When notifications are off, opens the {uri, dataUri} JSON after the action name (a page
     * asking for them).
     */
    public void checkNotificationPermission(String dataUriString) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        String[] split = dataUriString.split("/", 2);
        if (split.length == 2) {
            redirectFromJson(split[1]);
        }
    }

    /* ---------------------------------------------------------------- named listeners */

    /**
     * Answer of the Razorpay GET: hides the waiting dialog and opens {uri, dataUri}.
     */
    public static final class RazorPayResponseListener implements Response.Listener<String>, Response.ErrorListener {
        public final ActionUtilities actionUtilities;
        public final TabActivity activity;
        public final String uri;

        public RazorPayResponseListener(ActionUtilities actionUtilities, TabActivity activity, String uri) {
            this.actionUtilities = actionUtilities;
            this.activity = activity;
            this.uri = uri;
        }

        @Override
        public void onResponse(String response) {
            new Handler(Looper.getMainLooper()).post(new HideWaitingDialogTask(this, activity));
            try {
                JSONObject object = new JSONObject(response);
                actionUtilities.redirect(uri != null ? uri : object.getString("uri"), object.optString("dataUri", null));
            } catch (JSONException e) {
                Log.e(actionUtilities.TAG, "razorpay response: " + response, e);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            new Handler(Looper.getMainLooper()).post(new ShowErrorTask(this, activity));
        }
    }

    /**
     * Answer of a generic POST: hides the waiting dialog and opens {uri, dataUri}.
     */
    public static final class PostResponseListener implements Response.Listener<String>, Response.ErrorListener {
        public final ActionUtilities actionUtilities;
        public final TabActivity activity;

        public PostResponseListener(ActionUtilities actionUtilities, TabActivity activity) {
            this.actionUtilities = actionUtilities;
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {
            new Handler(Looper.getMainLooper()).post(new HideWaitingTask(this, activity));
            new RedirectResponseListener(actionUtilities).onResponse(response);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            new Handler(Looper.getMainLooper()).post(new HideWaitingTask(this, activity));
            Log.e(actionUtilities.TAG, "post failed " + error);
        }
    }

    /**
     * Answer of the gold order: {orderId, lender}; the payment starts on the main thread.
     */
    public static final class BuyGoldOrderListener implements Response.Listener<String>, Response.ErrorListener {
        public final ActionUtilities actionUtilities;
        public final BuyGoldData buyGoldData;
        public final TabActivity activity;

        public BuyGoldOrderListener(ActionUtilities actionUtilities, BuyGoldData buyGoldData, TabActivity activity) {
            this.actionUtilities = actionUtilities;
            this.buyGoldData = buyGoldData;
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {
            actionUtilities.hideDialog();
            JSONObject object;
            try {
                object = new JSONObject(response);
            } catch (JSONException e) {
                Log.e(actionUtilities.TAG, "inside buyGold: bad order " + response, e);
                return;
            }
            LenderDto lender = object.has("lender") ? SerializerUtility.fromJson(object.optString("lender"), LenderDto.class) : null;
            Long orderId = object.has("orderId") ? object.optLong("orderId") : null;
            new Handler(Looper.getMainLooper()).post(new BuyGoldPaymentTask(this, orderId, buyGoldData, lender, activity));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            actionUtilities.hideDialog();
            Toast.makeText(activity, activity.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Answer of the savings order: {orderId, lender}; the payment starts on the main thread.
     */
    public static final class SavingsOrderListener implements Response.Listener<String>, Response.ErrorListener {
        public final ActionUtilities actionUtilities;
        public final Map<String, String> params;
        public final TabActivity activity;

        public SavingsOrderListener(ActionUtilities actionUtilities, Map<String, String> params, TabActivity activity) {
            this.actionUtilities = actionUtilities;
            this.params = params;
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {
            JSONObject object;
            try {
                object = new JSONObject(response);
            } catch (JSONException e) {
                actionUtilities.hideDialog();
                Log.e(actionUtilities.TAG, "inside startTransaction: bad order " + response, e);
                return;
            }
            LenderDto lender = object.has("lender") ? SerializerUtility.fromJson(object.optString("lender"), LenderDto.class) : null;
            Long orderId = object.has("orderId") ? object.optLong("orderId") : null;
            new Handler(Looper.getMainLooper()).post(new StartTransactionTask(this, orderId, params, lender, activity));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            actionUtilities.hideDialog();
            Toast.makeText(activity, activity.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }
}
