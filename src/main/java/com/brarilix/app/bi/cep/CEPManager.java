/*
 * Turns app bus events into calls on a CEP handler (events, user attributes, login/logout and
 * install/update notices), using the data adapter's map from event names to targets. Bus
 * subscribers pass work to a single-thread executor that calls onEvent. Until the handler is
 * initialised, onEvent caches the event name in a preference string set and checks permission
 * through a stored enabled/disabled flag, or else through a block-check request whose listener
 * writes that flag. Once the flag is enabled, pending names are fired again, and a
 * MoengageInitEvent posted on the main thread initialises the handler once and flushes the cached
 * set.
 */
package com.brarilix.app.bi.cep;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.MoengageInitEvent;
import com.brarilix.app.events.MoengageUserEvent;
import com.brarilix.app.events.UserIdLoadEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CEPManager {

    public EventBus eventBus;
    public String userId;
    public String adId;
    public ICEPDataAdapter cepDataAdapter;
    public List<String> enabledFormSubmitEvents;
    public Map<String, List<Target>> eventNameMap;
    public Executor executor;
    public ICEPHandler cepHandler;
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    public SharedPreferences mSharedPreferences;
    public CustomRequestHandler customRequestHandler;
    public AuthManager authManager;

    /**
     * Written in onMoengageInitEvent and read by onEvent on the executor thread, so it is volatile
     * for visibility across threads.
     */
    public volatile boolean handlerInitialised = false;

    private static final String MOENGAGE_ENABLED_FOR_USER = "moengage_enabled_for_user";
    private static final String EVENT_SET_KEY = "event_set_key";

    /**
     * A single listener serves the success and error callbacks of every block-check request.
     */
    private MoengageEnableListener moengageEnableListener = new MoengageEnableListener();

    public CEPManager(ICEPDataAdapter cepDataAdapter, ICEPHandler cepHandler, EventBus eventBus,
                      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
                      SharedPreferences mSharedPreferences, CustomRequestHandler customRequestHandler,
                      AuthManager authManager) {
        this.cepDataAdapter = cepDataAdapter;
        this.cepHandler = cepHandler;
        this.eventBus = eventBus;
        this.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
        this.mSharedPreferences = mSharedPreferences;
        this.customRequestHandler = customRequestHandler;
        this.authManager = authManager;
        init();
    }

    private void init() {
        try {
            // A single worker thread runs event handling one task at a time, in the order tasks
            // are submitted.
            executor = Executors.newSingleThreadExecutor();
            enabledFormSubmitEvents = new ArrayList<>();
            eventNameMap = new HashMap<>();
            eventBus.register(this);
            // The adapter fills both collections in place. If anything here throws, the exception
            // is recorded and the collections may be incomplete, so later lookups simply find no
            // match.
            cepDataAdapter.populateEventAndAttributeMap(enabledFormSubmitEvents, eventNameMap);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true only for the name OTP, in any letter case; onMoengageUserEvent uses it to skip
     * that event.
     */
    public boolean isNotFormSubmitEvent(String eventName) {
        return "OTP".equalsIgnoreCase(eventName);
    }

    @Subscribe
    public void onUserIdLoadEvent(UserIdLoadEvent event) {
        try {
            executor.execute(() -> {
                // The lookup key is the event class's simple name, so this fires only if the map
                // contains the key UserIdLoadEvent.
                String eventName = event.getClass().getSimpleName();
                if (eventNameMap.keySet().contains(eventName)) {
                    onEvent(eventName);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe
    public void onMoengageUserEvent(MoengageUserEvent event) {
        try {
            event.getFragmentName();
            executor.execute(() -> {
                // The adapter maps the fragment name to an event name; null means the fragment has
                // no mapped event.
                String eventName = cepDataAdapter.getEventForFragment(event.getFragmentName());
                if (eventName != null && enabledFormSubmitEvents.contains(eventName) && !isNotFormSubmitEvent(eventName)) {
                    onEvent(eventName);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe
    public void onMoengageInitEvent(MoengageInitEvent event) {
        // Setting the flag before the flush lets onEvent send the cached names instead of caching
        // them again.
        if(!handlerInitialised) {
            cepHandler.init();
            handlerInitialised = true;
            checkAndFirePendingEvents();
        }
    }

    /**
     * Synchronized with onEvent so a flush cannot interleave with other sends. The set is cleared
     * before firing, so a name that onEvent caches again goes into the empty set and is not lost.
     */
    private synchronized void checkAndFirePendingEvents() {
        Set<String> eventSet = getEventSet();
        if(!eventSet.isEmpty()) {
            clearEventSet();
            for (String eventName: eventSet) {
                onEvent(eventName);
            }
        }
    }

    /**
     * Returns true only for a stored enabled flag and false for disabled. Any other stored value
     * triggers a block-check request and returns false; the answer arrives later through
     * moengageEnableListener. After authentication the request uses a fixed 180-second timeout.
     * Before it, the configured timeout is used, falling back to 180000 ms when there is no
     * configuration record.
     */
    private boolean isAllowed() {
        if (isMoengageEnabled()) return true;
        if (isMoengageDisabled()) return false;
        if (authManager.isReady()) {
            CustomRequestHandler.UserRequest req = new CustomRequestHandler.UserRequest(180 * 1000);
            req.uri = "/check_block_user/" + getGoogleAdId();
            customRequestHandler.schedulePostRequest(req, moengageEnableListener, moengageEnableListener);
        } else {
            int volleyTimeOutInMs = 180 * 1000;
            if (clientConfigurationActiveRecord != null) {
                volleyTimeOutInMs = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
            }
            CustomRequestHandler.Request req = new CustomRequestHandler.Request(volleyTimeOutInMs);
            req.uri = "/check_block_user/" + getGoogleAdId();
            customRequestHandler.schedulePreAuthPostRequest(req, moengageEnableListener, moengageEnableListener);
        }
        return false;
    }

    private boolean isMoengageEnabled() {
        return "enabled".equals(mSharedPreferences.getString(MOENGAGE_ENABLED_FOR_USER, null));
    }

    private boolean isMoengageDisabled() {
        return "disabled".equals(mSharedPreferences.getString(MOENGAGE_ENABLED_FOR_USER, null));
    }

    private void setMoengageEnabledOrDisabled(String status) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(MOENGAGE_ENABLED_FOR_USER, status);
        // commit() writes synchronously, so the isMoengageEnabled call on the next line sees the
        // new value.
        editor.commit();
        // A response other than enabled or disabled is also stored, but isAllowed treats it as
        // unknown and sends the block check again on its next call.
        if("enabled".equals(status) || isMoengageEnabled()) {
            checkAndFirePendingEvents();
        }
    }

    private void initOnMainThread() {
        eventBus.postOnMainThread(new MoengageInitEvent());
    }

    private void onEventCached(String eventName) {
        addEvent(eventName);
    }

    /**
     * The name is cached whether or not the user is allowed. When allowed, initialisation is
     * requested first, and the cached name is flushed once the init event arrives.
     */
    public void initBeforeEvent(String eventName) {
        if(isAllowed()) {
            initHandler();
            onEventCached(eventName);
        } else {
            onEventCached(eventName);
        }
    }

    public void initHandler() {
        if (isAllowed()) {
            initOnMainThread();
        }
    }

    /**
     * Relies only on the stored flag, so when the flag is unknown this sends no block-check
     * request and does nothing.
     */
    public void initWithoutBlockCheck() {
        if(isMoengageEnabled()) {
            initHandler();
        }
    }

    /**
     * Before the handler is initialised, the name is cached rather than sent. Afterwards, one map
     * is cleared and refilled for each target of the event, so every target gets only the data the
     * adapter adds for it.
     */
    private synchronized void onEvent(String eventName) {
        if(!handlerInitialised) {
            initBeforeEvent(eventName);
            return;
        }
        if (eventNameMap.keySet().contains(eventName)) {
            Map<String, Object> dataMap = new HashMap<String, Object>();
            for (Target target : eventNameMap.get(eventName)) {
                dataMap.clear();
                cepDataAdapter.populateEventData(eventName, target, dataMap);
                // dispatch by the target's type
                switch (target.type) {
                    case EVENT:
                        cepHandler.sendEvent(target.name, dataMap);
                        break;
                    case DEF_ATTRIBUTE:
                        cepHandler.sendDefaultUserAttribute(dataMap);
                        break;
                    case ATTRIBUTE:
                        cepHandler.sendUserAttribute(dataMap);
                        break;
                    case LOGIN:
                        cepHandler.onUserLogin(dataMap);
                        // Records through the adapter that a login has been sent; install/update
                        // does the same with its own key.
                        cepDataAdapter.setSentKey(ICEPDataAdapter.LOGIN_SENT_KEY);
                        break;
                    case LOGOUT:
                        cepHandler.onUserLogout(dataMap);
                        break;
                    case APP_INSTALL_UPDATE:
                        cepHandler.notifyAppInstallOrUpdate(dataMap);
                        cepDataAdapter.setSentKey(ICEPDataAdapter.APP_INSTALL_UPDATE_SENT_KEY);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Copies the stored set because the instance returned by getStringSet must not be modified.
     */
    private Set<String> getEventSet() {
        return new HashSet<>(mSharedPreferences.getStringSet(EVENT_SET_KEY, new HashSet<String>()));
    }

    private void clearEventSet() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putStringSet(EVENT_SET_KEY, new HashSet<>());
        editor.commit();
    }

    /**
     * Reads, copies, adds and writes back. Since the store is a set, a name cached twice before
     * the flush fires only once.
     */
    private void addEvent(String eventName) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Set<String> eventSet = getEventSet();
        eventSet.add(eventName);
        editor.putStringSet(EVENT_SET_KEY, eventSet);
        editor.commit();

    }

    /**
     * Cached after the first lookup; a null result is looked up again on the next call.
     */
    private String getGoogleAdId() {
        if(adId == null) {
            adId = authManager.getGoogleAdId();
        }
        return adId;
    }

    private String getUserId() {
        if(userId == null) {
            userId = authManager.getUserId();
        }
        return userId;
    }

    public class MoengageEnableListener implements Response.Listener<String>, Response.ErrorListener {
        @Override
        public void onResponse(String response) {
            // A null or empty body is ignored. Because the error callback does nothing, the flag
            // stays unknown and the next isAllowed call retries the request.
            if(response != null && !response.isEmpty()) {
                setMoengageEnabledOrDisabled(response);
            }
        }
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
}
