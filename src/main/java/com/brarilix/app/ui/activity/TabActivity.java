package com.brarilix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.auth.OtpManager;
import com.brarilix.app.bi.AnalyticsManager;
import com.brarilix.app.datasync.AuthorizedStringRequest;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncRequest;
import com.brarilix.app.datasync.DataSyncServiceHandler;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.DataSyncSubscriber;
import com.brarilix.app.datasync.DataSyncWorkManager;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.datasync.SyncableBulkRequestData;
import com.brarilix.app.db.DataSync;
import com.brarilix.app.db.Profile;
import com.brarilix.app.db.RequirementDao;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.ApplicationComponent;
import com.brarilix.app.di.components.DaggerUserComponent;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.BlbOtpViewComponentBuilder;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.di.modules.ActivityModule;
import com.brarilix.app.di.modules.UserModule;
import com.brarilix.app.enachServiceRequest.ENachManager;
import com.brarilix.app.events.AppNavigationEvent;
import com.brarilix.app.events.AppUpgradeEvent;
import com.brarilix.app.events.BulkDataSyncRequestEvent;
import com.brarilix.app.events.BulkDataSyncResponseEvent;
import com.brarilix.app.events.ButtonClickEvent;
import com.brarilix.app.events.CheckBoxToggleEvent;
import com.brarilix.app.events.DataSyncErrorEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.GenericAppEvent;
import com.brarilix.app.events.GoogleSmsOtpParseEvent;
import com.brarilix.app.events.LifecycleEvent;
import com.brarilix.app.events.LocaleChangeEvent;
import com.brarilix.app.events.MoengageInitEvent;
import com.brarilix.app.events.PinActivityCompletionEvent;
import com.brarilix.app.events.PullToRefreshEvent;
import com.brarilix.app.events.UpdateDeviceParamEvent;
import com.brarilix.app.events.UserLoanProductUpdateEvent;
import com.brarilix.app.events.UserGamificationTaskLogUpdateEvent;
import com.brarilix.app.interactor.BankAccountActiveRecord;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.ProfileRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.paymentRequestHandler.PaymentRequestHandler;
import com.brarilix.app.redirection.RedirectionManager;
import com.brarilix.app.ui.android_blb.dataModel.NavigationItemData;
import com.brarilix.app.ui.android_blb.dataModel.nativeComponents.BottomNavigationData;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.brarilix.app.ui.fragment.B2F2CreditV2ProductDetailFragment;
import com.brarilix.app.ui.fragment.B2F2MainFragment;
import com.brarilix.app.ui.fragment.AddReferenceFragment;
import com.brarilix.app.ui.fragment.B2f2FormFragment;
import com.brarilix.app.ui.fragment.CreatePinFragment;
import com.brarilix.app.ui.fragment.DbRecordDetailFragment;
import com.brarilix.app.ui.fragment.GoldDetailFragment;
import com.brarilix.app.ui.fragment.GoldPaymentOptionFragment;
import com.brarilix.app.ui.fragment.GoldWithdrawFragment;
import com.brarilix.app.ui.fragment.LanguageSelectorFragment;
import com.brarilix.app.ui.listener.UserLoginListener;
import com.brarilix.app.ui.view.FullScreenBottomSheetDialog;
import com.brarilix.app.ui.view.GamificationRewardPopUp;
import com.brarilix.app.ui.view.LoanAmountIncreasePopUp;
import com.brarilix.app.ui.view.LoanUnlockEducationDialoge;
import com.brarilix.app.ui.viewmodel.ActivityVisibilityTracker;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.userdata.DeviceData;
import com.brarilix.app.userdata.InstalledAppData;
import com.brarilix.app.userdata.LocationData;
import com.brarilix.app.userdata.UserDataWorkManager;
import com.brarilix.app.util.Config;
import com.brarilix.app.util.CrashReportExtrasManager;
import com.brarilix.app.util.ForegroundServiceNotificationUtil;
import com.brarilix.app.util.LocalPropertiesReader;
import com.brarilix.app.util.LocationUtils;
import com.brarilix.common.EmandateRegistrationDto;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.UserFileType;
import com.brarilix.common.UserLoanProductStatus;
import com.razorpay.PaymentResultListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.otto.Subscribe;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.BaseLocaleManager;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.adapter.TabAdapter;
import com.fenbelix.core.fragment.DialogSubFragment;
import com.fenbelix.core.fragment.PagedFragment;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.proto.ProtoClickListener;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.view.CustomRadioGroup;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.BaseApplication;
import in.rebase.app.R;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HasComponent exposes the UserComponent built in inject, PaymentResultListener receives the
 * Razorpay checkout results, and ThemeChangeListener is registered in onCreate and unregistered in
 * onDestroy so a theme switch recreates the screen.
 */
public class TabActivity extends BaseViewPagerActivity
		implements HasComponent<UserComponent>,PaymentResultListener ,
		ThemeChangeListener
{
	/**
	 * Base path for savePermissionConsents; every permission state is appended to it as its own
	 * query parameter.
	 */
	private static final String UNLOCK_PERMISSIONS_URI = "/permissions/accept";

	@Inject
	public EventBus eventBus;
	@Inject
	public CrashReportExtrasManager crashReportExtrasManager;
	/**
	 * Injected preferences used for the auth tokens, flags and language keys; the separate prefs
	 * field is read for the pin flags and the activity_destroyed marker.
	 */
	@Inject
	public SharedPreferences mSharedPreferences;
	@Inject
	public ActivityVisibilityTracker mActivityVisibilityTracker;
	@Inject
	public AuthManager authManager;
	@Inject
	public UserDataWorkManager userDataWorkManager;
	@Inject
	public DataSyncWorkManager dataSyncWorkManager;
	@Inject
	public LocalPropertiesReader localPropertiesReader;
	@Inject
	public PaymentRequestHandler mPaymentRequestHandler;
	@Inject
	public AnalyticsManager analyticsManager;
	@Inject
	public DeviceData deviceData;
	@Inject
	public InstalledAppData installedAppData;
	@Inject
	public LoanActiveRecord loanActiveRecord;
	@Inject
	public LoanProductListModel loanProductListModel;
	@Inject
	public UserLoanProductActiveRecord userLoanProductActiveRecord;
	@Inject
	public UserFileActiveRecord userFileActiveRecord;
	@Inject
	public ClientConfigurationActiveRecord mClientConfigurationActiveRecord;
	@Inject
	public DynamicViewHelper dynamicViewHelper;
	@Inject
	public DataSyncActiveRecord dataSyncActiveRecord;
	@Inject
	public DataSyncServiceHandler dataSyncServiceHandler;
	@Inject
	public DataSyncSubscriber dataSyncSubscriber;
	@Inject
	public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;
	@Inject
	public CustomRequestHandler customRequestHandler;
	@Inject
	public OtpManager otpManager;
	/**
	 * Second injected DataSyncSubscriber field: onCreate calls init on this one and
	 * scheduleBulkSync on dataSyncSubscriber.
	 */
	@Inject
	public DataSyncSubscriber mDataSyncSubscriber;
	@Inject
	public RequirementActiveRecord requirementActiveRecord;
	@Inject
	public ProfileActiveRecord mProfileActiveRecord;
	@Inject
	public ProfileActiveRecord profileActiveRecord;
	@Inject
	public BankAccountActiveRecord bankAccountActiveRecord;
	@Inject
	public ForegroundServiceNotificationUtil foregroundServiceNotificationUtil;
	@Inject
	public RedirectionManager redirectionManager;

	/**
	 * Volley listener for the bottom navigation request, created lazily by onCreate or
	 * getBottomNavData and reused for every later fetch.
	 */
	private BottomNavListener bottomNavListener;

	@Inject
	public UserFileModel userFileModel;

	/**
	 * Non-null while the periodic token refresh loop is scheduled; backgroundAuthTokenRequest sets
	 * it and onDestroy clears its callbacks and resets it.
	 */
	public Handler authHandler;

	@Inject
	public ENachManager eNachManager;

	@Inject
	public BoltRequestQueue mRequestQueue;
	/**
	 * Built once by getRequestId and then reused for the request_id and checksum headers of every
	 * later getPhoneNumber call.
	 */
	public String mRequestId;

	/**
	 * Created once by checkingUserLogin and passed as both the success and the error listener of
	 * the /check_login request.
	 */
	public UserLoginListener loginListener;

	/**
	 * Request code checked in onActivityResult; a non-OK result for it is only logged.
	 */
	private static final int RC_APP_UPDATE = 11;
	private static final String TAG = TabActivity.class.getSimpleName();
	private IDialogManager.WaitDialog mLoadingDialog;
	private HeaderDialog mTnCDialog;
	private HeaderDialog mPrivacyPolicyDialog;
	private HeaderDialog mUpgradeDialog;
	public HeaderDialog mNetworkDialog;
	private UserComponent mUserComponent;
	private String action;
	/**
	 * Static, so it is shared by every instance; set true after super.onResume and false before
	 * super.onPause.
	 */
	public static boolean isActive = false;

	/**
	 * getPhoneNumber replaces this client with a new OkHttpClient on each call before running its
	 * final request.
	 */
	public OkHttpClient client = new OkHttpClient();

	private RefreshLayout refreshLayout;
	/**
	 * Start time of a pending pull-to-refresh; set by onRefresh and cleared by bulkDataUpdate, so
	 * a null value makes bulk sync responses leave the refresh indicator alone.
	 */
	private Date lastRefreshDate;
	public static final String CHAT_MESSAGE_INTENT = "chat_message_intent";
	public SharedPreferences prefs;
	/**
	 * onAttachFragment acts only on the first SubFragment attached and flips this to false
	 * whatever branch it takes.
	 */
	private boolean isFirstFragment = true;
	public Fragment fragment;

	/**
	 * Loan unlock education dialog, created on first need in showLoanAmountIncreseDialog and then
	 * reused; it is dismissed there when no offer is unlocked.
	 */
	public FullScreenBottomSheetDialog dialog = null;

	public boolean isDialogShown = false;
	/**
	 * Becomes true once setBottomNavPosition is asked for the "Home" entry;
	 * showLoanAmountIncreseDialog polls it before showing anything.
	 */
	private boolean homeFragReached = false;
	public DynamicBottomSheetDialog dynamicBottomSheetDialog;
	/**
	 * Null until the first setDynamicDialog; keys come from dynamicDialogSize, which only grows,
	 * so removed keys are never handed out again.
	 */
	public Map<Integer, DynamicDialog> dynamicDialog;
	private int dynamicDialogSize;

	/**
	 * Request code for the PIN screen; any result with it, OK or not, posts a
	 * PinActivityCompletionEvent.
	 */
	public static final int PIN_ACTIVITY_REQUEST_CODE = 1111;
	private AppUpdateManager mAppUpdateManager;
	public WebView webView;

	@Override
	public void onThemeChange()
	{
		// recreate runs onDestroy, which stores activity_destroyed as true, so the following
		// onCreate with saved state does not bounce to the splash screen.
		recreate();
	}


	/**
	 * Only logs the status code when Play Services are unavailable; the screen keeps running
	 * either way.
	 */
	private void checkGooglePlayServices()
	{
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

		int statusCode = googleApiAvailability.isGooglePlayServicesAvailable(this);

		if (statusCode != ConnectionResult.SUCCESS)
		{
			Log.e(TAG, "Google Api not available, code : " + statusCode);
		}

		String webAppUrl = Config.webAppUrl;
	}

	private void checkForBlockAppForUpgrade()
	{
		// Builds /appUpgrade/blockOnUpgrade?versionCode=562&appStoreName=google_play_store; the
		// version is a fixed literal here, not read from the package.
		Uri.Builder uriBuilder = Uri.parse("/appUpgrade/blockOnUpgrade").buildUpon();
		uriBuilder.appendQueryParameter("versionCode", Integer.toString(562));
		uriBuilder.appendQueryParameter("appStoreName", "google_play_store");

		CustomRequestHandler.Request request = new CustomRequestHandler.Request();
		request.uri = uriBuilder.build().toString();

		request.setPriority(Request.Priority.HIGH);

		customRequestHandler.scheduleGetRequest(request,
				s -> {
					// Boolean.parseBoolean is true only for "true" in any letter case, so an
					// empty, "false" or malformed body never blocks; errors are only printed.
					boolean block = Boolean.parseBoolean(s);
					if (block)
					{
						blockOnAppUpgrade();
					}
				},
				Throwable::printStackTrace
		);
	}

	@Subscribe
	public void onDataSyncErrorEvent(DataSyncErrorEvent event)
	{
		// No dialog is shown while the tracker reports the activity paused, so errors that arrive
		// in the background are dropped rather than queued.
		if (mActivityVisibilityTracker.isPaused())
		{
			return;
		}

		// The dialog and its texts are built once, so a later error of another type reuses the
		// title and description of the first one.
		if (mNetworkDialog == null)
		{
			String description = getString(R.string.network_notification_desc);
			String title = getString(R.string.client_network_popup_title);

			// Any other error type keeps the generic network texts.
			switch (event.getDataSyncErrorType())
			{
				case SERVER:
					title = getString(R.string.maint_title);
					description = getString(R.string.maint_desc);
					break;

				case TIMEOUT:
					title = getString(R.string.timeout_title);
					description = getString(R.string.timeout_desc);
					description = "We will now log you out of \n" + "your account. Please Sign In\n again to reset your PIN";
					break;

			}

			mNetworkDialog = ((BaseDialogManager) (getDialogManager())).createDefaultHeaderDialog();
			mNetworkDialog.setBackgroundResource(R.drawable.rounded_background_header_bad_color);
			mNetworkDialog.getWindow()
					.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
			mNetworkDialog.setIcon(R.drawable.offline);
			// Not cancelable: the only way out is the button, which dismisses only when a network
			// connection is present and otherwise shows a toast and keeps the dialog.
			mNetworkDialog.setCancelable(false);
			mNetworkDialog.set(title, description);
			mNetworkDialog.setPositiveButtonText(R.string.network_btn_txt);
			mNetworkDialog.setPositiveButtonOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (Utility.isNetworkConnected(getApplicationContext()))
					{
						mNetworkDialog.dismiss();
					} else
					{
						Toast.makeText(getApplicationContext(),
								getString(R.string.network_error_toast), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

		// A hidden dialog is simply shown; a visible one that is not on top of the dialog
		// manager's stack is dismissed and shown again to bring it forward.
		if (!mNetworkDialog.isShowing())
		{
			((BaseDialogManager) (getDialogManager())).showDialog(mNetworkDialog);
		} else
		{
			if (((BaseDialogManager) getDialogManager()).peekDialog() != mNetworkDialog)
			{
				mNetworkDialog.dismiss();
				((BaseDialogManager) (getDialogManager())).showDialog(mNetworkDialog);
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ThemeManager.registerThemeChangeListener(this);

		// force light mode on every live delegate
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

		// prefs may be unset this early, so it is filled lazily from the default preferences; the
		// same guard repeats in onStop, onPause, onDestroy and onAttachFragment.
		if (prefs == null)
		{
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}

		// A missing is_olyv_app key counts as true, and setTheme must run before super.onCreate so
		// the theme attributes read later by setStatusBarColor come from it.
		boolean isOlyvApp = isOlyvApp(prefs);

		setTheme(isOlyvApp ? R.style.OlyvTheme : R.style.SmartCoinTheme);

		// A restored state whose activity_destroyed flag is not true restarts at the splash screen
		// and clears the task; execution still carries on into super.onCreate below.
		if (savedInstanceState != null && prefs.getBoolean("activity_destroyed", false) != true)
		{
			startActivity(new Intent(this, SplashScreenActivity.class));
			finishAffinity();
		}

		super.onCreate(savedInstanceState);

		// Any stored access or refresh token is overwritten with the marker
		// auth_params_disabled_webapp; onResume does the same, and getPhoneNumber checks for this
		// marker.
		if (mSharedPreferences.contains("access_key"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putString("access_key", "auth_params_disabled_webapp");
			editor.commit();
		}

		if (mSharedPreferences.contains("refresh_key"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putString("refresh_key", "auth_params_disabled_webapp");
			editor.commit();
		}

		MenuItem debugMenuItem = mNavigationView.getMenu().findItem(R.id.debug);
		if (debugMenuItem != null)
		{
			debugMenuItem.setVisible(false);
		}

		// Each default below is written only when its key is absent, so values set by earlier runs
		// survive.
		if (!mSharedPreferences.contains("user_id_synced"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putBoolean("user_id_synced", false);
			editor.commit();
		}

		if (!mSharedPreferences.contains("loan_disbursal_approved"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putBoolean("loan_disbursal_approved", false);
			editor.commit();
		}

		if (!mSharedPreferences.contains("kyc_completed"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putBoolean("kyc_completed", false);
			editor.commit();
		}

		if (!mSharedPreferences.contains("ENGLISH"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putString("ENGLISH", null);
			editor.commit();
		}

		// A stored location read date is reset to 0; when the key is absent it stays absent.
		if (mSharedPreferences.contains("last_read_date_" + LocationData.class.getSimpleName()))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putLong("last_read_date_" + LocationData.class.getSimpleName(), 0);
			editor.commit();
		}

		if (!mSharedPreferences.contains("activity_destroyed"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putBoolean("activity_destroyed", false);
			editor.commit();
		}

		// Remove and put go into the same editor, so the commit leaves BUY_GOLD_POPUP at 0
		// whatever it held before.
		if (mSharedPreferences.contains("BUY_GOLD_POPUP"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.remove("BUY_GOLD_POPUP");
			editor.putInt("BUY_GOLD_POPUP", 0);
			editor.commit();
		}

		if (mSharedPreferences.contains("FREE_GOLD_POPUP"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.remove("FREE_GOLD_POPUP");
			editor.putInt("FREE_GOLD_POPUP", 0);
			editor.commit();
		}

		setStatusBarColor();

		updateNavMenu();

		CrashReportExtrasManager crashReportExtrasManager = this.crashReportExtrasManager;
		// The initialized flag lives on the manager, so its bus registration and user id read
		// happen once even across activity recreation.
		if (!crashReportExtrasManager.initialized)
		{
			crashReportExtrasManager.eventBus.register(crashReportExtrasManager);
			crashReportExtrasManager.readUserId();
			crashReportExtrasManager.initialized = true;
		}

		// The token refresh loop only starts for a known user; onResume repeats this check and the
		// loop guard prevents a second loop.
		if (authManager.getUserId() != null)
		{
			backgroundAuthTokenRequest();
		}
		// The dialog manager must exist before the asynchronous callbacks below can call
		// getDialogManager to show the upgrade or network dialogs.
		setDialogManager(new DialogManager());


		setStyleManager(new BaseViewPagerActivity.StyleManager() {});

		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(getApplication(), null);

		// Loads Config before any request below, since getPhoneNumber and others read
		// Config.webAppUrl.
		Config.loadConfig(this, localPropertiesReader, mSharedPreferences);

		mDataSyncSubscriber.init();
		// User data collection is queued only when every mandatory permission is granted and the
		// prominent disclosure consent flag is true.
		if (PermissionHelper.hasAllPermissionsStatic(getApplicationContext(), PermissionHelper.instance.mandatoryPermissions) && mSharedPreferences.getBoolean("prominent_disclosure_consent", false))
		{
			userDataUpdate();
		}

		analyticsManager.init();

		trackCampaignsFromFb();

		//if notificationId has a value, the activity was started from a notification click,
		//so clear the notifications
		int notID = getIntent().getIntExtra("notificationId", 0);
		// Any non-zero notificationId clears all of the app's notifications, not only the one that
		// was tapped.
		if (notID != 0)
		{
			NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
			notificationManager.cancelAll();
		}

		dynamicViewHelper.setTabActivity(this);

		if(bottomNavListener==null){
			bottomNavListener = new TabActivity.BottomNavListener(dynamicViewHelper.getTabActivity(this));
		}

		DataSyncSubscriber dataSyncSubscriber = this.dataSyncSubscriber;
		// Schedules the bulk sync with the period the subscriber itself reports.
		dataSyncSubscriber.scheduleBulkSync(dataSyncSubscriber.getBulkSyncTimePeriod(), true);

		authManager.setAppInstanceId();

		// Applies the stored locale, "en" when none; changeLocale writes selected-locale and
		// ENGLISH back and posts a LocaleChangeEvent.
		changeLocale(mSharedPreferences.getString("selected-locale", "en"));

		authManager.getGoogleAdId(0);

		Fresco.initialize(this, null, null);

		if (authManager.getUserId() != null)
		{
			sendDeviceAndAppParams();
		}

		// The bottom menu, the login check and the upgrade check are all asynchronous; their
		// results arrive later through their listeners.
		getBottomNavData();

		checkingUserLogin();


		eventBus.postOnMainThread(new MoengageInitEvent());

		checkForBlockAppForUpgrade();
		toggleDrawer(false);

	}

	/**
	 * Sends the token request every 180000 ms (3 minutes), the first one after a full period.
	 * authHandler is reset only in onDestroy, so later calls on the same instance start no second
	 * loop.
	 */
	public void backgroundAuthTokenRequest()
	{
		if (authHandler == null)
		{
			// new Handler() binds to the looper of the calling thread, which is the main thread
			// for the onCreate and onResume callers.
			authHandler = new Handler();

			authHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					sendOAuthTokenRequest();
					// Each run re-posts the same Runnable, so the loop continues until onDestroy
					// removes the callbacks.
					authHandler.postDelayed(this, 180000);
				}

			}, 180000);
		}
	}

	/**
	 * The deferred link target is handed to analyticsManager.parseAppLink; a null link or null
	 * target URI is ignored, and an exception from the SDK is recorded to Crashlytics instead of
	 * being thrown.
	 */
	private void trackCampaignsFromFb()
	{
		AppEventsLogger.activateApp(getApplication(), null);

		try
		{
			AppLinkData.CompletionHandler completionHandler = new AppLinkData.CompletionHandler()
			{
				@Override
				public void onDeferredAppLinkDataFetched(AppLinkData appLinkData)
				{
					if (appLinkData != null)
					{
						Uri targetUri = appLinkData.getTargetUri();
						if (targetUri != null)
						{
							String link = targetUri.toString();
							analyticsManager.parseAppLink(link);
						}
					}
				}
			};

			AppLinkData.fetchDeferredAppLinkData(this, completionHandler);
		} catch (Exception e)
		{
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public void userDataUpdate()
	{

		// Only enqueues background work; the collection itself runs in the work manager, not on
		// this thread.
		userDataWorkManager.enqueWorkManager();


	}

	public void sendDeviceAndInstalledApps()
	{
		// Runs the enqueue on AsyncTask's default executor, so it returns before the work is
		// queued.
		AsyncTask.execute(() -> userDataUpdate());
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// APP_CHANNEL is removed after use, so the same intent posts its channel only on the first
		// start; the crash manager still gets every start event.
		String appChannel = getIntent().getStringExtra("APP_CHANNEL");


		LifecycleEvent event = new LifecycleEvent(LifecycleEvent.Type.ACTIVITY_START);

		if (appChannel != null)
		{
			getIntent().removeExtra("APP_CHANNEL");
			event.setAppChannel(appChannel);
			eventBus.post(event);
		}

		crashReportExtrasManager.onLifecycleEvent(event);

	}

	@Override
	public void onStop()
	{
		super.onStop();
		crashReportExtrasManager.onLifecycleEvent(new LifecycleEvent(LifecycleEvent.Type.ACTIVITY_STOP));

		if (prefs == null)
		{
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}

		// The pin_suceess flag is reset to false on stop, pause and destroy, so any later use of
		// it needs a fresh success.
		prefs.edit().putBoolean("pin_suceess", false).apply();
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent keeps getIntent current, so onStart and redirectForUser read the extras of the
		// newest launch.
		setIntent(intent);
	}

	private void updateNavMenu()
	{
		// The drawer header shows the profile name, or fbName when name is null; with no profile
		// or both names null the text is left as it was.
		TextView textView = mNavigationView.getHeaderView(0).findViewById(R.id.user_name);

		ProfileRecord profile = mProfileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);

		if (profile != null && (profile.getName() != null || profile.getFbName() != null))
		{
			String name = profile.getName() == null ? profile.getFbName() : profile.getName();
			textView.setText(name);
		}
	}

	public void onProfileUpdate()
	{
		// The view work must run on the main thread, so calls from other threads are posted to the
		// main looper.
		if (Looper.getMainLooper() != Looper.myLooper())
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					updateNavMenu();
				}
			});
		} else
		{
			updateNavMenu();
		}
	}


	public void setFaqLanguagePref(String language){
		Editor editor = mSharedPreferences.edit();
		// Stores the name upper-cased, for example "hindi" becomes "HINDI"; language must not be
		// null.
		editor.putString("ENGLISH", language.toUpperCase());
		editor.commit();
	}

	@Override
	public int getFragmentFromUri(String fragmentUri)
	{
		int fragmentId = 0;
		if (fragmentUri.startsWith("app://"))
		{
			String uri = fragmentUri.substring(6);
			String[] uriSegments = uri.split("/");
			String fragmentName = uriSegments[0];

			if (fragmentName != null && !fragmentName.isEmpty())
			{
				fragmentId = getFragmentFromString(fragmentName);
			}
		}

		return fragmentId;
	}

	@Override
	public int getFragmentFromString(String name)
	{
		int fragmentId = 0;
		// Unknown names give 0; "dynamic_reward" and "reward" both map to the dynamic reward
		// layout, and a null name would throw in the switch.
		switch (name)
		{
			case "b2f2_feature":
				fragmentId = R.layout.form_b2f2_feature;
				break;
			case "dynamic_reward":
			case "reward":
				fragmentId = R.layout.dynamic_reward;
				break;

			case "create_pin":
				fragmentId = R.layout.create_pin;
				break;

			case "rejection_reasons":
				fragmentId = R.layout.rejection_reasons;
				break;

			case "form_locale_selector":
				fragmentId = R.layout.form_locale_selector;
				break;

			case "gold_detail":
				fragmentId = R.layout.gold_detail;
				break;

			case "gold_withdraw":
				fragmentId = R.layout.gold_withdraw;
				break;

		}
		return fragmentId;
	}

	@Override
	public String getViewTypeFromUri(String uri)
	{
		if (uri.startsWith("app://"))
		{
			String[] uriSegments = uri.substring(6).split("/");
			if (uriSegments.length > 1)
			{
				return uriSegments[1];
			}
		}
		return null;
	}

	@Override
	public boolean clickNavItem(String id, String uri_dataUri)
	{

		ProtoClickListener.NextLayoutType nextLayoutType = ProtoClickListener.NextLayoutType.blb;

		// The plain form is "prefix:value", for example "page:loans" gives "loans"; input without
		// any colon throws here.
		String data_uri = uri_dataUri.split(":")[1];

		String uri = "app://reward/native/";
		String base_uri = null;
		String dom_uri = null;

		// The JSON form needs "uri" and "data_uri" and may carry "baseUri" and "domainUri"; on a
		// parse failure the layout type is already json while uri and data_uri keep their
		// defaults.
		if (uri_dataUri.startsWith("json"))
		{
			String json = uri_dataUri.replace("json:", "");

			nextLayoutType = ProtoClickListener.NextLayoutType.json;

			try
			{

				JSONObject jsonObj = new JSONObject(json);

				uri = jsonObj.getString("uri");

				data_uri = jsonObj.getString("data_uri");

				base_uri = jsonObj.has("baseUri") ? jsonObj.getString("baseUri") : null;

				if(jsonObj.has("domainUri")){
					dom_uri = jsonObj.getString("domainUri");
				}

				String text = " clickNavItem jsonObj : " + jsonObj;

				// Only the JSON path posts a button click, with the channel "BOTTOM_NAVIGATION "
				// including its trailing space.
				onButtonClick(this.getSubFragmentManager().getCurrentSubFragment(), id, "BOTTOM_NAVIGATION ");

			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}



		int fragmentId;

		fragmentId = getFragmentFromUri(uri);

		System.out.println(id + " " + uri_dataUri);

		ProtoClickListener protoClickListener = new ProtoClickListener(nextLayoutType, false, fragmentId, uri, data_uri, base_uri, dom_uri);

		// The listener is fired with the navigation view as its source, then the drawer closes;
		// the method always reports the click as handled.
		protoClickListener.onClick(mNavigationView);

		mDrawerLayout.closeDrawers();

		return true;
	}

	public String getAppDefaultLanguage()
	{
		String local = ((BaseLocaleManager) super.getLocaleManager()).customLocale;


		// With no custom locale set yet, "en" is applied first through changeLocale, with all its
		// writes and its event.
		if (local == null)
		{
			changeLocale("en");
			local = ((BaseLocaleManager) super.getLocaleManager()).customLocale;
		}

		// The language name is always in English, for example locale "hi" gives "Hindi", returned
		// as "HINDI".
		String languageString = new Locale(local).getDisplayLanguage(new Locale("en"));

		return languageString.toUpperCase();

	}

	public String getFaqStoredLanguage()
	{
		// The stored name wins; null or absent falls back to the upper-cased English name of the
		// current app locale.
		String lang = mSharedPreferences.getString("ENGLISH", null);
		if (lang != null)
		{
			return lang;
		}
		return getAppDefaultLanguage();
	}

	private void setStatusBarColor()
	{
		Window window = this.getWindow();

		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// statusBarColor is read from the theme chosen in onCreate; a theme without it yields 0, a
		// fully transparent color.
		TypedArray arr = this.getTheme().obtainStyledAttributes(new int[]{R.attr.statusBarColor});
		int color = arr.getColor(0, 0);
		arr.recycle();
		window.setStatusBarColor(color);
	}

	@Override
	public SubFragment createSubFragment(int layoutResId, Bundle args)
	{
		SubFragment subFragment = null;

		// A FRAGMENT_NAME argument takes priority: the class is built by reflection with its
		// no-argument constructor, and any failure falls through to the layout switch.
		if (args != null)
		{
			String className = args.getString("FRAGMENT_NAME");

			if (className != null)
			{
				try
				{
					subFragment = (SubFragment) Class.forName(className).newInstance();
				} catch (ClassNotFoundException e)
				{

				} catch (InstantiationException e)
				{
				} catch (IllegalAccessException e)
				{
				}
			}
		}

		if (subFragment == null)
		{
			switch (layoutResId)
			{

				case R.layout.create_pin:
					subFragment = new CreatePinFragment();
					break;

				case R.layout.dynamic_reward:
					subFragment = new DynamicViewFragment();
					break;

				case R.layout.form_b2f2_feature:
					subFragment = new B2f2FormFragment();
					break;

				case R.layout.form_locale_selector:
					subFragment = new LanguageSelectorFragment();
					break;

				case R.layout.gold_detail:
					subFragment = new GoldDetailFragment();
					break;

				case R.layout.gold_withdraw:
					subFragment = new GoldWithdrawFragment();
					break;

				case R.layout.credit_health:
					subFragment = new B2F2MainFragment();
					break;
				case R.layout.credit_v2_product_detail:
					subFragment = new B2F2CreditV2ProductDetailFragment();
					break;
				case R.layout.form_gold_payment_options:
					subFragment = new GoldPaymentOptionFragment();
					break;
				case R.layout.add_reference_form:
					subFragment = new AddReferenceFragment();
					break;


			}
		}

		if (subFragment != null)
		{
			// Arguments and layout id are set only on fragments built here; layouts not listed go
			// to the base class, which handles both itself.
			subFragment.setArguments(args == null ? new Bundle() : args);
			subFragment.setLayoutResId(layoutResId);
		} else
		{
			subFragment = super.createSubFragment(layoutResId, args);
		}

		return subFragment;
	}

	@Override
	public TabAdapter newAdapter()
	{
		Bundle args = new Bundle();
		args.putString("uri", "app://reward/action/");
		args.putString("data_uri", ActionUtilities.ViewAction.CALL_DEFAULT_PAGE.getValue());
		return new TabAdapter(this, R.array.tabs, R.array.tab_titles, args);
	}

	public ApplicationComponent getApplicationComponent()
	{
		return ((BaseApplication) getApplication()).applicationComponent;
	}

	public ActivityModule getActivityModule()
	{
		return new ActivityModule(this);
	}


	@Override
	public void onDestroy()
	{
		// Ending the handler loop here stops the token refresh, and activity_destroyed true lets a
		// restored onCreate continue instead of restarting at the splash screen.
		super.onDestroy();
		if (mUpgradeDialog != null)
			mUpgradeDialog.dismiss();
		hideWaitingDialog();
		ThemeManager.unregisterThemeChangeListener(this);

		if (prefs == null)
		{
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}

		prefs.edit().putBoolean("pin_suceess", false).apply();
		prefs.edit().putBoolean("activity_destroyed", true).apply();

		if (authHandler != null)
		{
			authHandler.removeCallbacksAndMessages(null);
			authHandler = null;
		}

	}

	@Override
	public void inject()
	{
		// Injection fills the fields first, then the UserComponent is built from the same
		// application component; getComponent returns null before this runs.
		getApplicationComponent().inject(this);

		mUserComponent = DaggerUserComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.userModule(new UserModule())
				.build();
	}

	@Override
	public UserComponent getComponent()
	{
		return mUserComponent;
	}


	public void showWaitingDialog(int phrase)
	{
		String simpleName = getClass().getSimpleName();
		// Any current wait dialog is hidden first, so only the newest one is tracked; phrase is a
		// string resource id.
		hideWaitingDialog();
		this.mLoadingDialog = ((BaseDialogManager) (getDialogManager())).createWaitDialog();
		mLoadingDialog.getWindow()
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
		mLoadingDialog.setTitle(phrase);
		mLoadingDialog.show();
	}

	public void hideWaitingDialog()
	{
		// The reference is cleared only when the dialog is showing; one that was created but is
		// not visible stays referenced.
		if (mLoadingDialog != null && mLoadingDialog.isShowing())
		{
			String simpleName = getClass().getSimpleName();

			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	public void hideWaitingDialogIfRunning()
	{
		if (isActivityRunning())
		{
			hideWaitingDialog();
		}
	}


	@Override
	public void onPause()
	{
		long assetLoadingStartTimestamp = System.currentTimeMillis() / 1000L;

		eventBus.post(new LifecycleEvent(LifecycleEvent.Type.ACTIVITY_PAUSE));
		// After this no @Subscribe method here runs until onResume registers again, and the
		// product model is torn down to match the create in onResume.
		eventBus.unregister(this);

		loanProductListModel.destroy();

		// Both blocking dialogs are dismissed when leaving; the upgrade check in onResume can
		// bring the upgrade dialog back.
		if (mUpgradeDialog != null && mUpgradeDialog.isShowing())
		{
			mUpgradeDialog.dismiss();
		}
		if (mNetworkDialog != null && mNetworkDialog.isShowing())
		{
			mNetworkDialog.dismiss();
		}
		isActive = false;
		super.onPause();
		if (prefs == null)
		{
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
		}

		prefs.edit().putBoolean("pin_suceess", false).apply();
	}

	@Override
	public void onResume()
	{

		long assetLoadingStartTimestamp = System.currentTimeMillis() / 1000L;

		eventBus.post(new LifecycleEvent(LifecycleEvent.Type.ACTIVITY_RESUME));
		super.onResume();
		isActive = true;
		// Registration comes after super.onResume, and the product model is created again to pair
		// with destroy in onPause.
		eventBus.register(this);

		loanProductListModel.create();

		checkForBlockAppForUpgrade();

		if (mSharedPreferences.contains("access_key"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putString("access_key", "auth_params_disabled_webapp");
			editor.commit();
		}

		if (mSharedPreferences.contains("refresh_key"))
		{
			Editor editor = mSharedPreferences.edit();
			editor.putString("refresh_key", "auth_params_disabled_webapp");
			editor.commit();
		}

		checkGooglePlayServices();

		if (authManager.getUserId() != null)
		{
			backgroundAuthTokenRequest();
			checkAndSendPermissionInfo();
		}

		// isLocationRequired decides whether location tracking starts on each resume.
		if (isLocationRequired())
		{
			LocationUtils.instance.start(this);
		}
	}

	private void checkAndSendPermissionInfo()
	{
		PermissionHelper permissionHelper = getPermissionHelper();

		Map<String, Boolean> permissionsToSendRequest = new HashMap<>();

		for (String appExternalPermission : permissionHelper.mandatoryPermissions)
		{
			// Example: a camera permission stored as granted but now denied is saved as false and
			// sent; an unchanged state is neither saved nor sent.
			boolean isPermissionGranted = ContextCompat.checkSelfPermission(this, appExternalPermission) == PackageManager.PERMISSION_GRANTED;

			// only changed or not yet stored states are saved and sent
			if (!mSharedPreferences.contains(appExternalPermission)
					|| mSharedPreferences.getBoolean(appExternalPermission, false) != isPermissionGranted)
			{
				mSharedPreferences.edit().putBoolean(appExternalPermission, isPermissionGranted).apply();
				permissionsToSendRequest.put(appExternalPermission, isPermissionGranted);
			}
		}

		// The disclosure consent is added only when at least one permission changed; states are
		// stored before the request, so a failed send is not retried on the next resume.
		if (permissionsToSendRequest.size() > 0)
		{
			permissionsToSendRequest.put("prominent_disclosure", mSharedPreferences.getBoolean("prominent_disclosure_consent", false));
			savePermissionConsents(permissionsToSendRequest);
		}
	}

	public void savePermissionConsents(Map<String, Boolean> permissions)
	{
		// Builds for example
		// /permissions/accept?android.permission.CAMERA=false&prominent_disclosure=true; parameter
		// order follows the HashMap and is unspecified.
		Uri.Builder uriBuilder = Uri.parse(UNLOCK_PERMISSIONS_URI).buildUpon();
		for (Map.Entry<String, Boolean> entry : permissions.entrySet())
		{
			uriBuilder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}

		CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest();
		request.uri = uriBuilder.build().toString();

		// The response body is ignored and errors are only printed.
		customRequestHandler.scheduleGetRequest(request, response -> {
		}, Throwable::printStackTrace);
	}

	public void loadPermissions()
	{
		PermissionHelper permissionHelper = getPermissionHelper();

		try
		{
			String webAppUrl = Config.webAppUrl;
			String url = "https://www.app.example/app_permissions/required_permission_" + permissionHelper.getPermissionListSuffix() + ".txt";
			InputStream stream = new URL(url).openStream();
			Scanner scanner = new Scanner(stream);
			List<String> permissions = new ArrayList<>();
			while (scanner.hasNext())
			{
				// The scanner splits on whitespace, so any mix of spaces and line breaks in the
				// file separates permission names.
				String permission = scanner.next();
				if (permission != null && !permission.isEmpty())
				{
					permissions.add(permission.trim());
				}
			}
			scanner.close();
			String text = "required => list " + permissions;
			// An empty download keeps the previous required list instead of clearing it.
			if (!permissions.isEmpty())
			{
				permissionHelper.requiredPermissions = permissions.toArray(new String[permissions.size()]);
			}
		} catch (Exception e)
		{
			String text = "exception " + e;
			e.printStackTrace();
		}

		try
		{
			String webAppUrl = Config.webAppUrl;
			String url = "https://www.app.example/app_permissions/mandatory_permission_" + permissionHelper.getPermissionListSuffix() + ".txt";
			InputStream stream = new URL(url).openStream();
			Scanner scanner = new Scanner(stream);
			List<String> permissions = new ArrayList<>();
			while (scanner.hasNext())
			{
				String permission = scanner.next();
				if (permission != null && !permission.isEmpty())
				{
					permissions.add(permission.trim());
				}
			}
			scanner.close();
			String text = "mandatory => list " + permissions;
			if (!permissions.isEmpty())
			{
				permissionHelper.mandatoryPermissions = permissions.toArray(new String[permissions.size()]);
			}
		} catch (Exception e)
		{
			String text = "exception " + e;
			e.printStackTrace();
		}
	}

	@Override
	public void checkingUserLogin()
	{

		if (loginListener == null)
		{
			loginListener = new UserLoginListener();
		}

		// The timeout is the configured Volley timeout, or 180000 ms when the configuration record
		// is null; the base path "/rewards" is given to BlbRequest and the uri is "/check_login".
		CustomRequestHandler.Request pvRequest = new CustomRequestHandler.BlbRequest(
				(mClientConfigurationActiveRecord == null ? 180000 : mClientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue())
				, "/rewards");

		pvRequest.uri = "/check_login";

		customRequestHandler.scheduleGetRequest(pvRequest, loginListener, loginListener);
	}

	@Override
	public void getBottomNavData()
	{
		if (bottomNavListener == null)
		{
			bottomNavListener = new BottomNavListener(dynamicViewHelper.getTabActivity(this));
		}

		// A plain user request to /frag/bottomNav with the same timeout rule; the reused listener
		// handles both success and error.
		CustomRequestHandler.Request bottomNavRequest = new CustomRequestHandler.UserRequest(
				mClientConfigurationActiveRecord == null ? 180000 : mClientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());

		bottomNavRequest.uri = "/frag/bottomNav";

		customRequestHandler.scheduleGetRequest(bottomNavRequest, bottomNavListener, bottomNavListener);
	}


	public void disableNavIconIfLoginPending()
	{
		// Disables the nav icon only when no user_id is stored, that is before login.
		if (mSharedPreferences.getString("user_id", null) == null)
		{
			disableNavIcon();
		}
	}

	public class DialogManager extends BaseDialogManager
	{
		public DialogManager()
		{
			super(TabActivity.this);
		}

		@Override
		public HeaderDialog createHeaderDialog(int layoutId)
		{
			final HeaderDialog dialog = super.createHeaderDialog(layoutId);

			// Only the locale selector layout gets extra handling; every other layout is returned
			// as the base class built it.
			switch (layoutId)
			{
				case R.layout.form_locale_selector:
					dialog.setPositiveButtonOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// The selected radio value is taken as the locale code, applied
							// through changeLocale, and then the dialog is dismissed.
							String s = ((CustomRadioGroup) dialog.findViewById(R.id.locale_selector_field)).getSelected().toString();
							changeLocale(s);
							((BaseDialogManager) TabActivity.this.getDialogManager()).dismissDialog(dialog);
						}
					});
			}

			return dialog;
		}

		@Override
		public DialogSubFragment createDialogSubFragment(int layoutResId, Bundle extras)
		{
			// Every layout gets a plain DialogSubFragment, with an empty Bundle when extras is
			// null.
			DialogSubFragment dialogSubFragment = new DialogSubFragment();
			dialogSubFragment.setArguments(extras != null ? extras : new Bundle());
			dialogSubFragment.setLayoutResId(layoutResId);

			return dialogSubFragment;
		}
	}

	private ColorStateList getBottomNavColor(boolean isOlyvApp, Context context)
	{
		// Picks the color list resource for the isOlyvApp variant or the default one.
		return ContextCompat.getColorStateList(context, isOlyvApp ? R.color.olyv_bottom_nav_color : R.color.bottom_nav_color);
	}

	/**
	 * Serves as both success and error listener; on error or an error marker it falls back to the
	 * default menu resource chosen in the constructor.
	 */
	public class BottomNavListener implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener
	{

		public Context context;
		public ColorStateList colorStateList;
		public int defaultBottomNavMenu;

		public BottomNavListener(Context context)
		{
			colorStateList = getBottomNavColor(dynamicViewHelper.isOlyvApp(), context);
			dynamicViewHelper.isOlyvApp();

			defaultBottomNavMenu = dynamicViewHelper.isOlyvApp() ? R.menu.olyv_bottom_nav_default_menu : R.menu.bottom_nav_default_menu;

			// The menu view may not exist yet when the listener is built, so text colors are
			// applied only if it does.
			if (mBottomNavigationView != null)
			{
				mBottomNavigationView.setItemTextColor(colorStateList);
			}
		}

		@Override
		public void onResponse(String response)
		{

			// Any body containing "blb_response_error" counts as failure; otherwise the body is
			// parsed by setUpBottomNavigation.
			if (response.contains("blb_response_error"))
			{
				// The fallback menu replaces only an empty menu or one with exactly five items; a
				// server menu of, say, three items is left in place.
				if (mBottomNavigationView.getMenu().size() < 1 || mBottomNavigationView.getMenu().size() == 5)
				{
					mBottomNavigationView.getMenu().clear();
					mBottomNavigationView.inflateMenu(defaultBottomNavMenu);
					mBottomNavigationView.setItemTextColor(colorStateList);
					mBottomNavigationView.setItemIconTintList(null);
				}
			} else
			{
				setUpBottomNavigation(response);
			}

		}

		@Override
		public void onErrorResponse(VolleyError error)
		{

			String trace = "BottomNavListener: error = "
					+ error.networkResponse
					+ error.getCause()
					+ error.getMessage();
			// Same fallback as for an error marker; the error details are not shown to the user.
			if (mBottomNavigationView.getMenu().size() < 1 || mBottomNavigationView.getMenu().size() == 5)
			{
				mBottomNavigationView.getMenu().clear();
				mBottomNavigationView.inflateMenu(defaultBottomNavMenu);
				mBottomNavigationView.setItemTextColor(colorStateList);
				mBottomNavigationView.setItemIconTintList(null);
			}
		}
	}

	private void setUpBottomNavigation(String response)
	{

		try
		{
			JSONObject jsonResponse = new JSONObject(response);
			// The body must be a JSON object whose "data" text deserializes into
			// BottomNavigationData; any failure lands in the catch and is only printed.
			String JsonData = jsonResponse.getString("data");

			BottomNavigationData bottomNavigationData = SerializerUtility.fromJson(JsonData, BottomNavigationData.class);

			ArrayList<JsonObject> bottomNavigationMenu = bottomNavigationData.getListOfComponents();

			// An empty component list returns before clearing, so the current menu stays.
			if (bottomNavigationMenu.size() == 0)
			{
				return;
			} else
			{
				if (mBottomNavigationView.getMenu().size() > 0)
					mBottomNavigationView.getMenu().clear();
			}

			// ColorStateList uses the first matching row: checked gets the checked color,
			// focused-and-pressed gets the unchecked color, and the empty set matches every other
			// state.
			int[][] state = new int[][]{
					new int[]{android.R.attr.state_checked},
					new int[]{android.R.attr.state_focused, android.R.attr.state_pressed},
					new int[]{},
			};

			// parseColor accepts forms like "#RRGGBB" or "#AARRGGBB"; a bad value throws into the
			// catch below.
			int[] color = new int[]{
					Color.parseColor(bottomNavigationData.getCheckedColor()),
					Color.parseColor(bottomNavigationData.getUnCheckedColor()),
					Color.parseColor(bottomNavigationData.getUnCheckedColor()),
			};

			ColorStateList colorStateList = new ColorStateList(state, color);

			for (int i = 0; i < bottomNavigationMenu.size(); i++)
			{
				NavigationItemData menuItem = SerializerUtility.fromJson(bottomNavigationMenu.get(i).toString(), NavigationItemData.class);

				// Item i gets group i, the id resource named "pos_i" (for example pos_2 for i = 2,
				// 0 if none exists), order 0 and the section title; the icon is looked up as a
				// drawable named by sectionImageUrl.
				mBottomNavigationView.getMenu().add(i, getResources().getIdentifier("pos_" + i, "id", getPackageName()), 0, menuItem.getSectionTitle())
						.setIcon(getResources().getIdentifier(menuItem.getSectionImageUrl(), "drawable", getPackageName()))
						.setTitleCondensed(menuItem.getTitleCondensed());
			}

			mBottomNavigationView.setItemTextColor(colorStateList);
			// A null tint list draws the icons in their own colors instead of tinting them.
			mBottomNavigationView.setItemIconTintList(null);

		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void setBottomNavPosition(String bottomNavMenuPos)
	{
		if (this.mBottomNavigationView == null)
		{
			return;
		}

		// Items are matched by index against this fixed list, so the menu may hold at most five
		// items; more would index past its end.
		List<String> bottoNavigationList = new ArrayList<>();
		bottoNavigationList.add("Home");
		bottoNavigationList.add("Loans");
		bottoNavigationList.add("Savings");
		bottoNavigationList.add("Rewards");
		bottoNavigationList.add("More");

		// The loan-unlock popup waits until the home page is shown (showLoanAmountIncreseDialog).
		if (bottoNavigationList.get(0).equalsIgnoreCase(bottomNavMenuPos.trim()))
		{
			setHomeFragReached(true);
		}

		Menu menu = mBottomNavigationView.getMenu();

		for (int i = 0, size = menu.size(); i < size; i++)
		{
			MenuItem item = menu.getItem(i);
			// Example: "loans" checks item 1 and any item titled "loans"; the position is trimmed
			// for the list match but not for the title match.
			boolean shouldBeChecked = bottoNavigationList.get(i).equalsIgnoreCase(bottomNavMenuPos.trim()) || item.getTitle().toString().equalsIgnoreCase(bottomNavMenuPos);
			String textt = "Setting item checked " + item.getTitle() + " setting checked " + shouldBeChecked;
			((MenuItemImpl) item).setExclusiveCheckable(false);
			item.setChecked(shouldBeChecked);
			((MenuItemImpl) item).setExclusiveCheckable(true);
		}

	}

	public boolean isHomeFragReached()
	{
		return homeFragReached;
	}

	public void setHomeFragReached(boolean homeFragReached)
	{
		this.homeFragReached = homeFragReached;
	}

	public boolean isOlyvApp(SharedPreferences preferences)
	{
		// A missing is_olyv_app key counts as true.
		return preferences.getBoolean("is_olyv_app", true);
	}

	/**
	 * Picks where to send the user after start. Order: onboarding carousel when auth is not ready;
	 * a stored attribution link; a stored deep link (the splash keeps its uri and dataUri); a
	 * notification URI that maps to a known fragment; a notification web link; otherwise the next
	 * onboarding stage. Only the first match runs.
	 */
	public void redirectForUser()
	{
		RedirectionManager redirectionManager = this.redirectionManager;
		boolean notReady = !authManager.isReady();
		Intent intent = getIntent();

		if (notReady)
		{
			redirectionManager.dynamicViewHelper.urlRedirection(redirectionManager.context,
					new UrlRedirectionParam("app://reward/native/botNavPos=Hidden", "/onboarding/userStage/CAROUSEL"));
			return;
		}

		boolean redirected = false;
		SharedPreferences sharedPreferences = redirectionManager.prefs;

		// Stored links and notification extras are used only once a PIN was given or the PIN stage
		// was reached; otherwise the code falls through to the next onboarding stage.
		if ((sharedPreferences.getBoolean("pin_given", false)
				|| sharedPreferences.getBoolean("reached_pin_stage", false)) && intent != null)
		{
			String notificationLink = intent.getStringExtra("NOTIFICATION_LINK");
			String notificationUri = intent.getStringExtra("NOTIFICATION_URI");
			String notificationDataUri = intent.getStringExtra("NOTIFICATION_DATA_URI");
			String notificationDomainUri = intent.getStringExtra("NOTIFICATION_DOMAIN_URI");
			String blbUri = sharedPreferences.getString("BLB_URI", null);
			String blbDataUri = sharedPreferences.getString("BLB_DATA_URI", null);
			String blbDomainUri = sharedPreferences.getString("BLB_DOMAIN_URI", null);
			String appsflyerUri = sharedPreferences.getString("APPSFLYER_BLB_URI", null);
			String appsflyerDataUri = sharedPreferences.getString("APPSFLYER_BLB_DATA_URI", null);

			if (appsflyerUri != null && appsflyerDataUri != null)
			{
				// Both stored values are cleared before redirecting, so each stored link is
				// followed only once.
				sharedPreferences.edit().putString("APPSFLYER_BLB_URI", null).apply();
				sharedPreferences.edit().putString("APPSFLYER_BLB_DATA_URI", null).apply();
				DynamicViewHelper helper = redirectionManager.dynamicViewHelper;
				helper.urlRedirection(helper.getTabActivity(redirectionManager.context), new UrlRedirectionParam(appsflyerUri, appsflyerDataUri));
				redirected = true;
			} else if (blbUri != null && blbDataUri != null)
			{
				sharedPreferences.edit().putString("BLB_URI", null).apply();
				sharedPreferences.edit().putString("BLB_DATA_URI", null).apply();
				DynamicViewHelper helper = redirectionManager.dynamicViewHelper;
				helper.urlRedirection(helper.getTabActivity(redirectionManager.context),
						new UrlRedirectionParam(blbUri, blbDataUri).setDomainUri(blbDomainUri));
				redirected = true;
			} else
			{
				int fragmentId;
				// A notification URI is used only when getFragmentFromUri maps it to a non-zero
				// layout; other URIs fall through to the web link.
				if (notificationUri != null && !notificationUri.isEmpty()
						&& (fragmentId = redirectionManager.dynamicViewHelper.getTabActivity(redirectionManager.context)
						.getFragmentFromUri(notificationUri)) > 0)
				{
					String dataUri = notificationDataUri == null ? intent.getStringExtra("NOTIFICATION_DATA_URI") : notificationDataUri;
					Bundle args = new Bundle();
					args.putString("uri", notificationUri.substring(6));
					args.putString("data_uri", dataUri);
					args.putString("domainUri", notificationDomainUri);
					args.putString("INTERNAL_CHANNEL", "NOTIFICATION_CLICK");
					redirectionManager.dynamicViewHelper.getTabActivity(redirectionManager.context).getSubFragmentManager()
							.replaceCurrentSubFragment(fragmentId, args);
					// NOTIFICATION_URI is removed so a later call with the same intent does not
					// open the screen again; the other extras stay.
					intent.removeExtra("NOTIFICATION_URI");
					redirected = true;
				} else if (notificationLink != null)
				{
					Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationLink));
					redirectionManager.context.startActivity(linkIntent);
					redirected = true;
				}
			}
		}

		if (!redirected)
		{
			redirectionManager.dynamicViewHelper.urlRedirection(redirectionManager.context,
					new UrlRedirectionParam("app://reward/action/",
							ActionUtilities.ViewAction.GET_REQUEST.getValue() + "/onboarding/nextStage"));
		}
	}

	@Override
	public void onScreenChange(SubFragment subFragment, boolean isOpened)
	{
		String text = "names => " + subFragment + " " + isOpened;

		if (subFragment == null)
		{
			return;
		}

		if (subFragment.getClass().getSimpleName().equalsIgnoreCase("BootstrapFragment"))
		{
			return; //hide behaviour
		}

		text = "names => " + subFragment + " " + isOpened;

		// Arguments must be set on the fragment; getArguments is read without a null check.
		Bundle args = subFragment.getArguments();

		Object name = args.get(DbRecordDetailFragment.Extras.RECORD_ID.toString());
		Object fname = args.get("FRAGMENT_SUB_NAME");

		String internalChannel = args.getString("INTERNAL_CHANNEL");

		String recordId = (name != null) ? name.toString() : null;
		int layoutResId = args.getInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString());
		// The layout id is turned into a name through FormatUtility.extractFileName; an id of 0
		// leaves the dialog name null.
		String dialog = layoutResId > 0 ?
				FormatUtility.extractFileName(getResources().getResourceName(layoutResId))
				: null;

		// DynamicViewFragment screens produce no event from this overload; the fromBlb overload
		// reports them by their analytics title.
		if (subFragment instanceof DynamicViewFragment)
		{
			return;
		}

		AppNavigationEvent event;
		// FRAGMENT_SUB_NAME wins as the screen name; without it the page title is used, and the
		// channel is attached only when the screen opens.
		if (fname != null)
		{
			event = new AppNavigationEvent(subFragment.getClass().getSimpleName(),
					fname.toString(),
					recordId, dialog, isOpened);
		} else
		{
			event = new AppNavigationEvent(subFragment.getClass().getSimpleName(),
					subFragment.getPageTitle(),
					recordId, dialog, isOpened);
		}

		if (internalChannel != null && isOpened)
		{
			event.setChannel(internalChannel);
		}

		eventBus.post(event);
	}

	public void onScreenChange(SubFragment subFragment, boolean isOpened, boolean fromBlb)
	{
		if (subFragment == null)
		{
			return;
		}

		if (subFragment.getClass().getSimpleName().equalsIgnoreCase("BootstrapFragment"))
		{
			return; //hide behaviour
		}

		String text = "names => " + subFragment + " " + isOpened;

		Bundle args = subFragment.getArguments();

		Object name = args.get(DbRecordDetailFragment.Extras.RECORD_ID.toString());
		Object fname = args.get("FRAGMENT_SUB_NAME");

		String internalChannel = args.getString("INTERNAL_CHANNEL");

		String recordId = (name != null) ? name.toString() : null;
		int layoutResId = args.getInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString());
		String dialog = layoutResId > 0 ?
				FormatUtility.extractFileName(getResources().getResourceName(layoutResId))
				: null;

		// Here a DynamicViewFragment is named by its BLB analytics title, and a null or empty
		// title sends nothing.
		if (subFragment instanceof DynamicViewFragment)
		{
			fname = subFragment.getBlbPageAnalyticsTitle();

			if (fname == null || fname.toString().isEmpty())
			{
				return;
			}
		}

		subFragment.getClass().getSimpleName();

		AppNavigationEvent event;
		if (fname != null)
		{
			event = new AppNavigationEvent(subFragment.getClass().getSimpleName(),
					fname.toString(),
					recordId, dialog, isOpened);
		} else
		{
			event = new AppNavigationEvent(subFragment.getClass().getSimpleName(),
					subFragment.getPageTitle(),
					recordId, dialog, isOpened);
		}

		if (internalChannel != null && isOpened)
		{
			event.setChannel(internalChannel);
		}

		eventBus.post(event);
	}

	@Override
	public void onScreenChange(DialogFragment subFragment, boolean isOpened)
	{
		String text = "names => " + subFragment + " " + isOpened;
		if (subFragment == null)
		{
			return;
		}
		if (subFragment.getClass().getSimpleName().equalsIgnoreCase("BootstrapFragment"))
		{
			return; //hide behaviour
		}

		text = "names => " + subFragment + " " + isOpened;
		// Same argument rules as the SubFragment overload; without a sub name the constructor that
		// takes no page title is used.
		Bundle args = subFragment.getArguments();

		Object name = args.get(DbRecordDetailFragment.Extras.RECORD_ID.toString());
		Object fname = args.get("FRAGMENT_SUB_NAME");
		String internalChannel = args.getString("INTERNAL_CHANNEL");
		String recordId = (name != null) ? name.toString() : null;
		int layoutResId = args.getInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString());
		String dialog = layoutResId > 0 ?
				FormatUtility.extractFileName(getResources().getResourceName(layoutResId))
				: null;

		AppNavigationEvent event;
		if (fname != null)
		{
			event = new AppNavigationEvent(subFragment.getClass().getSimpleName(), fname.toString(), recordId, dialog, isOpened);
		} else
		{
			event = new AppNavigationEvent(subFragment.getClass().getSimpleName(), recordId, dialog, isOpened);
		}

		if (internalChannel != null && isOpened)
		{
			event.setChannel(internalChannel);
		}

		eventBus.post(event);
	}

	public ImageView getHelpIcon()
	{
		// Each getter looks the view up by id, so it returns null when the current layout lacks
		// that id.
		return (ImageView) findViewById(R.id.help_shortcut);
	}

	public ImageView getChatIcon()
	{
		return (ImageView) findViewById(R.id.chat_shortcut);
	}

	public TextView getNotificationTextView()
	{
		return (TextView) findViewById(R.id.unread_notification_count);
	}

	public LinearLayout getNotificationLayout()
	{
		return (LinearLayout) findViewById(R.id.notification_layout);
	}

	@Override
	public void showSecureIcon(boolean show)
	{
		if (show)
		{
			// set up view
			LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
			// The layout is inflated again on every show and replaces whatever content was there
			// before.
			LinearLayout secureLayout = (LinearLayout) inflater.inflate(R.layout.secure_percent, null);
			LinearLayout layout = mSecureLayout.findViewById(R.id.content);
			layout.removeAllViews();
			layout.addView(secureLayout);
		}
		mSecureLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}


	@Override
	public void showTnC(boolean show)
	{
		int vis = show ? View.VISIBLE : View.GONE;
		mTnCLayout.setVisibility(vis);

		if (show)
		{
			String tnc = getResources().getString(R.string.by_continuing_terms_and_condition_new);
			SpannableString str = new SpannableString(tnc);

			ClickableSpan pp = new ClickableSpan()
			{
				@Override
				public void onClick(View widget)
				{
					dynamicViewHelper.urlRedirection(widget.getContext(), "app://reward/native/botNavPos=Hidden", "/frag/legal_N_lender_web/section/PRIVACY_POLICY", null, null, null, null, null);
				}
			};

			ClickableSpan tncSpan = new ClickableSpan()
			{
				@Override
				public void onClick(View widget)
				{
					dynamicViewHelper.urlRedirection(widget.getContext(), "app://reward/native/botNavPos=Hidden", "/frag/legal_N_lender_web/section/T_N_C", null, null, null, null, null);
				}
			};

			// Characters 31 up to 51 (end exclusive) of the string resource become the clickable,
			// colored, underlined link, so every translation must keep its terms text there; a
			// shorter string throws.
			str.setSpan(tncSpan, 31, 51, 0);
			str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 31, 51, 0);
			str.setSpan(new UnderlineSpan(), 31, 51, 0);

			// LinkMovementMethod is what lets the ClickableSpan receive taps.
			mTnCText.setMovementMethod(LinkMovementMethod.getInstance());
			mTnCText.setText(str, TextView.BufferType.SPANNABLE);


		}
	}

	public void showTermsAndCondition(IDialogManager dialogManager)
	{
		// The dialog is built once and cached, so its button stays bound to the dialog manager
		// passed on the first call.
		if (mTnCDialog == null)
		{
			mTnCDialog = dialogManager.createHeaderDialog(R.layout.tnc_www);
			mTnCDialog.setPositiveButtonOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					((BaseDialogManager) dialogManager).dismissDialog(mTnCDialog);
				}
			});
		}

		mTnCDialog.changeNegativeButtonStyle();
		((BaseDialogManager) dialogManager).showDialog(mTnCDialog);
	}

	public void showPrivacyPolicy(IDialogManager dialogManager)
	{
		// Cached like the terms dialog; each call restyles the negative button and shows it
		// through the given manager.
		if (mPrivacyPolicyDialog == null)
		{
			mPrivacyPolicyDialog = dialogManager.createHeaderDialog(R.layout.privacy_policy_www);
			mPrivacyPolicyDialog.setPositiveButtonOnClickListener(v -> {
				((BaseDialogManager) dialogManager).dismissDialog(mPrivacyPolicyDialog);
			});
		}

		mPrivacyPolicyDialog.changeNegativeButtonStyle();
		((BaseDialogManager) dialogManager).showDialog(mPrivacyPolicyDialog);
	}

	public boolean isActivityPaused()
	{
		return mActivityVisibilityTracker.isPaused();
	}

	@Subscribe
	public void onAppUpgradeEvent(AppUpgradeEvent event)
	{
	}

	/**
	 * The code the SMS Retriever handed GoogleSmsReceiver fills the OTP boxes of the page on screen.
	 */
	@Subscribe
	public void onGoogleSmsOtpParseEvent(GoogleSmsOtpParseEvent event)
	{
		BlbOtpViewComponentBuilder.fillOtpFromSms(event.getOtp(), this);
	}

	private void blockOnAppUpgrade()
	{
		// Built once, not cancelable, with the message taken from client configuration key
		// force_update_msg or the resource text by default.
		if (mUpgradeDialog == null)
		{
			mUpgradeDialog = ((BaseDialogManager) (getDialogManager())).createDefaultHeaderDialog();
			mUpgradeDialog.setCancelable(false);
			mUpgradeDialog.setTitle(R.string.force_upgrade_title);
			mUpgradeDialog.setMessage(mClientConfigurationActiveRecord.getStringValue("force_update_msg",
					getResources().getString(R.string.force_upgrade_msg)));
			mUpgradeDialog.setPositiveButtonText(R.string.force_upgrade_btn_txt);
			mUpgradeDialog.setPositiveButtonOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The button opens the store page for this package and leaves the dialog up,
					// so the app stays blocked.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName())));
				}
			});
		}
		if (!mUpgradeDialog.isShowing())
		{
			((BaseDialogManager) (getDialogManager())).showDialog(mUpgradeDialog);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.wtf("Adapter", "On activityResult tab" + requestCode);

		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1001 is handled alone and returns: OK starts location updates, otherwise,
		// when LocationUtils wants the wait dialog, it redirects to the geo-location block action
		// with its route name.
		if (requestCode == 1001)
		{
			LocationUtils instance = LocationUtils.instance;
			if (resultCode == RESULT_OK)
			{
				instance.start(this);
			} else if (instance.showWaitDialog)
			{
				getDynamicViewHelper().urlRedirection(this, new UrlRedirectionParam("app://reward/action/", "/get_request/geo_location_block_selfie_action?route=" + instance.name));
			}
			return;
		}

		// Any other OK result, whatever its request code, stores the configured fb_permissions
		// list, by default "public_profile,email,user_friends".
		if (resultCode == RESULT_OK)
		{
			Editor editor = mSharedPreferences.edit();
			editor.putString("fb_existing_permissions", mClientConfigurationActiveRecord.getStringValue("fb_permissions", "public_profile,email,user_friends"));
			editor.apply();
		}

		if (requestCode == RC_APP_UPDATE)
		{
			if (resultCode != RESULT_OK)
			{
				Log.e(TAG, "onActivityResult: app download failed");
			}
		}



		if (requestCode == PIN_ACTIVITY_REQUEST_CODE)
		{

			handlePinActivityResult();
		}

	}


	public void handlePinActivityResult()
	{
		// Posted on the main thread so subscribers react after the PIN screen returns.
		eventBus.postOnMainThread(new PinActivityCompletionEvent());
	}

	@Override
	public void onAttachFragment(Fragment fragment)
	{
		getIntent();

		// Only the first SubFragment attached is checked; with no PIN, no PIN stage and no user id
		// it returns without calling super, and otherwise the create PIN screen replaces it.
		if (fragment instanceof SubFragment && isFirstFragment)
		{
			if (prefs == null)
			{
				prefs = PreferenceManager.getDefaultSharedPreferences(this);
			}

			boolean pinGiven = prefs.getBoolean("pin_given", false);
			boolean resume = prefs.getBoolean("reached_pin_stage", false);

			boolean userPresent = mSharedPreferences.getString("user_id", null) != null;

			if (!pinGiven && !resume && !userPresent)
			{
				isFirstFragment = false;
				return;
			}

			isFirstFragment = false;

			Editor editor = mSharedPreferences.edit();
			// back_press is reset to false before the PIN screen is shown.
			editor.putBoolean("back_press", false);
			editor.apply();

			getSubFragmentManager().replaceCurrentSubFragment(R.layout.create_pin, null);

			return;
		} else
		{
			super.onAttachFragment(fragment);
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout)
	{
		// The layout and start time are kept so bulkDataUpdate can finish this refresh later.
		TabActivity.this.refreshLayout = refreshLayout;
		lastRefreshDate = new Date();

		eventBus.post(new PullToRefreshEvent(false));

		// For a DynamicViewFragment only the PullToRefreshEvent(false) is posted and no bulk sync
		// is requested.
		if (getCurrentSubFragment() instanceof DynamicViewFragment)
		{
			return;
		}

		BulkDataSyncRequestEvent requestEvent = new BulkDataSyncRequestEvent();
		// A troubleshooting bulk sync is requested, carrying the last loan's applied-at time as
		// its sync timestamp when a loan exists.
		requestEvent.setTroubleShooting(true);
		LoanRecord loanRecord = loanActiveRecord.getLastLoan();
		if (loanRecord != null)
		{
			requestEvent.setSyncTimestamp(loanRecord.getAppliedAt());
		}

		eventBus.post(requestEvent);

	}

	@Subscribe
	public void bulkDataUpdate(BulkDataSyncResponseEvent event)
	{
		// Responses without a pending pull-to-refresh are ignored.
		if (lastRefreshDate == null)
		{
			return;
		}

		eventBus.post(new PullToRefreshEvent(true));

		long msSinceRequestWasSent = (new Date().getTime() - lastRefreshDate.getTime());

		// The indicator is held until five seconds after the request: a response after 2000 ms
		// finishes in 3000 ms, while one after 7000 ms finishes in 1000 ms.
		if (msSinceRequestWasSent < 5 * 1000)
		{//Sent request less than 5 seconds ago, so hold indicator for less time
			((SmartRefreshLayout) refreshLayout).finishRefresh((int) ((5 * 1000) - msSinceRequestWasSent));
		} else
		{
			((SmartRefreshLayout) refreshLayout).finishRefresh(1 * 1000);
		}

		lastRefreshDate = null;
	}


	@Override
	public void onBackPressed()
	{
		if (getCurrentSubFragment() instanceof B2f2FormFragment)
		{

			// The form or dynamic page can consume the back press by returning true; only false
			// falls back to the default handling.
			if (!((B2f2FormFragment) getCurrentSubFragment()).onBackPressed())
			{
				super.onBackPressed();
			}

		} else if (getCurrentSubFragment() instanceof DynamicViewFragment)
		{

			if (!((DynamicViewFragment) getCurrentSubFragment()).onBackPressed())
			{
				super.onBackPressed();
			}

		} else
		{
			super.onBackPressed();
		}

	}


	public void chatBackpress()
	{

		// Sends the user to the main FAQ section.
		dynamicViewHelper.urlRedirection(this, "app://reward/native/", "/FAQ/frag/faq/section/faq?type=MAIN", null, null, null, null, null);

	}

	public boolean checkFirstSync()
	{
		// True once a requirement whose value is the PAN file type name is stored.
		return requirementActiveRecord.findOne(RequirementDao.Properties.Value.name, UserFileType.PAN.getName()) != null;
	}

	@Override
	public void onButtonClick(Fragment subFragment, String id, String channel)
	{
		if (subFragment == null)
		{
			// Clicks without a fragment are dropped and no event is posted.
			return;
		}
		eventBus.post(new ButtonClickEvent(subFragment, id, channel));
	}

	@Override
	public void onCheckToggle(String id, boolean isChecked)
	{
		eventBus.post(new CheckBoxToggleEvent(id, isChecked));
	}


	@Override
	public void onScreenChange(Object subFragment, String parentSubFragmentName, String channel)
	{
		if (subFragment == null)
		{
			return;
		}

		String subFrag = subFragment.getClass().getSimpleName();


		// Always posted as opened, with the parent name, the class name of the object and the
		// given channel.
		AppNavigationEvent event = new AppNavigationEvent(parentSubFragmentName, subFragment.getClass().getSimpleName(), channel, true);
		eventBus.post(event);
	}


	@Override
	public void onScreenChange(String blbPageAnalyticsTitle, boolean open)
	{
		// A null title sends nothing; the title is used both as screen name and as the third
		// argument of the event.
		if (blbPageAnalyticsTitle == null)
		{
			return;
		}
		AppNavigationEvent event = new AppNavigationEvent(blbPageAnalyticsTitle, null, blbPageAnalyticsTitle, open);
		eventBus.post(event);
	}


	public void startPayment(CurrentLoanModel currentLoan,ProfileDetailModel profileDetail,double amount,String desc,long orderId)
	{
		// Each payment overload initializes the handler for repayment with no fragment and then
		// starts its own flow, so init must precede the start call.
		mPaymentRequestHandler.init(currentLoan,profileDetail,this,null,PaymentRequestHandler.PaymentType.REPAYMENT,dynamicViewHelper);
		mPaymentRequestHandler.startPaymentWrapper(amount,desc,orderId);
	}


	public void startPayment(long debitAmount,ProfileDetailModel profileDetail,double convenienceCharge,String desc,long orderId,JSONObject profileDetail_new)
	{
		mPaymentRequestHandler.init(debitAmount,profileDetail,this,null,PaymentRequestHandler.PaymentType.REPAYMENT,profileDetail_new,dynamicViewHelper);
		mPaymentRequestHandler.startPayment(convenienceCharge,desc,orderId);
	}


	public void startPayment(long debitAmt,ProfileDetailModel profileDetail,double convenienceCharge,String desc,long orderId,JSONObject profileDetail_new, JSONObject loanProduct)
	{
		mPaymentRequestHandler.init(debitAmt,profileDetail,this,null,PaymentRequestHandler.PaymentType.REPAYMENT,profileDetail_new,loanProduct,dynamicViewHelper);
		mPaymentRequestHandler.startPayment(convenienceCharge,desc,orderId);
	}

	public void startPaymentForLOC(Profile profileDetail, long appId, long loanDebitAmount, Fragment fragment, String requestId){

		mPaymentRequestHandler.init(profileDetail,this,fragment,PaymentRequestHandler.PaymentType.LOC_REPAYMENT,dynamicViewHelper);
		// The stored user id is parsed as a long, so a null or non-numeric id throws here.
		mPaymentRequestHandler.startLOCPayment(Long.parseLong(authManager.getUserId()),requestId,appId,loanDebitAmount);
	}


	public void startPaymentForEmandate(CurrentLoanModel currentLoan,String accountNo,String ifsc,ProfileDetailModel profileDetail,double amount,Fragment fragment,PaymentRequestHandler.PaymentType paymentType ){
		mPaymentRequestHandler.init(currentLoan,profileDetail,this,fragment,PaymentRequestHandler.PaymentType.E_MANDATE,dynamicViewHelper);
		mPaymentRequestHandler.startEmandatePayment(accountNo,ifsc,amount, loanActiveRecord);
	}

	public void startPaymentForEmandateBlb(EmandateRegistrationDto eMandateRegistrationDto, Fragment fragment){
		// The BLB e-mandate flow starts without loan or profile models; all data comes from the
		// registration DTO.
		mPaymentRequestHandler.init(null,null,this,fragment,PaymentRequestHandler.PaymentType.E_MANDATE,dynamicViewHelper);
		mPaymentRequestHandler.startEmandatePaymentBlb(eMandateRegistrationDto);
	}

	public void startWebPayment(){
		mPaymentRequestHandler.openPaymentLink(this,dynamicViewHelper);
	}


	@Override
	public void onPaymentSuccess(String razorpayPaymentId)
	{
		// Success is logged as an INFO event of the e-mandate flow before the payment is fetched
		// and captured.
		GenericAppEvent.GenericAppEventBuilder eventBuilder = new GenericAppEvent.GenericAppEventBuilder()
				.setClassName(TabActivity.class.getSimpleName())
				.setMethodName("onPaymentSuccess")
				.setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
		eventBus.post(eventBuilder
				.setEvent("INFO")
				.setLog(String.format("successfully returned from razorpay, paymentRef - %s",
						razorpayPaymentId))
				.build());
		mPaymentRequestHandler.fetchTransactionAndCapture(this,razorpayPaymentId);
	}

	@Override
	public void onPaymentError(int i, String s)
	{
		// The error code and text are logged as an ERROR event, then the handler shows the
		// failure.
		GenericAppEvent.GenericAppEventBuilder eventBuilder = new GenericAppEvent.GenericAppEventBuilder()
				.setClassName(TabActivity.class.getSimpleName())
				.setMethodName("onPaymentError")
				.setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
		eventBus.post(eventBuilder
				.setEvent("ERROR")
				.setLog(String.format("error returned from razorpay, int i - %d, String s - %s",
						i, s))
				.build());
		mPaymentRequestHandler.onPaymentError(i,s,this);
	}

	public void onPaymentSuccessForWeb(String razorpayPaymentId, String id)
	{

		mPaymentRequestHandler.fetchTransactionAndCaptureForWebLink(this,razorpayPaymentId,id);
	}

	public void onSigningSuccess(String s)
	{
		Toast.makeText(this, s + " signed successfully",Toast.LENGTH_SHORT).show();
		// A successful signing shows a toast and then fetches the signed document to validate the
		// mandate.
		eNachManager.fetchDocumentByDocumentIdForMandateValidation(this);
	}

	public void onSigningFailure(String s, int i, String message)
	{
		Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
		eNachManager.showErrorDialog(this,"");
	}


	public String getPhoneNumber()
	{
		// Returns null without a user id; both requests run synchronously on the calling thread.
		if (authManager == null || authManager.getUserId() == null)
		{
			return null;
		}

		String urlString = Config.webAppUrl + "/users/" + authManager.getUserId() + "/frag/faq/section/phoneIntent";

		// Tokens are fetched first only when no access_key is stored and refresh_key is absent or
		// not the disabled marker; the path checks never match this fixed FAQ URL.
		if (!urlString.contains("/bi/") &&
				!urlString.contains("/sync?") &&
				!urlString.contains("/null/") &&
				!urlString.contains("/files/") &&
				!urlString.contains("/userdata/") &&
				(mSharedPreferences.getString("refresh_key", null) == null ||
						!"auth_params_disabled_webapp".equals(mSharedPreferences.getString("refresh_key", null))) &&
				mSharedPreferences.getString("access_key", null) == null)
		{

			Map<String, String> headers = new HashMap<>();

			headers.put("user_id", authManager.getUserId());
			headers.put("request_id", getRequestId());
			headers.put("checksum", authManager.getChecksumData(getRequestId()));

			String url = Config.webAppUrl + "/users/" + authManager.getUserId() + "/get_oauth_tokens";
			com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder();

			for (Map.Entry<String, String> entry : headers.entrySet())
			{
				requestBuilder.addHeader(entry.getKey(), entry.getValue().toString());
			}


			com.squareup.okhttp.Request request = requestBuilder.url(url)
					.get()
					.build();

			// Lifting the StrictMode thread policy lets the synchronous execute calls below run on
			// the current thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);


			OkHttpClient client = new OkHttpClient();


			try
			{
				Response responses = client.newCall(request).execute();
				Log.wtf("bank statement", "uploadFile: " + responses);

				if (responses.isSuccessful())
				{
					try
					{
						JSONObject json = new JSONObject(responses.body().string());

						Editor editor = mSharedPreferences.edit();
						// Both keys are stored together; a missing field throws before commit, so
						// neither is written.
						editor.putString("refresh_key", json.getString("refresh_key"));
						editor.putString("access_key", json.getString("access_key"));
						editor.commit();
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				} else
				{
					responses.body().close();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		Map<String, String> headers = new HashMap<>();

		headers.put("user_id", authManager.getUserId());
		headers.put("request_id", getRequestId());
		headers.put("checksum", authManager.getChecksumData(getRequestId()));

		com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder();

		for (Map.Entry<String, String> entry : headers.entrySet())
		{
			// Null header values are skipped here, unlike in the token block above.
			if (entry.getValue() != null)
			{
				requestBuilder.addHeader(entry.getKey(), entry.getValue().toString());
			}
		}

		com.squareup.okhttp.Request request = requestBuilder.url(urlString)
				.get()
				.build();

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		try
		{
			client = new OkHttpClient();

			Response response = client.newCall(request).execute();
			// The body is returned whatever the status code; only an exception gives null.
			return response.body().string();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}

	private String getRequestId()
	{
		if (mRequestId == null)
		{
			// Example: user id "42" and time 1000 give "421000"; later calls reuse it.
			mRequestId = authManager.getUserId() + new Date().getTime();
		}
		return mRequestId;
	}

	private String getKey(String number)
	{
		// Example: number "123" is stored under "OTP:123"; isVerified reads that flag, false when
		// absent.
		return "OTP:" + number;
	}

	private boolean isVerified(String number)
	{
		return mSharedPreferences.getBoolean(getKey(number), false);
	}

	public String getLoggedInUserId()
	{
		return authManager.getUserId();
	}

	@Override
	public SharedPreferences getSharedPreferences()
	{
		return mSharedPreferences;
	}

	public AnalyticsManager getAnalyticsManager()
	{
		return analyticsManager;
	}

	public DynamicViewHelper getDynamicViewHelper()
	{
		return dynamicViewHelper;
	}

	public Fragment getFragment()
	{
		return fragment;
	}

	public void setFragment(Fragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * On success both tokens are stored together; if either field is missing, getString throws
	 * before commit and neither is written. An error whose body holds 4001 clears app data.
	 */
	public void sendOAuthTokenRequest()
	{
		CustomRequestHandler.Request tokenRequest = new CustomRequestHandler.UserRequest(mClientConfigurationActiveRecord == null ? 180000 : mClientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());

		tokenRequest.uri = "/get_oauth_tokens";

		// Sent through scheduleBlockedRequest with 0 as its second argument.
		customRequestHandler.scheduleBlockedRequest(tokenRequest, 0, new com.android.volley.Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				try
				{
					JSONObject json = new JSONObject(response);

					Editor editor = mSharedPreferences.edit();
					editor.putString("refresh_key", json.getString("refresh_key"));
					editor.putString("access_key", json.getString("access_key"));
					editor.commit();
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}, new com.android.volley.Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError volleyError)
			{
				// Errors without a network response, such as timeouts, are ignored.
				if (volleyError == null || volleyError.networkResponse == null)
				{
					return;
				}

				// A body containing "4001" anywhere clears the app data; the status and body are
				// then logged to Crashlytics.
				if (new String(volleyError.networkResponse.data).contains("4001"))
				{
					authManager.clearAppData();
				}

				String errStat = String.valueOf(volleyError.networkResponse.statusCode);
				try
				{
					String trace = new String(volleyError.networkResponse.data, "UTF-8");
					FirebaseCrashlytics.getInstance().log("TabActivity : get auth tokens statusCode " + errStat + " body " + trace);
				} catch (UnsupportedEncodingException e)
				{
				}
			}
		});
	}


	public void sendDeviceAndAppParams()
	{

		Map<String, String> requestParams = new HashMap<>();
		// The body carries the ad id and the fixed app version "562"; the response is only logged.
		requestParams.put("google_ad_id", analyticsManager.getAdId());
		requestParams.put("app_version", String.valueOf(562));
		sendPostRequest("send_device_params", requestParams, new com.android.volley.Response.Listener<String>()
		{
			@Override
			public void onResponse(String s)
			{
				Log.e("sending device param", s.toString());
			}
		}, Throwable::printStackTrace);
	}

	@Subscribe
	public void onUpdateDeviceParamEvent(UpdateDeviceParamEvent event)
	{
		// Lets any component ask for the device parameters to be sent again.
		sendDeviceAndAppParams();
	}

	public void sendPostRequest(String uri, String domainUri, Map<String, String> params,
			com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener,
			Request.Priority priority)
	{
		sendPostRequest(uri, domainUri, SerializerUtility.toJson(params), listener, errorListener, priority);
	}

	public void sendPostRequest(String uri, String domainUri, String body,
			com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener,
			Request.Priority priority)
	{
		// An empty body is sent as zero bytes; body must not be null.
		final String requestBody = body.isEmpty() ? null : body;

		CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(mClientConfigurationActiveRecord == null ? 180000 : mClientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
		request.uri = uri;
		request.domainUri = domainUri;

		// The URL is built from the user id; without a logged-in user authManager.appendParams
		// adds its parameters instead.
		String url = request.getUrl(authManager.getUserId());
		String requestUrl = authManager.getUserId() == null ? authManager.appendParams(url) : url;
		request.setPriority(priority);

		AuthorizedStringRequest postRequest = new AuthorizedStringRequest(Request.Method.POST, requestUrl, listener, errorListener, authManager, null)
		{
			@Override
			public byte[] getBody()
			{
				byte[] bytes = new byte[0];
				try
				{
					if (requestBody != null)
					{
						bytes = requestBody.getBytes("UTF-8");
					}
				} catch (UnsupportedEncodingException e)
				{
					e.fillInStackTrace();
				}
				return bytes;
			}

			@Override
			public String getBodyContentType()
			{
				return "application/json; charset=utf-8";
			}
		};

		// The retry policy comes from the UserRequest built with the configured timeout, and
		// priority is set on both objects.
		postRequest.setRetryPolicy(request.getRetryPolicy());
		postRequest.setPriority(priority);
		customRequestHandler.schedulePostRequest(postRequest);
	}

	public void sendPostRequest(String uri, Map<String, String> params,
			com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener,
			Request.Priority priority)
	{
		sendPostRequest(uri, SerializerUtility.toJson(params), listener, errorListener, priority);
	}

	public void sendPostRequest(String uri, Map<String, String> params,
			com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener)
	{
		sendPostRequest(uri, SerializerUtility.toJson(params), listener, errorListener, Request.Priority.NORMAL);
	}

	public void sendPostRequest(String uri, String body,
			com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener,
			Request.Priority priority)
	{
		// Same as the domain overload except that request.domainUri keeps its default.
		final String requestBody = body.isEmpty() ? null : body;

		CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(mClientConfigurationActiveRecord == null ? 180000 : mClientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
		request.uri = uri;

		String url = request.getUrl(authManager.getUserId());
		String requestUrl = authManager.getUserId() == null ? authManager.appendParams(url) : url;
		request.setPriority(priority);

		AuthorizedStringRequest postRequest = new AuthorizedStringRequest(Request.Method.POST, requestUrl, listener, errorListener, authManager, null)
		{
			@Override
			public byte[] getBody()
			{
				byte[] bytes = new byte[0];
				try
				{
					if (requestBody != null)
					{
						bytes = requestBody.getBytes("UTF-8");
					}
				} catch (UnsupportedEncodingException e)
				{
					e.fillInStackTrace();
				}
				return bytes;
			}

			@Override
			public String getBodyContentType()
			{
				return "application/json; charset=utf-8";
			}
		};

		postRequest.setRetryPolicy(request.getRetryPolicy());
		postRequest.setPriority(priority);
		customRequestHandler.schedulePostRequest(postRequest);
	}


	@Subscribe
	public void onUserLoanProductRecordUpdate(UserLoanProductUpdateEvent userLoanProductUpdateEvent)
	{
		// A raised loan limit is told once, in the full-screen limit-increase popup.
		if (loanProductListModel.consumeLoanLimitUpgraded())
		{
			showFullScreenPopUp(new LoanAmountIncreasePopUp());
		}
		// The unlock education check runs on every loan product update, whether or not the limit
		// popup was shown.
		showLoanAmountIncreseDialog();
	}

	/**
	 * A new gamification task log means coins were just earned: the reward popup shows them with
	 * the new balance.
	 */
	@Subscribe
	public void onUserGamificationTaskLogUpdate(UserGamificationTaskLogUpdateEvent userGamificationTaskLogUpdateEvent)
	{
		showFullScreenPopUp(new GamificationRewardPopUp());
	}

	private void showFullScreenPopUp(DialogFragment popUp)
	{
		Bundle args = new Bundle();
		args.putBoolean(DialogSubFragment.Extras.IS_FULL_SCREEN.toString(), true);
		args.putInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString(), R.layout.full_screen_reward_pop_up);
		popUp.setArguments(args);
		// runOnUiThread shows the popup at once on the main thread and posts it otherwise, since
		// bus events can arrive on other threads.
		runOnUiThread(() -> popUp.show(getSupportFragmentManager(), TAG));
	}


	private void showLoanAmountIncreseDialog()
	{
		synchronized (this)
		{
			if (!isHomeFragReached())
			{
				// Until the home page is reached it retries every 1000 ms on the main looper, with
				// no limit on retries.
				new Handler(Looper.getMainLooper()).postDelayed(() -> showLoanAmountIncreseDialog(), 1000);

				return;
			}

			List<LoanProductListModel.LoanOfferItem> loanProductList = loanProductListModel.getRecords();

			List<LoanRecord> activeLoans = loanActiveRecord.findLoans(new ArrayList<>(), LoanStatus.applicationActiveList());
			LoanRecord latestActiveLoan = activeLoans.size() > 0 ? loanActiveRecord.find(activeLoans.get(0).getId()) : null;


			LoanProductListModel.LoanOfferItem loanToUnlock = null;
			LoanProductListModel.LoanOfferItem lastUnlockedLoan = null;

			// track the unlocked offers with the highest and the lowest max amount
			for (LoanProductListModel.LoanOfferItem loanOffer : loanProductList)
			{
				// Example: unlocked offers with max amounts 5000, 10000 and 3000 leave
				// loanToUnlock at 10000 and lastUnlockedLoan at 3000.
				if ((loanToUnlock == null || loanToUnlock.isEmpty()) && loanOffer.status == UserLoanProductStatus.UNLOCKED)
				{
					loanToUnlock = loanOffer;
				} else if (loanToUnlock != null && !loanToUnlock.isEmpty() && loanOffer.status == UserLoanProductStatus.UNLOCKED && loanToUnlock.maxAmount < loanOffer.maxAmount)
				{
					loanToUnlock = loanOffer;
				}

				if ((lastUnlockedLoan == null || lastUnlockedLoan.isEmpty()) && loanOffer.status == UserLoanProductStatus.UNLOCKED)
				{
					lastUnlockedLoan = loanOffer;
				} else if (lastUnlockedLoan != null && !lastUnlockedLoan.isEmpty() && loanOffer.status == UserLoanProductStatus.UNLOCKED && lastUnlockedLoan.maxAmount > loanOffer.maxAmount)
				{
					lastUnlockedLoan = loanOffer;
				}


			}

			// With no unlocked offer a visible unlock dialog is dismissed and nothing new is
			// shown.
			if (!isLoanUnlocked(loanProductList))
			{
				if (dialog != null && dialog.isVisible())
				{
					dialog.dismiss();
				}
				return;
			}


			// Any active application stops here, as does an offer with no first element.
			if (latestActiveLoan != null || loanToUnlock == null || loanToUnlock.size() <= 0 || loanToUnlock.get(0) == null)
			{
				return;
			}


		// The product model decides whether this offer may show the popup again.
		if (!loanProductListModel.canShowLoanIncreasePopup(loanToUnlock))
		{
			return;
		}

			if (loanToUnlock.getLoanProductRecord() == null)
			{
				return;
			}

			Bundle args;
			args = new Bundle();
			args.putBoolean(DialogSubFragment.Extras.IS_FULL_SCREEN.toString(), true);
			args.putInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString(), R.layout.full_screen_reward_pop_up);

		synchronized (this)
		{
			if (dialog == null)
			{
				// Built once and reused; latestActiveLoan is always null at this point, since an
				// active loan returned above.
				dialog = new LoanUnlockEducationDialoge(this, loanActiveRecord, latestActiveLoan, mClientConfigurationActiveRecord, userGamificationTaskLogActiveRecord, this, loanProductListModel, customRequestHandler, dynamicViewHelper);
			}
			FullScreenBottomSheetDialog dialog_new = dialog;
			dialog_new.setCancelable(true);
			runOnUiThread(() -> dialog.show(getSupportFragmentManager(), TAG));
		}

		}
	}

	private boolean isLoanUnlocked(List<LoanProductListModel.LoanOfferItem> loanProductList)
	{
		// True as soon as one offer is UNLOCKED; an empty list gives false.
		for (LoanProductListModel.LoanOfferItem item : loanProductList)
		{
			if (item.status == UserLoanProductStatus.UNLOCKED)
			{
				return true;
			}
		}
		return false;
	}

	public String getDataUriBasedOnLonStatus()
	{
		List<LoanProductListModel.LoanOfferItem> loanProductList = loanProductListModel.getRecords();
		List<LoanRecord> activeLoans = loanActiveRecord.findLoans(new ArrayList<>(), LoanStatus.applicationActiveList());

		// Any active application gives "page:current_loan" before offers are looked at.
		if (activeLoans.size() > 0)
		{
			String text = " inside getDataUriBasedOnLonStatus: activeLoans size " + activeLoans.size()
					+ " loan status : " + activeLoans.get(0).getStatus();
			return "page:current_loan";
		}

		String dataUri = "page:loans";
		if (loanProductList.size() > 0)
		{
			for (LoanProductListModel.LoanOfferItem item : loanProductList)
			{
				String text = " inside getDataUriBasedOnLonStatus: loan Offer status " + item.status;
				UserLoanProductStatus status = item.status;
				// Example: offers LOCKED and SOFT_LOCKED give "page:loan_products"; only locked
				// ones, or none, keep "page:loans".
				if (status != UserLoanProductStatus.UNLOCKED && status != UserLoanProductStatus.SOFT_LOCKED)
				{
					continue;
				}
				dataUri = "page:loan_products";
			}
		}
		return dataUri;
	}

	public void changeLocale(String locale)
	{

		BaseLocaleManager localeManager = (BaseLocaleManager) getLocaleManager();

		// The locale work runs only when the code differs from the current custom locale; the
		// preference writes and the event below run every time.
		if (!locale.equals(localeManager.customLocale))
		{
			localeManager.customLocale = locale;

			SharedPreferences sharedPreferences = localeManager.preferences;
			if (sharedPreferences != null)
			{
				Editor edit = sharedPreferences.edit();
				edit.putString("custom_locale", locale);
				edit.commit();
			}

			localeManager.applyLocale(locale);

			TabAdapter adapter = localeManager.activity.getTabAdapter();

			// detach and re-attach each page so it is rebuilt with the new locale
			for (PagedFragment prevFrag : adapter.fragments)
			{
				if (prevFrag == null || prevFrag.isDetached())
				{
					continue;
				}

				FragmentManager manager = prevFrag.getChildFragmentManager();
				FragmentTransaction trans = manager.beginTransaction();
				// Detaching and re-attaching the current fragment in one transaction rebuilds its
				// view; the selected tab also gets a pending configuration and an async refresh.
				trans.detach(prevFrag.currentFragment);

				SubFragment currentFragment = prevFrag.currentFragment;
				trans.attach(currentFragment);

				if (adapter.fragments[adapter.selectedPosition] == prevFrag)
				{
					prevFrag.currentFragment.setPendingConfiguration(true);
					prevFrag.currentFragment.asyncRefresh();
				}
				trans.commit();

			}
		}

		mSharedPreferences.edit().putString("selected-locale", locale).commit();

		// Example: "hi" stores ENGLISH as "HINDI", so the FAQ language follows the app locale.
		mSharedPreferences.edit().putString("ENGLISH", getLanguageNameFromCode(locale).toUpperCase()).commit();

		eventBus.post(new LocaleChangeEvent(locale, ((BaseLocaleManager) getLocaleManager()).customLocale));
	}

	public String getLanguageNameFromCode(String languageCode)
	{
		Locale locale = new Locale(languageCode);

		// Example: "en" gives "English"; names are always in English.
		return locale.getDisplayLanguage(new Locale("en"));
	}


	public boolean isWebLinkRedirectionEnabled()
	{
		// False unless a latest loan, its lender and the lender's redirect flag all exist.
		if (loanActiveRecord.getLatestLoan() != null
				&& loanActiveRecord.getLatestLoan().getLender() != null
				&& loanActiveRecord.getLatestLoan().getLender().getRedirectToWeb() != null)
		{
			return loanActiveRecord.getLatestLoan().getLender().getRedirectToWeb();
		}

		return false;
	}

	public void showWaitingDialoge()
	{
		// Shows the thank-you dialog for 2000 ms, then dismisses it and opens the FAQ main
		// section.
		DynamicDialog dialog = showWaitingDial(TabActivity.this);
		dialog.show();

		new Handler().postDelayed(() ->
				{
					dialog.dismiss();
					chatBackpress();
				},

				2000);
	}

	private DynamicDialog showWaitingDial(TabActivity tabActivity)
	{
		DynamicDialog dialog = new DynamicDialog(tabActivity);

		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(tabActivity).inflate(R.layout.dialog_wait_chat, null);

		dialog.setContentView(linearLayout);
		// Not cancelable, so it stays until the delayed dismiss, and it is centered on screen.
		dialog.setCancelable(false);

		dialog.setMessage(" Hope Our Resolution Was Helpful.");
		dialog.setTitle("Thank You");

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.CENTER;
		window.setAttributes(wlp);

		return dialog;
	}

	public DynamicBottomSheetDialog getDynamicBottomSheetDialog()
	{
		return dynamicBottomSheetDialog;
	}

	public void setDynamicBottomSheetDialog(DynamicBottomSheetDialog dynamicBottomSheetDialog)
	{
		this.dynamicBottomSheetDialog = dynamicBottomSheetDialog;
	}

	public DynamicDialog getDynamicDialog()
	{
		// Example: after three sets the keys are 0, 1 and 2 and this returns key 2; once key 2 is
		// removed it returns null, since the counter does not shrink.
		return getDynamicDialog(dynamicDialogSize - 1);
	}

	public DynamicDialog getDynamicDialog(int id)
	{
		if (id < 0)
		{
			return null;
		}
		// The map must exist, which needs at least one setDynamicDialog call; a missing key gives
		// null.
		return dynamicDialog.get(id);
	}

	public Integer setDynamicDialog(DynamicDialog dynamicDialog)
	{
		if (this.dynamicDialog == null)
		{
			this.dynamicDialog = new TreeMap<>();
			dynamicDialogSize = 0;
		}

		// Keys run 0, 1, 2 and so on; the returned key is what callers pass to get or remove
		// later.
		Integer key = dynamicDialogSize;
		dynamicDialogSize += 1;

		this.dynamicDialog.put(key, dynamicDialog);

		return key;
	}

	public void removeDynamicDialog(final int id)
	{
		if (id < 0 && dynamicDialog.containsKey(id))
		{
			return;
		}
		// The map must already exist; removing an absent key changes nothing.
		dynamicDialog.remove(id);
	}


	public void setAnalytForFaqSearch( Context context, String k)
	{
		if (DynamicViewFragment.viewMap.containsKey("FAQ_SEARCH_BUTTON"))
		{
			MaterialCardView searchButton = (MaterialCardView) DynamicViewFragment.viewMap.get("FAQ_SEARCH_BUTTON");
		}

		// Posts a click whose id carries the keywords and whose channel carries the stored FAQ
		// language, for example "FAQ_SEARCH HINDI".
		dynamicViewHelper.getTabActivity(context).onButtonClick(dynamicViewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(), "FAQ_SEARCH_KEYWORDS " + k, "FAQ_SEARCH " + getFaqStoredLanguage());
	}


	public void enableOrDisableFaqSearchButton()
	{
		AutoCompleteTextView editText = null;
		MaterialCardView button = null;
		ImageView deleteIcon = null;

		// The views come from the static viewMap of DynamicViewFragment; nothing changes unless
		// both the input and the button are present.
		if (DynamicViewFragment.viewMap.get("FAQ_QUERY_INPUT") != null)
		{
			editText = (AutoCompleteTextView) DynamicViewFragment.viewMap.get("FAQ_QUERY_INPUT");
		}

		if (DynamicViewFragment.viewMap.containsKey("FAQ_SEARCH_BUTTON"))
		{
			button = (MaterialCardView) DynamicViewFragment.viewMap.get("FAQ_SEARCH_BUTTON");
		}

		if (DynamicViewFragment.viewMap.containsKey("FAQ_SEARCH_ICON"))
		{
			deleteIcon = (ImageView) DynamicViewFragment.viewMap.get("FAQ_SEARCH_ICON");
		}

		if (editText != null && button != null)
		{
			// Example: text "abc" leaves the button enabled with an accent-tinted icon, while
			// empty text disables it and clears the tint.
			button.setEnabled(true);

			if (editText.getText() != null && deleteIcon != null)
			{
				dynamicViewHelper.loadImages(getApplicationContext(), "https://www.app.example/images/app/android_side_images/" + "faq_search.png", (deleteIcon));
				deleteIcon.setColorFilter(dynamicViewHelper.getColorValue(this, R.attr.colorAccent));
			}

			if (editText.getText() == null)
			{
				button.setEnabled(false);
				if (deleteIcon != null)
				{
					dynamicViewHelper.loadImages(getApplicationContext(), "https://www.app.example/images/app/android_side_images/" + "faq_search.png", (deleteIcon));
					deleteIcon.setColorFilter(null);
				}
			} else if (editText.getText().length() == 0)
			{
				button.setEnabled(false);
				if (deleteIcon != null)
				{
					dynamicViewHelper.loadImages(getApplicationContext(), "https://www.app.example/images/app/android_side_images/" + "faq_search.png", (deleteIcon));
					deleteIcon.setColorFilter(null);
				}
			}


		}

	}

	public void forceBulkSyncAndBlockUser()
	{
		BulkDataSyncRequestEvent bulkDataSyncRequestEvent = new BulkDataSyncRequestEvent();
		// The request is built from the stored preferences and a new bulk sync event.
		SyncableBulkRequestData syncableBulkRequestData = new SyncableBulkRequestData(mSharedPreferences, bulkDataSyncRequestEvent);


		DataSync dataSync = new DataSync(null, syncableBulkRequestData.getResourcePath(),
				syncableBulkRequestData.getPayload(), syncableBulkRequestData.getExtra(),
				syncableBulkRequestData.getRequestType(),
				DataSyncStatus.PENDING,
				syncableBulkRequestData.getRecordClass(),
				syncableBulkRequestData.getRecordId()
		);

		// Logging the request first yields the row id the DataSync must carry.
		long id = dataSyncActiveRecord.logRequest(syncableBulkRequestData);
		dataSync.setId(id);


		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(() -> isActivityRunning());

		// Both success and error only hide the wait dialog, and only while the activity is neither
		// finishing nor destroyed.
		DataSyncRequest mSyncRequest = new DataSyncRequest(dataSync, response -> hideWaitingDialogIfRunning(), new com.android.volley.Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				if (isActivityRunning())
				{
					hideWaitingDialog();
				}
			}
		}, authManager);

		// The configured timeout is used with 0 retries, so a failure is reported after one
		// attempt.
		mSyncRequest.setRetryPolicy(new DefaultRetryPolicy(mClientConfigurationActiveRecord == null ? 180000 : mClientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.addDelayedRequest(mSyncRequest, 0);
	}

	private boolean isActivityRunning()
	{
		// Running means neither destroyed nor finishing; the dialog callbacks check this before
		// touching views.
		return !(this.isDestroyed() || this.isFinishing());
	}

}
