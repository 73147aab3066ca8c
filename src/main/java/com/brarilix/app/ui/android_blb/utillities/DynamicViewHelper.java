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

import app.util.text.builder.StringBuilderUtil;
import app.ui.actions.ProtoButtonExcludePredicate;
import app.ui.actions.ProtoButtonFilterPredicate;

/**
 * Helper for dynamically injected views and the actions triggered from them.
 */
public class DynamicViewHelper {

    public static final String BLB_FRAG = "app://reward/native/";
    public static final String BANK_ACCOUNT_DATA_URI = "frag/bank_account_details";
    public static final String PROMINENT_DISCLOSURE_CONSENT_KEY = "prominent_disclosure_consent";
    final String TAG = DynamicViewHelper.class.getSimpleName();
    private static final int RC_SIGN_IN = 101;
    private static final int RC_APP_UPDATE = 11;
    private static final int PERMISSION_REQUEST_CODE = 200;
    public ActionUtilities actionUtilities;
    public CustomRequestHandler customRequestHandler;
    public RetrofitCallService retrofitCallService;
    public FileUploadUtil fileUploadUtil;
    public SharedPreferences mSharedPreferences;
    public GoogleApiClient mGoogleApiClient;
    public EventBus mEventBus;
    public ClientConfigurationActiveRecord mClientConfig;
    public DynamicBottomSheetDialog dynamicBottomSheetDialog;
    public DynamicUploadButton dynamicUploadButton;
    public BackendDrivenSdkEventFactory backendDrivenSdkEventFactory;
    public LottieAnimationView animation;
    public CamaraUtil camaraUtil;
    public DownloadFileHelper downloadFileHelper;
    public boolean isPerFormCLickCalled;
    public boolean isSellGoldFormFilled = false;
    /**
     * This stays 0 until the seek bar reports a value. On API 26 and above, 0 is treated as one
     * month.
     */
    public int createGoalSeekBarValue;
    /**
     * The default frequency is used until a frequency button is tapped.
     */
    public String createGoalSelectedButton = "WEEKLY";
    public InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            if (installState.c() == 11)
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                popupSnackbarForCompleteUpdate();
            else if (installState.c() == 4) {
                // A state may arrive before the manager field is set. In that case nothing is
                // called on it.
                if (mAppUpdateManager != null) {
                    mAppUpdateManager.e(installStateUpdatedListener);
                }
            }

        }
    };
    public SharedPreferences sharedPreferences;
    TabActivity tabActivity;
    /**
     * This formats values to exactly two decimals, so 3.14159 gives "3.14" and 2 gives "2.00".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    private GenericDialog permissionDialog;
    private MediaPlayer mediaPlayer;
    private Map<String, BlbFileInputField> fileViewMap;
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;
    private Handler sellGoldTimerHandlerPrice;
    private Runnable sellGoldRunnablePrice;
    private IDialogManager.LoginDialog2 mLoadingDialog;
    private ProfileDetailModel profileDetailModel;
    private AppUpdateManager mAppUpdateManager;
    private String googleLoginType;
    private ProgressBar progressAnimator;

    /**
     * The flag makes this run at most once per arming: when the GPS flow's onProviderEnabled and a
     * direct call both arrive, the second one returns here. In the shown code checkGPS clears the
     * flag before each attempt, and synchronized keeps two threads from both passing the check.
     */
    private synchronized void performCLickAfterPermissionCheck(Context backupContext, View view, ViewData data) {
        if (isPerFormCLickCalled) {
            return;
        }
        isPerFormCLickCalled = true;
        if (data != null) {
            if (data.getAnalyticsComponentTitle() == null || data.getAnalyticsComponentTitle().equals("")) {
                // The default title is the page's analytics title plus the view's text. For
                // example, page "home" and button text "Pay" give "home_Pay".
                String analyticsTitle = getTabActivity(backupContext).getCurrentSubFragment().getBlbPageAnalyticsTitle();

                if (view instanceof TextView) {
                    analyticsTitle += "_" + ((TextView) view).getText();
                }

                data.setAnalyticsComponentTitle(analyticsTitle);
            }

            if (data.getAnalyticsComponentText() == null || data.getAnalyticsComponentText().equals("")) {
                // The fallback text records both targets, as in "uri-> X, dataUri-> Y".
                data.setAnalyticsComponentText("uri-> " + data.getUri() + ", dataUri-> " + data.getDataUri());
            }
            if (data.doUpdateUserData()) {
                // commit() writes synchronously, so the consent is stored before userDataUpdate()
                // is called.
                sharedPreferences.edit().putBoolean(PROMINENT_DISCLOSURE_CONSENT_KEY, true).commit();
                tabActivity.userDataUpdate();
            }
            getTabActivity(backupContext).onButtonClick(
                    getTabActivity(backupContext).getSubFragmentManager().getCurrentSubFragment(),
                    data.getAnalyticsComponentText(),
                    data.getAnalyticsComponentTitle()
            );
        }

        UrlRedirectionParam param = new UrlRedirectionParam(data.getUri(), data.getDataUri()).setDomainUri(data.getDomainUri());

        // baseUri is copied only when present. The parent fields are copied even when null.
        if (data.getBaseUri() != null) {
            param.setBaseUriString(data.getBaseUri());
        }

        param.setParentDataUri(data.getParentDataUri());
        param.setParentBaseUriString(data.getParentBaseUri());
        param.setParentUri(data.getParentUri());
        param.setData(data);
        urlRedirection(backupContext, param);
    }

    private void discreteSeekBarProgress(Context context, double amount, int months, String startDate) {
        View viewContribution = null;
        // If several keys contain "Months", the last one in viewMap iteration order wins.
        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            if (entry.getKey().contains("Months")) {
                viewContribution = entry.getValue();
            }
        }
        TextView textviewMonths = (TextView) viewContribution;
        textviewMonths.setText(months + " months");
        createGoalSeekBarValue = months;
        // A value of 0 updates the label but leaves the contribution amount as it was.
        if (months > 0) {
            changeCreateGoalTextValue(context, amount, createGoalSelectedButton, months, startDate);
        }
    }

    private void changeCreateGoalTextValue(Context context, double amount, String daily, int months, String startDate) {
        TextView textView = (TextView) DynamicViewFragment.viewMap.get("dynamicContribution");

        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                .withLocale(Locale.ENGLISH);
        LocalDate formatted = LocalDate.parse(startDate, dateTimeFormatter);

        LocalDate currentDate = null;
        LocalDate oneMonthAhead = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The range is at least one month ahead, so a months value of 0 still yields a
            // non-empty span.
            months = Math.max(1, months);
            currentDate = LocalDate.now();
            oneMonthAhead = currentDate.plusMonths(months);
        }
        // The labels are compared ignoring case, so the stored "WEEKLY" matches "Weekly".
        if ("Daily".equalsIgnoreCase(daily)) {
            // For example, a start of today, 3 months and an amount of 9000 give about 91 days,
            // which shows ₹98. The (int) cast truncates the result. Below API 26 the count is 0.
            int days = (int) Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? (int) ChronoUnit.DAYS.between(formatted, oneMonthAhead) : 0;
            textView.setText("₹" + (int) ((amount / days)));

        }
        if ("Weekly".equalsIgnoreCase(daily)) {
            // For example, a start of today, 3 months and an amount of 13000 give about 13 weeks,
            // which shows ₹1000.
            int weeks = (int) Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? (int) ChronoUnit.WEEKS.between(formatted, oneMonthAhead) : 0;
            textView.setText("₹" + (int) ((amount / weeks)));

        }
        if ("Monthly".equalsIgnoreCase(daily)) {
            // Both ends are moved to the 1st of their month, so partial months do not reduce the
            // count. For example, a start of today, 3 months and an amount of 10000 give 3 months,
            // which shows ₹3333.
            int month = (int) Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? (int) ChronoUnit.MONTHS.between(formatted.withDayOfMonth(1), oneMonthAhead.withDayOfMonth(1)) : 0;
            textView.setText(StringBuilderUtil.newBuilderString("₹").append(Integer.toString((int) (amount / month))).toString());
        }
        System.out.println("method called " + amount + " " + months);
    }

    private void timeSelectedCreateGoal(Context activity, String type, Double amount, String startDate) {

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

        drawable1.setColor(Color.parseColor("#FD9801"));

        drawable1.setStroke(convertDPtoPx(1), Color.parseColor("#FD9801"));

        protoButton.setBackground(drawable1);

        protoButton.setTextColor(Color.parseColor("#FFFFFF"));

        GradientDrawable drawable2 = new GradientDrawable();

        drawable2.setCornerRadius(convertDPtoPx(50));
        drawable2.setStroke(convertDPtoPx(1), Color.parseColor("#E7EBFF"));

        drawable2.setColor(Color.parseColor("#FFFFFFFF"));


        for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
            // Every other ProtoButton is reset to the unselected style, matched by class name,
            // except the selected one and ACTIVATE_GOAL. They all share one drawable instance.
            if (!entry.getKey().equals(createGoalSelectedButton)
                    && (!"ACTIVATE_GOAL".equals(entry.getKey()))
                    && (entry.getValue().getClass().toString().contains("Proto"))
            ) {
                ProtoButton protoButton2 = (ProtoButton) DynamicViewFragment.viewMap.get(entry.getKey());

                protoButton2.setBackground(drawable2);
                protoButton2.setTextColor(Color.parseColor("#828282"));
            }
        }

        // Listeners are filtered first, then a single "frequency" listener for the newly selected
        // button is added.
        DynamicViewFragment.formListeners = DynamicViewFragment.formListeners.stream()
                .filter(ProtoButtonFilterPredicate.INSTANCE).
                collect(Collectors.toList());
        DynamicViewFragment.formListeners.add(new FormListener(protoButton, "frequency"));
        changeCreateGoalTextValue(activity, amount, createGoalSelectedButton, createGoalSeekBarValue, startDate);
    }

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

        // This variant filters with the exclude predicate rather than the filter predicate used
        // for the orange style.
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
        // This uses the system display metrics, not the context's. At density 2.0, 50dp gives
        // 100px.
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

        // The conversion follows the user's font scale as well as density.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                value,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * For example, with density 2.0 and scaledDensity 2.6, 10dp gives 20px, then 7 after
     * truncation.
     */
    public static int convertDPtoSP(float value) {

        // Get the screen's scaled density
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Convert the pixels to sp, based on the scaled density
        return (int) (DynamicViewHelper.convertDPtoPx(value) / scale);

    }

    public static int convertStringToPx(String padding) {

        // A null value gives 0. Text that is not a number throws NumberFormatException. For
        // example, "1.5" at density 2.0 gives 3.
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
        // This reads the display of the given context, which can differ from the
        // Resources.getSystem() metrics used by the converters.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    private boolean checkPermission(Context context) {
        // This checks only WRITE_EXTERNAL_STORAGE, against the application context.
        int result = ContextCompat.checkSelfPermission(context.getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void checkGPS(String[] permissions, Context backupContext, View view, ViewData data) {


        boolean isPermissionAccepted = false;
        PermissionHelper instance = PermissionHelper.instance;

        Set<String> gpsPermissionSet = new ArrayList<String>() {{
            add(ACCESS_COARSE_LOCATION);
        }}.stream().collect(Collectors.toSet());
        // Cleared before the loop so that exactly one of the calls below goes through for this
        // click.
        isPerFormCLickCalled = false;
        for (String permission : permissions) {
            if (gpsPermissionSet.contains(permission)) {
                TabActivity activity = getTabActivity(backupContext);

                // onProviderEnabled continues the click once location is turned on. If the flow is
                // not pending, the click goes ahead right away.
                GPSTurnOnFlow gpsTurnOnFlow = new GPSTurnOnFlow(activity.getSharedPreferences(), activity, mEventBus, mClientConfig) {
                    @Override
                    public void onProviderEnabled(String provider) {
                        super.onProviderEnabled(provider);
                        performCLickAfterPermissionCheck(backupContext, view, data);
                    }
                };
                if (gpsTurnOnFlow.isPending()) {
                    // The dialog is built on first need and kept. Later calls show that same
                    // instance, and show() is skipped while it is visible so it is not stacked.
                    if (permissionDialog == null) {
                        permissionDialog = gpsTurnOnFlow.buildFlowDialog();
                    }
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                } else {
                    performCLickAfterPermissionCheck(backupContext, view, data);
                }
                // Only the first permission found in gpsPermissionSet is acted on. If none
                // matches, the click goes ahead without any GPS flow.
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
        if (!StringUtils.f(urlPath))
            return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlPath));
        // The file name defaults to "document". ".pdf" is always appended, so a name of
        // "statement" is saved as Downloads/statement.pdf.
        String fileName = "document";
        if (StringUtils.f(data.getDocumentUriName())) {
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
        // A new receiver is registered on the activity on every call.
        getTabActivity(context).registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        // The download may run over either mobile or Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE |
                DownloadManager.Request.NETWORK_WIFI);
        manager.enqueue(request);
        // This toast confirms the request was queued, not that it finished. Completion is reported
        // by the receiver above.
        Toast.makeText(getTabActivity(context), "Downloading File", Toast.LENGTH_SHORT).show();
    }

    private String extractDataFromUrl(String uriString, String root) {
        // For example, root "frag" gives an offset of 5.
        int length = root.length() + 1;
        return StringUtils.h(uriString, length);
    }

    private void closeDialogIfOpen(String id) {

        // The listed ids match regardless of case. Any id containing "create_goal" also matches,
        // but that check is case-sensitive. A null id does nothing.
        if (id != null && (id.equalsIgnoreCase("/frag/bankStatementEducate/section/bankStatement/currentState/false") ||
                id.equalsIgnoreCase("loan_increase_card_navigation") ||
                id.equalsIgnoreCase("bs_upload_loan_increase_card_navigation") ||
                id.contains("create_goal"))) {

            if (DynamicViewFragment.bottomSheetDialog != null) {
                // Every bottom sheet that is showing is dismissed, not just the newest.
                for (BottomSheetDialog dialog : DynamicViewFragment.bottomSheetDialog) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }


    private void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        tabActivity.findViewById(R.id.coordinator_layout),
                        "New app is ready!",
                        Snackbar.LENGTH_INFINITE);
        // The snackbar stays until dismissed, because it uses LENGTH_INFINITE.
        snackbar.setAction("Install", view -> {
            // The manager field may still be null when the button is pressed, and then the press
            // does nothing.
            if (mAppUpdateManager != null) {
                mAppUpdateManager.a();
            }
        });
        int color = tabActivity.getResources().getColor(R.color.active);
        ((SnackbarContentLayout) snackbar.e.getChildAt(0)).getActionView().setTextColor(color);
        snackbar.k();
    }

    private void showInfoWaitDialog(String title, String message, Context context, String color) {
        if (mLoadingDialog == null) {
            BaseDialogManager dialogManager = (BaseDialogManager) getTabActivity(context).getDialogManager();
            mLoadingDialog = dialogManager.createLoginDialog2();
        }
        // The title is set both as the primary message and as the dialog's name.
        GenericDialog d = this.mLoadingDialog;
        d.setText(R.id.primary_message, title);
        d.setName(title);
        mLoadingDialog.setPrimaryMessageColor(color);
        mLoadingDialog.setText(R.id.secondary_message, message);
        mLoadingDialog.getWindow().setBackgroundDrawable(getTabActivity(context).getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        mLoadingDialog.show();
    }

    private void showGoalDetails(Context backUpContext) {
        View view = DynamicViewFragment.viewMap.get("goal_details");
        // A GONE view is not INVISIBLE, so the first call sets it to INVISIBLE.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void showOlyvGoalDetails(Context backUpContext) {
        View view = DynamicViewFragment.viewMap.get("goal_details");
        // The arrow image follows the panel: the up arrow is shown when the panel opens and the
        // down arrow when it hides.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            loadImages(backUpContext, "https://cdn.example/images/app/goals_images/green_up_arrow.png", ((ImageView) DynamicViewFragment.viewMap.get("arrow")));

        } else {
            view.setVisibility(View.INVISIBLE);
            loadImages(backUpContext, "https://cdn.example/images/app/goals_images/down_green_arrow.png", ((ImageView) DynamicViewFragment.viewMap.get("arrow")));

        }
    }

    private void deleteAppData(TabActivity activity) {
        // clearApplicationUserData wipes the app's data and ends the process. It is skipped when
        // the activity is null or already destroyed.
        if (activity != null && !activity.isDestroyed())
            ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                    .clearApplicationUserData();
    }

    private void startGoogleLoginClient(TabActivity mActivity) {

        Fragment fragment = mActivity.getSubFragmentManager().getCurrentSubFragment();
        try {
            // The loading dialog is created lazily and shared with showInfoWaitDialog.
            if (mLoadingDialog == null) {
                BaseDialogManager dialogManager = (BaseDialogManager) mActivity.getDialogManager();
                mLoadingDialog = dialogManager.createLoginDialog2();
            }
            mGoogleApiClient.clearDefaultAccountAndReconnect();
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.hide();
            }
        } catch (Exception e) {
            // Any exception re-creates the API client and retries after 500 ms on the current
            // thread's looper. The retry repeats for as long as the call keeps throwing.
            initGoogleApi(mActivity, fragment);
            new Handler().postDelayed(() -> {
                startGoogleLoginClient(mActivity);
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }, 500);
            return;
        }

        Intent i = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The sign-in intent is launched only while the fragment is attached. Otherwise the
        // attempt is dropped. The result comes back to that fragment with RC_SIGN_IN.
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(i, RC_SIGN_IN);
        }
    }
}
