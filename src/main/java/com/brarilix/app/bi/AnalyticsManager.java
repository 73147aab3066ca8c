/*
 * Turns app events from an event bus into analytics records and sends each one two ways: as a map
 * handed to the data sync subscriber through logEvent, and as a Bundle logged to Firebase
 * Analytics, with Firebase failures recorded in Crashlytics. Each subscribed handler builds its
 * map, lets logEvent stamp time, android id, version and device id and choose BI or PRE_AUTH
 * routing, then builds a matching bundle. State is shared through SharedPreferences keys such as
 * user_id, fb_ref and the install flags, and through the cached ad id. The public fields must be
 * set before init, which registers with the bus and logs the install once.
 */
package com.brarilix.app.bi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.DataSyncSubscriber;
import com.brarilix.app.datasync.SyncableBiData;
import com.brarilix.app.events.AppErrorEvent;
import com.brarilix.app.events.AppNavigationEvent;
import com.brarilix.app.events.BiRequestEvent;
import com.brarilix.app.events.ButtonClickEvent;
import com.brarilix.app.events.CheckBoxToggleEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FormSubmitEvent;
import com.brarilix.app.events.GenericAppEvent;
import com.brarilix.app.events.LifecycleEvent;
import com.brarilix.app.events.LocaleChangeEvent;
import com.brarilix.app.events.NotificationEvent;
import com.brarilix.app.events.PullToRefreshEvent;
import com.brarilix.app.events.UserExternalBiEventUpdateEvent;
import com.brarilix.app.interactor.UserExternalBiEventActiveRecord;
import com.brarilix.app.interactor.UserExternalBiEventRecord;
import com.brarilix.common.NotificationStatus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AnalyticsManager
{

  /**
   * Guards init so the instance registers with the event bus only once, however often init runs.
   */
  private boolean isRegistered = false;

  /**
   * Cached advertising id, filled lazily by getAdId; it stays null while the auth manager returns
   * none, so each later call asks again.
   */
  public String mAdId;
  /**
   * user_id decides BI versus PRE_AUTH routing and whether bundles get a user_id, while fb_ref,
   * fb_ref_updated, referrer_key, app_install_logged, app_install_log_count and enable_file_debug
   * drive install logging and debug data.
   */
  public SharedPreferences mSharedPreferences;
  /**
   * Supplies the session id added to navigation, form and lifecycle events, and holds session
   * length data between resume and pause.
   */
  public SessionLengthData sessionLengthData;
  public AuthManager mAuthManager;
  public DataSyncActiveRecord mDataSyncActiveRecord;
  /**
   * Replaced with a new single-thread executor on each init call.
   */
  public Executor mExecutor;
  public Context context;
  public AdWordsTracker mAdWordsTracker;
  public UserExternalBiEventActiveRecord userExternalBiEventActiveRecord;
  /**
   * Receives every finished BI map from logEvent, wrapped as SyncableBiData inside a
   * BiRequestEvent.
   */
  public DataSyncSubscriber mDataSyncSubscriber;
  public EventBus eventBus;

  /**
   * Adds debug_data with the counts of queued USER_DATA and UPLOAD sync requests, but only while
   * some ordered request is pending and enable_file_debug is on. When the upload count is zero the
   * preference is switched off with a synchronous commit, so debug data stops once uploads have
   * drained; e.g. counts 3 and 0 give "udc,ufc : 3, 0" and disable it for later events.
   */
  private void addFileDebugData(Map<String, Object> eventData) {
    if (mDataSyncActiveRecord.findNextOrderedRequest() != null
      && mSharedPreferences.getBoolean("enable_file_debug", false)) {
      long userDataCount = mDataSyncActiveRecord.countByType(DataSyncRequestType.USER_DATA);
      long uploadsCount = mDataSyncActiveRecord.countByType(DataSyncRequestType.UPLOAD);
      eventData.put("debug_data", "udc,ufc : " + userDataCount + ", " + uploadsCount);
      String msgLog = "udc,ufc" + eventData.get("debug_data");
      if (uploadsCount == 0) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("enable_file_debug", false);
        editor.commit();
      }
    }
  }

  /*
   * Log the install event along with the referrer params and the Facebook ref, if any
   */
  private void logAppInstallEvent(String referrer)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "app_install");

    // Only pieces with exactly one '=' are kept, so "utm_source=a&utm_campaign=b" adds two
    // entries, while "flag", "a=" (split drops the trailing empty part) or "a=b=c" are skipped.
    String[] params = referrer.split("&");
    for (String param : params) {
      String[] key = param.split("=");
      if (key.length == 2) {
        eventData.put(key[0], key[1]);
      }
    }

    // add fbref if valid
    String fbRef = mSharedPreferences.getString("fb_ref", null);
    if (fbRef != null) {
      eventData.put("fb_ref", fbRef);
    }

    // add the app install count of the device
    int appInstallCount = mSharedPreferences.getInt("app_install_log_count", 0);
    // The stored count is raised before logging, so a first install logs 1 and a second call
    // through parseAppLink logs 2; the new value is saved only after logEvent returns.
    appInstallCount++;
    eventData.put("app_install_log_count", appInstallCount);
    eventData.put("device_id", getAdId());

    logEvent(EventType.APP_INSTALL, eventData);
    // store the updated app install count
    final SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putInt("app_install_log_count", appInstallCount);
    // apply writes in the background, unlike the commit used for the install flag in
    // checkStartupEvents.
    editor.apply();

    // The Firebase copy is built separately; a non-numeric user_id makes Long.parseLong throw into
    // the catch, so only the Firebase event is lost, as the BI event has already been handed over.
    try {
      String userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String appEvent = EventType.APP_INSTALL.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
      }

      if (fbRef != null) {
        eventItem.putString("fb_ref", fbRef);
      }

      eventItem.putString("device_id", getAdId());
      eventItem.putLong("app_install_log_count", appInstallCount);


      eventItem.putString("device_id", getAdId());
      eventItem.putString("event_name", appEvent);


      firebaseAnalytics.logEvent(appEvent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }

  }

  /*

    Prepare event data to be logged by various log event methods, update the data with
    clientTimestamp and adId
   */
  private void logEvent(EventType type, Map<String, Object> eventData)
  {
    // A null map is dropped without logging anything.
    if (eventData == null) {
      return;
    }
    // Timestamps are whole seconds, e.g. 1234567 ms becomes 1234. The caller's map is changed in
    // place, and a delayed retry overwrites these keys with fresh values.
    eventData.put("client_timestamp", System.currentTimeMillis() / 1000);
    eventData.put("android_id", mAuthManager.getAndroidId());

    // determine if this request is allowed to proceed without user id
    DataSyncRequestType dataSyncRequestType = DataSyncRequestType.BI;
    // A stored user_id gives BI; no user_id, or any APP_INSTALL even when a user exists, gives
    // PRE_AUTH. For example BUTTON_CLICK with user_id "42" goes as BI, the same click before login
    // as PRE_AUTH.
    String userId = mSharedPreferences.getString("user_id", null);
    if (userId == null) {
      dataSyncRequestType = DataSyncRequestType.PRE_AUTH;
    }
    if (type == EventType.APP_INSTALL) {
      dataSyncRequestType = DataSyncRequestType.PRE_AUTH;
    }

    // pre-auth event requires that the device-id is present, either it should be present
    // in the event data, or it can be fetched from AdId
    if (dataSyncRequestType == DataSyncRequestType.PRE_AUTH) {
      String adId = null;
      // A device_id already placed by the caller wins over the cached ad id.
      if (eventData.get("device_id") != null) {
        adId = eventData.get("device_id").toString();
      }
      if (adId == null) {
        adId = getAdId();
      }
      // if still no adId, wait for about 1s before processing the event
      if (adId == null) {
        // Posts the same call with the same map to the main thread after 1000 ms; this repeats
        // every second until an ad id appears, and nothing is sent meanwhile.
        new Handler(Looper.getMainLooper()).postDelayed(
          () -> logEvent(type, eventData)
          , 1000);

        return; // no point proceeding further
      } else {
        eventData.put("device_id", adId);
      }
    }

    // Adds the fixed value 562 under app_version, the same value the navigation bundle carries.
    eventData.put("app_version", 562);

    // Only PRE_AUTH events can be held back by the ad id check; BI events reach the subscriber on
    // the first call.
    mDataSyncSubscriber.logBiRequestEvent(new BiRequestEvent(new SyncableBiData(eventData, dataSyncRequestType)));
  }

  /*
    Method for Log File Upload events
   */
  private void logFileUploadEvent(String fileName, String actionPerformed, Long fileSize)
  {
    // A null action becomes an empty string so both the map and the bundle carry a string under
    // debug_data.
    if (actionPerformed == null) {
      actionPerformed = "";
    }

    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "file_upload_event");
    eventData.put("file_name", fileName);
    eventData.put("debug_data", actionPerformed);
    eventData.put("file_size", fileSize);

    logEvent(EventType.FILE_UPLOAD, eventData);

    try {
      String userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String appEvent = EventType.FILE_UPLOAD.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
      }

      eventItem.putString("device_id", getAdId());
      eventItem.putString("event_name", "file_upload_event");
      eventItem.putString("file_name", fileName);
      eventItem.putString("debug_data", actionPerformed);
      // putLong unboxes fileSize, so a null size throws here and goes to Crashlytics, while the BI
      // map above has already been sent with the null.
      eventItem.putLong("file_size", fileSize);

      firebaseAnalytics.logEvent(appEvent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /*
   *
   * This method is invoked from init to log app related pre-startup
   * business intelligence events
   */
  public void checkStartupEvents()
  {
    // The flag is committed only after logAppInstallEvent returns, so an exception there leaves it
    // false and the install is tried again on the next call; after one success it never runs
    // again.
    boolean logged = mSharedPreferences.getBoolean("app_install_logged", false);
    if (logged == false) {
      try {
        // Without a stored referrer, a default with client_unknown source and campaign is parsed.
        String referrerParams = mSharedPreferences.getString("referrer_key",
          "utm_source=client_unknown&utm_campaign=client_unknown");
        logAppInstallEvent(referrerParams);

        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("app_install_logged", true);
        editor.commit();
      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }
  }

  /**
   * Returns the cached ad id, asking the auth manager only while the cache is null.
   */
  public String getAdId()
  {
    if (mAdId == null) {
      mAdId = mAuthManager.getGoogleAdId();
    }
    return mAdId;
  }

  /**
   * synchronized so two concurrent calls cannot both register with the bus. Only registration is
   * guarded; the tracker init, startup check, new executor and ad id fetch run again on each call.
   */
  public synchronized void init()
  {
    if (!isRegistered) {
      eventBus.register(this);
      isRegistered = true;
    }

    mAdWordsTracker.init();
    checkStartupEvents();
    mExecutor = Executors.newSingleThreadExecutor();
    // Fills the ad id cache up front so later calls can use the cached value.
    getAdId();
  }

  /**
   * Before login the map gets device_id for PRE_AUTH routing; after login it gets file debug data
   * instead, and no device_id is added since logEvent adds one only for PRE_AUTH.
   */
  @Subscribe
  public void onAppErrorEvent(AppErrorEvent appErrorEvent){
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "app_error");
    eventData.put("app_error_name", appErrorEvent.getError());
    eventData.put("app_error_class", appErrorEvent.getClassName());
    eventData.put("app_error_method", appErrorEvent.getMethodName());

    try {
      String userId = mSharedPreferences.getString("user_id", null);

      if (userId == null) {
        eventData.put("device_id", getAdId());
      } else {
        addFileDebugData(eventData);
      }

      EventType appError = EventType.APP_ERROR;
      logEvent(appError, eventData);

      // user_id is read again after logEvent; the Firebase event is named APP_ERROR while its
      // event_name stays app_error.
      userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String buttonClickEvent = appError.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
      }

      eventItem.putString("event_name", "app_error");
      eventItem.putString("app_error_name", appErrorEvent.getError());
      eventItem.putString("app_error_class", appErrorEvent.getClassName());
      eventItem.putString("app_error_method", appErrorEvent.getMethodName());
      eventItem.putString("device_id", getAdId());

      firebaseAnalytics.logEvent(buttonClickEvent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }


  /**
   * name and internal_channel are added only when present, that is a non-empty sub name and a
   * non-null channel.
   */
  @Subscribe
  public void onAppNavigationEvent(AppNavigationEvent appNavigationEvent)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("current_screen_id", appNavigationEvent.getNewScreenName());
    eventData.put("current_screen_sub_id", appNavigationEvent.getId());
    eventData.put("current_screen_layout_id", appNavigationEvent.getLayoutId());
    eventData.put("session_id", sessionLengthData.getSessionId());
    eventData.put("open", appNavigationEvent.isOpen());
    if (appNavigationEvent.getNewScreenSubName() != null && !appNavigationEvent.getNewScreenSubName().isEmpty()) {
      eventData.put("name", appNavigationEvent.getNewScreenSubName());
    }
    if (appNavigationEvent.getChannel() != null) {
      eventData.put("internal_channel", appNavigationEvent.getChannel());
    }
    eventData.put("event_name", "app_navigation");

    // device_id goes in either way; only logged-in users also get file debug data.
    if (mSharedPreferences.getString("user_id", null) == null) {
      eventData.put("device_id", getAdId());
    } else {
      eventData.put("device_id", getAdId());
      addFileDebugData(eventData);
    }

    EventType appNavigation = EventType.APP_NAVIGATION;
    logEvent(appNavigation, eventData);

    try {
      String userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      // Collection is enabled on every navigation, and a logged-in user's id is set on Firebase as
      // well as put in the bundle.
      firebaseAnalytics.setAnalyticsCollectionEnabled(true);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String appEvent = appNavigation.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
        firebaseAnalytics.setUserId(userId);

      }

      eventItem.putString("device_id", getAdId());
      eventItem.putString("current_screen_id", appNavigationEvent.getNewScreenName());
      firebaseAnalytics.setUserProperty(FirebaseAnalytics.Param.SCREEN_NAME, appNavigationEvent.getNewScreenName());
      eventItem.putString("current_screen_sub_id", appNavigationEvent.getId());
      eventItem.putString("current_screen_layout_id", appNavigationEvent.getLayoutId());
      eventItem.putString("session_id", sessionLengthData.getSessionId());
      // open is stored as the text "true" or "false" in the bundle, while the BI map keeps the
      // Boolean.
      eventItem.putString("open", Boolean.toString(appNavigationEvent.isOpen()));
      if (appNavigationEvent.getNewScreenSubName() != null && !appNavigationEvent.getNewScreenSubName().isEmpty()) {
        eventItem.putString("name", appNavigationEvent.getNewScreenSubName());
      }
      if (appNavigationEvent.getChannel() != null) {
        eventItem.putString("internal_channel", appNavigationEvent.getChannel());
      }
      eventItem.putString("event_name", appEvent);
      eventItem.putInt("app_version", 562);

      // SCREEN_NAME takes the sub name, which may be null or empty, and SCREEN_CLASS the screen
      // name.
      eventItem.putString(FirebaseAnalytics.Param.SCREEN_NAME, appNavigationEvent.getNewScreenSubName());
      eventItem.putString(FirebaseAnalytics.Param.SCREEN_CLASS, appNavigationEvent.getNewScreenName());

      // The same bundle is logged twice: as Firebase's standard screen_view and under
      // APP_NAVIGATION.
      firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventItem);
      firebaseAnalytics.logEvent(appEvent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }

  }

  @Subscribe
  public void onButtonClickEvent(ButtonClickEvent buttonClickEvent)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "button_click");
    // The fragment instance's simple class name is preferred; the name string is used only when no
    // instance is given, and with neither, button_fragment is left out.
    if (buttonClickEvent.getButtonFragment() != null) {
      eventData.put("button_fragment", buttonClickEvent.getButtonFragment().getClass().getSimpleName());
    } else if (buttonClickEvent.getFragmentName() != null) {
      eventData.put("button_fragment", buttonClickEvent.getFragmentName());
    }
    eventData.put("button_text", buttonClickEvent.getButtonText());
    eventData.put("button_page_title", buttonClickEvent.getButtonPageTitle());

    try {
      String userId = mSharedPreferences.getString("user_id", null);
      if (userId == null) {

        eventData.put("device_id", getAdId());
      } else {
        eventData.put("device_id", getAdId());
        addFileDebugData(eventData);
      }

      EventType buttonClick = EventType.BUTTON_CLICK;


      logEvent(buttonClick, eventData);

      userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String buttonClickEventContent = buttonClick.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
      }

      eventItem.putString("event_name", "button_click");
      if (buttonClickEvent.getButtonFragment() != null) {
        eventItem.putString("button_fragment", buttonClickEvent.getButtonFragment().getClass().getSimpleName());
      } else if (buttonClickEvent.getFragmentName() != null) {
        eventItem.putString("button_fragment", buttonClickEvent.getFragmentName());
      }
      eventItem.putString("button_text", buttonClickEvent.getButtonText());
      eventItem.putString("button_page_title", buttonClickEvent.getButtonPageTitle());
      eventItem.putString("device_id", getAdId());

      firebaseAnalytics.logEvent(buttonClickEventContent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }

  }

  @Subscribe
  public void onCheckBoxToggle(CheckBoxToggleEvent checkBoxToggleEvent)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "check_box_toggle");

    // logEvent runs inside the try here, so a failure in the BI path is also recorded in
    // Crashlytics; no device_id is set, leaving PRE_AUTH events to take the ad id in logEvent.
    try {
      eventData.put("check_box_name", checkBoxToggleEvent.getName());
      eventData.put("is_checked", checkBoxToggleEvent.isChecked());
      EventType checkBoxToggle = EventType.CHECK_BOX_TOGGLE;
      logEvent(checkBoxToggle, eventData);

      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();


      String checkBoxToggleEventContent = checkBoxToggle.name();

      String userId = mSharedPreferences.getString("user_id", null);

      if (userId != null) {
        eventItem.putLong("user_id", Long.parseLong(userId));
      }

      eventItem.putString("check_box_name", checkBoxToggleEvent.getName());
      eventItem.putBoolean("is_checked", checkBoxToggleEvent.isChecked());
      eventItem.putString("event_name", "check_box_toggle");
      firebaseAnalytics.logEvent(checkBoxToggleEventContent, eventItem);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }

  }

  @Subscribe()
  public void onFormSubmitEvent(FormSubmitEvent formSubmitEvent)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("name", formSubmitEvent.getName());
    eventData.put("data", formSubmitEvent.getData());
    eventData.put("success", formSubmitEvent.isSuccess());
    eventData.put("session_id", sessionLengthData.getSessionId());
    eventData.put("event_name", "form_submit_event");

    // logEvent runs outside the try, so an exception there propagates out of this handler instead
    // of reaching Crashlytics.
    EventType formSubmit = EventType.FORM_SUBMIT;
    logEvent(formSubmit, eventData);

    try {
      String userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String appEvent = formSubmit.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
      }

      eventItem.putString("device_id", getAdId());
      eventItem.putString("name", formSubmitEvent.getName());
      eventItem.putString("data", formSubmitEvent.getData());
      eventItem.putBoolean("success", formSubmitEvent.isSuccess());
      eventItem.putString("session_id", sessionLengthData.getSessionId());
      eventItem.putString("event_name", "form_submit_event");

      firebaseAnalytics.logEvent(appEvent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }


  @Subscribe()
  public void onGenericAppEvent(GenericAppEvent genericAppEvent)
  {

    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "generic_app");
    try {

      eventData.put("class_name", genericAppEvent.getClassName());
      eventData.put("method_name", genericAppEvent.getMethodName());
      eventData.put("flow", genericAppEvent.getFlow());
      eventData.put("log", genericAppEvent.getLog());
      eventData.put("event", genericAppEvent.getEvent());
      eventData.put("reason", genericAppEvent.getReason());
      // value is in milliseconds, we need to convert it into unix timestamp
      eventData.put("timestamp", genericAppEvent.getTimestamp() / 1000);

      EventType appEvent = EventType.GENERIC_APP_EVENT;
      logEvent(appEvent, eventData);

      // The map's timestamp is in seconds (5000 ms gives 5), while the bundle carries no timestamp
      // at all; logEvent still adds client_timestamp to the map.
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();


      String logEventContent = appEvent.name();

      String userId = mSharedPreferences.getString("user_id", null);

      if (userId != null) {
        eventItem.putLong("user_id", Long.parseLong(userId));
      }

      eventItem.putString("class_name", genericAppEvent.getClassName());
      eventItem.putString("method_name", genericAppEvent.getMethodName());
      eventItem.putString("flow", genericAppEvent.getFlow());
      eventItem.putString("log", genericAppEvent.getLog());
      eventItem.putString("event", genericAppEvent.getEvent());
      eventItem.putString("reason", genericAppEvent.getReason());
      eventItem.putString("event_name", "generic_app");
      firebaseAnalytics.logEvent(logEventContent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }

  }

  /**
   * Handles three lifecycle types and ignores the rest. Resume starts a session and reports only
   * to Firebase, pause ends it and sends session length through logEvent, and start sends an
   * ACTIVITY_START map with APP_NAVIGATION routing.
   */
  @Subscribe
  public void onLifecycleEvent(LifecycleEvent event)
  {
    if (event.getType() == LifecycleEvent.Type.ACTIVITY_RESUME) {
      sessionLengthData.onSessionStart();
      // The session keeps the device's ad id, which may still be null at this point.
      sessionLengthData.setAdId(getAdId());

      try {
        String userId = mSharedPreferences.getString("user_id", null);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle eventItem = new Bundle();

        Long userIdLong = Long.parseLong("-1");

        String appEvent = LifecycleEvent.Type.ACTIVITY_RESUME.name();

        if (userId != null) {
          userIdLong = Long.parseLong(userId);
          eventItem.putLong("user_id", userIdLong);
        }
        eventItem.putString("device_id", getAdId());


        if (sessionLengthData.getSessionId() != null) {
          eventItem.putString("session_id", sessionLengthData.getSessionId());
        }

        eventItem.putString("event_name", appEvent);

        firebaseAnalytics.logEvent(appEvent, eventItem);
      } catch (Exception e) {

        FirebaseCrashlytics.getInstance().recordException(e);
      }

    } else if (event.getType() == LifecycleEvent.Type.ACTIVITY_PAUSE) {
      // The suffix is read once so that onSessionEnd, getEventData and clearSessionData all
      // address the same session entry.
      String sessionId = sessionLengthData.getSessionIdSuffix();
      long timestamp = System.currentTimeMillis() / 1000;
      String adId = getAdId();
      // This user id comes from the auth manager rather than preferences; null is passed on as no
      // user.
      final String userId = mAuthManager.getUserId();
      Long userIdLong = null;
      if (userId != null) {
        userIdLong = Long.parseLong(userId);
      }
      sessionLengthData.onSessionEnd(userIdLong, adId, timestamp, sessionId);

      final Map<String, Object> sessionEventData = sessionLengthData.getEventData(sessionId);
      // Must run before clearSessionData, which would drop the data this event reports.
      logEvent(EventType.SESSION_LENGTH, sessionEventData);

      sessionLengthData.clearSessionData(sessionId);

      try {
        String userId1 = mSharedPreferences.getString("user_id", null);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle eventItem = new Bundle();

        Long userIdLong1 = Long.parseLong("-1");

        String appEvent = LifecycleEvent.Type.ACTIVITY_PAUSE.name();

        if (userId1 != null) {
          userIdLong1 = Long.parseLong(userId1);
          eventItem.putLong("user_id", userIdLong1);
        }
        eventItem.putString("device_id", getAdId());


        if (sessionLengthData.getSessionId() != null) {
          eventItem.putString("session_id", sessionLengthData.getSessionId());
        }

        eventItem.putString("event_name", appEvent);

        firebaseAnalytics.logEvent(appEvent, eventItem);
      } catch (Exception e) {

        FirebaseCrashlytics.getInstance().recordException(e);
      }

    } else if (event.getType() == LifecycleEvent.Type.ACTIVITY_START) {
      Map<String, Object> eventData = new HashMap<>();
      eventData.put("app_channel", event.getAppChannel());
      if (sessionLengthData.getSessionId() != null) {
        eventData.put("session_id", sessionLengthData.getSessionId());
      }
      eventData.put("event_name", LifecycleEvent.Type.ACTIVITY_START.name());

      try {
        // device_id is added only before login, where logEvent needs it for PRE_AUTH; the catch
        // lets the event go on without it, and logEvent can still use the ad id.
        if (mSharedPreferences.getString("user_id", null) == null) {
          eventData.put("device_id", getAdId());
        }
      } catch (Exception e) {
        // ignored, the event is logged without the device id
      }

      // APP_NAVIGATION only affects routing here; the receiver sees event_name ACTIVITY_START.
      logEvent(EventType.APP_NAVIGATION, eventData);

      try {
        String userId = mSharedPreferences.getString("user_id", null);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle eventItem = new Bundle();

        Long userIdLong = Long.parseLong("-1");

        String appEvent = LifecycleEvent.Type.ACTIVITY_START.name();

        if (userId != null) {
          userIdLong = Long.parseLong(userId);
          eventItem.putLong("user_id", userIdLong);
        }
        eventItem.putString("device_id", getAdId());


        if (sessionLengthData.getSessionId() != null) {
          eventItem.putString("session_id", sessionLengthData.getSessionId());
        }

        eventItem.putString("event_name", appEvent);

        firebaseAnalytics.logEvent(appEvent, eventItem);
      } catch (Exception e) {

        FirebaseCrashlytics.getInstance().recordException(e);
      }

    }
  }

  /*
   * event fired when locale is changed
   */
  @Subscribe
  public void onLocaleChangeEvent(LocaleChangeEvent localeChangeEvent)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("old_locale", localeChangeEvent.getOldLocale());
    eventData.put("new_locale", localeChangeEvent.getNewLocale());
    eventData.put("event_name", "locale_change_event");


    if (mSharedPreferences.getString("user_id", null) == null) {
      eventData.put("device_id", getAdId());
    } else {
      eventData.put("device_id", getAdId());
    }

    // FORM_SUBMIT both picks routing in logEvent and names the Firebase event, so locale changes
    // appear under FORM_SUBMIT in Firebase and are told apart by event_name.
    EventType formSubmit = EventType.FORM_SUBMIT;
    logEvent(formSubmit, eventData);

    try {
      String userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String appEvent = formSubmit.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
      }

      eventItem.putString("device_id", getAdId());
      eventItem.putString("old_locale", localeChangeEvent.getOldLocale());
      eventItem.putString("new_locale", localeChangeEvent.getNewLocale());
      eventItem.putString("event_name", "locale_change_event");

      firebaseAnalytics.logEvent(appEvent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Subscribe
  public void onNotification(NotificationEvent notificationEvent)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "notification_event");
    // Status is always RECEIVED in this handler; the map holds the enum value, the bundle its
    // string.
    NotificationStatus notificationStatus = NotificationStatus.RECEIVED;
    eventData.put("notification_status", notificationStatus);
    eventData.put("notification_id", notificationEvent.getNotification().getId());
    eventData.put("notification_title", notificationEvent.getNotification().getTitle());
    eventData.put("notification_body", notificationEvent.getNotification().getBody());

    EventType appNotification = EventType.NOTIFICATION;
    logEvent(appNotification, eventData);

    try {
      String userId = mSharedPreferences.getString("user_id", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();

      Long userIdLong = Long.parseLong("-1");

      String appEvent = appNotification.name();

      if (userId != null) {
        userIdLong = Long.parseLong(userId);
        eventItem.putLong("user_id", userIdLong);
      }
      eventItem.putString("device_id", getAdId());
      eventItem.putString("event_name", "notification_event");
      eventItem.putString("notification_status", notificationStatus.toString());
      // The id must be numeric for the bundle; otherwise parseLong throws, the catch records it
      // and no Firebase event is sent, although the BI event already was.
      eventItem.putLong("notification_id", Long.parseLong(notificationEvent.getNotification().getId()));
      eventItem.putString("notification_title", notificationEvent.getNotification().getTitle());
      eventItem.putString("notification_body", notificationEvent.getNotification().getBody());
      firebaseAnalytics.logEvent(appEvent, eventItem);
    } catch (Exception e) {

      FirebaseCrashlytics.getInstance().recordException(e);
    }

  }

  @Subscribe()
  public void onUserExternalBiEvent(UserExternalBiEventUpdateEvent event)
  {
    UserExternalBiEventRecord userExternalBiEventRecord = event.getRecord();
    // Forwards the record only when its target is FIREBASE and its status is PENDING or SENT,
    // ignoring case; other records are left alone.
    if (userExternalBiEventRecord.getTarget().equalsIgnoreCase("FIREBASE") && (userExternalBiEventRecord.getStatus().equalsIgnoreCase("PENDING") || userExternalBiEventRecord.getStatus().equalsIgnoreCase("SENT"))) {
      userExternalBiEventActiveRecord.reportToFireBase(userExternalBiEventRecord);
    }
  }

  public void parseAppLink(String batchAppLink)
  {
    // Works at most once: after a ref is saved, fb_ref_updated blocks every later link. A link
    // without the marker leaves the flag unset, so later links are still examined.
    boolean fbRefUpdated = mSharedPreferences.getBoolean("fb_ref_updated", false);

    if (!fbRefUpdated) {
      final String appLink = batchAppLink.replace("brarilix://", "");
      if (appLink.contains("fb?uref=")) {
        final String fbRef = appLink.replace("fb?uref=", "");
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("fb_ref", fbRef);
        editor.putBoolean("fb_ref_updated", true);
        // apply writes in the background, but the same SharedPreferences instance returns the new
        // fb_ref at once, so the install event below carries it.
        editor.apply();
        // now that the facebook ref has been obtained, log the app install again
        // so that it carries the ref
        String WAM_REFERRER_PARAMS_GOOGLE_PLAY_ANDROID = mSharedPreferences.getString("referrer_key",
          "utm_source=client_unknown&utm_campaign=client_unknown");
        // Logs app_install again with the next install count, whether or not checkStartupEvents
        // has already logged one.
        logAppInstallEvent(WAM_REFERRER_PARAMS_GOOGLE_PLAY_ANDROID);
      }
    }
  }

  @Subscribe
  public void pullToRefreshEvent(PullToRefreshEvent pullToRefreshEvent)
  {
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("event_name", "pull_to_refresh");
    try {
      // isToggle true is reported as completed, false as started, in both the map and the bundle.
      if (pullToRefreshEvent.isToggle()) {
        eventData.put("pull_to_refresh_state", "completed");
      } else {
        eventData.put("pull_to_refresh_state", "started");
      }
      EventType pullToRefresh = EventType.PULL_TO_REFRESH;
      logEvent(pullToRefresh, eventData);

      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle eventItem = new Bundle();


      String pullToRefreshContent = pullToRefresh.name();

      String userId = mSharedPreferences.getString("user_id", null);

      if (userId != null) {
        eventItem.putLong("user_id", Long.parseLong(userId));
      }
      eventItem.putString("event_name", "pull_to_refresh");
      if (pullToRefreshEvent.isToggle()) {
        eventItem.putString("pull_to_refresh_state", "completed");
      } else {
        eventItem.putString("pull_to_refresh_state", "started");
      }
      firebaseAnalytics.logEvent(pullToRefreshContent, eventItem);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }

  }

  /**
   * Constant names double as Firebase event names; in logEvent only APP_INSTALL changes routing,
   * forcing PRE_AUTH.
   */
  public enum EventType
  {
    SESSION_LENGTH, APP_INSTALL, APP_METRICS, APP_NAVIGATION, APP_START,
    FORM_SUBMIT, FILE_UPLOAD, NOTIFICATION, PRE_LOGIN_FORM_SUBMIT, CHECK_BOX_TOGGLE,
    BUTTON_CLICK, APP_ERROR, PULL_TO_REFRESH, APP_EVENT, GENERIC_APP_EVENT
  }
}
