/*
 * Turns server-described view data into configured Android views and routes the taps they produce.
 * Click listeners set by performClick, performButtonClick and performCardClick report analytics to
 * the TabActivity and call urlRedirection. That method either hands action uris to
 * processButtonAction or opens a bottom sheet, a delayed dialog or a replacement sub-fragment.
 * processButtonAction picks the first ActionUtilities.ViewAction whose value prefixes the data uri
 * and runs that case, mostly against views found by id in DynamicViewFragment's static viewMap,
 * formListeners, checkBoxes and bottomSheetDialog collections, which setViewDataValues and
 * urlRedirection fill. getTabActivity prefers the tabActivity field, and several paths read that
 * field directly, so setTabActivity has to run before them.
 */
package com.brarilix.app.ui.android_blb.utillities;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.brarilix.app.bi.cep.BackendDrivenSdkEventFactory;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.RetrofitCallService;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;
import com.brarilix.app.ui.blockingflows.GPSTurnOnFlow;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.PermissionHelper;

import in.rebase.app.R;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import app.ui.actions.ProtoButtonExcludePredicate;
import app.ui.actions.ProtoButtonFilterPredicate;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.app.ActivityCompat;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;
import com.brarilix.app.ui.android_blb.dataModel.savingsDataModel.DynamicRadioGroupData;
import com.brarilix.app.ui.android_blb.dataModel.savingsDataModel.SubscriptionV5RadioData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.view.DynamicRadioGroup;
import com.brarilix.common.DateUtility;
import com.fenbelix.core.view.PermissionDialog;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import org.apache.commons.lang3.exception.ExceptionUtils;
import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.PlaybackParams;
import androidx.core.content.res.ResourcesCompat;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.facebook.shimmer.Shimmer;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.net.GlideApp;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.dataModel.ShimmerProperties;
import com.brarilix.app.util.Config;
import com.brarilix.common.CRNGenerator;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.LoadingWebView;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.appcompat.widget.AppCompatEditText;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.events.FormSubmitEvent;
import com.brarilix.app.events.GenericAppEvent;
import com.brarilix.app.ui.activity.ThemeManager;
import com.brarilix.app.ui.android_blb.dataModel.BuyGoldData;
import com.brarilix.app.ui.android_blb.dataModel.FreeGoldData;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SearchableSpinner;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.brarilix.app.util.LocationUtils;
import java.util.Iterator;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;
import app.sqlutil.TextHelper;
import app.ui.actions.EnableViewTask;
import app.ui.actions.ReEnableViewTask;
import app.ui.actions.DismissAndRedirectTask;
import app.ui.actions.HideUserRatingTask;
import app.ui.actions.DismissAndSubmitLoanTask;
import app.ui.actions.ScrollToPositionRunnable;
import android.content.DialogInterface;
import android.view.KeyEvent;
import com.fenbelix.core.fragment.DialogSubFragment;

/**
 * Helper for dynamically injected views and the actions triggered from them.
 *
 * Builds dynamic views and backgrounds, and runs the in-app update flow, the storage permission
 * flow and the sell gold countdown.
 *
 * Builds and wires server-described views, dialogs, clicks, sounds and reviews around the hosting
 * TabActivity.
 *
 * Holds state shared across button actions: the open bottom sheet that cases 24 and 107 dismiss,
 * the upload button that cases 61 and 62 reuse, and the sell-gold form flag that cases 91 and 92
 * maintain.
 */
public class DynamicViewHelper {

    public static final String BLB_FRAG = "app://reward/native/";
    public static final String BANK_ACCOUNT_DATA_URI = "frag/bank_account_details";
    /**
     * Preference key that performCLickAfterPermissionCheck sets to true, with a synchronous
     * commit, when the tapped view's data asks for a user data update. The commit finishes before
     * TabActivity.userDataUpdate is called.
     */
    public static final String PROMINENT_DISCLOSURE_CONSENT_KEY = "prominent_disclosure_consent";
    final String TAG = DynamicViewHelper.class.getSimpleName();
    /**
     * Request code for the sign-in intent. The intent is started from the current sub-fragment, so
     * the result arrives in that fragment's onActivityResult and not in this class.
     */
    private static final int RC_SIGN_IN = 101;
    /**
     * Request code shared by both update starters, so a result handler cannot tell from the code
     * alone which of the two started the flow.
     */
    private static final int RC_APP_UPDATE = 11;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Injected through setActionUtilities. processButtonAction declares a local variable with the
     * same name, bound to the current TabActivity, so inside its switch this field is reached only
     * through getActionUtilities. The bottom-sheet close case uses that route to cancel its
     * countdown.
     */
    public ActionUtilities actionUtilities;
    public CustomRequestHandler customRequestHandler;
    public RetrofitCallService retrofitCallService;
    public FileUploadUtil fileUploadUtil;
    /**
     * Preferences read by isOlyvApp, getUserCrn and syncFirebaseUser, and written with one boolean
     * per granted permission in performClick. This is a separate object from the sharedPreferences
     * field further down, which is the one getSharedPreferences returns.
     */
    public SharedPreferences mSharedPreferences;
    /**
     * Built by initGoogleApi when it is null or disconnected. startGoogleLoginClient relies on an
     * exception from this client to trigger that build.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * Receives the FormSubmitEvent posts from form submission and the info logs from the e-mandate
     * case.
     */
    public EventBus mEventBus;
    public ClientConfigurationActiveRecord mClientConfig;
    /**
     * The most recently created bottom sheet from urlRedirection. Each bottom_sheet or popup
     * redirect replaces it and also appends the new sheet to
     * DynamicViewFragment.bottomSheetDialog, so this field and the last list entry are the same
     * dialog. Earlier sheets stay reachable only through the list.
     */
    public DynamicBottomSheetDialog dynamicBottomSheetDialog;
    /**
     * Created lazily and shared by the PDF password and bank statement upload cases, so both work
     * on the same instance. The back-press cases set it to null, which makes the next use build a
     * fresh button.
     */
    public DynamicUploadButton dynamicUploadButton;
    /**
     * Supplies the handler for each third-party SDK event that setViewDataValues finds on a view's
     * data.
     */
    public BackendDrivenSdkEventFactory backendDrivenSdkEventFactory;
    /**
     * Lottie view found inside the loading dialog. infoFoundDialog and infoNotFoundDialog each
     * overwrite it with the view of the dialog they use.
     */
    public LottieAnimationView animation;
    public CamaraUtil camaraUtil;
    public DownloadFileHelper downloadFileHelper;
    /**
     * Guard that lets performCLickAfterPermissionCheck act once per attempt. performClick resets
     * it to false on each tap and the first call sets it to true. Any further call before the next
     * reset returns at once, so a permission callback and a direct call cannot both redirect.
     */
    public boolean isPerFormCLickCalled;
    /**
     * True while the last sell-gold amount or quantity entry was in range. The bank spinner
     * handlers enable the redeem button only when it is set. Out-of-range entries and init() clear
     * it.
     */
    public boolean isSellGoldFormFilled = false;
    /**
     * Month count from the last goal seek bar move. A frequency tap reuses it so the contribution
     * follows the current duration. Before any move it is 0, which changeCreateGoalTextValue
     * raises to 1 on API 26 and later.
     */
    public int createGoalSeekBarValue;
    /**
     * Each build of the page's Weekly button sets it back to Weekly; a tapped frequency button sets it.
     */
    public String createGoalSelectedButton = "WEEKLY";
    /**
     * Registered by checkAppUpdate when the manager is created. It compares raw status numbers: on
     * 11 it offers the restart snackbar, and on 4 it unregisters itself, after which later install
     * states no longer reach it.
     */
    public InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            if (installState.installStatus() == 11)
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                popupSnackbarForCompleteUpdate();
            else if (installState.installStatus() == 4) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            }

        }
    };
    /**
     * Preferences returned by getSharedPreferences. They hold the prominent disclosure flag and
     * the show counters kept by setSharedPreferences.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Set through setTabActivity. When set, getTabActivity returns it whatever context is passed
     * in. The update snackbar, both update starters, launchInAppReview, the bottom navigation
     * handling in form submission and several action cases read it directly, so it must be set
     * before they run.
     */
    TabActivity tabActivity;
    /**
     * This formats values to exactly two decimals, so 3.14159 gives "3.14" and 2 gives "2.00".
     * Static and only read in processButtonAction. Cases 91 and 92 format through it.
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    private GenericDialog permissionDialog;
    /**
     * Only one player is held. playSound releases the previous instance before creating the next,
     * and releaseMediaPlayer and stopSound act on whichever one is current.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created on the first setFileViewValue call and dropped by resetFileViewValue, so
     * getFileViewMap returns null until a file field is registered.
     */
    private Map<String, BlbFileInputField> fileViewMap;
    /**
     * Created by the IN_APP_REVIEW case, then used by launchInAppReview when the review info
     * request completes.
     */
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;
    /**
     * Handler and runnable of the latest sell-gold countdown. countDownPrice overwrites both on
     * each start, and init() removes the stored runnable from the stored handler.
     */
    private Handler sellGoldTimerHandlerPrice;
    private Runnable sellGoldRunnablePrice;
    /**
     * Loading dialog shared by showInfoWaitDialog, startGoogleLoginClient, infoFoundDialog and
     * infoNotFoundDialog. The two info dialogs set it back to null after their delayed dismiss, so
     * the next of these calls creates a new one. showInfoWaitDialog and the sign-in path keep
     * reusing whatever instance exists.
     */
    private IDialogManager.LoginDialog2 mLoadingDialog;
    private ProfileDetailModel profileDetailModel;
    /**
     * Created on the first checkAppUpdate call. The install listener and the snackbar's Install
     * action check it for null before use.
     */
    private AppUpdateManager mAppUpdateManager;
    /**
     * The matched action value of the last Google sign-in or sign-up tap, returned by
     * getGoogleLoginType.
     */
    private String googleLoginType;
    /**
     * Progress bar inside the loading dialog, hidden by infoFoundDialog while its animation plays.
     */
    private ProgressBar progressAnimator;

    /**
     * Runs once per tap attempt, after any permission step. It fills in missing analytics fields
     * on the view data and reports the click to the TabActivity. It then copies every uri of the
     * data, parents included, into a UrlRedirectionParam and redirects. Being synchronized, two
     * callers on different threads cannot both pass the guard before it is set.
     */
    private synchronized void performCLickAfterPermissionCheck(Context backupContext, View view, ViewData data) {
        // The flag is set before any work, so a re-entrant call made during the redirection also
        // returns here.
        if (isPerFormCLickCalled) {
            return;
        }
        isPerFormCLickCalled = true;
        if (data != null) {
            // A missing title defaults to the page's analytics title plus the tapped text for text
            // views. For example, page "home" and a TextView showing "Apply" give "home_Apply";
            // other view types get the page title alone.
            if (data.getAnalyticsComponentTitle() == null || data.getAnalyticsComponentTitle().equals("")) {
                String analyticsTitle = getTabActivity(backupContext).getCurrentSubFragment().getBlbPageAnalyticsTitle();

                if (view instanceof TextView) {
                    analyticsTitle += "_" + ((TextView) view).getText();
                }

                data.setAnalyticsComponentTitle(analyticsTitle);
            }

            // A missing text defaults to both uris, for example "uri-> U, dataUri-> D" for uri U
            // and data uri D. A null data uri appears as the word null.
            if (data.getAnalyticsComponentText() == null || data.getAnalyticsComponentText().equals("")) {
                data.setAnalyticsComponentText("uri-> " + data.getUri() + ", dataUri-> " + data.getDataUri());
            }
            // commit() writes synchronously, so the consent flag is stored before userDataUpdate
            // runs. This call uses the tabActivity field directly, not getTabActivity.
            if (data.doUpdateUserData()) {
                sharedPreferences.edit().putBoolean(PROMINENT_DISCLOSURE_CONSENT_KEY, true).commit();
                tabActivity.userDataUpdate();
            }
            // The click is attributed to the sub-fragment that is current at tap time, before the
            // redirection can replace it.
            getTabActivity(backupContext).onButtonClick(
                    getTabActivity(backupContext).getSubFragmentManager().getCurrentSubFragment(),
                    data.getAnalyticsComponentText(),
                    data.getAnalyticsComponentTitle()
            );
        }

        // The domain uri is carried over here, so urlRedirection(UrlRedirectionParam) picks the
        // overload that passes it on when it is non-null.
        UrlRedirectionParam param = new UrlRedirectionParam(data.getUri(), data.getDataUri()).setDomainUri(data.getDomainUri());

        // Only a non-null base uri is copied; otherwise the param's own base uri is left
        // untouched.
        if (data.getBaseUri() != null) {
            param.setBaseUriString(data.getBaseUri());
        }

        param.setParentDataUri(data.getParentDataUri());
        param.setParentBaseUriString(data.getParentBaseUri());
        param.setParentUri(data.getParentUri());
        param.setData(data);
        urlRedirection(backupContext, param);
    }

    /**
     * Handles a goal seek bar move. It writes the month count into the months label, stores it for
     * later frequency taps and recomputes the contribution.
     */
    private void discreteSeekBarProgress(Context context, double amount, int months, String startDate) {
        View viewContribution = null;
        // Scans for any key containing "Months". With several matches, the last one in the map's
        // iteration order is used.
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("Months")) {
                viewContribution = entry.getValue();
            }
        }
        TextView textviewMonths = (TextView) viewContribution;
        // Shows the raw count, so 1 reads "1 months" and 0 reads "0 months".
        textviewMonths.setText(months + " months");
        createGoalSeekBarValue = months;
        // A zero position only updates the label and the stored value; the contribution text keeps
        // its previous amount.
        if (months > 0) {
            changeCreateGoalTextValue(context, amount, createGoalSelectedButton, months, startDate);
        }
    }

    /**
     * Splits the goal amount over the chosen frequency. The period runs from startDate to today
     * plus the given months. The amount is divided by the whole number of days, weeks or calendar
     * months in that period, and the result is truncated to an integer. The daily parameter
     * carries the frequency name. Example: a start date of today, 3 months, Monthly and 9000 give
     * 3 months and "₹3000".
     */
    private void changeCreateGoalTextValue(Context context, double amount, String daily, int months, String startDate) {
        TextView textView = (TextView) DynamicViewFragment.viewMap.get("dynamicContribution");

        // startDate must be in yyyy-MM-dd form; any other text throws DateTimeParseException,
        // which nothing in this method catches.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                .withLocale(Locale.ENGLISH);
        LocalDate formatted = LocalDate.parse(startDate, dateTimeFormatter);

        LocalDate currentDate = null;
        LocalDate oneMonthAhead = null;
        // The end date is only computed on API 26 and later; on older versions the ternaries below
        // take 0 as the period count. The end is counted from today, not from startDate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A month count below 1 is treated as 1, so the period is never shorter than one month
            // from today.
            months = Math.max(1, months);
            currentDate = LocalDate.now();
            oneMonthAhead = currentDate.plusMonths(months);
        }
        // Frequency names are compared ignoring case, so the default "WEEKLY" and a button id such
        // as "Weekly" both match this chain.
        if ("Daily".equalsIgnoreCase(daily)) {
            // ChronoUnit counts whole days. The division happens in double and the cast truncates,
            // so 1000 over 30 days is 33.33 and shows "₹33".
            int days = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? (int) ChronoUnit.DAYS.between(formatted, oneMonthAhead) : 0;
            textView.setText("₹" + (int) ((amount / days)));

        }
        if ("Weekly".equalsIgnoreCase(daily)) {
            // Counts whole weeks only: 100 days between the dates count as 14 weeks, so 7000 gives
            // "₹500".
            int weeks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? (int) ChronoUnit.WEEKS.between(formatted, oneMonthAhead) : 0;
            textView.setText("₹" + (int) ((amount / weeks)));

        }
        // Months are counted between the first days of the two months, so the day of the month is
        // ignored. A start on the 20th and an end on the 5th three months later count 3, where a
        // plain month count would give 2.
        if ("Monthly".equalsIgnoreCase(daily)) {
            int month = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? (int) ChronoUnit.MONTHS.between(formatted.withDayOfMonth(1), oneMonthAhead.withDayOfMonth(1)) : 0;
            textView.setText(TextHelper.newBuilderString("₹").append(Integer.toString((int) (amount / month))).toString());
        }
        System.out.println("method called " + amount + " " + months);
    }

    /**
     * Applies a frequency tap on the goal page. The ProtoButton stored in viewMap under the
     * frequency id gets the filled orange style, and every other view whose class name contains
     * "Proto" (except ACTIVATE_GOAL) gets the outlined grey style. The contribution label is
     * renamed, and the form's frequency entry is replaced before the amount is recomputed.
     */
    private void timeSelectedCreateGoal(Context activity, String type, Double amount, String startDate) {

        createGoalSelectedButton = type;
        ProtoButton protoButton = (ProtoButton) DynamicViewFragment.viewMap.get(type);
        View viewContribution = null;

        // Finds the label by a key containing "contribution", compared with case; the last match
        // in iteration order wins. Its text becomes the id plus " contribution", for example
        // "Monthly contribution".
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("contribution")) {
                viewContribution = entry.getValue();
            }
        }
        TextView textviewContribution = (TextView) viewContribution;
        textviewContribution.setText(createGoalSelectedButton + " contribution");

        // Selected style: a pill with a 50 dp radius, filled and outlined in the same orange, with
        // white text.
        GradientDrawable drawable1 = new GradientDrawable();

        drawable1.setCornerRadius(convertDPtoPx(50));

        drawable1.setColor(Color.parseColor("#FD9801"));

        drawable1.setStroke(convertDPtoPx(1), Color.parseColor("#FD9801"));

        protoButton.setBackground(drawable1);

        protoButton.setTextColor(Color.parseColor("#FFFFFF"));

        // A single drawable instance is shared by all the unselected buttons in the loop below.
        GradientDrawable drawable2 = new GradientDrawable();

        drawable2.setCornerRadius(convertDPtoPx(50));
        drawable2.setStroke(convertDPtoPx(1), Color.parseColor("#E7EBFF"));

        drawable2.setColor(Color.parseColor("#FFFFFFFF"));


        // The class check matches any class whose name contains "Proto", and such views are then
        // cast to ProtoButton. The tapped id and ACTIVATE_GOAL keep their current styles.
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (!entry.getKey().equals(createGoalSelectedButton)
                    && (!"ACTIVATE_GOAL".equals(entry.getKey()))
                    && (entry.getValue().getClass().toString().contains("Proto"))
            ) {
                ProtoButton protoButton2 = (ProtoButton) DynamicViewFragment.viewMap.get(entry.getKey());

                protoButton2.setBackground(drawable2);
                protoButton2.setTextColor(Color.parseColor("#828282"));
            }
        }

        // Collectors.toList builds a new list, so the static field is replaced rather than edited
        // in place; code still holding the old list does not see the change.
        // ProtoButtonFilterPredicate decides which listeners survive, then the tapped button is
        // added back with the id "frequency".
        DynamicViewFragment.formListeners = DynamicViewFragment.formListeners.stream()
                .filter(ProtoButtonFilterPredicate.INSTANCE).
                collect(Collectors.toList());
        DynamicViewFragment.formListeners.add(new FormListener(protoButton, "frequency"));
        // Uses the stored seek bar value, so a frequency tap before any seek bar move computes
        // with 0 months, which is raised to 1 inside.
        changeCreateGoalTextValue(activity, amount, createGoalSelectedButton, createGoalSeekBarValue, startDate);
    }

    /**
     * Same flow as timeSelectedCreateGoal with a dark style. The tapped button is filled
     * near-black with a grey outline, and the others are white with a grey outline and grey text.
     * ProtoButtonExcludePredicate filters the listeners instead.
     */
    private void timeSelectedCreateGoalOlyv(Context activity, String type, Double amount, String startDate) {

        createGoalSelectedButton = type;
        ProtoButton protoButton = (ProtoButton) DynamicViewFragment.viewMap.get(type);
        View viewContribution = null;

        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("contribution")) {
                viewContribution = entry.getValue();
            }
        }
        TextView textviewContribution = (TextView) viewContribution;
        textviewContribution.setText(createGoalSelectedButton + " contribution");

        GradientDrawable drawable1 = new GradientDrawable();

        drawable1.setCornerRadius(convertDPtoPx(50));

        drawable1.setColor(Color.parseColor("#0E1207"));
        drawable1.setStroke(convertDPtoPx(1), Color.parseColor("#9B9B9B"));
        protoButton.setBackground(drawable1);

        protoButton.setTextColor(Color.parseColor("#FFFFFF"));

        GradientDrawable drawable2 = new GradientDrawable();

        drawable2.setCornerRadius(convertDPtoPx(50));
        drawable2.setStroke(convertDPtoPx(1), Color.parseColor("#9B9B9B"));
        drawable2.setColor(Color.parseColor("#FFFFFFFF"));


        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (!entry.getKey().equals(createGoalSelectedButton)
                    && (!"ACTIVATE_GOAL".equals(entry.getKey()))
                    && (entry.getValue().getClass().toString().contains("Proto"))
            ) {
                ProtoButton protoButton2 = (ProtoButton) DynamicViewFragment.viewMap.get(entry.getKey());

                protoButton2.setBackground(drawable2);
                protoButton2.setTextColor(Color.parseColor("#9B9B9B"));
            }
        }

        DynamicViewFragment.formListeners = DynamicViewFragment.formListeners.stream()
                .filter(ProtoButtonExcludePredicate.INSTANCE).
                collect(Collectors.toList());
        DynamicViewFragment.formListeners.add(new FormListener(protoButton, "frequency"));
        changeCreateGoalTextValue(activity, amount, createGoalSelectedButton, createGoalSeekBarValue, startDate);
    }

    /**
     * This method is used to get padding and margin in dp passed from component
     *
     * @param value margin/padding in dp
     * @return return padding/margin in pixel
     */
    public static int convertDPtoPx(float value) {
        // Uses the system display metrics rather than a context's, so per-context configuration is
        // not considered. Example: at density 2.0, 16 dp gives 32 px, and 0.3 dp gives 0.6, which
        // rounds to 1.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * This method is used to get textsize in sp passed from component
     *
     * @param value textsize in sp
     * @return return textsize in pixel
     */
    public static int convertSpToPx(float value) {

        // Scales by the system scaledDensity, which includes the user's font scale. At density 2.0
        // and font scale 1.5, 14 sp gives 42 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                value,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Converts dp to rounded pixels, then divides by the scaled density and truncates, so the
     * result equals the dp value only at font scale 1.0. Example: at density 2.0 and font scale
     * 1.3 (scaledDensity 2.6), 10 dp becomes 20 px, and 20 / 2.6 = 7.69 gives 7.
     */
    public static int convertDPtoSP(float value) {

        // Get the screen's scaled density
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Convert the pixels to sp, based on the scaled density
        return (int) (DynamicViewHelper.convertDPtoPx(value) / scale);

    }

    /**
     * Parses a dp amount given as text. Null gives 0, and non-numeric text throws
     * NumberFormatException. "8.5" at density 2.0 gives 17 px.
     */
    public static int convertStringToPx(String padding) {

        if (padding != null) {
            float sp = Float.parseFloat(padding);
            return convertDPtoPx(sp);
        }

        return 0;
    }

    /**
     * This util method can get density dynamically from different devices, which is used to calculate padding, margin and textsize
     *
     * @param context current context
     * @return density value
     */
    public static float getDensity(Context context) {
        // Unlike the converters above, this reads the metrics of the given context's default
        // display.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    private boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context.getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void checkGPS(String[] permissions, Context backupContext, View view, ViewData data) {


        boolean isPermissionAccepted = false;
        PermissionHelper instance = PermissionHelper.instance;

        Set<String> gpsPermissionSet = new ArrayList<String>() {{
            add(ACCESS_COARSE_LOCATION);
        }}.stream().collect(Collectors.toSet());
        isPerFormCLickCalled = false;
        for (String permission : permissions) {
            if (gpsPermissionSet.contains(permission)) {
                TabActivity activity = getTabActivity(backupContext);

                GPSTurnOnFlow gpsTurnOnFlow = new GPSTurnOnFlow(activity.getSharedPreferences(), activity, mEventBus, mClientConfig) {
                    @Override
                    public void onProviderEnabled(String provider) {
                        super.onProviderEnabled(provider);
                        performCLickAfterPermissionCheck(backupContext, view, data);
                    }
                };
                if (gpsTurnOnFlow.isPending()) {
                    if (permissionDialog == null) {
                        permissionDialog = gpsTurnOnFlow.buildFlowDialog();
                    }
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                } else {
                    performCLickAfterPermissionCheck(backupContext, view, data);
                }
                isPermissionAccepted = true;
                break;
            }
        }

        if (!isPermissionAccepted) {
            performCLickAfterPermissionCheck(backupContext, view, data);
        }
    }

    /**
     * @param context activity context related to backend driven sdk
     * @param data    view data holding the document url and name
     * @implNote the file is downloaded as a pdf through the system DownloadManager
     */
    private void documentDownlod(Context context, ViewData data) {
        String urlPath = data.getDocumentUri();
        if (!StringUtils.isNotEmpty(urlPath))
            return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlPath));
        String fileName = "document";
        if (StringUtils.isNotEmpty(data.getDocumentUriName())) {
            fileName = data.getDocumentUriName();
        }
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".pdf");
        DownloadManager manager = (DownloadManager) getTabActivity(context).getSystemService(Context.DOWNLOAD_SERVICE);
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                Toast.makeText(ctxt.getApplicationContext(), "Download Finish", Toast.LENGTH_SHORT).show();
            }
        };
        getTabActivity(context).registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE |
                DownloadManager.Request.NETWORK_WIFI);
        manager.enqueue(request);
        Toast.makeText(getTabActivity(context), "Downloading File", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns what follows the root and one separator character: root "abc" and input "abc/Hi
     * there" give "Hi there". When the input is no longer than the root plus one,
     * StringUtils.substring gives an empty string instead of throwing.
     */
    private String extractDataFromUrl(String uriString, String root) {
        int length = root.length() + 1;
        return StringUtils.substring(uriString, length);
    }

    /**
     * Dismisses every showing bottom sheet in DynamicViewFragment.bottomSheetDialog when the id
     * equals one of the three listed uris (ignoring case) or contains "create_goal" (with case).
     * Dismissed sheets stay in the list.
     */
    private void closeDialogIfOpen(String id) {

        if (id != null && (id.equalsIgnoreCase("/frag/bankStatementEducate/section/bankStatement/currentState/false") ||
                id.equalsIgnoreCase("loan_increase_card_navigation") ||
                id.equalsIgnoreCase("bs_upload_loan_increase_card_navigation") ||
                id.contains("create_goal"))) {

            if (DynamicViewFragment.bottomSheetDialog != null) {
                for (BottomSheetDialog dialog : DynamicViewFragment.bottomSheetDialog) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }


    /**
     * Offers the downloaded update in a snackbar that stays until the user acts; its Install
     * action calls completeUpdate. Needs the tabActivity field set and a view with id
     * coordinator_layout inside it.
     */
    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        tabActivity.findViewById(R.id.coordinator_layout),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);
        // The snackbar stays until dismissed, because it uses LENGTH_INDEFINITE.
        snackbar.setAction("Install", view -> {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.completeUpdate();
            }
        });
        int color = tabActivity.getResources().getColor(R.color.active);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    /**
     * Shows the shared loading dialog with a title and message, creating the dialog on first use.
     * The title is set both as the primary message and as the dialog name, and the color applies
     * only to the primary message.
     */
    private void showInfoWaitDialog(String title, String message, Context context, String color) {
        if (mLoadingDialog == null) {
            BaseDialogManager dialogManager = (BaseDialogManager) getTabActivity(context).getDialogManager();
            mLoadingDialog = dialogManager.createLoginDialog2();
        }
        GenericDialog d = this.mLoadingDialog;
        d.setText(R.id.primary_message, title);
        d.setName(title);
        mLoadingDialog.setPrimaryMessageColor(color);
        mLoadingDialog.setText(R.id.secondary_message, message);
        mLoadingDialog.getWindow().setBackgroundDrawable(getTabActivity(context).getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        mLoadingDialog.show();
    }

    /**
     * Toggles the goal details panel between visible and invisible. A GONE panel is treated like a
     * visible one, so the first tap makes it INVISIBLE rather than showing it.
     */
    private void showGoalDetails(Context backUpContext) {
        View view = DynamicViewFragment.viewMap.get("goal_details");
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same toggle as showGoalDetails, and also swaps the image in the view under "arrow": the up
     * arrow when the panel becomes visible, the down arrow when it hides.
     */
    private void showOlyvGoalDetails(Context backUpContext) {
        View view = DynamicViewFragment.viewMap.get("goal_details");
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            loadImages(backUpContext, "https://cdn.example/images/app/goals_images/green_up_arrow.png", ((ImageView) DynamicViewFragment.viewMap.get("arrow")));

        } else {
            view.setVisibility(View.INVISIBLE);
            loadImages(backUpContext, "https://cdn.example/images/app/goals_images/down_green_arrow.png", ((ImageView) DynamicViewFragment.viewMap.get("arrow")));

        }
    }

    /**
     * Skipped for a null or destroyed activity. ActivityManager.clearApplicationUserData erases
     * all of the app's data and stops the app, so nothing after this call can be relied on to run.
     */
    private void deleteAppData(TabActivity activity) {
        if (activity != null && !activity.isDestroyed())
            ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                    .clearApplicationUserData();
    }

    /**
     * Starts Google sign-in from the current sub-fragment. Any exception from the reconnect call,
     * such as the NullPointerException while mGoogleApiClient is still null, sends control to the
     * catch. The catch builds the client, shows the loading dialog and retries after 500 ms, and
     * it repeats on each failure. Once the call succeeds, the dialog is hidden and the sign-in
     * intent starts.
     */
    private void startGoogleLoginClient(TabActivity mActivity) {

        Fragment fragment = mActivity.getSubFragmentManager().getCurrentSubFragment();
        try {
            if (mLoadingDialog == null) {
                BaseDialogManager dialogManager = (BaseDialogManager) mActivity.getDialogManager();
                mLoadingDialog = dialogManager.createLoginDialog2();
            }
            mGoogleApiClient.clearDefaultAccountAndReconnect();
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.hide();
            }
        } catch (Exception e) {
            initGoogleApi(mActivity, fragment);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            // new Handler() binds to the current thread's Looper, so this method must be called on
            // a thread that has one.
            new Handler().postDelayed(() -> startGoogleLoginClient(mActivity), 500);
            return;
        }

        // The intent is started from the fragment, not the activity, and only while that fragment
        // is attached; a detached fragment drops the sign-in without notice.
        Intent i = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(i, RC_SIGN_IN);
        }
    }


    /**
     * Crossfades two views over 300 ms, with both animations running together. The hidden view is
     * set GONE when its fade ends and its alpha is restored to 1, so it is fully opaque when shown
     * again. The shown view is made visible at alpha 0 before it fades in.
     */
    private void toggleView(View viewToHide, View viewToShow) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(viewToHide, "alpha", 1f, 0f);
        anim1.setDuration(300);
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewToHide.setVisibility(View.GONE);
                viewToHide.setAlpha(1f);
            }
        });
        anim1.start();

        viewToShow.setVisibility(View.VISIBLE);
        viewToShow.setAlpha(0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(viewToShow, "alpha", 0f, 1f);
        anim2.setDuration(300);
        anim2.start();
    }


    /**
     * Despite the name, this starts a FLEXIBLE flow, and only when an update is available and the
     * flexible type is allowed. A failed start is ignored without logging.
     */
    public void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))){
            try {
                mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, tabActivity, RC_APP_UPDATE);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }


    /**
     * Adds one card per button to the layout. With more than one button, each card gets width 0
     * and weight 1 so they share the row equally; a single button wraps its content. Margins are
     * set in raw pixels, not dp.
     */
    public void addButton(Context context, LinearLayout broadLayout, ArrayList<DynamicButtonData> buttonArrayList) {
        int layoutParams;
        int isMultipleSizeScreen;
        ArrayList<DynamicButtonData> buttonList = buttonArrayList;

        if (buttonList.size() > 1) {
            layoutParams = 0;
            isMultipleSizeScreen = 1;
        } else {
            layoutParams = ViewGroup.LayoutParams.WRAP_CONTENT;
            isMultipleSizeScreen = 0;
        }
        LinearLayout.LayoutParams buttonParams =
                new LinearLayout.LayoutParams(layoutParams,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isMultipleSizeScreen == 1) {
            buttonParams.weight = 1.0f;
        }

        buttonParams.setMargins(4, 8, 4, 8);
        buttonParams.gravity = Gravity.CENTER;

        for (DynamicButtonData button : buttonList) {
            // Create MaterialCardView to wrap TextView
            MaterialCardView cardView = new MaterialCardView(context);
            cardView.setRadius(20.0f);

            // Without a background color the card falls back to R.color.white_trans, and its
            // stroke then uses the text color, so a colorless button still gets a visible outline.
            cardView.setCardBackgroundColor(DynamicDataHelper.isNotNull(button.getBackgroundColor()) ?
                    Color.parseColor(button.getBackgroundColor()) :
                    context.getResources().getColor(R.color.white_trans));

            cardView.setLayoutParams(buttonParams);
            cardView.setCardElevation(0);
            cardView.setStrokeColor(Color.parseColor(
                    DynamicDataHelper.isNotNull(button.getBackgroundColor()) ?
                            button.getBackgroundColor() :
                            button.getTextColor()));
            cardView.setStrokeWidth(1);

            int paddingSmall = (int) context.getResources().getDimension(R.dimen.spacing_small);
            int paddingXSmall = (int) context.getResources().getDimension(R.dimen.spacing_xsmall);
            // Create TextView and add to MaterialCardView
            TextView textView = new TextView(context);
            textView.setText(button.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_medium_2));
            textView.setTextColor(Color.parseColor(button.getTextColor()));
            textView.setPadding(paddingSmall, paddingXSmall, paddingSmall, paddingXSmall);
            textView.setBackgroundColor(DynamicDataHelper.isNotNull(button.getBackgroundColor()) ?
                    Color.parseColor(button.getBackgroundColor()) :
                    context.getResources().getColor(R.color.white_trans));
            textView.setGravity(Gravity.CENTER);


            // Disabled buttons are drawn the same way but get no click listener. The listener goes
            // on the card, so a tap anywhere on it counts.
            if (!button.isDisabled()) {
                performButtonClick(cardView, button, context);
            }

            cardView.addView(textView);
            broadLayout.addView(cardView);
        }

    }


    /**
     * Resumes a flexible flow only when Play reports that an update started by the app is in
     * progress. Other availability states and start failures are ignored.
     */
    public void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
            try {
                mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, tabActivity, RC_APP_UPDATE);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }


    /**
     * Applies a CustomBackground to a view; a null background is handled as SINGLE_COLOR. GRADIENT
     * builds a GradientDrawable from direction and colors, with optional shape, radii and stroke.
     * IMAGE_BACKGROUND loads an image, SINGLE_COLOR builds a one-layer drawable, and unknown types
     * get plain white.
     */
    public void cardBackground(Context context, CustomBackground background, View view) {
        String backgroundType = background != null ? background.getType()
                : "SINGLE_COLOR";
        Drawable drawable = null;

        if (backgroundType.equalsIgnoreCase("GRADIENT"))
            drawable = new GradientDrawable(background.getDirection(),
                    background.getColors());

        switch (backgroundType) {
            case "IMAGE_BACKGROUND":
                // For image backgrounds, the singleColor field carries the image address.
                BlbConfig.loadImageInViewFromUrl(context, background.getSingleColor(), view);
                break;
            case "GRADIENT":
                if (drawable != null) {
                    if (background.getShape() != null) {
                        ((GradientDrawable)drawable).setShape(background.getShape());
                    }
                    ((GradientDrawable) drawable).setOrientation(background.getDirection());
                    if (background.getCornerRadii() != null) {
                        // GradientDrawable expects eight radii, an x and y pair per corner,
                        // clockwise from top-left. Each dp value is converted to pixels, so
                        // [8,8,8,8,0,0,0,0] rounds only the top corners. More than eight values
                        // throw ArrayIndexOutOfBoundsException; fewer leave the rest at 0.
                        float[] radii = new float[8];
                        int index = 0;
                        for (float cornerRadius : background.getCornerRadii()) {
                            radii[index++] = convertDPtoPx(cornerRadius);
                        }
                        ((GradientDrawable) drawable).setCornerRadii(radii);
                    }
                    // Stroke width, dash width and dash gap are dp strings. A null dash width and
                    // gap both convert to 0, which draws a solid line.
                    if (background.getStroke() != null){
                        ((GradientDrawable) drawable).setStroke(convertStringToPx(background.getStroke().getWidth()),
                                Color.parseColor(background.getStroke().getColor()),
                                convertStringToPx(background.getStroke().getDashWidth()),
                                convertStringToPx(background.getStroke().getDashGap()));
                    }
                    view.setBackground(drawable);
                }
                break;
            case "SINGLE_COLOR":
                try {
                    // A null background or a null singleColor falls back to R.color.ms_white. Any
                    // exception while building the drawable lands in the catch, which sets a flat
                    // color instead.
                    Integer colorInt = (background != null && background.getSingleColor() != null) ?
                            Color.parseColor(background.getSingleColor()) :
                            context.getResources().getColor(R.color.ms_white);

                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(colorInt);
                    if (background.getCornerRadii() != null) {
                        float[] radii = new float[8];
                        int index = 0;
                        for (float cornerRadius : background.getCornerRadii()) {
                            radii[index++] = convertDPtoPx(cornerRadius);
                        }
                        shape.setCornerRadii(radii);
                    }

                    if (background.getShape() != null) {
                        shape.setShape(background.getShape());
                    }

                    if (background.getStroke() != null){
                        shape.setStroke(convertStringToPx(background.getStroke().getWidth()),
                                Color.parseColor(background.getStroke().getColor()),
                                convertStringToPx(background.getStroke().getDashWidth()),
                                convertStringToPx(background.getStroke().getDashGap()));
                    }

                    // The shape is wrapped in a single-layer LayerDrawable before it is set as the
                    // background.
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {shape});

                    view.setBackground(layerDrawable);
                } catch (Exception e) {
                    Log.e(TAG, "Error in setting background color.  Error \n" + e);
                    view.setBackgroundColor(
                            background != null && background.getSingleColor() != null ?
                                    Color.parseColor(background.getSingleColor()) :
                                    context.getResources().getColor(R.color.ms_white));
                }

                break;
            // Any type other than the three handled above, compared with case, gets a plain white
            // background.
            default:
                view.setBackgroundColor(context.getResources().getColor(R.color.ms_white));
        }
    }


    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is already granted or the device is below API 23.
     * Otherwise it returns false after one of two things: a dialog leading to the app's settings
     * page when the system says a rationale should be shown, or a permission request with request
     * code 1. The caller has to retry after the user acts.
     */
    public boolean checkAndRequestWriteExternalStoragePermission(Context context) {
        boolean permission = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(getTabActivity(context), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (result == PackageManager.PERMISSION_GRANTED) {
                permission = true;
            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(getTabActivity(context),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The dialog's permission list is the single bulleted word "Storage", with a 40 px
                // gap in both branches. On API 28 and later the bullet also gets the dialog bullet
                // color and a 10 px radius.
                SpannableString str = new SpannableString("Storage ");

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    str.setSpan(new BulletSpan(40, context.getResources().getColor(R.color.dialog_bullets), 10), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    BulletSpan span = new BulletSpan(40);
                    str.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(str);

                PermissionDialog dialog = new PermissionDialog(context, -1);
                dialog.setCancelable(false);

                ((TextView)dialog.findViewById(R.id.permissions)).setText(builder);
                // The positive button opens this app's details page in system settings as a new
                // task kept out of history and recents, then dismisses the dialog. The dialog
                // cannot be cancelled otherwise.
                dialog.setOnClickListener(R.id.positive_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                builder.clear();
            }
            else {
                ActivityCompat.requestPermissions(getTabActivity(context),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        else {
            permission = true;
        }

        return permission;
    }


    /**
     * Registers listeners on the first call and then asks for update info twice. Each answer is
     * checked by a different starter method.
     */
    public void checkAppUpdate() {
        // The listeners are registered only when the manager is first created, so repeated calls
        // do not stack them.
        if (mAppUpdateManager == null) {
            mAppUpdateManager = AppUpdateManagerFactory.create(tabActivity);
            mAppUpdateManager.registerListener(installStateUpdatedListener);

            // This second listener completes the update as soon as it is downloaded, without
            // waiting for the snackbar's Install action.
            mAppUpdateManager.registerListener(state -> {
                if (state.installStatus() != InstallStatus.DOWNLOADING) {
                    if (state.installStatus() ==
                            InstallStatus.DOWNLOADED) {
                        mAppUpdateManager.completeUpdate();
                    }
                }
            });
        }

        // Each getAppUpdateInfo call is a separate task. Only successes are handled, and the two
        // answers may arrive in either order.
        mAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(this::startImmediateUpdate);

        mAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(this::startFlexibleUpdate);
    }


    // METHOD TO SET DYNAMIC COUNT-DOWN FOR SELL GOLD SCREEN.
    public void countDownPrice(Context context, TextView timer, DynamicViewHelper dynamicViewHelper) {
        // The deadline is fixed at 120 seconds from the call. The runnable below ticks once a
        // second, shows mm:ss and turns the text red in the last 30 seconds. When the text reaches
        // "00:00", it hides the bottom sheet and redirects to the sell gold section through the
        // helper passed in.
        Date futureDate = DateUtility.addSeconds(new Date(), 120);
        // new Handler() binds to the calling thread's Looper, so the ticks run on that thread.
        // Call this from the UI thread, since the ticks touch the TextView.
        sellGoldTimerHandlerPrice = new Handler();

        sellGoldRunnablePrice = new Runnable() {
            @Override
            public void run() {
                // The next tick is posted before the work, so an exception in the body does not
                // stop the loop; only passing the deadline removes the callback.
                sellGoldTimerHandlerPrice.postDelayed(this, 1000);
                try {
                    Date now = new Date();
                    if (now.after(futureDate)) {
                        sellGoldTimerHandlerPrice.removeCallbacks(this);
                        return;
                    }

                    // Breaks the remaining milliseconds into parts; with a 120 second window, days
                    // and hours are always 0. Example: 95,400 ms left gives 1 minute, leaving
                    // 35,400 ms, which gives 35 seconds, shown as "01:35".
                    long diff = futureDate.getTime() - now.getTime();
                    // At 30,000 ms or less the text turns red, and it stays red for the rest of
                    // the countdown.
                    if(diff <= 30000){
                        timer.setTextColor(Color.parseColor("#E43529"));
                    }
                    long days = diff / (24 * 60 * 60 * 1000);
                    diff -= days * (24 * 60 * 60 * 1000);
                    long hours = diff / (60 * 60 * 1000);
                    diff -= hours * (60 * 60 * 1000);
                    long minutes = diff / (60 * 1000);
                    diff -= minutes * (60 * 1000);
                    long seconds = diff / 1000;

                    timer.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

                    // The text shows "00:00" while less than one second remains, so the redirect
                    // runs on that tick. On the next tick the deadline has normally passed and the
                    // loop stops.
                    if(timer.getText().equals("00:00")){
                        dynamicViewHelper.hideBottomSheet();
                        dynamicViewHelper.urlRedirection(context, "app://reward/native", "/frag/sell_gold/section/sell_gold",
                                null, null, "/savings/blb/referral", null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        sellGoldTimerHandlerPrice.post(sellGoldRunnablePrice);
    }


    ////--SET BACK BUTTON DISABLE POSSIBLE SCREEN--////
    public void disableBackPress(Context context) {
        // Assumes the current sub-fragment is a DynamicViewFragment; any other type throws
        // ClassCastException.
        DynamicViewFragment dynamicViewFragment =
                (DynamicViewFragment)getTabActivity(context).getCurrentSubFragment();
        dynamicViewFragment.setBackPressDisabled(true);
    }


    public ActionUtilities getActionUtilities() {
        return actionUtilities;
    }


    public CamaraUtil getCamaraUtil() {
        return camaraUtil;
    }


    public int getColorValue(Context context, int colorResId) {
        // Resolves a theme attribute, not a color resource: colorResId must be an attribute such
        // as android.R.attr.colorPrimary. An attribute the theme does not set gives 0, fully
        // transparent. The TypedArray is recycled because it comes from a shared pool.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{colorResId});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }


    public CustomRequestHandler getCustomRequestHandler() {
        return customRequestHandler;
    }



    public int getDimensions(Context context, int dimensionId)
    {
        // The value is scaled by density, then passed through applyDimension with COMPLEX_UNIT_PX,
        // which leaves it unchanged. The result is the value times density, truncated: 16 at
        // density 2.75 gives 44.
        float px = dimensionId * context.getResources().getDisplayMetrics().density;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px,
                context.getResources().getDisplayMetrics());
    }


    public DownloadFileHelper getDownloadFileHelper() {
        return downloadFileHelper;
    }


    public ComponentBuilderFactory getFactory() {
        // A new factory is created on each call.
        return new ComponentBuilderFactory();
    }


    public FileUploadUtil getFileUploadUtil() {
        return fileUploadUtil;
    }


    public Map<String, BlbFileInputField> getFileViewMap() {
        return fileViewMap;
    }


    public String getGoogleLoginType() {
        return googleLoginType;
    }


    public String getHexColorValue(Context context, int attr) {
        // Drops the alpha byte and formats six uppercase hex digits, so a resolved color
        // 0x80FF5722 gives "#FF5722".
        String hex = String.format("#%06X", (getColorValue(context, attr) & 0xFFFFFF));

        return hex;
    }


    public ProfileDetailModel getProfileDetailModel() {
        return profileDetailModel;
    }


    /**
     * Parses the part after the last "?" into a map, URL-decoding each value as UTF-8;
     * "/x?a=1&b=hello%20world" gives a=1 and b=hello world. Without a "?" the whole string is
     * parsed, because lastIndexOf returns -1. A pair with no "=" throws inside the try and is
     * logged and skipped. For "a=b=c" only "b" is kept, and a repeated key keeps its last value.
     */
    public Map<String, String> getQueryParamFromDataUri(String dataUri) {
        Map<String, String> map = new HashMap<>();
        String paramIdentifier = "?";
        String qpDivider = "&";
        int startIndex = dataUri.lastIndexOf(paramIdentifier);
        String allQPs = dataUri.substring(startIndex + 1);
        String[] paramArray = allQPs.split(qpDivider);

        for (String str : paramArray) {
            if (!str.trim().isEmpty()) {
                String[] keyValue = str.split("=");
                try {
                    // URLDecoder also turns "+" into a space, so a literal plus must arrive
                    // encoded as %2B.
                    map.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8.name()));
                } catch (Exception e) {
                    Log.e(TAG," inside getQueryParamFromDataUri, error " + ExceptionUtils.getStackTrace(e));
                }
            }
        }
        return map;
    }


    /**
     * Returns the check-change listener named by the radio group data. An unrecognised name gets a
     * listener that does nothing.
     */
    public DynamicRadioGroup.OnCheckedChangeListener getRelatedDynamicRadioGroupListener(Context context, DynamicRadioGroupData radioGroupData){
        switch (radioGroupData.getListener()) {
            case "savings_subscription_v5":
                return new DynamicRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(DynamicRadioGroup group, int checkedId) {
                        // With no group properties there is nothing to map a position to, so the
                        // change is ignored.
                        if (radioGroupData.getGroupProperties().isEmpty()) {
                            return;
                        }
                        // Radio ids are treated as 1-based positions: checked id 1 selects entry 0
                        // of the group properties. The ids must therefore be assigned 1..n in the
                        // same order as the properties.
                        int position = checkedId - 1;

                        SubscriptionV5RadioData data = (SubscriptionV5RadioData)
                                    radioGroupData.getGroupProperties().get(position);
                        // The offer image is swapped to the chosen plan's icon when that view is
                        // on the page.
                        if (DynamicViewFragment.viewMap.containsKey("prime_v5_offer_details")) {
                            loadImages(context, data.getIconImage(), (ImageView) DynamicViewFragment.viewMap.get("prime_v5_offer_details"));
                        }

                        // Restyles every position. Views keyed by a prefix plus the 1-based
                        // position, such as "title_pos_2", get the checked colors for the chosen
                        // position and the unchecked colors for the others. Keys that are not
                        // registered are skipped.
                        for (int i = 0; i < group.getChildCount(); i++) {
                            int currentId = i + 1;
                            boolean isChecked = currentId == checkedId;



                            if (DynamicViewFragment.viewMap.containsKey("title_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("title_pos_" + currentId);

                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getTitleCheckedColor() :
                                        radioGroupData.getTitleUncheckedColor()));
                            }

                            if (DynamicViewFragment.viewMap.containsKey("title_amount_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("title_amount_pos_" + currentId);

                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getTitleCheckedColor() :
                                        radioGroupData.getTitleUncheckedColor()));
                            }

                            if (DynamicViewFragment.viewMap.containsKey("sub_title_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("sub_title_pos_" + currentId);
                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getSubTitleCheckedColor() :
                                        radioGroupData.getSubTitleUncheckedColor()));
                            }

                            if (DynamicViewFragment.viewMap.containsKey("sub_title_amount_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("sub_title_amount_pos_" + currentId);

                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getSubTitleCheckedColor() :
                                        radioGroupData.getSubTitleUncheckedColor()));
                            }

                            // The position's root layout gets the checked or unchecked background
                            // through cardBackground, so the same background types apply.
                            if (DynamicViewFragment.viewMap.containsKey("prime_v5_root_layout_" + currentId)) {
                                cardBackground(getTabActivity(context), isChecked ?
                                        radioGroupData.getCheckedBackground() :
                                        radioGroupData.getUnCheckedBackground(), (LinearLayout)
                                        DynamicViewFragment.viewMap.get("prime_v5_root_layout_" + currentId));
                            }

                            // Rewires the join button to the chosen plan's uris.
                            // performButtonClick sets a new click listener that replaces the
                            // previous one, so a tap opens the plan selected last.
                            if (DynamicViewFragment.viewMap.containsKey("prime_v5_join_button")) {
                                DynamicButtonData buttonData = new DynamicButtonData();
                                if (data.getUrlParams().getUri() != null)
                                    buttonData.setUri(data.getUrlParams().getUri());

                                if (data.getUrlParams().getDataUri() != null)
                                    buttonData.setData_uri(data.getUrlParams().getDataUri());


                                if (data.getUrlParams().getBaseUriString() != null)
                                    buttonData.setBaseUri(data.getUrlParams().getBaseUriString());

                                if (data.getAnalyticsComponentTitle() != null)
                                    buttonData.setAnalyticsComponentTitle(data.getAnalyticsComponentTitle());

                                if (data.getAnalyticsComponentText() != null)
                                    buttonData.setAnalyticsComponentText(data.getAnalyticsComponentText());

                                performButtonClick(DynamicViewFragment.viewMap.get(
                                        "prime_v5_join_button"),
                                        buttonData, context);

                            }
                        }

                    }
                };
            // Any other listener name gets this no-op, so callers get a listener rather than null.
            default:
                return new DynamicRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(DynamicRadioGroup group, int checkedId) {}
                };
        }
    }


    public RetrofitCallService getRetrofitCallService() {
        return retrofitCallService;
    }


    /**
     * Returns the full screen height in pixels minus 20% of the height measured in dp. Example:
     * 2400 px at density 3.0 is 800 dp, so the result is 2400 - 160 = 2240.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float height = getScreenHeightDp(context);
        int heightWithMargin = metrics.heightPixels - (int) (height*0.20);


        return heightWithMargin;
    }


    public float getScreenHeightDp(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by density: 2400 px at density 3.0 gives 800 dp.
        float height = metrics.heightPixels / metrics.density;

        return height;
    }


    /**
     * Only SUBSCRIPTION_DETAILS_PAGE has a listener. Every other category returns null, which
     * callers must check before setting it.
     */
    public View.OnScrollChangeListener getScrollChangeListener(Context context, String category) {
            switch (category) {
                case "SUBSCRIPTION_DETAILS_PAGE":
                    return new View.OnScrollChangeListener() {

                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // All three views must be registered; expandable_view is only checked
                            // for presence.
                            if (DynamicViewFragment.viewMap.containsKey("expandable_view") &&
                                    DynamicViewFragment.viewMap.containsKey("expanded_view") &&
                                    DynamicViewFragment.viewMap.containsKey("collapsed_view")) {
                                LinearLayout expandedLayout = (LinearLayout) DynamicViewFragment.viewMap.get("expanded_view");
                                LinearLayout collapsedLayout = (LinearLayout) DynamicViewFragment.viewMap.get("collapsed_view");

                                // Back at the top with the expanded layout hidden, the expanded
                                // one fades in. Scrolling down while the collapsed one is hidden
                                // fades to the collapsed one. Scrolling up away from the top
                                // changes nothing.
                                if (scrollY == 0 && expandedLayout.getVisibility() == View.GONE) {
                                    // Intermediate to expanded layout
                                    toggleView(collapsedLayout, expandedLayout);
                                } else if (scrollY > oldScrollY && collapsedLayout.getVisibility() == View.GONE) {
                                    // Expanded to Intermediate layout
                                    toggleView(expandedLayout, collapsedLayout);
                                }
                            }
                        }
                    };
            }
        return null;
    }


    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }



    public Shimmer getShimmerEffect(ShimmerProperties shimmerProperties) {
        // Copies each property onto an alpha-highlight builder, so the shimmer varies the
        // content's alpha rather than drawing a colored highlight.
        Shimmer.AlphaHighlightBuilder shimmerBuilder = new Shimmer.AlphaHighlightBuilder();

        shimmerBuilder.setDuration(shimmerProperties.getDuration());
        shimmerBuilder.setIntensity(shimmerProperties.getIntensity());
        shimmerBuilder.setDropoff(shimmerProperties.getDropOff());
        shimmerBuilder.setBaseAlpha(shimmerProperties.getBaseAlpha());
        shimmerBuilder.setHighlightAlpha(shimmerProperties.getHighLightAlpha());


        Shimmer shimmer = shimmerBuilder.build();

        return shimmer;
    }



    public TabActivity getTabActivity(Context context) {
        // The stored activity wins over the context argument. Without it, ContextWrapper layers
        // are unwrapped until a TabActivity is found; a context that contains none gives null.
        if (tabActivity != null) {
            return tabActivity;
        }

        while (!(context instanceof TabActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof TabActivity ? (TabActivity) context : null;
    }



    public Typeface getTypeFace(Context context, String fontWeight) {
        // The base font follows isOlyvApp. On API 28 and later, semi-bold and bold build weights
        // 600 and 700 from that font. On older versions, and for any other weight name, the
        // regular font is returned.
        Typeface typeface = ResourcesCompat.getFont(context, isOlyvApp() ?
                R.font.roboto_regular :
                R.font.notosans_regular);

        switch (fontWeight) {
            case "semi-bold":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    typeface = Typeface.create(ResourcesCompat.getFont(context, isOlyvApp() ?
                            R.font.roboto_regular :
                            R.font.notosans_regular), 600, false);
                }
                break;

            case "bold":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    typeface = Typeface.create(ResourcesCompat.getFont(context, isOlyvApp() ?
                            R.font.roboto_regular :
                            R.font.notosans_regular), 700, false);
                }
                break;

            default:
                break;
        }
        return typeface;
    }


    public String getUserCrn() {
        // The CRN is derived from the stored user_id; with no stored id, the result is null.
        if (getSharedPreferences() != null && mSharedPreferences.contains("user_id")) {
            String userId = mSharedPreferences.getString("user_id", null);
            return userId != null ? CRNGenerator.getCRN(userId) : null;
        }
        return null;
    }


    /**
     * Renders data into the layout by view type. The type comes from the TabActivity's mapping for
     * baseUri, defaults to "native", and becomes "web" whenever the data is HTML. Litho data
     * becomes a recycler of parsed components, web opens the web app page for the user, and
     * anything else is built by the NATIVE composite builder. Nothing is rendered when baseUri has
     * no "/" or when dataUri is null or empty.
     */
    public void getViewByType(Context context, String baseUri, String dataUri, String data,
                              LinearLayout linearLayout, ComponentContext componentContext, String CRNNumber, boolean addlayoutParams) {
        String types = getTabActivity(context).getViewTypeFromUri(baseUri);
        if (types == null) {
            types = "native";
        }
        if (DynamicDataHelper.isHtml(data)) {
            types = "web";
        }

        String[] baseUris = baseUri.split("/");
        HashMap<String, String> params = new HashMap<>();
        if (baseUris.length > 1) {
            if (dataUri != null && !dataUri.isEmpty()) {

                // Segments from index 2 on are read as key:value pairs.
                // "/page/title:Help/waiting_desc:Loading" splits into "", "page", "title:Help" and
                // "waiting_desc:Loading", giving title Help and waiting_desc Loading. A value
                // containing ":" is cut at that character.
                for (int i = 2; i < baseUris.length; i++) {
                    if (baseUris[i].contains(":")) {
                        String[] split = baseUris[i].split(":");
                        params.put(split[0], split[1]);
                    }
                }
                // The default title applies when baseUri has no title pair, and only the web type
                // uses a title.
                String title = "Finvault";
                if (params.containsKey("title")) {
                    title = params.get("title");
                }
                switch (types.toLowerCase().trim()) {
                    case "litho":
                        LithoDataParser parser = new LithoDataParser();
                        List<Component> components = new ArrayList<>();
                        // A parse error is printed and leaves the list empty, so an empty recycler
                        // replaces the layout's views.
                        try {
                            components = parser.parse(data, context, componentContext);
                        } catch (JSONException error) {
                            error.printStackTrace();
                        }
                        RecyclerBinder.Builder builder = new RecyclerBinder.Builder();
                        builder.layoutInfo(new LinearLayoutInfo(context, LinearLayout.VERTICAL, false));


                        RecyclerBinder binder = builder.build(componentContext);
                        for (int position = 0; position < components.size(); position++) {
                            binder.insertItemAt(position, components.get(position));
                        }
                        Recycler.Builder prosBuilder = Recycler.create(componentContext);
                        prosBuilder.binder(binder);
                        LithoView lithoView = LithoView.create(context, prosBuilder.build());


                        linearLayout.removeAllViews();
                        linearLayout.addView(lithoView);

                        break;
                    case "web":
                        getTabActivity(context).setTitle(title);
                        linearLayout.setBackgroundColor(Color.parseColor("#192469"));
                        linearLayout.removeAllViews();
                        // CRN 123 and dataUri "/loans" give the web app base URL followed by
                        // "/users/123/loans". dataUri is appended as is, so it should start with
                        // "/".
                        String url = Config.WEB_APP_BASE_URL + "/users/" + CRNNumber + dataUri;

                        LoadingWebView loadingWebView = new LoadingWebView(context, null);

                        // When layout params are requested, the web view is made as tall as
                        // getScreenHeight.
                        if (addlayoutParams) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    getScreenHeight(context));

                            loadingWebView.setLayoutParams(lp);
                        }

                        if (params.containsKey("waiting_desc")) {
                            loadingWebView.loadUrlWithDescription(url, params.get("waiting_desc"));
                        } else {
                            loadingWebView.loadUrlWithDescription(url, "Please Wait..");

                        }


                        linearLayout.addView(loadingWebView);
                        break;
                    default:
                        // Unlike the two branches above, this appends the built view without
                        // removing existing children. A builder exception is printed and nothing
                        // is added.
                        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();


                        TransitionManager.beginDelayedTransition(linearLayout, new Fade());
                        try {
                            linearLayout.addView(componentBuilderFactory.getCompositeBuilder("NATIVE")
                                    .buildView(context, data, this));

                        } catch (Exception error) {

                            error.printStackTrace();
                        }
                        break;
                }
            }

        }
    }


    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }


    /**
     * Dismisses the latest bottom sheet held in the field and the first sheet in the shared list,
     * which can be two different dialogs. Dismissed sheets are not removed from the list.
     */
    public void hideBottomSheet() {
        if (dynamicBottomSheetDialog != null && dynamicBottomSheetDialog.isShowing()) {
            dynamicBottomSheetDialog.dismiss();
        }

        // dismiss the first bottom sheet on the stack.
        if (DynamicViewFragment.bottomSheetDialog != null && DynamicViewFragment.bottomSheetDialog.size() != 0) {
            DynamicViewFragment.bottomSheetDialog.get(0).dismiss();
        }
    }


    /**
     * Shows the shared loading dialog with a Lottie animation loaded from url in place of a
     * spinner, then dismisses it after delay ms. Texts and color are applied when the dialog is
     * created. The messages are applied again below, but an existing dialog keeps its earlier
     * primary color.
     */
    public void infoFoundDialog(Context context, String url, String msg, String color, String secondaryMessage, long delay) {

        Handler handler = new Handler();
        if (mLoadingDialog == null) {
            mLoadingDialog = ((BaseDialogManager) getTabActivity(context).getDialogManager()).createLoginDialog2();
            mLoadingDialog.setText(R.id.primary_message, msg);
            mLoadingDialog.setName(msg);
            mLoadingDialog.setPrimaryMessageColor(color);
            mLoadingDialog.setText(R.id.secondary_message, secondaryMessage);
            mLoadingDialog.getWindow().setBackgroundDrawable(getTabActivity(context).getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        }
        if (mLoadingDialog != null) {
            animation = mLoadingDialog.findViewById(R.id.test);

            progressAnimator = mLoadingDialog.findViewById(R.id.login_progress_bar2);

            animation.setAnimationFromUrl(url);

            progressAnimator.setVisibility(View.GONE);

            animation.playAnimation();
            final LottieAnimationView lottie = animation;
            // The animation fades in as it starts, and the listener below fades it out when it
            // ends.
            AnimationUtility.setVisibilityWithAnimation(lottie, View.VISIBLE, R.anim.fade_in);

            AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    AnimationUtility.setVisibilityWithAnimation(lottie, View.GONE, R.anim.fade_out);

                }
            };

            lottie.addAnimatorListener(adapter);

            mLoadingDialog.setText(R.id.primary_message, msg);

            mLoadingDialog.setName(msg);

            mLoadingDialog.setText(R.id.secondary_message, secondaryMessage);

            mLoadingDialog.hideProgressBar();

            mLoadingDialog.show();

            // The dismiss is only scheduled while the activity is alive. After dismissing, the
            // reference is cleared so the next dialog call builds a new dialog; if the dialog is
            // no longer showing at that moment, the reference is kept.
            if (getTabActivity(context) != null && !getTabActivity(context).isDestroyed()) {

                handler.postDelayed(() -> {

                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;


                    }
                }, delay);
            }

        }
    }


    /**
     * Shows the shared loading dialog as a failure: the animation fades out, the spinner hides and
     * the failed image appears, and the dialog is dismissed after delay ms. A newly created dialog
     * is shown here. An existing one is only updated, so it appears only if it is already showing.
     */
    public void infoNotFoundDialog(String msg, String secondaryMessage, Context context, String color, long delay) {
        Handler handler = new Handler();
        if (mLoadingDialog == null) {
            mLoadingDialog = ((BaseDialogManager) getTabActivity(context).getDialogManager()).createLoginDialog2();
            mLoadingDialog.setText(R.id.primary_message, msg);
            mLoadingDialog.setName(msg);
            mLoadingDialog.setPrimaryMessageColor(color);
            mLoadingDialog.setText(R.id.secondary_message, secondaryMessage);
            mLoadingDialog.getWindow().setBackgroundDrawable(getTabActivity(context).getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
            mLoadingDialog.show();
        }

        animation = mLoadingDialog.findViewById(R.id.test);
        AnimationUtility.setVisibilityWithAnimation(animation, View.GONE, R.anim.fade_out);
        mLoadingDialog.hideProgressBar();
        if (mLoadingDialog != null) {

            mLoadingDialog.setText(R.id.primary_message, msg);

            mLoadingDialog.setName(msg);

            mLoadingDialog.setPrimaryMessageColor(color);

            mLoadingDialog.setText(R.id.secondary_message, secondaryMessage);

            mLoadingDialog.hideProgressBar();

            mLoadingDialog.setImage(R.id.failed, R.drawable.ic_pan_invalid);
            mLoadingDialog.findViewById(R.id.failed).setVisibility(View.VISIBLE);

            if (getTabActivity(context) != null && !getTabActivity(context).isDestroyed()) {

                handler.postDelayed(() -> {

                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;


                    }
                }, delay);
            }

        }
    }



    public void init(ProfileDetailModel profileDetailModel) {
        this.profileDetailModel = profileDetailModel;
    }



    /**
     * Builds and connects the sign-in client when none exists or the current one is disconnected.
     * enableAutoManage ties the client to the TabActivity's lifecycle, with the fragment, which
     * must be a DynamicViewFragment, as the connection-failure listener. An exception from the
     * builder, such as a second auto-managed client on the same activity, is recorded to
     * Crashlytics and leaves the field unchanged.
     */
    public void initGoogleApi(Context context, Fragment fragment) {

        // configure sign in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        // build a GoogleApiClient with access to the Google Sign In API and the
        // options specified by gso.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            try {
                mGoogleApiClient = new GoogleApiClient.Builder(context)
                        .enableAutoManage(getTabActivity(context), (DynamicViewFragment) fragment)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();
                mGoogleApiClient.connect();
            } catch (Exception error) {
                String tag = this.getClass().getName();
                FirebaseCrashlytics.getInstance().recordException(error);
            }
        }
    }


    public boolean isActivityRunning(Context context) {
        // Resolves the activity through getTabActivity and requires it to be neither destroyed nor
        // finishing; a null context gives false.
        return context != null && getTabActivity(context) != null && !getTabActivity(context).isDestroyed() && !getTabActivity(context).isFinishing();
    }


    public boolean isOlyvApp() {
        // The flag defaults to true, so preferences without the is_olyv_app key count as true.
        return mSharedPreferences.getBoolean("is_olyv_app", true);
    }



    /**
     * Handles the answer to requestReviewFlow. A successful request launches the review flow over
     * tabActivity. If the request fails, or the launch task fails, the app's store page opens
     * instead. A successful request with null info does nothing.
     */
    public void launchInAppReview(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {

            reviewInfo = task.getResult();
            if (reviewInfo != null) {

                // start the review flow; Play shows its review dialog over tabActivity
                Task<Void> flow = reviewManager.launchReviewFlow(tabActivity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {

                    if (!task1.isSuccessful()) {

                        Utility.openMarketPage(tabActivity, tabActivity.getPackageName());
                    }
                });
            }
        } else {

            Log.e(TAG, "Error while opening inapp review ");
            Utility.openMarketPage(tabActivity, tabActivity.getPackageName());
        }
    }


    public void loadImages(Context context, String url, ImageView imageView) {


        // Loads are skipped for a destroyed activity because Glide refuses to start a load for
        // one. Other contexts, such as an application context, load directly. Both the memory and
        // disk caches are used.
        if (context instanceof Activity) {
            if (!((Activity) context).isDestroyed()) {
                GlideApp.with(context)
                        .load(url)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }

        } else {
            GlideApp.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);

        }

    }


    /**
     * Sets the click listener for a dynamic button, replacing any earlier listener on the view. A
     * tap gives haptic feedback when asked. When the button has a uri, the tap reports the click
     * and redirects with the button's uri, data uri, parent and base uris; a button without a uri
     * does nothing.
     */
    public void performButtonClick(final View view, final DynamicButtonData buttonData,
                                   final Context context) {
        view.setOnClickListener(v -> {

            if (buttonData.isHapticFeedBack()) {
                view.performHapticFeedback(8);
            }

            if (DynamicDataHelper.isNotNull(buttonData.getUri())) {

                String data = new Gson().toJson(buttonData).toString();

                getTabActivity(context).onButtonClick(
                        getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(),
                        buttonData.getAnalyticsComponentText(), buttonData.getAnalyticsComponentTitle());

                // The seven-argument overload is used with no ViewData, so a domain uri cannot
                // reach this redirection.
                urlRedirection(context, buttonData.getUri(),
                        buttonData.getData_uri(),
                        buttonData.getParentUri(),
                        buttonData.getParentDataUri(),
                        buttonData.getBaseUri(),
                        buttonData.getParentBaseUri(), null);
            }
        });
    }



    /**
     * Same as performButtonClick, for cards: the card's own analytics text and title are reported
     * before redirecting with its uris.
     */
    public void performCardClick(final View view, final DynamicCardData cardData,
                                 final Context context) {
        view.setOnClickListener(v -> {

            if (cardData.isHapticFeedBack()) {
                view.performHapticFeedback(8);
            }
            if (DynamicDataHelper.isNotNull(cardData.getUri())) {
                String title = cardData.getCardTitle();
                String data_UrI = cardData.getData_uri();


                getTabActivity(context).onButtonClick(
                        getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(),
                        cardData.getAnalyticsComponentText(), cardData.getAnalyticsComponentTitle());

                urlRedirection(context,
                        cardData.getUri(),
                        cardData.getData_uri(),
                        cardData.getParentUri(),
                        cardData.getParentDataUri(),
                        cardData.getBaseUri(),
                        cardData.getParentBaseUri(), null);
            }
        });
    }


    /**
     * Sets the tap handler for generic views that have a uri; a null view or data without a uri
     * gets no listener. Each tap disables the view for 500 ms and resets the once-per-tap guard.
     * It then either redirects at once or, when the data lists permissions, asks for them first
     * and redirects from the permission callback.
     */
    public void performClick(final Context context, final View view, final ViewData viewData) {
        if (view != null && viewData.getUri() != null) {

            view.setOnClickListener(v -> {

                view.setEnabled(false);

                // re-enable the view shortly after to block repeated taps
                Handler handler = new Handler();
                // new Handler() binds to the tapping thread's Looper. Click listeners run on the
                // main thread, so the re-enable runs there too.
                handler.postDelayed(() -> view.setEnabled(true), 500);

                isPerFormCLickCalled = false;


                String[] perm = viewData.getPermissions();

                if (null == perm) {
                    performCLickAfterPermissionCheck(context, view, viewData);
                } else {

                    final BaseViewPagerActivity baseViewPagerActivity = getTabActivity(context);
                    final PermissionHelper permissionHelper = baseViewPagerActivity.getPermissionHelper();

                    final ArrayList<String> perList = new ArrayList<>(Arrays.asList(perm));

                    // QUERY_ALL_PACKAGES is dropped before the request. Only its first occurrence
                    // is removed, so a duplicate entry would still be requested.
                    if (perList.contains("android.permission.QUERY_ALL_PACKAGES")) {
                        perList.remove("android.permission.QUERY_ALL_PACKAGES");
                    }

                    String[] newPerm = new String[perList.size()];
                    newPerm = perList.toArray(newPerm);

                    permissionHelper.requestPermissions(baseViewPagerActivity,

                            permissions -> {

                                // The redirect runs first. Then each permission name given to the
                                // callback is stored as true, both in mSharedPreferences and in
                                // the map passed to savePermissionConsents.
                                performCLickAfterPermissionCheck(context, view, viewData);

                                // All user's consent will be stored
                                // in value of parameter permissions

                                HashMap<String, Boolean> per = new HashMap<>();

                                for (String s : permissions) {
                                    mSharedPreferences.edit().putBoolean(s, true).apply();

                                    per.put(s, true);
                                }
                                // When location permission is held after the request, an extra
                                // redirection to the send_location_data action uri follows,
                                // whichever permissions this view asked for.
                                if (PermissionHelper.hasLocationPermission(getTabActivity(context))) {
                                    urlRedirection(getTabActivity(context), new UrlRedirectionParam(
                                            "app://reward/action/", "send_location_data"));
                                }

                                getTabActivity(context).savePermissionConsents(per);

                            }, newPerm);

                }
            });
        }
    }


    /**
     * Prepares one sound, releasing the previous player first. With no previewUrl the raw resource
     * is used. With a url the stream is prepared synchronously, which blocks the calling thread,
     * and a failure falls back to the raw resource. On API 23 and later the speed is applied
     * through setPlaybackParams, which also starts playback for a non-zero speed; on older
     * versions nothing here starts the sound.
     */
    public void playSound(Context context, String previewUrl, int rawResId, float speedValues) {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

        } else {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }

        // MediaPlayer.create returns an already prepared player, or null on failure, which the
        // null check further down allows for.
        if (previewUrl == null) {

            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(
                    getTabActivity(context).getApplicationContext(), rawResId);


        } else {

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mediaPlayer.setDataSource(previewUrl);
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getTabActivity(context), rawResId);


            }
        }
        try {
            // A failure to apply the speed is printed and otherwise ignored.
            if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = new PlaybackParams();
                playbackParams.setSpeed(speedValues);
                mediaPlayer.setPlaybackParams(playbackParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs the action named by a data uri. One leading slash is removed, the first ViewAction
     * whose value prefixes the string is chosen, and the matching case reads its arguments from
     * the rest of the string. Arguments come as "/"-separated segments, a JSON payload after the
     * first "/", or query parameters. textViewData is the tapped view's data; it may be null on
     * some paths, and cases that read it need it set.
     */
    public void processButtonAction(Context context, String dataUriString, ViewData textViewData) {
        ActionUtilities.ViewAction viewAction = ActionUtilities.ViewAction.ACTION_NOT_FOUND;
        // Only one slash is removed, so "/x" and "x" match the same action while "//x" still
        // starts with "/".
        if (dataUriString.startsWith("/")) {
            dataUriString = dataUriString.substring(1);
        }
        // The first constant whose value is a prefix of the string wins, so the declaration order
        // decides between overlapping names. When nothing matches, viewAction stays
        // ACTION_NOT_FOUND and is dispatched on that constant.
        for (ActionUtilities.ViewAction action : ActionUtilities.ViewAction.values()) {
            if (dataUriString.startsWith(action.getValue())) {
                viewAction = action;
                break;
            }
        }

        // This local shadows the actionUtilities field for the rest of the method, so the cases
        // below use a fresh instance bound to the current TabActivity.
        ActionUtilities actionUtilities = new ActionUtilities(getTabActivity(context));

        // Constants with no case here (ACTION_NOT_FOUND, PAGE_NOT_FOUND, the RESERVED ones) fall to
        // the default page.
        switch (viewAction) {
            // All five share cases are handled by one call that receives the matched action.
            case SHARE_WHATSAPP:
            case REFER_WHATSAPP:
            case SHARE_REFERRAL_CODE:
            case SHARE_SMS:
            case SHARE_OTHERS:
                actionUtilities.handleShare(getTabActivity(context), context, viewAction);
                break;
            // The context itself is cast to TabActivity here, without going through
            // getTabActivity, so a wrapped context throws ClassCastException.
            case CLOSE_DYNAMIC_DIALOG:
                ((TabActivity) context).getDynamicDialog().dismiss();
                break;
            // When the data has a bundle, it must hold LOAN_TYPE and an integer amount, or
            // toString or parseInt throws. The dialog is dismissed afterwards.
            case CLOSE_REJECT_LOAN_DIALOG: {
                Bundle bundle = new Bundle();
                if (null != textViewData.getBundle()) {
                    bundle.putString("LOAN_TYPE", textViewData.getBundle().get("LOAN_TYPE").toString());
                    bundle.putInt("amount", Integer.parseInt(textViewData.getBundle().get("amount").toString()));
                }
                bundle.putString("uri", textViewData.getUri());
                bundle.putString("data_uri", textViewData.getDataUri());
                bundle.putString("REJECT_LOAN", "reject");
                ((TabActivity) context).getDynamicDialog().dismiss();
                break;
            }
            // Expects a JSON object after the first "/", for example
            // "<action>/{"uri":"U","dataUri":"D"}". Any open dynamic dialog is dismissed first.
            // The JSON is then checked by JSONObject and mapped onto a UrlRedirectionParam with
            // SerializerUtility. Malformed JSON is printed and the redirect skipped.
            case JSON_REDIRECT: {
                String pageUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                String[] url = pageUri.split("/", 2);
                // Close the dialog if showing
                if (context != null) {
                    TabActivity tabActivity = ((TabActivity) context);
                    if (tabActivity.getDynamicDialog() != null && isActivityRunning(context)) {
                        tabActivity.getDynamicDialog().dismiss();
                    }
                }
                // Without a payload nothing is redirected, though the dialog has already been
                // dismissed.
                if (url.length == 2) {
                    // Decode the url
                    try {
                        JSONObject decodedString = new JSONObject(url[1]);
                        String decodedUrl = decodedString.toString();
                        UrlRedirectionParam urlRedirectionParam = SerializerUtility.fromJson(decodedUrl, UrlRedirectionParam.class);
                        urlRedirection(context, urlRedirectionParam);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Opens a new dynamic dialog from the JSON param after the first "/", so a payload is
            // required. The dialog is shown before its content loads.
            case OPEN_DIALOG: {
                DynamicDialog dynamicDialog = new DynamicDialog(context);
                String[] url = dataUriString.split("/", 2);
                UrlRedirectionParam urlRedirectionParam = SerializerUtility.fromJson(url[1], UrlRedirectionParam.class);
                dynamicDialog.show();
                dynamicDialog.loadContent(urlRedirectionParam.getUri(), urlRedirectionParam.getDataUri());
                break;
            }
            // Needs two more segments: "<action>/a/b/c" loads view "a" with "b/c", because the
            // split limit keeps later slashes in the last part.
            case LOAD_DIALOG_VIEW: {
                DynamicDialog dynamicDialog = new DynamicDialog(context);
                String[] url = dataUriString.split("/", 3);
                dynamicDialog.loadView(url[1], url[2]);
                dynamicDialog.show();
                break;
            }
            case CLOSE_LOAN_OFFER_DIALOG: {
                Bundle bundle = new Bundle();
                if (null != textViewData.getBundle()) {
                    bundle.putString("LOAN_TYPE", textViewData.getBundle().get("LOAN_TYPE").toString());
                    bundle.putInt("amount", Integer.parseInt(textViewData.getBundle().get("amount").toString()));
                }
                bundle.putString("uri", textViewData.getUri());
                bundle.putString("data_uri", textViewData.getDataUri());
                bundle.putString("REJECT_LOAN", "reject");
                ((TabActivity) context).getDynamicDialog().dismiss();
                if (null != textViewData.getBundle()) {
                    bundle.putLong("user_loan_product_id", Long.parseLong(textViewData.getBundle().get("user_loan_product_id").toString()));
                    bundle.putString("loan_offer_url", textViewData.getBundle().get("loan_offer_url").toString());
                }
                break;
            }
            // Closes the dynamic dialog together with the current sub-fragment and dismisses the
            // first bottom sheet in the shared list. It then reads a JSON map from index 26 onward
            // and redirects with it. In that map, "baseUri" fills the base uri and "domainUri"
            // fills the domain uri, even though the local holding the latter is named dataUri.
            case CLOSE_DIALOG_AND_REDIRECT: {
                if (getTabActivity(context).getDynamicDialog() != null) {
                    getTabActivity(context).getDynamicDialog().dismiss();
                    getTabActivity(context).closeCurrentSubFragment();
                }
                if (DynamicViewFragment.bottomSheetDialog.size() != 0) {
                    List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.get(0).dismiss();
                    }
                }
                String substrtingData = dataUriString.substring(26);
                Map<String, String> data = new Gson().fromJson(substrtingData, Map.class);

                String geturi = null;
                try {
                    geturi = data.get("baseUri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String dataUri = null;
                try {
                    dataUri = data.get("domainUri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String pUri = null;
                String parentDataUri = null;
                String parentBaseUriString = null;
                try {
                    pUri = data.get("parentUri");
                    parentDataUri = data.get("parentDataUri");
                    parentBaseUriString = data.get("parentBaseUri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The map's "uri" and "dataUri" become the target. The parent fields are set even
                // when absent, as null.
                UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(data.get("uri"), data.get("dataUri"));
                urlRedirectionParam.setParentUri(pUri);
                urlRedirectionParam.setParentBaseUriString(parentBaseUriString);
                urlRedirectionParam.setBaseUriString(geturi);
                urlRedirectionParam.setParentDataUri(parentDataUri);
                urlRedirectionParam.setDomainUri(dataUri);
                urlRedirection(context, urlRedirectionParam);
                break;
            }
            // Cancels any countdown on the injected ActionUtilities, then dismisses the sheet at
            // the index in the second segment. If that sheet is out of range or not showing, every
            // showing sheet is dismissed instead. A third segment holding JSON with "uri" and
            // "data_uri" triggers a redirect. Example: "<action>/1/{...}" targets sheet 1.
            case CLOSE_BOTTOMSHEET_DIALOG: {
                if (null != getActionUtilities() && null != getActionUtilities().countDownTimer)
                    getActionUtilities().countDownTimer.cancel();
                // Close the bottom sheet if opened
                String dataUri = dataUriString;
                if (dataUri.startsWith("/")) {
                    dataUri = dataUri.substring(1);
                }
                String[] url = dataUri.split("/", 3);
                String baseDataUri;
                int index = 0;
                if (url.length > 1) {
                    // A non-numeric index throws NumberFormatException. With no second segment,
                    // the first sheet is targeted.
                    index = Integer.parseInt(url[1]);
                }
                List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                if (bottomSheetDialog != null && bottomSheetDialog.size() > index && DynamicViewFragment.bottomSheetDialog.get(index).isShowing()) {
                    DynamicViewFragment.bottomSheetDialog.get(index).dismiss();
                } else {
                    List<BottomSheetDialog> openDialogs = DynamicViewFragment.bottomSheetDialog;
                    if (null != openDialogs) {
                        for (BottomSheetDialog dialog : openDialogs) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
                if (url.length == 3) {
                    // Decode the url
                    try {
                        JSONObject decodedString = new JSONObject(url[2]);
                        String decodedUri = decodedString.getString("uri");
                        baseDataUri = decodedString.getString("data_uri");
                        String dataUriLoc = null;
                        String baseUriLoc = null;
                        // Despite the local names, the parent_uri value reaches the parent_uri
                        // argument and parent_data_uri reaches parent_data_uri. Both are kept only
                        // when both keys exist.
                        if (decodedString.has("parent_uri") && decodedString.has("parent_data_uri")) {
                            baseUriLoc = decodedString.getString("parent_data_uri");
                            dataUriLoc = decodedString.getString("parent_uri");
                        }
                        urlRedirection(context, decodedUri, baseDataUri, dataUriLoc, baseUriLoc, null, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            }
            // Shows the hidden sheet at the index in the second segment, default 0. An index past
            // the end of the list, or a sheet already showing, changes nothing.
            case OPEN_BOTTOMSHEET_DIALOG: {
                // Action to show bottom dialog
                String dataUri = dataUriString;
                if (dataUri.startsWith("/")) {
                    dataUri = dataUri.substring(1);
                }
                String[] urlSplit = dataUri.split("/", 2);
                int loc = 0;
                if (urlSplit.length > 1) {
                    loc = Integer.parseInt(urlSplit[1]);
                }
                List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                if (bottomSheetDialog != null && bottomSheetDialog.size() > loc && !DynamicViewFragment.bottomSheetDialog.get(loc).isShowing()) {
                    DynamicViewFragment.bottomSheetDialog.get(loc).show();
                }
                break;
            }
            // Clears the password field and shows the sheet whose index is the second segment. It
            // then redirects when a third segment holds JSON with "uri" and "data_uri". Unlike the
            // case above, the index is required here.
            case OPEN_PASSWORD_BOTTOMSHEET_DIALOG: {
                if (DynamicViewFragment.viewMap.containsKey("password_field")) {
                    ((TextInputEditText) DynamicViewFragment.viewMap.get("password_field")).setText("");
                }
                String dyDataUri = dataUriString;
                if (dyDataUri.startsWith("/")) {
                    dyDataUri = dyDataUri.substring(1);
                }
                String[] dySplit = dyDataUri.split("/", 3);
                List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.get(Integer.parseInt(dySplit[1])).show();
                }
                if (dySplit.length == 3) {
                    try {
                        JSONObject decodeDyString = new JSONObject(dySplit[2]);
                        String decodedDyUrl = decodeDyString.getString("uri");
                        String baseDyUri = decodeDyString.getString("data_uri");
                        urlRedirection(context, decodedDyUrl, baseDyUri, null, null, null, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Also drops the shared upload button, so the next upload or password action starts
            // with a new one.
            case BACK_PRESS:
                // Close the dialog
                Utility.getMainActivity(context).onBackPressed();
                dynamicUploadButton = null;
                break;
            // Toggles the checkbox at the index in the second segment, default 0, counted in the
            // order the checkboxes were registered. Disabled boxes and out-of-range indexes are
            // left alone.
            case TOGGLE_CHECKBOX: {
                // Toggle the checkbox at the given position
                String openPosition = dataUriString;
                if (openPosition.startsWith("/")) {
                    openPosition = openPosition.substring(1);
                }
                String[] listener = openPosition.split("/");

                int listenerPosition = 0;
                if (listener.length > 1) {
                    listenerPosition = Integer.parseInt(listener[1]);
                }
                List<CheckBox> checkBoxes = DynamicViewFragment.checkBoxes;
                if (checkBoxes != null && checkBoxes.size() > listenerPosition) {
                    CheckBox checkBox = DynamicViewFragment.checkBoxes.get(listenerPosition);
                    if (checkBox.isEnabled()) {
                        checkBox.toggle();
                    }
                }
                break;
            }
            case SUBMIT_FORM_DATA: {
                /**
                 * The action to submit the form
                 * Get all the Edit Text and Check box form inputs from the Dynamic view fragment
                 * Check if all the form inputs has valid values.
                 *   - On Success; Post the form values and redirect to the received uri and dataUri
                 *   - On failure; Post the ids of the failed inputs
                 */

                List<FormListener> formListeners = DynamicViewFragment.formListeners;
                // formUri keeps the part before the "#@$" marker.
                // "submit_form_data/save#@$name,age" posts from "submit_form_data/save" and
                // considers only the listeners with ids name and age.
                ArrayList<FormListener> dataList = new ArrayList<>();
                String formUri = dataUriString;
                List<String> removeComponentsFromForm = new ArrayList<>();
                if (dataUriString.contains("#@$")) {
                    String uriListsToCheck = dataUriString.substring(dataUriString.indexOf("#@$") + 3);
                    formUri = dataUriString.substring(0, dataUriString.indexOf("#@$"));
                    if (StringUtils.isNotEmpty(uriListsToCheck)) {
                        removeComponentsFromForm = Arrays.asList(uriListsToCheck.split(","));
                    }
                }
                for (FormListener l : formListeners) {
                    // When ids are given, only those listeners are submitted
                    if (!removeComponentsFromForm.isEmpty() && !removeComponentsFromForm.contains(l.getId())) {
                        continue;
                    }
                    // A listener with a component builder is included when that builder allows it.
                    // Otherwise, a card view counts when it is VISIBLE itself, while other views
                    // need isShown, which is false if any ancestor is hidden.
                    if (l.getComponentBuilder() != null) {
                        if (l.getComponentBuilder().isFormListenerAllowed()) {
                            dataList.add(l);
                        }
                    } else {
                        if (l.getView() instanceof MaterialCardView) {
                            if (l.getView().getVisibility() == View.VISIBLE) {
                                dataList.add(l);
                            }
                        } else {
                            if (l.getView().isShown()) {
                                dataList.add(l);
                            }
                        }
                    }
                }

                // When no listener is eligible, there is no validation, no event and no request.
                if (dataList.size() == 0) {
                    break;
                }
                boolean isError = false;
                ArrayList<String> failedViewID = new ArrayList<>();
                // Every included listener is validated, so the failure event names all failing ids
                // at once.
                for (FormListener l : dataList) {
                    if (!l.isValidationSatisfied()) {
                        failedViewID.add(l.getId());
                        isError = true;
                    }
                }
                // The analytics title is the page title, plus "::" and the tapped view's analytics
                // text when present, for example "home::Submit".
                String analyticsTitle = getTabActivity(context).getCurrentSubFragment().getBlbPageAnalyticsTitle();
                if (null != textViewData && StringUtils.isNotEmpty(textViewData.getAnalyticsComponentText())) {
                    analyticsTitle = TextHelper.newBuilderConcat(analyticsTitle, "::").append(textViewData.getAnalyticsComponentText()).toString();
                }
                // On failure, only the event with the failed ids is posted; the wait dialog is not
                // shown and nothing is sent.
                if (isError) {
                    mEventBus.post(new FormSubmitEvent(analyticsTitle, SerializerUtility.toJson(failedViewID), false));
                    return;
                }
                Map<String, String> dataMap = new HashMap<>();
                // Null or empty outputs are left out of the posted map.
                for (FormListener l : dataList) {
                    String data = l.getOutput();
                    if (data != null && data.length() > 0) {
                        dataMap.put(l.getId(), data);
                    }
                }

                String postUri = formUri;
                // Picks the post path. Without "section", the first segment is dropped, so
                // "submit_form_data/api/save" posts to "api/save". With "section", every
                // "submit_form_data" is removed, so "submit_form_data/frag/x/section/y" posts to
                // "/frag/x/section/y".
                if (!formUri.contains("section")) {
                    if (formUri.startsWith("/")) {
                        formUri = formUri.substring(1);
                    }
                    String[] postSplit = formUri.split("/", 2);
                    postUri = postSplit[1];
                } else {
                    postUri = formUri.replace("submit_form_data", "");
                }
                DynamicDialog waitDialog = actionUtilities.addWaitDialogForFormSubmit(getTabActivity(context));
                // The bottom navigation's current visibility is saved, so each response path can
                // restore it after it is hidden for the wait dialog. This reads the tabActivity
                // field directly.
                int tabVisibility = tabActivity.mBottomNavigationView.getVisibility();
                try {
                    // The wait dialog is only shown while the activity is running. A
                    // BadTokenException from showing it is logged and the submission continues.
                    if (isActivityRunning(context)) {
                        waitDialog.show();
                        tabActivity.mBottomNavigationView.setVisibility(View.GONE);
                    }
                } catch (WindowManager.BadTokenException bte) {
                    Log.e("WindowManagerBad ", bte.toString());
                }
                // The tapped view is disabled until 500 ms after a successful redirect, or until
                // the post fails, so repeated taps do not post the form again.
                View disabledView = null;
                // Only a view registered in viewMap under the tapped data's id can be disabled;
                // otherwise no view is held back.
                if (null != textViewData && null != textViewData.getId() && DynamicViewFragment.viewMap.get(textViewData.getId()) != null) {
                    disabledView = DynamicViewFragment.viewMap.get(textViewData.getId());
                }
                if (null != disabledView) {
                    disabledView.setEnabled(false);
                }
                View finalDisabledView = disabledView;
                // The submission event carries the values and is posted as soon as validation
                // passes, before the request is sent, so it does not reflect the server's answer.
                mEventBus.post(new FormSubmitEvent(analyticsTitle, SerializerUtility.toJson(dataMap), true));
                // A domain uri on the tapped data selects the sendPostRequest overload that
                // targets it. Both paths handle the response the same way.
                if (null != textViewData && null != textViewData.getDomainUri()) {
                    String finalPostUri = postUri;
                    getTabActivity(context).sendPostRequest(finalPostUri, textViewData.getDomainUri(), dataMap, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A response that is not JSON, or lacks "uri", throws
                                // JSONException and lands in the catch, which only dismisses the
                                // wait dialog.
                                String uri = jsonObject.getString("uri");
                                StringBuilder dataUri = null;
                                if (jsonObject.has("dataUri")) {
                                    dataUri = new StringBuilder(jsonObject.getString("dataUri"));
                                }


                                // A data uri containing "/values=" gets the submitted values:
                                // "values=" is removed, each key=value pair is appended with a
                                // comma, and the last comma is chopped. "/frag/x/values=" with
                                // name=A and age=30 gives "/frag/x/name=A,age=30", in HashMap
                                // order. Values are appended unencoded.
                                if (null != dataUri && dataUri.toString().contains("/" + "values" + "=")) {
                                    StringBuilder sb = new StringBuilder(dataUri.toString().replace("values" + "=", ""));
                                    for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                                        sb.append(entry.getKey() + "=" + entry.getValue() + ",");
                                    }
                                    dataUri = new StringBuilder(StringUtils.chop(sb.toString()));
                                }

                                if (waitDialog != null && waitDialog.isShowing() && isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                    tabActivity.mBottomNavigationView.setVisibility(tabVisibility);
                                }


                                // The redirect carries the tapped data's domain uri, so
                                // urlRedirection uses the domain-aware overload when one is set.
                                UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(uri, null != dataUri ? dataUri.toString() : null);
                                urlRedirection(context, urlRedirectionParam.setDomainUri(null != textViewData ? textViewData.getDomainUri() : null));
                                // The tapped view is re-enabled on the main looper 500 ms after
                                // the redirect.
                                new Handler(Looper.getMainLooper()).postDelayed(new EnableViewTask(finalDisabledView), 500);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                }
                            }
                        }
                    }, error -> {
                        // On a request error, the dialog is dismissed, the navigation restored and
                        // the view enabled at once.
                        Log.e(TAG, "error while submitting request ", error);
                        if (waitDialog != null && waitDialog.isShowing() && isActivityRunning(context)) {
                            waitDialog.dismiss();
                            tabActivity.mBottomNavigationView.setVisibility(tabVisibility);
                        }
                        if (null != finalDisabledView) {
                            finalDisabledView.setEnabled(true);
                        }
                    }, Request.Priority.HIGH);
                } else {
                    // Same handling as the domain-uri branch above, but posting to the default
                    // domain and re-enabling the view through ReEnableViewTask.
                    getTabActivity(context).sendPostRequest(postUri, dataMap, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String uri = jsonObject.getString("uri");
                                StringBuilder dataUri = null;
                                if (jsonObject.has("dataUri")) {
                                    dataUri = new StringBuilder(jsonObject.getString("dataUri"));
                                }
                                if (null != dataUri && dataUri.toString().contains("/" + "values" + "=")) {
                                    StringBuilder sb = new StringBuilder(dataUri.toString().replace("values" + "=", ""));
                                    for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                                        sb.append(entry.getKey() + "=" + entry.getValue() + ",");
                                    }
                                    dataUri = new StringBuilder(StringUtils.chop(sb.toString()));
                                }
                                if (waitDialog != null && waitDialog.isShowing() && isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                    tabActivity.mBottomNavigationView.setVisibility(tabVisibility);
                                }
                                UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(uri, null != dataUri ? dataUri.toString() : null);
                                urlRedirection(context, urlRedirectionParam.setDomainUri(null != textViewData ? textViewData.getDomainUri() : null));
                                new Handler(Looper.getMainLooper()).postDelayed(new ReEnableViewTask(finalDisabledView), 500);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                }
                            }
                        }
                    }, error -> {
                        Log.e(TAG, "error while submitting request ", error);
                        if (waitDialog != null && waitDialog.isShowing() && isActivityRunning(context)) {
                            waitDialog.dismiss();
                            tabActivity.mBottomNavigationView.setVisibility(tabVisibility);
                        }
                        if (null != finalDisabledView) {
                            finalDisabledView.setEnabled(true);
                        }
                    }, Request.Priority.HIGH);
                }
                break;
            }
            case SUBMIT_LOAN_FORM_DATA: {
                new ClickUtilities(context, this).submitLoan(dataUriString, textViewData);
                break;
            }
            case CLOSE_SUB_FRAGMENT:
                getTabActivity(context).closeCurrentSubFragment();
                break;
            case REFRESH_FRAGMENT: {
                // refresh page
                DynamicViewFragment dynamicViewFragment = (DynamicViewFragment) getTabActivity(context).getCurrentSubFragment();
                dynamicViewFragment.refreshPage();
                break;
            }
            case UPDATE_PAY_AMOUNT: {
                /**
                 * Sums the tags of the checked boxes into the pay button text
                 */
                List<CheckBox> list = DynamicViewFragment.checkBoxes;
                // Each checked box's tag is parsed as a float and summed. A box without a tag
                // counts as 0, and a non-numeric tag throws NumberFormatException.
                if (null == list)
                    break;
                float sum = 0;
                for (CheckBox checkBox : list) {
                    if (checkBox.isChecked()) {
                        if (null != checkBox.getTag()) {
                            sum += Float.parseFloat(String.valueOf(checkBox.getTag()));
                        }
                    }
                }

                String amountTextToAdd = dataUriString;
                if (dataUriString.startsWith("/")) {
                    amountTextToAdd = amountTextToAdd.substring(1);
                }
                String[] getText = amountTextToAdd.split("/");
                // The second segment is the viewMap id of the pay text. With tags "100" and "50"
                // checked, it shows "PAY ₹150.0", because a float prints with its decimal. A zero
                // sum shows "PAY" and disables the view.
                TextView textView = (TextView) DynamicViewFragment.viewMap.get(getText[1]);
                if (null == textView)
                    break;
                if (sum == 0) {
                    textView.setText("PAY");
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                    textView.setText("PAY ₹" + sum);
                }

                break;
            }
            // Two segment layouts are supported. With four, "<action>/input/submit/pay": an empty
            // or zero input disables submit and re-enables pay when pay already shows an amount.
            // With three, "<action>/input/submit": while submit reads "SUBMIT", it is enabled from
            // 10 characters up.
            case MOBILE_VALIDATION: {
                String mobileValidationUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    mobileValidationUri = mobileValidationUri.substring(1);
                }
                String[] getData = mobileValidationUri.split("/");

                if (getData.length == 4) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) DynamicViewFragment.viewMap.get(getData[1]);
                    TextView submit = (TextView) DynamicViewFragment.viewMap.get(getData[2]);
                    TextView pay = (TextView) DynamicViewFragment.viewMap.get(getData[3]);
                    if (null == autoCompleteTextView || null == pay || null == submit) {
                        break;
                    }
                    Editable data = autoCompleteTextView.getText();
                    // The input is parsed as an int, so it must be numeric and fit in an int; 0
                    // counts the same as an empty field.
                    if (null == data || data.toString().trim().equals("") || Integer.parseInt(data.toString()) == 0) {
                        submit.setEnabled(false);
                        if (!pay.getText().equals("PAY")) {
                            pay.setEnabled(true);
                        }
                    } else {
                        submit.setEnabled(true);
                    }
                } else if (getData.length == 3) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) DynamicViewFragment.viewMap.get(getData[1]);
                    TextView submit = (TextView) DynamicViewFragment.viewMap.get(getData[2]);
                    if (null == autoCompleteTextView || null == submit) {
                        break;
                    }
                    Editable data = autoCompleteTextView.getText();
                    if (submit.getText().equals("SUBMIT")) {
                        if (data.length() < 10) {
                            submit.setEnabled(false);
                        } else {
                            submit.setEnabled(true);
                        }
                    }
                }
                break;
            }
            // Opens a new bottom sheet whose content uri is the tapped view's uri without its
            // first six characters, passing this whole data uri and the view's domain uri. The
            // sheet is neither stored in the field nor added to the shared list.
            case LOAD_BOTTOM_SHEET:
                new DynamicBottomSheetDialog(context).loadContent(textViewData.getUri().substring(6), dataUriString, null, textViewData.getDomainUri());
                break;
            case DISMISS_BOTTOM_SHEET:
                // Dismisses only the sheet held in the field, and only while the activity runs.
                if (null != dynamicBottomSheetDialog && dynamicBottomSheetDialog.isShowing() && isActivityRunning(context)) {
                    dynamicBottomSheetDialog.dismiss();
                }
                break;
            case CHANGE_LOAN_DETAILS:
                new ClickUtilities(context, this).changeLoanDetails(dataUriString);
                break;
            // Opens the loan confirmation page for the first visible card whose viewMap key
            // contains "trancheId", in the map's iteration order. The full key becomes the last
            // path segment, for example "/cls/frag/confirm_loan_application/section/trancheId_7".
            case CONFIRM_LOAN_TRANCHE: {
                Map<String, View> viewIds = DynamicViewFragment.viewMap;
                ArrayList<String> list1 = new ArrayList<>(viewIds.keySet());
                Iterator<String> iterator = list1.iterator();
                String tranId = null;
                while (iterator.hasNext()) {
                    String trancheId = iterator.next();
                    if (trancheId.contains("trancheId")) {
                        View view = viewIds.get(trancheId);
                        MaterialCardView materialCardView = (MaterialCardView) view;
                        if (materialCardView.getVisibility() == View.VISIBLE) {
                            tranId = trancheId;
                            break;
                        }
                    }
                }
                String dataPath = TextHelper.concatThree("/cls/frag/confirm_loan_application/section", "/", tranId);
                String URI = "app://dynamic_reward/native/";
                Bundle bundle1 = new Bundle();
                bundle1.putString("uri", URI);
                bundle1.putString("data_uri", dataPath);
                // Replaces the current sub-fragment directly with the fragment for the fixed uri,
                // bypassing urlRedirection and its view type handling.
                Utility.getMainActivity(context).getSubFragmentManager().replaceCurrentSubFragment(
                        getTabActivity(context).getFragmentFromUri(URI), bundle1);
                break;
            }
            case PRIVACY_POLICY:
                new ActionUtilities(context).getPrivacyPolicy(getTabActivity(context));
                break;
            // Collects every form listener's non-empty output and searches with the value under
            // FAQ_QUERY_INPUT. That value is null when the field is absent or empty.
            case FAQ_SEARCH: {
                ActionUtilities actionUtilities1 = new ActionUtilities(context);
                List<FormListener> listener1 = DynamicViewFragment.formListeners;
                Map<String, String> dataMapFaq = new HashMap<>();
                for (FormListener dataList : listener1) {
                    String data = dataList.getOutput();
                    if (data != null && data.length() > 0) {
                        dataMapFaq.put(dataList.getId(), data);
                    }
                }
                String query = dataMapFaq.get("FAQ_QUERY_INPUT");
                actionUtilities1.searchFaqQuery(getTabActivity(context), context, query);
                break;
            }
            case EMAIL_SUPPORT:
                actionUtilities.getSupportEmailIntent(getTabActivity(context));
                break;
            // The text after the action value and one separator becomes the subject: root "abc"
            // and "abc/Hi" give "Hi".
            case EMAIL_WITH_SUBJECT: {
                String dataUri = dataUriString;
                dataUri = extractDataFromUrl(dataUri, viewAction.getValue());
                actionUtilities.getSupportEmailIntentWithSubject(getTabActivity(context), dataUri);
                break;
            }
            case CALL_SUPPORT: {
                actionUtilities.getSupportPhoneIntent(getTabActivity(context));
                break;
            }
            case TERMS_AND_CONDITIONS:
                new ActionUtilities(context).getTermsAndConditions(getTabActivity(context));
                break;
            case ENABLE_FAQ_SEARCH:
                new ActionUtilities(context).enableFaqSearchButton(getTabActivity(context));
                break;
            case OPEN_CHAT:
                actionUtilities.openChatPage(getTabActivity(context));
                break;
            // Hides the resolution card and shows the chat input area; each view is changed only
            // when it is registered.
            case SHOW_CHAT_BOTTOM_LAYOUT:
                if (DynamicViewFragment.viewMap.containsKey("resolutionCard")) {
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey("chat_bottom_layout")) {
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(View.VISIBLE);
                }
                break;
            // Resolves the chat topic id. A hidden text view under chat_answer_id_map holds a JSON
            // map from topic text to id, looked up by the selected spinner item's main text. A
            // missing entry or non-numeric id is logged and leaves the id null. The chat name is
            // the text from index 10 onward.
            case LIVE_CHAT: {
                Long issueSpinnerId = null;
                if (DynamicViewFragment.viewMap.containsKey("chat_answer_id_map")) {
                    TextView jsonStringView = (TextView) DynamicViewFragment.viewMap.get("chat_answer_id_map");

                    if (null != jsonStringView && jsonStringView.getText() != null) {
                        String jsonMapOfChatIds = jsonStringView.getText().toString();
                        Map<String, String> chatIdMapping = SerializerUtility.fromJson(jsonMapOfChatIds, Map.class);
                        SearchableSpinner issueSpinner = (SearchableSpinner) DynamicViewFragment.viewMap.get("issue_spinner_spinner");
                        if (null != issueSpinner) {
                            FormSpinnerData spinnerData = (FormSpinnerData) issueSpinner.getSelectedItem();
                            String mText = spinnerData.getMainText();
                            try {
                                issueSpinnerId = Long.parseLong(Objects.requireNonNull(chatIdMapping.get(mText)));
                            } catch (NumberFormatException | NullPointerException e) {
                                Log.e(TAG, "Error while reading chatSupportId " + e);
                            }
                        }
                    }
                }
                String name = StringUtils.substring(dataUriString, 10);
                actionUtilities.hideDialog();
                actionUtilities.startChat(getTabActivity(context), name, issueSpinnerId);
                break;
            }
            case CHANGE_DURATION_SELECTION:
                new ClickUtilities(context, this).changeDurationSelection(textViewData);
                break;
            case LOC_PAYMENT: {
                // The second segment is passed on; a JSONException from its parsing is printed.
                String locPaymentUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                try {
                    actionUtilities.startLocPayment(getTabActivity(context), locPaymentUri.split("/")[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case MULTIPLE_ACTIONS:
                actionUtilities.multipleActions(getTabActivity(context), dataUriString, textViewData);
                break;
            case NAVIGATE_LOAN_FRAGMENT:
                new ClickUtilities(context, this).navigateLoanFragment((TabActivity) context, dataUriString);
                break;
            // requestChildFocus travels up the parent chain, so an enclosing ScrollView can scroll
            // the registered view into sight. The view must be registered.
            case SCROLL_TO_INSURANCE: {
                View insuranceView = DynamicViewFragment.viewMap.get("scroll_to_view_insurance");
                insuranceView.getParent().requestChildFocus(insuranceView, insuranceView);
                break;
            }
            // Enables the apply button while the discount code has text and disables it when the
            // code is empty. Nothing changes when the code field is not registered.
            case DISCOUNT_CODE_CHANGED: {
                AutoCompleteTextView discountCodeText = (AutoCompleteTextView) DynamicViewFragment.viewMap.get("discountCodeText");
                if (discountCodeText != null && StringUtils.isNotEmpty(discountCodeText.getText())) {
                    DynamicViewFragment.viewMap.get("applyLoanButton").setEnabled(true);
                    break;
                }
                if (discountCodeText != null) {
                    DynamicViewFragment.viewMap.get("applyLoanButton").setEnabled(false);
                }
                break;
            }
            case CHECK_COUPON_CODE:
                new ClickUtilities(context, this).checkCouponCode(context);
                break;
            case REMOVE_DISCOUNT:
                new ClickUtilities(context, this).removeDiscount(context);
                break;
            case OFFER_ZONE_BACK: {
                new ClickUtilities(context, this).offerZoneBack(dataUriString);
            }
            break;
            case CLOSE_OFFER_ZONE: {
                new ClickUtilities(context, this).closeOfferZone(dataUriString);
            }
            break;

            case APPLY_OFFER_ZONE: {
                new ClickUtilities(context, this).applyOfferZone(dataUriString);
            }
            break;

            case APPLY_OFFER_COUPON: {
                new ClickUtilities(context, this).applyOfferCoupon(dataUriString);
            }
            break;

            // Dismisses any dynamic dialog, then opens the whole data uri, action prefix included,
            // as a native page.
            case CLOSE_DIALOG_OPEN_PAGE: {
                if (isActivityRunning(context) && getTabActivity(context).getDynamicDialog() != null)
                    getTabActivity(context).getDynamicDialog().dismiss();
                urlRedirection(context, "app://reward/native/", dataUriString, null, null,
                        null, null, null);
            }
            break;
            case REJECT_LOAN:
                new ClickUtilities(context, this).rejectLoan(textViewData);
                break;
            // This split works on the string as matched: "<action>/scrollId/rest" gives the
            // ScrollView id and the rest for the runnable. Posting to the view defers the scroll
            // until pending layout work is done.
            case SCROLL_TO_POSITION: {
                String[] scrollSplit = dataUriString.split("/", 3);
                ScrollView scrollView = (ScrollView) DynamicViewFragment.viewMap.get(scrollSplit[1]);
                scrollView.post(new ScrollToPositionRunnable(scrollView, scrollSplit));
                break;
            }
            // Logs the start twice, once with the full string and once with the payload after the
            // first "/". It then hands that payload to the e-mandate flow on the resolved
            // activity.
            case RAZORPAY_EMANDATE: {
                GenericAppEvent.GenericAppEventBuilder genericAppEventBuilder = new GenericAppEvent.GenericAppEventBuilder()
                        .setClassName(DynamicViewHelper.class.getSimpleName())
                        .setMethodName("processButtonAction").setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
                TabActivity activity = getTabActivity(context);
                String userId = getTabActivity(context).getLoggedInUserId();
                mEventBus.post(genericAppEventBuilder.setEvent("INFO")
                        .setLog(String.format("starting razorpay emandate flow for user - %s, datauristring - %s",
                                userId, dataUriString)).build());
                String dataMap = dataUriString.split("/", 2)[1];
                mEventBus.post(genericAppEventBuilder.setEvent("INFO")
                        .setLog(String.format("starting razorpay emandate flow for user - %s, dataMap - %s",
                                userId, dataMap))
                        .build());
                actionUtilities.startRazorpayEmandatePaymentFlow(activity, dataMap);
                break;
            }
            // Runs only while the activity is running. The payload after the first "/" is split at
            // the first "%" into the request url and an optional follow-up uri, so "<action>/U%V"
            // gives U and V.
            case RAZORPAY_GET_REQUEST: {
                TabActivity tabActivity = getTabActivity(context);
                if (isActivityRunning(context) && tabActivity != null) {
                    ActionUtilities actionUtilities1 = new ActionUtilities(context);

                    String razorUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                    String[] requestParts = razorUri.split("/", 2)[1].split("%", 2);
                    String url = requestParts[0];
                    String uri = null;
                    if (requestParts.length > 1) {
                        uri = requestParts[1];
                    }

                    actionUtilities1.getRequestForRazorPay(url, uri, context, getTabActivity(context));
                    break;
                }
                return;
            }
            // The payload after the first "/" is split at the first "#" into a path and a body, so
            // the "#" is required. The tapped data's domain uri, when present, selects the target.
            case POST_REQUEST: {
                ActionUtilities actionUtilities1 = new ActionUtilities(context);
                String postRequestUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                String[] requestParts = postRequestUri.split("/", 2)[1].split("#", 2);
                actionUtilities1.genericPostRequest(requestParts[0], (null != textViewData) ? textViewData.getDomainUri() : null, requestParts[1], getTabActivity(context));
            }
            break;
            case GET_REQUEST: {
                // Dropping the first character only shortens the action name, so the payload is
                // still everything after the first "/": "x/a/b" yields "a/b".
                new ActionUtilities(context, true, this).getSyncedFragmentLoad(dataUriString.substring(1).split("/", 2)[1], context);
                break;
            }
            case CLOSE_DIALOG_REDIRECT: {
                if (isActivityRunning(context) && getTabActivity(context).getDynamicDialog() != null) {
                    getTabActivity(context).getDynamicDialog().dismiss();
                }
                // As in GET_REQUEST, the first character is dropped and the payload after the next
                // "/" is used.
                String dataString = dataUriString.substring(1);
                actionUtilities.closeDialogRedirect(((TabActivity) context), dataString.split("/", 2)[1]);
                break;
            }
            // Closes the current sub-fragment, then redirects using a JSON payload after the first
            // "/" with keys "app.uri" and "data.uri", plus optional "base.uri" and "domain.uri".
            // If a required key is absent, getString throws JSONException and the redirect is
            // skipped.
            case CLOSE_FRAGMENT_REDIRECT: {
                if (isActivityRunning(context)) {
                    ((TabActivity) context).closeCurrentSubFragment();
                }
                try {
                    JSONObject json = new JSONObject(dataUriString.split("/", 2)[1]);
                    UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(json.getString("app.uri"), json.getString("data.uri"));
                    try {
                        // An absent base.uri is ignored, keeping the param's own base uri.
                        urlRedirectionParam.setBaseUriString(json.getString("base.uri"));
                    } catch (Exception e) {
                    }
                    String domainUri = json.has("domain.uri") ? json.getString("domain.uri") : null;
                    urlRedirectionParam.setDomainUri(domainUri);
                    urlRedirection(context, urlRedirectionParam);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Verifies the PDF password against the views in viewMap, using the shared upload
            // button so a later upload reuses the same instance.
            case VERIFY_PDF_PASSWORD: {
                if (dynamicUploadButton == null) {
                    dynamicUploadButton = new DynamicUploadButton(context);
                }
                dynamicUploadButton.verifyPassword(DynamicViewFragment.viewMap);
                break;
            }
            case UPLOAD_BANK_STATEMENT: {
                List<FormListener> listener1 = DynamicViewFragment.formListeners;
                boolean isError1 = false;
                if (listener1 == null || listener1.size() == 0) {
                    break;
                }
                // Every listener is validated, whatever its visibility. On failure the method
                // returns silently, without the event that SUBMIT_FORM_DATA posts.
                for (FormListener l : listener1) {
                    if (!l.isValidationSatisfied()) {
                        isError1 = true;
                    }
                }
                if (isError1) {
                    return;
                }
                // Only non-empty outputs are uploaded, keyed by listener id.
                HashMap<String, String> dataMap1 = new HashMap<>();
                for (FormListener l : listener1) {
                    String data = l.getOutput();
                    if (data != null && data.length() > 0) {
                        dataMap1.put(l.getId(), data);
                    }
                }
                if (dynamicUploadButton == null) {
                    dynamicUploadButton = new DynamicUploadButton(context);
                }
                dynamicUploadButton.uploadFile(dataMap1);
                break;
            }
            // Reports the click against a new DynamicViewFragment instance rather than the current
            // page, then opens the FAQ. Because the data uri equals the FAQ uri checked in
            // urlRedirection, the language is appended there and "/botNavPos=Hidden" is added to
            // the uri once more.
            case HELP_AND_SUPPORT:
                tabActivity.onButtonClick(new DynamicViewFragment(), "help_and_support_icon", "help_and_support_blb");
                urlRedirection(context, "app://reward/native/botNavPos=Hidden", "/FAQ/frag/faq/section/faq?type=MAIN", null, null,
                        null, null, null);
                break;
            // Goes back and drops the upload button, then reads a JSON map from index 22 onward
            // and redirects to its "uri" and "dataUri".
            case GO_BACK_THEN_REDIRECT: {
                Utility.getMainActivity(context).onBackPressed();
                dynamicUploadButton = null;
                String substrtingEMandate = dataUriString.substring(22);
                Map<String, String> dataEMandate = new Gson().fromJson(substrtingEMandate, Map.class);
                urlRedirection(context, dataEMandate.get("uri"), dataEMandate.get("dataUri"), null,
                        null, null, null, null);
                break;
            }
            // Maps each checkbox under a key containing "insuranceNeeded" to its checked state,
            // keyed by the text after the key's first "_". It then shows or hides every layout
            // whose key contains "insuranceCoverLayout" and that text: insuranceNeeded_42 checked
            // shows insuranceCoverLayout_42. Matching is by substring, so "4" also matches a
            // layout key containing "42".
            case TOGGLE_INSURANCE_COVER: {
                Map<String, String> insMap = new HashMap<>();
                for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                    if (entry.getKey().contains("insuranceNeeded")) {
                        insMap.put(entry.getKey().substring(entry.getKey().indexOf("_") + 1), String.valueOf(((CheckBox) entry.getValue()).isChecked()));
                    }
                }

                for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                    for (Map.Entry<String, String> entry1 : insMap.entrySet()) {
                        if (entry.getKey().contains("insuranceCoverLayout")) {
                            if (StringUtils.isNotEmpty(entry1.getKey()) && entry.getKey().contains(entry1.getKey())) {
                                if (entry1.getValue().equals("false")) {
                                    entry.getValue().setVisibility(View.GONE);
                                } else if (entry1.getValue().equals("true")) {
                                    entry.getValue().setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                }

                break;
            }
            // Both edit-text cases pass everything after the first "/" to ActionUtilities
            // unchanged.
            case EDIT_TEXT_MESSAGE:
                actionUtilities.editTextMessage(dataUriString.split("/", 2)[1]);
                break;
            case EDIT_TEXT_ERROR:
                actionUtilities.showEditTextError(dataUriString.split("/", 2)[1]);
                break;
            // Reports the tap as the page title plus "_PROCEED_TO_PAY", or just "PROCEED_TO_PAY"
            // when there is no title, then starts the gold purchase. textViewData must be a
            // BuyGoldData, or the cast throws.
            case PAYMENT_GATEWAY_RAZORPAY: {
                ActionUtilities actionUtilities1 = new ActionUtilities(context);
                String concatViewAnalyticsType = getTabActivity(context).getSubFragmentManager().getCurrentSubFragment().getPageTitle() != null ?
                        getTabActivity(context).getSubFragmentManager().getCurrentSubFragment().getPageTitle() + "_" : "";
                getTabActivity(context).onButtonClick(getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(), textViewData.getAnalyticsComponentText(), concatViewAnalyticsType + "PROCEED_TO_PAY");

                actionUtilities1.buyGold(context, getTabActivity(context), (BuyGoldData) textViewData);
                break;
            }
            case SAVINGS_TRANSACTION: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.startTransactionOnSavings(context, getTabActivity(context), map);
                break;
            }
            // Reads key==value pairs joined by "&" after the first "?", with a double equals sign
            // unlike the other query cases, and without URL decoding.
            // "?rewardPoints==10&goldPrice==5.5" sets 10 points and a price of 5.5. Unknown keys
            // are ignored.
            case REDEEM_FREE_GOLD: {
                ActionUtilities actionUtilities2 = new ActionUtilities(context);
                FreeGoldData freeGoldData = new FreeGoldData();
                String uri1 = dataUriString.substring(dataUriString.indexOf("?") + 1);
                String[] splitString = uri1.split("&");
                for (String str : splitString) {
                    String[] split = str.split("==");
                    if (split[0].equals("rewardPoints"))
                        freeGoldData.setRewardPoints(Long.valueOf(split[1]));
                    else if (split[0].equals("goldPrice"))
                        freeGoldData.setGoldPricePerMG(Double.valueOf(split[1]));
                    else if (split[0].equals("goldQuantity"))
                        freeGoldData.setGoldQuantity(split[1]);
                    else if (split[0].equals("uri"))
                        freeGoldData.setUri(split[1]);
                    else if (split[0].equals("popupDataUri"))
                        freeGoldData.setPopupDataUri(split[1]);
                    else if (split[0].equals("popupBaseUri"))
                        freeGoldData.setPopupBaseUri(split[1]);
                    else if (split[0].equals("popupUri"))
                        freeGoldData.setPopupUri(split[1]);
                    else if (split[0].equals("domainUri"))
                        freeGoldData.setDomainUri(split[1]);
                }
                // The wait dialog is shown before the redemption request starts.
                actionUtilities2.showWaitDialog(context);
                actionUtilities2.redeemGold(context, getTabActivity(context), freeGoldData);
                break;
            }
            case SELL_GOLD: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                new ActionUtilities(context).sellGold(context, map);
                break;
            }
            // The position query parameter is required and must be an integer; position 0 disables
            // the redeem button.
            case BANK_SELECTED: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                int itemSelected = Integer.parseInt(data.get("position"));
                spinnerSelected(context, itemSelected);
                break;
            }
            case OLYV_BANK_SELECTED: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                spinnerSelectedOlyv(context, Integer.parseInt(data.get("position")));
                break;
            }
            // Needs the progress, amount and startDate query parameters; progress is the month
            // count.
            case GOAL_SEEK_BAR_PROGRESS: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                int finalValue = Integer.parseInt(data.get("progress"));
                discreteSeekBarProgress(context
                        , Double.parseDouble(data.get("amount"))
                        , finalValue
                        , data.get("startDate"));
                break;

            }
            case SHOW_GOAL_DETAILS: {
                showGoalDetails(context);
                break;
            }
            case SHOW_OLYV_GOAL_DETAILS:
                showOlyvGoalDetails(context);
                break;
            // The id parameter is both the frequency name and the viewMap key of its button.
            case GOAL_FREQUENCY_SELECTED: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                timeSelectedCreateGoal(context, data.get("id"), Double.parseDouble(data.get("amount")), data.get("startDate"));
                break;
            }
            case OLYV_GOAL_FREQUENCY_SELECTED: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                timeSelectedCreateGoalOlyv(context, data.get("id"), Double.parseDouble(data.get("amount")), data.get("startDate"));
                break;
            }
            // The second segment is read with Boolean.parseBoolean, so only "true", in any case,
            // enables the button; anything else, or no segment, gives false.
            case OPEN_PAYMENT_PAGE: {
                String paymentUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    paymentUri = paymentUri.substring(1);
                }
                String[] url = paymentUri.split("/", 2);
                boolean openButton = false;
                if (url.length > 1) {
                    openButton = Boolean.parseBoolean(url[1]);
                }
                actionUtilities.openPaymentPage(getTabActivity(context), openButton);
                break;
            }
            // Uses the injected download helper with the tapped data's document uri.
            case DOWNLOAD_DOCUMENT: {
                downloadFileHelper.startDownload(getTabActivity(context), textViewData.getDocumentUri());
                break;
            }
            case EDIT_TEXT_LIST: {
                actionUtilities.updateEditTextList(dataUriString.split("/", 2)[1]);
                break;
            }
            case EDIT_TEXT_DATA: {
                actionUtilities.updateEditTextData(dataUriString.split("/", 2)[1]);
                break;
            }
            // Finds the first visible view whose key contains "insureFinancesLayout_textBox",
            // removes that suffix, and takes the fourth "_"-separated part.
            // "a_b_c_77_insureFinancesLayout_textBox" gives "77", and the details page is opened
            // for that id.
            case INSURANCE_DETAILS: {
                String insuranceId = null;
                for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                    if (entry.getKey().contains("insureFinancesLayout_textBox")) {
                        View ins = entry.getValue();
                        if (ins.getVisibility() == View.VISIBLE) {
                            insuranceId = entry.getKey().replace("_insureFinancesLayout_textBox", "");
                            insuranceId = insuranceId.split("_")[3];
                            break;
                        }
                    }
                }
                // Nothing to show when no insurance box is visible
                if (insuranceId == null) {
                    break;
                }
                String webAppUrl = TextHelper.appendThreeStrings(new StringBuilder(), Config.webAppUrl, "/user_loans/get_insurance_details/", insuranceId);
                new ClickUtilities(context, this).showTermsAndConditionDialog(webAppUrl);
                break;
            }
            // This and the following query cases either read their target from the decoded "uri"
            // parameter or pass the whole parameter map on.
            case DOWNLOAD_FILE: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.downloadGenericFile(getTabActivity(context), map);
                break;
            }
            case OPEN_URL_IN_BROWSER: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.openUrlInBrowser(context, map.get("uri"));
                break;
            }
            case DOWNLOAD_PDF: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.downloadPdf(context, map.get("uri"));
                break;
            }
            case SEND_EMAIL: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.getSupportEmailIntent(context, map.get("uri"));
                break;
            }
            case CALL_PHONE: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.getSupportPhoneIntent(context, map.get("uri"));
                break;
            }
            // Everything after the first "/" is opened, slashes included, so "<action>/a/b" opens
            // "a/b".
            case OPEN_BROWSER: {
                String url = dataUriString;
                if (dataUriString.startsWith("/")) {
                    url = url.substring(1);
                }
                String[] link = url.split("/", 2);
                actionUtilities.openBrowser(link[1]);
                break;
            }

            // Validates the sell-gold amount while the amount field is focused. Limits, price,
            // colors and the entered text ("char") come from the query after the last "?". An
            // amount within the limits (inclusive) fills the quantity as amount × 1000 ÷ price to
            // two decimals, and enables redeem if a bank is chosen. An amount outside them
            // disables redeem and shows both errors. Example: 500 at price 6000 gives "83.33".
            case GOLD_SELL_AMOUNT_INPUT: {
                String[] updateTextData = dataUriString.substring(dataUriString.lastIndexOf("?") + 1).split("&");
                String buttonDisableColor = "#D0D0D0";
                String buttonEnableColor = "#FD9801";
                String inputChar = null;
                double min = 0, max = 0, goldPrice = 0, minQuantity = 0, maxQuantity = 0;
                for (String update : updateTextData) {
                    // Each pair must contain "=". A value that itself contains "=" is cut there,
                    // and values are not URL-decoded.
                    String key = update.split("=")[0];
                    String value = update.split("=")[1];
                    if (key.equals("goldSellMinAmount")) {
                        min = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxAmount")) {
                        max = Double.parseDouble(value);
                    } else if (key.equals("goldSellMinQuantity")) {
                        minQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxQuantity")) {
                        maxQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldLockPriceSell")) {
                        goldPrice = Double.parseDouble(value);
                    } else if (key.equals("char")) {
                        inputChar = value;
                    } else if (key.equals("buttonEnableColor")) {
                        buttonEnableColor = value;
                    } else if (key.equals("buttonDisableColor")) {
                        buttonDisableColor = value;
                    }
                }
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(convertDPtoPx(6));
                Button redeemGoldButton = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
                TextView amountErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorAmount");
                TextView quantityErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorQuantity");
                TextInputEditText amountEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextAmount");
                TextInputEditText quantityEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextQuantity");
                // Only acts while the amount field has focus; while the quantity field is focused,
                // the quantity case handles the update.
                if (amountEditText.hasFocus() && !TextUtils.isEmpty(inputChar)) {
                    isSellGoldFormFilled = true;
                    AppCompatEditText edittext;
                    edittext = amountEditText;
                    String amount = inputChar.toString();
                    // A leading dot gets a zero in front, so ".5" is parsed as 0.5.
                    if (inputChar.startsWith(".")) {
                        amount = TextHelper.concatStrings("0", amount);
                    }
                    if (StringUtils.isNotEmpty(amount.toString())) { //Makes the EditText to 0 if it has nothing to input

                        if (Double.parseDouble(amount) < min || Double.parseDouble(amount) > max) {
                            isSellGoldFormFilled = false;
                            redeemGoldButton.setEnabled(false);
                            drawable.setColor(Color.parseColor(buttonDisableColor));
                            redeemGoldButton.setBackground(drawable);
                            double enteredAmount = Double.parseDouble(amount);
                            String quantity = df.format((enteredAmount * 1000) / goldPrice);
                            quantityEditText.setText(quantity);
                            // An amount below the minimum shows the minimum messages. An amount
                            // above it with a maximum of 0, as when the key is absent, also shows
                            // the minimum messages; otherwise the maximum messages are shown.
                            if (enteredAmount < min) {
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                            } else if (max == 0) {
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                            } else {
                                amountErrorText.setText("Maximum amount ₹" + max);
                                quantityErrorText.setText("Maximum quantity allowed " + maxQuantity);
                            }
                            amountErrorText.setVisibility(View.VISIBLE);
                            quantityErrorText.setVisibility(View.VISIBLE);
                            amountEditText.setBackgroundResource(R.drawable.edit_text_round_border_red);
                            quantityEditText.setBackgroundResource(R.drawable.edit_text_round_border_red);
                        } else {
                            isSellGoldFormFilled = true;
                            Spinner bankSpinner = ((Spinner) DynamicViewFragment.viewMap.get("spinnerDropdown"));
                            // Spinner position 0 counts as no bank chosen, so the button stays as
                            // it was. The spinner handlers enable it later while the form flag is
                            // set.
                            boolean isBankSelected = bankSpinner.getSelectedItemPosition() != 0;
                            if (isBankSelected) {
                                redeemGoldButton.setEnabled(true);
                                drawable.setColor(Color.parseColor(buttonEnableColor));
                                redeemGoldButton.setBackground(drawable);
                            }
                            double amountEntered = Double.parseDouble(amount);
                            double quantity = (amountEntered * 1000) / goldPrice;
                            quantityEditText.setText(df.format(quantity));
                            quantityErrorText.setVisibility(View.INVISIBLE);
                            amountErrorText.setVisibility(View.INVISIBLE);
                            quantityEditText.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                            edittext.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                        }

                    } else {
                        isSellGoldFormFilled = false;
                        redeemGoldButton.setEnabled(false);
                        drawable.setColor(Color.parseColor(buttonDisableColor));
                        redeemGoldButton.setBackground(drawable);
                        String quantity = "0";
                        quantityEditText.setText(quantity);
                        amountErrorText.setText("Minimum amount allowed ₹" + min);
                        amountErrorText.setVisibility(View.VISIBLE);
                        edittext.setBackgroundResource(R.drawable.edit_text_round_border_red);

                    }
                }
                break;
            }
            // Reads the same query keys as the amount case but converts the other way. A quantity
            // within range fills the amount as quantity × price ÷ 1000, so 100 at price 6000 gives
            // "600.00".
            case GOLD_SELL_QUANTITY_INPUT: {
                String[] updateTextData = dataUriString.substring(dataUriString.lastIndexOf("?") + 1).split("&");
                String buttonDisableColor = "#D0D0D0";
                String buttonEnableColor = "#FD9801";
                String inputChar = null;
                double min = 0, max = 0, goldPrice = 0, minQuantity = 0, maxQuantity = 0;
                for (String update : updateTextData) {
                    String key = update.split("=")[0];
                    String value = update.split("=")[1];
                    if (key.equals("goldSellMinAmount")) {
                        min = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxAmount")) {
                        max = Double.parseDouble(value);
                    } else if (key.equals("goldSellMinQuantity")) {
                        minQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxQuantity")) {
                        maxQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldLockPriceSell")) {
                        goldPrice = Double.parseDouble(value);
                    } else if (key.equals("char")) {
                        inputChar = value;
                    } else if (key.equals("buttonEnableColor")) {
                        buttonEnableColor = value;
                    } else if (key.equals("buttonDisableColor")) {
                        buttonDisableColor = value;
                    }
                }
                GradientDrawable drawable = new GradientDrawable();
                Button redeemGoldButton = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
                TextView amountErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorAmount");
                TextView quantityErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorQuantity");
                TextInputEditText amountEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextAmount");
                TextInputEditText quantityEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextQuantity");
                // The mirror of GOLD_SELL_AMOUNT_INPUT for the quantity field, guarded by the
                // quantity field's focus.
                if (quantityEditText.hasFocus() && !TextUtils.isEmpty(inputChar)) {
                    isSellGoldFormFilled = true;
                    AppCompatEditText edittext = quantityEditText;
                    Spinner bankSpinner = ((Spinner) DynamicViewFragment.viewMap.get("spinnerDropdown"));
                    boolean isBankSelected = bankSpinner.getSelectedItemPosition() != 0;
                    String quantity = inputChar.toString();
                    if (inputChar.startsWith(".")) {
                        quantity = TextHelper.concatStrings("0", quantity);
                    }
                    if (StringUtils.isNotEmpty(quantity.toString())) { //Used to make the EditText value to 0 if it is blank
                        // The limits here are the quantity ones, inclusive. The amount field is
                        // still filled from the entered quantity even when it is out of range.
                        if (Double.parseDouble(quantity) < minQuantity || Double.parseDouble(quantity) > maxQuantity) {
                            isSellGoldFormFilled = false;
                            redeemGoldButton.setEnabled(false);
                            drawable.setColor(Color.parseColor(buttonDisableColor));
                            redeemGoldButton.setBackground(drawable);
                            double enteredQuantity = Double.parseDouble(quantity);
                            double amount = ((goldPrice) * (enteredQuantity)) / 1000;
                            amountEditText.setText(df.format(amount));
                            if (enteredQuantity < minQuantity) {
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                            } else if (maxQuantity == 0) {
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                            } else {
                                quantityErrorText.setText("Maximum quantity allowed " + maxQuantity);
                                amountErrorText.setText("Maximum amount ₹" + max);
                            }
                            quantityErrorText.setVisibility(View.VISIBLE);
                            amountErrorText.setVisibility(View.VISIBLE);
                            edittext.setBackgroundResource(R.drawable.edit_text_round_border_red);
                            amountEditText.setBackgroundResource(R.drawable.edit_text_round_border_red);
                        } else {
                            isSellGoldFormFilled = true;
                            if (isBankSelected) {
                                redeemGoldButton.setEnabled(true);
                                drawable.setColor(Color.parseColor(buttonEnableColor));
                                redeemGoldButton.setBackground(drawable);
                            }
                            double quantityEntered = Double.parseDouble(quantity);
                            double amount = ((quantityEntered) * (goldPrice)) / 1000;
                            amountEditText.setText(df.format(amount));
                            amountErrorText.setVisibility(View.INVISIBLE);
                            quantityErrorText.setVisibility(View.INVISIBLE);
                            amountEditText.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                            edittext.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                        }
                    } else {
                        isSellGoldFormFilled = false;
                        redeemGoldButton.setEnabled(false);
                        drawable.setColor(Color.parseColor(buttonDisableColor));
                        redeemGoldButton.setBackground(drawable);
                        String amount = "0";
                        amountEditText.setText(amount);
                        quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                        quantityErrorText.setVisibility(View.VISIBLE);
                        edittext.setBackgroundResource(R.drawable.edit_text_round_border_red);
                    }
                }
                break;
            }
            // Shows the chat wait dialog and hands it to DismissAndRedirectTask after 2 seconds.
            case CHAT_WAIT_REDIRECT: {
                DynamicDialog dialog = actionUtilities.showWaitDialogForChat(getTabActivity(context));
                dialog.show();

                new Handler().postDelayed(new DismissAndRedirectTask(this, context, dialog), 2000);

                break;
            }
            // Marks the profile as tax resident, saves it, then closes two sub-fragments.
            // profileDetailModel must have been set through init(ProfileDetailModel).
            case MARK_TAX_RESIDENT: {
                profileDetailModel.getProfile().setTaxResident(true);
                profileDetailModel.createOrUpdate();
                getTabActivity(context).closeCurrentSubFragment();
                getTabActivity(context).closeCurrentSubFragment();
                break;
            }
            // Takes "<action>/id/flag". The flag goes through Boolean.parseBoolean, so anything
            // but "true" passes false.
            case ENABLE_DISABLE_VIEW: {
                String enableDataUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    enableDataUri = enableDataUri.substring(1);
                }
                String[] split = enableDataUri.split("/", 3);
                actionUtilities.enableDisableView(split[1], Boolean.parseBoolean(split[2]));
                break;
            }
            // Takes "<action>/id/n", with n parsed as an int for changeVisibility.
            case CHANGE_VISIBILITY: {
                String enableDataUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    enableDataUri = enableDataUri.substring(1);
                }
                String[] split = enableDataUri.split("/", 3);
                actionUtilities.changeVisibility(split[1], Integer.parseInt(split[2]));
                break;
            }
            // Takes "<action>/id/value", with the value parsed as a float for rotate.
            case ROTATE_VIEW: {
                String enableDataUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    enableDataUri = enableDataUri.substring(1);
                }
                String[] split = enableDataUri.split("/", 3);
                actionUtilities.rotate(split[1], Float.parseFloat(split[2]));
                break;
            }
            case LOAN_AGREEMENT: {
                actionUtilities.loanAgreement();
                break;
            }
            case REFRESH_BLB_PAGE: {
                actionUtilities.refreshBlBPage();
                break;
            }
            case CHECK_USER_REQUIREMENT: {
                new ActionUtilities(context, true, this).checkForUserRequirement(profileDetailModel);
                break;
            }
            // closeDialogIfOpen receives the action string itself, so sheets close only when that
            // string contains "create_goal" or equals one of the listed ids.
            case APPLICATION_FLOW: {
                closeDialogIfOpen(dataUriString);
                urlRedirection(context, "app://reward/native/", "/frag/application_flow", null, null,
                        null, null, null);
                break;
            }
            case BS_LOAN_APPLICATION_FLOW: {
                closeDialogIfOpen(dataUriString);
                urlRedirection(context, "app://reward/native/", "/frag/bs_loan_application_flow", null, null,
                        null, null, null);
                break;
            }
            case SUBMIT_BLOCKING_FLOW: {
                new ClickUtilities(context, this).submitBlockingFlow(dataUriString, textViewData);
                break;
            }
            // Handles a tap on star n, where the ids are "unratedStar" or "ratedStar" plus 0..4.
            // Tapping an empty star fills stars 0..n, shows only emoji n and its text, hides the
            // sad emoji and the tick, and enables submit. Tapping a filled star resets all five
            // and fills 0..n again. Example: unratedStar2 fills three stars.
            case RATING_STAR_CLICK: {
                ImageView starView = (ImageView) DynamicViewFragment.viewMap.get(textViewData.getId());
                // "unratedStar2" also contains "ratedStar", so this branch is tested first and
                // breaks out before the filled-star branch sees it.
                if (starView != null && textViewData.getId().contains("unratedStar")) {
                    int rating = Integer.parseInt(textViewData.getId().replace("unratedStar", ""));
                    for (int i = 0; i <= rating; i++) {
                        ((View) TextHelper.mapGetWithIntKey("unratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        ((View) TextHelper.mapGetWithIntKey("ratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i <= 4; i++) {
                        ((View) TextHelper.mapGetWithIntKey("rating_emoji", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        if (DynamicViewFragment.viewMap.containsKey("rating_text" + i)) {
                            ((View) TextHelper.mapGetWithIntKey("rating_text", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        }
                    }
                    DynamicViewFragment.viewMap.get("rating_sad_emoji").setVisibility(View.GONE);
                    ((View) TextHelper.mapGetWithIntKey("rating_emoji", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    if (DynamicViewFragment.viewMap.containsKey("rating_text" + rating)) {
                        ((View) TextHelper.mapGetWithIntKey("rating_text", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                    DynamicViewFragment.viewMap.get("rating_button_submit").setEnabled(true);
                    if (DynamicViewFragment.viewMap.containsKey("success_tick")) {
                        DynamicViewFragment.viewMap.get("success_tick").setVisibility(View.GONE);
                    }
                    break;
                }
                if (starView != null && textViewData.getId().contains("ratedStar")) {
                    int rating = Integer.parseInt(textViewData.getId().replace("ratedStar", ""));
                    for (int i = 0; i <= 4; i++) {
                        ((View) TextHelper.mapGetWithIntKey("unratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                        ((View) TextHelper.mapGetWithIntKey("ratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        ((View) TextHelper.mapGetWithIntKey("rating_emoji", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        if (DynamicViewFragment.viewMap.containsKey("rating_text" + i)) {
                            ((View) TextHelper.mapGetWithIntKey("rating_text", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i <= rating; i++) {
                        ((View) TextHelper.mapGetWithIntKey("unratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        ((View) TextHelper.mapGetWithIntKey("ratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                    ((View) TextHelper.mapGetWithIntKey("rating_emoji", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    if (DynamicViewFragment.viewMap.containsKey("rating_text" + rating)) {
                        ((View) TextHelper.mapGetWithIntKey("rating_text", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case USER_RATING_SUBMIT_CLICK: {
                // The rating is the index of the first unrated star, 5 when all are rated
                Long rating = 5L;
                for (int i = 0; i < 5; i++) {
                    if (((View) TextHelper.mapGetWithIntKey("unratedStar", i, DynamicViewFragment.viewMap)).getVisibility() == View.VISIBLE) {
                        rating = (long) i;
                        break;
                    }
                }
                // The field's sheet is dismissed first. The rating is then appended to the data
                // uri and the first "user_rating_submit_click/" removed, so
                // "user_rating_submit_click/path/" with 3 filled stars sends "path/3".
                this.dynamicBottomSheetDialog.dismiss();
                actionUtilities.sendUserRating((dataUriString + rating).replaceFirst("user_rating_submit_click/", ""));
                break;
            }
            // Counts the rating as in the case above. It hides the emoji and text of the last
            // filled star (index rating minus 1), hides the stars and the submit button, and shows
            // the tick and thanks. HideUserRatingTask runs after 3 seconds, while the rating is
            // sent straight away.
            case HOME_SCREEN_RATING_SUBMIT_CLICK: {
                Long rating = 5L;
                for (int i = 0; i < 5; i++) {
                    if (((View) TextHelper.mapGetWithIntKey("unratedStar", i, DynamicViewFragment.viewMap)).getVisibility() == View.VISIBLE) {
                        rating = (long) i;
                        break;
                    }
                }
                String ratingUri = TextHelper.newBuilderString(dataUriString).append(String.valueOf(rating)).toString()
                        .replaceFirst("home_screen_rating_submit_click/", "");
                // With rating 0 the keys end in -1, are not found, and nothing is hidden.
                if (DynamicViewFragment.viewMap.containsKey(TextHelper.newBuilderString("rating_emoji").append(rating.longValue() - 1L)
                        .toString())) {
                    DynamicViewFragment.viewMap.get(TextHelper.newBuilderString("rating_emoji").append(rating.longValue() - 1L).toString())
                            .setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey(TextHelper.newBuilderString("rating_text").append(rating.longValue() - 1L)
                        .toString())) {
                    DynamicViewFragment.viewMap.get(TextHelper.newBuilderString("rating_text").append(rating.longValue() - 1L).toString())
                            .setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey("star_layout")) {
                    DynamicViewFragment.viewMap.get("star_layout").setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey("rating_button_submit")) {
                    DynamicViewFragment.viewMap.get("rating_button_submit").setVisibility(View.GONE);
                }
                DynamicViewFragment.viewMap.get("success_tick").setVisibility(View.VISIBLE);
                DynamicViewFragment.viewMap.get("thank_you_feedback").setVisibility(View.VISIBLE);
                new Handler().postDelayed(HideUserRatingTask.instance, 3000L);
                actionUtilities.sendUserRatingHomeScreen(ratingUri);
                break;
            }
            // The review manager is kept in the field so launchInAppReview can launch the flow
            // when the request completes.
            case IN_APP_REVIEW: {
                (reviewManager = ReviewManagerFactory.create(context)).requestReviewFlow().addOnCompleteListener(this::launchInAppReview);
                break;
            }
            // The update check is asynchronous, so the store page opens right away, before any
            // update answer arrives.
            case CHECK_APP_UPDATE:
                checkAppUpdate();
                // falls through
            case OPEN_PLAY_STORE: {
                Activity tabActivity = this.tabActivity;
                Utility.openAppStorePage(tabActivity, tabActivity.getPackageName());
                break;
            }
            // Only the second segment is shown, so "<action>/Hello/World" shows "Hello"; the text
            // is not URL-decoded.
            case SHOW_TOAST: {
                String message = dataUriString.split("/")[1];
                Toast.makeText(getTabActivity(context), message, Toast.LENGTH_LONG).show();
                break;
            }
            // Both cases store the matched action value as the login type before starting sign-in.
            case GOOGLE_SIGN_IN:
            case GOOGLE_SIGN_UP:
                setGoogleLoginType(viewAction.getValue());
                startGoogleLoginClient(getTabActivity(context));
                break;
            case SHOW_FORM_SUBMIT_ERROR:
                actionUtilities.showFormSubmitError(dataUriString.split("/", 2)[1]);
                break;
            case START_COUNT_DOWN_TIMER:
                actionUtilities.startCountDownTimer(dataUriString.split("/", 2)[1]);
                break;
            // The three info dialog cases read their texts and color from the tapped data's
            // bundle, plus the animation url and delayMillis where used. Each key must be present,
            // and delayMillis must parse as a long.
            case SHOW_INFO_WAIT_DIALOG: {
                showInfoWaitDialog(textViewData.getBundle().get("dialogTitle").toString(), textViewData.getBundle().get("dialogSubTitle").toString(), context, textViewData.getBundle().get("dialogUpperTextColor").toString());
            }
            break;

            case INFO_FOUND_DIALOG: {
                infoFoundDialog(context, textViewData.getBundle().get("animationUrl").toString(), textViewData.getBundle().get("dialogTitle").toString(), textViewData.getBundle().get("dialogUpperTextColor").toString(), textViewData.getBundle().get("dialogSubTitle").toString(), Long.parseLong(textViewData.getBundle().get("delayMillis").toString()));
            }
            break;

            case INFO_NOT_FOUND_DIALOG: {
                infoNotFoundDialog(textViewData.getBundle().get("dialogTitle").toString(), textViewData.getBundle().get("dialogSubTitle").toString(), context, textViewData.getBundle().get("dialogUpperTextColor").toString(), Long.parseLong(textViewData.getBundle().get("delayMillis").toString()));
            }
            break;

            // The id is the string with "toggle_view/" removed. A visible view becomes GONE, and
            // an INVISIBLE or GONE one becomes VISIBLE.
            case TOGGLE_VIEW: {
                View toggleView = DynamicViewFragment.viewMap.get(dataUriString.replace("toggle_view/", ""));
                if (null != toggleView) {
                    if (toggleView.getVisibility() == View.VISIBLE) {
                        toggleView.setVisibility(View.GONE);
                    } else toggleView.setVisibility(View.VISIBLE);
                }
            }
            break;

            case NO_ACTION: {

            }
            break;

            case HIDE_VIEW: {
                View toggleView = DynamicViewFragment.viewMap.get(dataUriString.replace("hide_view/", ""));
                if (null != toggleView) {
                    toggleView.setVisibility(View.GONE);
                }
            }
            break;

            // Stored in the default preferences with a synchronous commit.
            case REACHED_PIN_STAGE: {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getTabActivity(context));
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("reached_pin_stage", true);
                editor.commit();
            }
            break;

            case VERIFY_OTP_BEFORE_LOAN: {
                new ClickUtilities(context, this).verifyOtpBeforeLoan(textViewData);
            }
            break;

            case OPEN_NOTIFICATION_SETTINGS: {
                PermissionHelper.getInstance().openNotificationSettings();
                break;
            }
            // Everything after "show_notification_permission_inapp/" is passed, with the
            // preferences, to the permission request.
            case SHOW_NOTIFICATION_PERMISSION_INAPP: {
                String permissionData = dataUriString.replace("show_notification_permission_inapp/", "");
                PermissionHelper.getInstance().requestNotificationPermission(permissionData, mSharedPreferences);
                break;
            }
            case CHECK_NOTIFICATION_PERMISSION: {
                actionUtilities.checkNotificationPermission(dataUriString);
                break;
            }
            // Despite the name, the delay is fixed at 3 seconds. The rest of the data uri after
            // "close_bottom_sheet_in_seconds/" goes to DismissAndSubmitLoanTask.
            case CLOSE_BOTTOM_SHEET_IN_SECONDS: {
                Handler handler = new Handler();
                String formDataUri = dataUriString.replace("close_bottom_sheet_in_seconds/", "");
                handler.postDelayed(new DismissAndSubmitLoanTask(this, context, formDataUri, textViewData), 3000);
                break;
            }
            case SLIDE_UP_ANIMATION: {
                actionUtilities.startSlideUpAnimation(context, getQueryParamFromDataUri(dataUriString));
                break;
            }
            case CLEAR_APP_DATA: {
                deleteAppData(getTabActivity(context));
                break;
            }
            // The next two cases pass the decoded query parameters on.
            case START_TIMER: {
                actionUtilities.startTimer(getQueryParamFromDataUri(dataUriString));
                break;
            }
            case GIFT_GOLD_TIMER: {
                actionUtilities.giftGoldTimer(getQueryParamFromDataUri(dataUriString));
                break;
            }
            // Expects a JSON array after the first "/", such as
            // "<action>/[{"textViewId":"t1","newText":"Hi"}]". Each entry sets the text of the
            // view with that id. An entry that fails, such as one with an unknown id, is skipped,
            // and the rest still apply.
            case UPDATE_TEXTS: {
                String[] jsonArrayString = dataUriString.split("/", 2);
                if (jsonArrayString.length != 2)
                    break;
                try {
                    JSONArray jsonArray = new JSONArray(jsonArrayString[1]);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject object = jsonArray.getJSONObject(i);
                            TextView textView = (TextView) DynamicViewFragment.viewMap.get(object.getString("textViewId"));
                            textView.setText(object.getString("newText"));
                        } catch (Exception e) {
                        }
                    }
                } catch (JSONException e) {
                    // A malformed array is ignored
                }
                break;
            }

            // The location name is the text after the first "/", or "geo_location" when that text
            // is empty. This case differs from FETCH_LOCATION below only in passing false to
            // setShowWaitDialog.
            case SEND_LOCATION_DATA: {
                String[] jsonArrayString = dataUriString.split("/", 2);
                String name = (jsonArrayString.length == 2 && jsonArrayString[1].length() > 0) ? jsonArrayString[1] : "geo_location";
                LocationUtils lutils = LocationUtils.INSTANCE;
                lutils.setShowWaitDialog(false);
                lutils.setName(name);
                lutils.start(getTabActivity(context));
            }
            break;

            case FETCH_LOCATION: {
                String[] jsonArrayString = dataUriString.split("/", 2);
                String name = (jsonArrayString.length == 2 && jsonArrayString[1].length() > 0) ? jsonArrayString[1] : "geo_location";
                LocationUtils lutils = LocationUtils.INSTANCE;
                lutils.setShowWaitDialog(true);
                lutils.setName(name);
                lutils.start(getTabActivity(context));
            }
            break;

            case SELECT_SUBSCRIPTION_CARD:
                actionUtilities.selectSubscriptionCard(getQueryParamFromDataUri(dataUriString));
                break;
            case SELECT_V3_SUBSCRIPTION_CARD:
                actionUtilities.selectSubscriptionCardV3(getQueryParamFromDataUri(dataUriString));
                break;
            case GIFT_GOLD_BUTTON_VIEW: {
                actionUtilities.giftGoldButtonView(getQueryParamFromDataUri(dataUriString));
                break;
            }
            case USER_RESPONSE:
                new ActionUtilities(context, true, this).handleUserResponse(dataUriString.split("/", 2)[1]);
                break;

            // Takes "<action>/key/value" and writes the value as a string into the TabActivity's
            // preferences. The value may contain "/" because the split keeps it whole. The text
            // "null" stores null, which SharedPreferences treats as removing the key.
            case SET_PREFERENCE: {
                String[] prefStringSplit = dataUriString.split("/", 3);
                SharedPreferences.Editor editor = getTabActivity(context).getSharedPreferences().edit();
                if (prefStringSplit[2].trim().equals("null")) {
                    editor.putString(prefStringSplit[1], null);
                } else {
                    editor.putString(prefStringSplit[1], prefStringSplit[2]);
                }
                mSharedPreferences.getString(prefStringSplit[1], null);
                editor.apply();
                // is_olyv_app is also written as a boolean into the default preferences, and
                // switching it to false notifies ThemeManager of a theme change.
                if (prefStringSplit[1].equals("is_olyv_app")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean value = Boolean.parseBoolean(prefStringSplit[2]);
                    preferences.edit().putBoolean("is_olyv_app", value).apply();
                    if (!value) ThemeManager.notifyThemeChange();
                }
                break;
            }

            // The log text is everything from index 11 onward, sent through the generic email
            // sender on the tabActivity field.
            case EMAIL_LOGS: {
                String logsString = dataUriString.substring(11);
                actionUtilities.getGenericEmailSender(tabActivity, logsString);
                break;
            }

            case CALL_DEFAULT_PAGE: {
                tabActivity.redirectForUser();
                break;
            }

            // The locale code is the second segment.
            case CHANGE_LOCALE: {
                String[] localeSplit = dataUriString.split("/");
                tabActivity.changeLocale(localeSplit[1]);
                break;
            }

            case CLOSE_NEW_OFFER_ZONE:
                new ClickUtilities(context, this).closeOfferZoneNew(dataUriString);

                break;
            // Needs a JSON payload after the first "/" with both "upiIntent" and
            // "fallBackUrlRedirection" strings; if either is absent, get returns null and the call
            // throws NullPointerException.
            case OPEN_UPI: {
                String uriString = dataUriString;
                if (uriString.startsWith("/")) {
                    uriString = uriString.substring(1);
                }
                String[] split = uriString.split("/", 2);
                JsonObject json = SerializerUtility.fromJson(split[1], JsonObject.class);
                actionUtilities.openUpi(json.get("upiIntent").getAsString(), json.get("fallBackUrlRedirection").getAsString());

                break;
            }

            // The current sub-fragment is cast before the null check, so only a
            // DynamicViewFragment can receive the not-found page; another type throws
            // ClassCastException.
            default: {
                DynamicViewFragment fragment = ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment());
                if (null != fragment) {
                    // The built-in page layout is chosen by the same app flag that SET_PREFERENCE can
                    // change.
                    if (isOlyvApp()) {
                        fragment.setData("[{\"orientation\":\"1\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"gravity\":16,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"60\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"16\",\"paddingBottom\":\"16\",\"backPressDisabled\":false,\"hideBottomNav\":false,\"component_view_type\":\"RELATIVE_LAYOUT\",\"child\":[{\"src\":\"https://www.assets.example/images/app/onboarding/arrow_left.png\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/back_press\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"layoutGravity\":3,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"Oops!\",\"textSize\":\"16\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"id\":\"PAGE_TITLE\",\"visibility\":0,\"visiblity\":0,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"params\":{\"verb\":13,\"subject\":-1},\"component_view_type\":\"TEXT_VIEW\"},{\"orientation\":\"0\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-2\",\"minHeight\":0,\"minWidth\":0,\"elevation\":1.0,\"hideBottomNav\":false,\"params\":{\"verb\":21,\"subject\":-1},\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[]}]},{\"fillViewport\":false,\"weight\":1.0,\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"SCROLL_VIEW\",\"child\":[{\"orientation\":\"1\",\"gravity\":1,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"72\",\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Page Not Found\",\"textSize\":\"20\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"src\":\"ghost_image\",\"layout_height\":\"140\",\"layout_width\":\"120\",\"marginTop\":\"72\",\"marginBottom\":\"72\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"We\u2019re sorry, the page you requested could not be found\",\"textSize\":\"14\",\"textColor\":\"#646464\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"textAlignment\":4,\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"cornerRadius\":6.0,\"strokeWidth\":1.0,\"strokeColor\":\"#0E1207\",\"isDisabled\":false,\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#0E1207\"},\"id\":\"\",\"analyticsComponentText\":\"redirect -> uri: app://reward/native/botNavPos=Home dataUri: /frag/userHome/section/bottomNav\",\"analyticsComponentTitle\":\"\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"48\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"marginLeft\":\"20\",\"marginRight\":\"20\",\"marginTop\":\"20\",\"marginBottom\":\"20\",\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"CARD_VIEW\",\"child\":[{\"orientation\":\"0\",\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"10\",\"paddingRight\":\"10\",\"layoutGravity\":17,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"},{\"text\":\"Take me home\",\"textSize\":\"16\",\"textColor\":\"#FFFFFF\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"letterSpacing\":0.1,\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"}]}]},{\"orientation\":\"1\",\"clipToPadding\":true,\"clipChildren\":true,\"minHeight\":0,\"minWidth\":0,\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Have any questions?\",\"textSize\":\"12\",\"textColor\":\"#9B9B9B\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"marginTop\":\"8\",\"marginBottom\":\"8\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"text\":\"Contact Us\",\"textSize\":\"14\",\"textColor\":\"#87C719\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"uri\":\"app://reward/native\",\"dataUri\": \"/FAQ/frag/faq/section/faq?type=MAIN\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"}]}]}]}]}]");
                    } else {
                        fragment.setData("[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"GRADIENT\",\"direction\":\"TOP_BOTTOM\",\"colorsList\":\"#24349C,#3E53D8\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"0\",\"padding\":\"16\",\"paddingLeft\":\"16\",\"paddingBottom\":\"16\",\"paddingTop\":\"16\",\"paddingRight\":\"16\",\"child\":[{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"ic_arrow_back_white_24dp\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"uri\":\"app://dynamic_reward/action/\",\"dataUri\":\"/back_press\"},{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"0\",\"text\":\"Oops!\",\"gravity\":17,\"textColor\":\"#FFFFFF\",\"textSize\":\"16\",\"textFontWeight\":\"600\",\"weight\":1.0,\"marginRight\":\"24\",\"id\":\"PAGE_TITLE\",\"analyticsComponentTitle\":null},{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"ic_help_icon\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"uri\":\"app://reward/native\",\"dataUri\":\"/FAQ/frag/faq/section/faq?type=MAIN\",\"gravity\":5,\"analyticsComponentText\":\"help_and_support_blb\"}]},{\"component_view_type\":\"SCROLL_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"0\",\"weight\":1.0,\"layout_width\":\"-1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"gravity\":17,\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"text\":\"Page Not Found\",\"textSize\":\"28\",\"textColor\":\"#14336A\",\"textFontWeight\":\"800\",\"marginTop\":\"60\",\"marginBottom\":\"98\"},{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"https://www.assets.example/images/app/error_page_image.png\",\"layout_height\":\"140\",\"layout_width\":\"278\",\"marginBottom\":\"90\"},{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"text\":\"We\u2019re sorry, the page you requested could not be found. Please go back to the homepage\",\"textColor\":\"#14336A\",\"textSize\":\"14\",\"textFontWeight\":\"600\",\"gravity\":17}]}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"48\",\"orientation\":\"1\",\"marginBottom\":\"24\",\"marginLeft\":\"16\",\"marginRight\":\"16\",\"child\":[{\"component_view_type\":\"CARD_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FD9801\"},\"clipToPadding\":true,\"clipChildren\":true,\"bundle\":{},\"isDisabled\":false,\"cornerRadius\":6.0,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\",\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"text\":\"Take me Home\",\"textColor\":\"#FFFFFF\",\"textSize\":\"16\",\"textFontWeight\":\"500\",\"gravity\":17}],\"analyticsComponentText\":\"Take Me Home\",\"analyticsComponentTitle\":null}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"0\",\"marginLeft\":\"121\",\"marginRight\":\"121\",\"layoutGravity\":17,\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-1\",\"text\":\"Have any Questions?\",\"gravity\":17,\"textColor\":\"#646464\",\"textSize\":\"12\",\"textFontWeight\":\"400\"}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"48\",\"orientation\":\"1\",\"marginBottom\":\"28\",\"marginLeft\":\"16\",\"marginRight\":\"16\",\"child\":[{\"component_view_type\":\"CARD_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"bundle\":{},\"isDisabled\":false,\"cornerRadius\":6.0,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"uri\":\"app://reward/native\",\"dataUri\": \"/FAQ/frag/faq/section/faq?type=MAIN\", \"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"text\":\"CONTACT US\",\"textColor\":\"#FD9801\",\"textSize\":\"16\",\"textFontWeight\":\"500\",\"gravity\":17}]}]}]}]}]}]");
                    }
                }
                break;
            }

        }
    }


    /**
     * Clears the sell-gold form flag and stops the latest countdown. Only the runnable stored by
     * the last countDownPrice call is removed.
     */
    public void init() {
        isSellGoldFormFilled = false;
        if (sellGoldRunnablePrice != null && sellGoldTimerHandlerPrice != null)
            sellGoldTimerHandlerPrice.removeCallbacks(sellGoldRunnablePrice);
    }


    /**
     * Applies the common ViewData attributes to a built view: LinearLayout params, padding,
     * minimum sizes, visibility, background, click handling, shadows, viewMap registration,
     * rotation, tag and elevation. It then sets page-level flags on the current
     * DynamicViewFragment and runs any SDK events. Width and height are passed as given, so -1 and
     * -2 mean MATCH_PARENT and WRAP_CONTENT.
     */
    public void setViewDataValues(Context context, View view, ViewData viewData) {
        // Set margins of the view
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewData.getLayout_width(), viewData.getLayout_height());
        params.setMargins(viewData.getMarginLeft(), viewData.getMarginTop(), viewData.getMarginRight(), viewData.getMarginBottom());
        params.gravity = viewData.getLayoutGravity();
        // A weight of 0 leaves the params' default weight, which is also 0.
        if (viewData.getWeight() != 0) {
            params.weight = viewData.getWeight();
        }
        view.setLayoutParams(params);

        // set padding of the view
        view.setPadding(
                viewData.getPaddingLeft(),
                viewData.getPaddingTop(),
                viewData.getPaddingRight(),
                viewData.getPaddingBottom()
        );

        // set minimum height and width if it is greater than 0
        if (viewData.getMinHeight() > 0) {
            // Minimum sizes are applied only when above 0; otherwise the view keeps its own
            // minimums.
            view.setMinimumHeight(viewData.getMinHeight());
        }
        if (viewData.getMinWidth() > 0) {
            view.setMinimumWidth(viewData.getMinWidth());
        }
        // Set visibility of the view based on what is provided in the view data
        view.setVisibility(
                viewData.getVisibility() == View.INVISIBLE ?
                        View.INVISIBLE :
                        viewData.getVisibility() == View.GONE ?
                                View.GONE :
                                View.VISIBLE
        );

        // Apply background properties
        if (viewData.getBackground() != null) {
            cardBackground(context, viewData.getBackground(), view);
        }

        // check if uri is present
        if (viewData.getUri() != null) {
            // The foreground ripple is added only for views with a uri, so plain views get no
            // touch feedback.
            performClick(context, view, viewData);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                // selectableItemBackground is resolved from the context's theme, so the ripple
                // matches that theme.
                view.setForeground(ContextCompat.getDrawable(context, typedValue.resourceId));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (DynamicDataHelper.isNotNull(viewData.getOutlineAmbientShadowColor())) {
                view.setOutlineAmbientShadowColor(Color.parseColor(viewData.getOutlineAmbientShadowColor()));
            }
            if (DynamicDataHelper.isNotNull(viewData.getOutlineSpotShadowColor())) {
                view.setOutlineSpotShadowColor(Color.parseColor(viewData.getOutlineSpotShadowColor()));
            }
        }

        // Set view ID in the map
        if (viewData.getId() != null && DynamicViewFragment.viewMap != null) {
            // Views are registered by id. A later view with the same id replaces the earlier one,
            // so actions that look up the id reach the most recent view.
            DynamicViewFragment.viewMap.put(viewData.getId(), view);
        }

        if (viewData.getVisibility() == View.GONE) {
            view.setVisibility(View.GONE);
        }

        if (viewData.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }

        view.setRotation(viewData.getRotation());

        if (viewData.getTag() != null) {
            view.setTag(viewData.getTag());
        }

        view.setElevation(viewData.getElevation());

        // This and the next page-level flags cast the current sub-fragment to DynamicViewFragment,
        // so they need that fragment type.
        if (viewData.isBackPressDisabled()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setBackPressDisabled(true);
        }

        if (null != viewData.getBackPressParam()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setBackPressParam(viewData.getBackPressParam());
        }

        if (viewData.isHideBottomNav()) {
            getTabActivity(context).showBottomNavigation(false);
        }

        if (null != viewData.getOnLoadParam()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setOnLoadParam(viewData.getOnLoadParam());
        }

        if (viewData.getThirdPartySdkEvent() != null && viewData.getThirdPartySdkEvent().getEventDetailsList() != null) {
            // Each event is checked and processed by the handler the factory returns for it.
            for (EventDetails eventDetails : viewData.getThirdPartySdkEvent().getEventDetailsList()) {
                backendDrivenSdkEventFactory.getBackendDrivenSdkEvent(eventDetails).processEventAfterCheck(eventDetails);
            }
        }

        if (viewData.isRefreshFragOnResume()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setRefreshFragOnResume(viewData.isRefreshFragOnResume());
        }
    }


    /**
     * Closes the current sub-fragment, then opens the rewards page; a null context does nothing.
     */
    public void redirectToRewards(Context context) {
        if (context != null) {
            TabActivity tabActivity = getTabActivity(context);
            tabActivity.closeCurrentSubFragment();
            String uri  = "app://reward/native/botNavPos=Rewards";
            String data_uri = "/reward_details/";
            String baseUri = "/rewards";
            urlRedirection(context, uri, data_uri, null, null, baseUri, null, null);
        }
    }


    public void redirectToBankAccountPage(Context context) {
        // Same data uri as BANK_ACCOUNT_DATA_URI, without a leading slash.
        urlRedirection(context, "app://reward/native/","frag/bank_account_details",
                null,null,null,null,null);
    }


    /**
     * Routes to the domain-aware overload when the param has a domain uri, otherwise to the
     * seven-argument one. The param's data travels along as the ViewData.
     */
    public void urlRedirection(Context context, UrlRedirectionParam urlRedirectionParam) {
        new Gson().toJson(urlRedirectionParam);
        if(urlRedirectionParam.getDomainUri() != null) {
            urlRedirection(context,urlRedirectionParam.getUri(),urlRedirectionParam.getDataUri(),urlRedirectionParam.getDomainUri(),urlRedirectionParam.getParentUri(),
                    urlRedirectionParam.getParentDataUri(),urlRedirectionParam.getBaseUriString(),urlRedirectionParam.getParentBaseUriString(),urlRedirectionParam.getData());
        }else {
            urlRedirection(context,urlRedirectionParam.getUri(),urlRedirectionParam.getDataUri(),urlRedirectionParam.getParentUri(),
                    urlRedirectionParam.getParentDataUri(),urlRedirectionParam.getBaseUriString(),urlRedirectionParam.getParentBaseUriString(),urlRedirectionParam.getData());

        }

    }


    public void syncFirebaseUser(Context context, final FirebaseSyncListener syncListener) {
        final ActionUtilities actionUtilities = new ActionUtilities(context);
        // Sync Firebase User if not done
        if (!mSharedPreferences.getBoolean("firebase_uid_synced", false)) {
            actionUtilities.syncFirebaseUser(syncListener);
        }
    }


    public void setActionUtilities(ActionUtilities actionUtilities) {
        this.actionUtilities = actionUtilities;
    }


    /**
     * Keeps a show counter per key. A positive show limit increments the stored count until it
     * reaches the limit, then leaves it there. A limit of 0 resets the count to 0, and a negative
     * limit changes nothing. Example with show 3: 0 becomes 1, then 2, then 3, and stays 3.
     */
    public void setSharedPreferences(SharedPreferencesEntry sharedPreferencesEntry, Context context) {

        int prefValue = sharedPreferences.getInt(sharedPreferencesEntry.getKey(), 0);
        if ((prefValue == 0 || prefValue < sharedPreferencesEntry.getShow()) && sharedPreferencesEntry.getShow() > 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(sharedPreferencesEntry.getKey(), ++prefValue);
            editor.commit();
        } else if (sharedPreferencesEntry.getShow() == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(sharedPreferencesEntry.getKey(), 0);
            editor.commit();
        }
    }


    /**
     * Shows the image on the requested side: "left" or "right" shows and loads that side only.
     * "both" shows both sides but loads only the left one. Any other value hides both.
     */
    public void selectLayoutImageView(Context context, String showLayoutImageOn, ImageView leftImageView, ImageView rightImageView, String imageUrl) {
        switch (showLayoutImageOn) {
            case "left":
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.GONE);
                loadImages(context, imageUrl, leftImageView);
                break;

            case "right":
                leftImageView.setVisibility(View.GONE);
                rightImageView.setVisibility(View.VISIBLE);
                loadImages(context, imageUrl, rightImageView);
                break;

            case "both":
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
                loadImages(context, imageUrl, leftImageView);
                break;

            default:
                leftImageView.setVisibility(View.GONE);
                rightImageView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Reacts to a bank choice on the sell-gold form. Position 0 disables the redeem button with
     * the grey style. A later position enables it with the orange style only while the amount or
     * quantity is valid, and otherwise leaves it unchanged.
     */
    public void spinnerSelected(Context context, int selectedPosition) {
        Button button = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
        if (selectedPosition == 0) {
            button.setEnabled(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
        } else if (selectedPosition > 0 && isSellGoldFormFilled) {
            button.setEnabled(true);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_orange_rounded_6dp));
        }
    }


    /**
     * Same as spinnerSelected, with the black enabled style.
     */
    public void spinnerSelectedOlyv(Context context, int selectedPosition) {
        Button button = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
        if (selectedPosition == 0) {
            button.setEnabled(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
        } else if (selectedPosition > 0 && isSellGoldFormFilled) {
            button.setEnabled(true);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_black_rounded_6dp));
        }
    }


    /**
     * The field keeps the released player; playSound releases it again before replacing it.
     */
    public void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null)
                mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only a sound that is playing; errors are printed and ignored.
     */
    public void stopSound() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setTabActivity(TabActivity tabActivity) {
        this.tabActivity = tabActivity;
    }


    public void resetFileViewValue() {
        this.fileViewMap = null;
    }


    /**
     * A later field with the same id replaces the earlier one.
     */
    public void setFileViewValue(String id, BlbFileInputField view) {
        if (fileViewMap == null) {
            fileViewMap = new HashMap<>();
        }
        fileViewMap.put(id, view);
    }


    public void setGoogleLoginType(String googleLoginType) {
        this.googleLoginType = googleLoginType;
    }


    /**
     * Redirect to already present Sub fragment or show in Dialog
     *
     * @param context    Context used to resolve the tab activity
     * @param uri        Goes to Sub fragment in which dynamic view fragment need to be loaded,
     *                   if dynamic view will be displayed on popup screen then this value will
     *                   be screen view from which popup needs to be display
     * @param data_uri   Replace Sub fragment with this value or if it's popup then action need to perform
     *                   in popup. Directly passed into Dynamic View Fragment
     * @param parent_uri Parent uri is used to redirect child screen to Parent screen
     * @param parent_data_uri Parent data uri is used to redirect child screen to Parent screen data which sits in it
     * @param viewData   View Data Objects
     */
    @Deprecated
    public void urlRedirection(Context context, String uri, String data_uri, String parent_uri,String parent_data_uri, String bsaeUri,String parentUri, ViewData viewData) {
        // An empty or null uri does nothing. The flow special-cases the FAQ uri, sends action uris
        // to processButtonAction and blocks goal pages on old devices. It then either shows the
        // target inside the current page by view type or replaces the current sub-fragment. The
        // parentUri parameter is stored in the bundle under "parentBaseUri".
        if (uri != null && !uri.isEmpty()) {

            /*
                The screen redirection will depend on views types
                In case if view type is action then proper api call will be made
                else Sub fragment will be replaced with View type Screen
             */

            String viewType = getTabActivity(context).getViewTypeFromUri(uri);

            // The main FAQ data uri gets the stored FAQ language appended, for example
            // "...faq?type=MAIN&lang=en", and "/botNavPos=Hidden" is appended to the uri.
            if (data_uri != null && data_uri.equals("/FAQ/frag/faq/section/faq?type=MAIN")) {
                uri = uri + "/botNavPos=Hidden";
                data_uri = new StringBuilder("/FAQ/frag/faq/section/faq?type=MAIN&lang=").append(getTabActivity(context).getFaqStoredLanguage()).toString();
            }
            // Action uris return here, before any fragment lookup, with the caller's ViewData
            // passed on unchanged.
            if (viewType != null && "action".equals(viewType) && data_uri != null) {
                processButtonAction(context, data_uri, viewData);
                return;
            }

            if (null != data_uri && data_uri.contains("/frag/goals/section/")) {
                // Goal pages need a version above API 23; older devices get a toast and no
                // navigation.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Toast.makeText(getTabActivity(context), "Feature not available for this current android version", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            int fragId = getTabActivity(context).getFragmentFromUri(uri);
            Bundle bundle;
            try {
                // A NullPointerException while reading the current page's arguments drops the
                // redirection without notice.
                bundle = getTabActivity(context).getCurrentSubFragment().getArguments();
            } catch (NullPointerException e) {
                return;
            }
            // The target is shown inside the current screen when its fragment id equals the
            // current page's layout id, or when the uri contains "dynamic_dialog". Otherwise the
            // current sub-fragment is replaced, provided the id is positive.
            if (bundle.getInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString()) == fragId || uri.contains("dynamic_dialog")) {
                viewType = getTabActivity(context).getViewTypeFromUri(uri);

                if (viewType == null || viewType.isEmpty() || data_uri == null) {
                    return;
                }

                switch (viewType.toLowerCase()) {
                    case "bottom_sheet":
                    case "popup":
                        dynamicBottomSheetDialog = new DynamicBottomSheetDialog(context);
                        try {
                            String[] splitString = uri.substring(6).split("/", 3);
                            dynamicBottomSheetDialog.setPopupTitle(data_uri);
                            dynamicBottomSheetDialog.setScreenName(splitString[2]);
                        } catch (Exception e) {
                        }
                        dynamicBottomSheetDialog.loadContent(uri.substring(6), data_uri,bsaeUri, viewData== null? null : viewData.getDomainUri() );

                        // Query flags on the data uri: clearFormListener=true empties the shared
                        // form listeners, and isCancelable=false makes the sheet non-cancelable.
                        if (data_uri.contains("?")) {
                            Map<String, String> queryParamValue = getQueryParamFromDataUri(data_uri);
                            if (queryParamValue.containsKey("clearFormListener") && queryParamValue.get("clearFormListener").equalsIgnoreCase("true")) {
                                DynamicViewFragment.formListeners.clear();
                            }

                            if (queryParamValue.containsKey("isCancelable") && queryParamValue.get("isCancelable").equalsIgnoreCase("false")) {
                                dynamicBottomSheetDialog.setCancelable(false);
                                // Back presses on a non-cancelable sheet are consumed. When both
                                // parent uris are known, the back press redirects to the parent
                                // screen instead.
                                dynamicBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            if (!event.isCanceled()) {
                                                if (dynamicBottomSheetDialog.isShowing()) {
                                                    if (parent_uri != null && parent_data_uri != null) {
                                                        UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(parent_uri,parent_data_uri);
                                                        urlRedirection(tabActivity,urlRedirectionParam);
                                                    }
                                                }
                                                return true;
                                            }
                                        }

                                        return false;
                                    }
                                });
                            }
                        }
                        // Every sheet is appended, so the list indexes used by the open and close
                        // actions follow the order in which sheets were opened.
                        if (DynamicViewFragment.bottomSheetDialog == null) {
                            DynamicViewFragment.bottomSheetDialog = new ArrayList<>();
                        }
                        DynamicViewFragment.bottomSheetDialog.add(dynamicBottomSheetDialog);
                        break;

                    case "action":
                        processButtonAction(context, data_uri, viewData);
                        break;

                    case "dialog":
                        // The dialog is posted with a 3 second delay when the data uri mentions
                        // both spinWheel and celebration. Otherwise it is posted with no delay and
                        // runs after the current message.
                        int time = 0;
                        if (data_uri.contains("spinWheel") && data_uri.contains("celebration")) {
                            time = 3;
                        }
                        final String dialogUri = uri;
                        final String dialogDataUri = data_uri;
                        // Shows the dialog screen after the delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (dialogUri.contains("app://")) {
                                        if (dialogUri.substring(6).contains("/FormMessage")) {
                                            final DialogPopup dialogPopup = new DialogPopup(context);
                                            dialogPopup.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri, null, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Popup")) {
                                            final DialogPopupWithAction dialogPopupWithAction = new DialogPopupWithAction(context);
                                            dialogPopupWithAction.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Messaging")) {
                                            final AppNotificationMessageFragment appNotificationFragment = new AppNotificationMessageFragment(context);
                                            appNotificationFragment.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        } else {
                                            // Any other dialog: a spec in the uri, else the server's page (DialogLoadTask).
                                            new DialogLoadTask(DynamicViewHelper.this, dialogUri, context, DynamicViewHelper.this, bsaeUri, dialogDataUri, false).run();
                                        }
                                    }
                                }  catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, time * 1000);
                        break;

                    default:
                        // Replaces the current sub-fragment with the target, passing all the uris
                        // in the bundle, after closing any matching bottom sheets.
                        bundle = new Bundle();
                        bundle.putString("uri", uri);
                        bundle.putString("data_uri", data_uri);
                        bundle.putString("parent_uri", parent_uri);
                        bundle.putString("parent_data_uri", parent_data_uri);
                        bundle.putString("baseUri", bsaeUri);
                        bundle.putString("parentBaseUri", parentUri);
                        closeDialogIfOpen(data_uri);
                        // Opening any sell_gold page also stores sellGold as true in the default
                        // preferences.
                        if (data_uri.contains("sell_gold")) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getTabActivity(context));
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sellGold", true);
                            editor.commit();
                        }
                        getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, bundle);
                }
            } else if (fragId > 0) {
                Bundle fragmentBundle = new Bundle();
                fragmentBundle.putString("uri", uri);
                fragmentBundle.putString("data_uri", data_uri);
                fragmentBundle.putString("baseUri", bsaeUri);
                // For uris containing "intent", the uri without its first six characters is stored
                // on the activity's intent as NOTIFICATION_INTENT.
                if (uri.contains("intent")) {
                    getTabActivity(context).getIntent().putExtra("NOTIFICATION_INTENT", uri.substring(6));
                }
                // The replacement is posted to the UI thread, so this path also works when called
                // from a background thread.
                getTabActivity(context).runOnUiThread(() -> getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, fragmentBundle));
            }
        }
    }


    /**
     * Same flow as the seven-argument overload, except that the domain uri travels along. It is
     * put on the ViewData for actions and given to bottom sheets, FormMessage dialogs and
     * DialogFromUriTask. It is also stored in the replacement bundle under "domainUri".
     */
    @Deprecated
    public void urlRedirection(Context context, String uri, String data_uri, String domainUri,String parent_uri, String parent_data_uri, String baseUri,String parentBaseUri, ViewData viewData) {
        if (uri != null && !uri.isEmpty()) {

            /*
                The screen redirection will depend on views types
                In case if view type is action then proper api call will be made
                else Sub fragment will be replaced with View type Screen
             */

            String viewType = getTabActivity(context).getViewTypeFromUri(uri);

            if (data_uri != null && data_uri.equals("/FAQ/frag/faq/section/faq?type=MAIN")) {
                uri = uri + "/botNavPos=Hidden";
                data_uri = new StringBuilder("/FAQ/frag/faq/section/faq?type=MAIN&lang=").append(getTabActivity(context).getFaqStoredLanguage()).toString();
            }
            if (viewType != null && "action".equals(viewType) && data_uri != null) {
                // A ViewData is created when none is given. The domain uri overwrites any domain
                // uri already set on a passed one.
                if (viewData == null) {
                    viewData = new ViewData();
                }
                viewData.setDomainUri(domainUri);
                processButtonAction(context, data_uri, viewData);
                return;
            }

            if (null != data_uri && data_uri.contains("/frag/goals/section/")) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Toast.makeText(getTabActivity(context), "Feature not available for this current android version", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            int fragId = getTabActivity(context).getFragmentFromUri(uri);
            Bundle bundle;
            try {
                bundle = getTabActivity(context).getCurrentSubFragment().getArguments();
            } catch (NullPointerException e) {
                return;
            }
            if (bundle.getInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString()) == fragId || uri.contains("dynamic_dialog")) {
                viewType = getTabActivity(context).getViewTypeFromUri(uri);

                if (viewType == null || viewType.isEmpty() || data_uri == null) {
                    return;
                }

                switch (viewType.toLowerCase()) {
                    case "bottom_sheet":
                    case "popup":
                        dynamicBottomSheetDialog = new DynamicBottomSheetDialog(context);
                        try {
                            String[] splitString = uri.substring(6).split("/", 3);
                            dynamicBottomSheetDialog.setPopupTitle(data_uri);
                            dynamicBottomSheetDialog.setScreenName(splitString[2]);
                        } catch (Exception e) {
                        }
                        dynamicBottomSheetDialog.loadContent(uri.substring(6), data_uri,baseUri, domainUri );

                        if (data_uri.contains("?")) {
                            Map<String, String> queryParamValue = getQueryParamFromDataUri(data_uri);
                            if (queryParamValue.containsKey("clearFormListener") && queryParamValue.get("clearFormListener").equalsIgnoreCase("true")) {
                                DynamicViewFragment.formListeners.clear();
                            }

                            if (queryParamValue.containsKey("isCancelable") && queryParamValue.get("isCancelable").equalsIgnoreCase("false")) {
                                dynamicBottomSheetDialog.setCancelable(false);
                                dynamicBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            if (!event.isCanceled()) {
                                                if (dynamicBottomSheetDialog.isShowing()) {
                                                    if (parent_uri != null && parent_data_uri != null) {
                                                        UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(parent_uri,parent_data_uri);
                                                        urlRedirection(tabActivity,urlRedirectionParam);
                                                    }
                                                }
                                                return true;
                                            }
                                        }

                                        return false;
                                    }
                                });
                            }
                        }
                        if (DynamicViewFragment.bottomSheetDialog == null) {
                            DynamicViewFragment.bottomSheetDialog = new ArrayList<>();
                        }
                        DynamicViewFragment.bottomSheetDialog.add(dynamicBottomSheetDialog);
                        break;

                    case "action":
                        processButtonAction(context, data_uri, viewData);
                        break;

                    case "dialog":
                        int time = 0;
                        if (data_uri.contains("spinWheel") && data_uri.contains("celebration")) {
                            time = 3;
                        }
                        final String dialogUri = uri;
                        final String dialogDataUri = data_uri;
                        // Shows the dialog screen after the delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (dialogUri.contains("app://")) {
                                        if (dialogUri.substring(6).contains("/FormMessage")) {
                                            final DialogPopup dialogPopup = new DialogPopup(context);
                                            // Only FormMessage dialogs receive the domain uri;
                                            // Popup and Messaging dialogs get null.
                                            dialogPopup.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri, domainUri, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Popup")) {
                                            final DialogPopupWithAction dialogPopupWithAction = new DialogPopupWithAction(context);
                                            dialogPopupWithAction.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Messaging")) {
                                            final AppNotificationMessageFragment appNotificationFragment = new AppNotificationMessageFragment(context);
                                            appNotificationFragment.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        } else {
                                            new DialogFromUriTask(DynamicViewHelper.this, dialogUri, context, DynamicViewHelper.this, baseUri, dialogDataUri, domainUri, false).run();
                                        }
                                    }
                                }  catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, time * 1000);
                        break;

                    default:
                        bundle = new Bundle();
                        bundle.putString("uri", uri);
                        bundle.putString("data_uri", data_uri);
                        // Unlike the seven-argument overload, the bundle also carries the domain
                        // uri.
                        bundle.putString("domainUri", domainUri);
                        bundle.putString("parent_uri", parent_uri);
                        bundle.putString("parent_data_uri", parent_data_uri);
                        bundle.putString("baseUri", baseUri);
                        bundle.putString("parentBaseUri", parentBaseUri);
                        closeDialogIfOpen(data_uri);
                        if (data_uri.contains("sell_gold")) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getTabActivity(context));
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sellGold", true);
                            editor.commit();
                        }
                        getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, bundle);
                }
            } else if (fragId > 0) {
                // As in the other overload, this path passes only the uri, data uri and base uri,
                // so the domain uri is not forwarded here.
                Bundle fragmentBundle = new Bundle();
                fragmentBundle.putString("uri", uri);
                fragmentBundle.putString("data_uri", data_uri);
                fragmentBundle.putString("baseUri", baseUri);
                if (uri.contains("intent")) {
                    getTabActivity(context).getIntent().putExtra("NOTIFICATION_INTENT", uri.substring(6));
                }
                getTabActivity(context).runOnUiThread(() -> getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, fragmentBundle));
            }
        }
    }



    /**
     * Callback that syncFirebaseUser hands to ActionUtilities.syncFirebaseUser, with one method
     * for success and one for failure.
     */
    public interface FirebaseSyncListener {
        void onSuccess();

        void onError();
    }
}
