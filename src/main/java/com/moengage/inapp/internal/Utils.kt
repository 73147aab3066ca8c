/*
 * Top-level helpers shared by push and in-app code: they convert Bundles and test in-app models to
 * JSON, build Intents and Jobs, post or cancel notifications, and submit in-app tracking events.
 * The tracking functions re-resolve the SdkInstance by app id through SdkInstanceManager and queue
 * a TRACK_EVENT Job on that instance's taskHandler, so events are recorded asynchronously. The
 * only shared mutable state is the PushHelper.instance singleton, which onPermissionGranted
 * initialises lazily. Several helpers catch Throwable and only log it, so their callers get no
 * signal when a step fails.
 */
package com.moengage.inapp.internal

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.testinapp.CurrentState
import com.moengage.inapp.internal.model.testinapp.TestInAppBatch
import com.moengage.inapp.internal.model.testinapp.TestInAppEvent
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.model.CampaignData
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.internal.PushBaseInstanceProvider
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.model.TemplateTrackingMeta
import com.moengage.pushbase.internal.repository.PushBaseRepository
import com.moengage.pushbase.model.AddOnFeatures
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.core.internal.utils.setToJsonArray
import org.json.JSONArray
import org.json.JSONObject
import app.events.TrackEventRunnable
import inapp.tasks.InAppSyncRunnable
import inapp.tasks.SessionTerminationRunnable
import pushbase.notification.CachedImageCleanupTask
import app.permission.task.PermissionStateUpdater

/**
 * applyDimension returns a float and toInt truncates it, e.g. 10 dp at density 2.75 gives 27.5,
 * which becomes 27.
 */
public fun dpToPx(context: Context, dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

/**
 * Any failure in the repository lookup or the insert is caught and logged, so the caller cannot
 * tell whether the notification reached the inbox.
 */
public fun addNotificationToInboxIfRequired(context: Context, sdkInstance: SdkInstance, payload: NotificationPayload) {
    try {
        // The payload asks to skip the inbox
        if (payload.controls.shouldIgnoreInbox) {
            sdkInstance.logger.log {
                "PushBase_8.1.0_Utils addNotificationToInboxIfRequired() : Will not add notification to inbox. Skip enabled."
            }
            return
        }
        // The repository is resolved for this SdkInstance, so the notification goes into that
        // instance's local store.
        val repository: PushBaseRepository = PushBaseInstanceProvider.getRepository(context, sdkInstance)
        repository.localRepository.addNotificationToInbox(payload)
    } catch (e: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, e) { "PushBase_8.1.0_Utils addNotificationToInboxIfRequired() : " }
    }
}

/**
 * Each non-null extra becomes a query parameter with its toString text, e.g. Int 5 becomes "5",
 * and null values are dropped. An exception partway through is only logged, so the builder can be
 * left holding only some of the parameters.
 */
public fun addPayloadToUri(uriBuilder: Uri.Builder, extras: Bundle) {
    try {
        if (extras.isEmpty) return
        for (key in extras.keySet()) {
            val value = extras.get(key)
            if (value != null) {
                uriBuilder.appendQueryParameter(key, value.toString())
            }
        }
    } catch (e: Throwable) {
        Logger.print(LogLevel.ERROR, e) { "PushBase_8.1.0_Utils addPayloadToUri() : " }
    }
}

/**
 * Events are serialized one by one through testInAppEventToJson and keep the order of the batch's
 * list. Campaign attributes are stored under moe_cid_attr.
 */
public fun testInAppBatchToJson(testInAppBatch: TestInAppBatch): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("campaignId", testInAppBatch.campaignId)
    jsonObject.put("moe_cid_attr", testInAppBatch.campaignAttributes)
    val events = JSONArray()
    for (event in testInAppBatch.events) {
        events.put(testInAppEventToJson(event))
    }
    jsonObject.put("events", events)
    return jsonObject
}

public fun convertBundleToJsonString(newBundle: Bundle): String {
    val jsonObject = JSONObject()
    for (key in newBundle.keySet()) {
        // Each key has its own try, so a value that JSONObject.put rejects (for example a NaN
        // double) is logged and skipped while the remaining keys are still written. A null value
        // leaves the key out, because put with null removes the mapping.
        try {
            jsonObject.put(key, newBundle.get(key))
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "PushBase_8.1.0_Utils convertBundleToJsonString() : " }
        }
    }
    return jsonObject.toString()
}

/**
 * The cleanup runs later on sdkInstance.taskHandler, not on the caller's thread. Only a failure to
 * submit is caught here. deleteAll defaults to false and is passed through unchanged.
 */
public fun deleteCachedImagesAsync(
    context: Context,
    sdkInstance: SdkInstance,
    payload: Bundle,
    deleteAll: Boolean = false
) {
    try {
        sdkInstance.taskHandler.submit(CachedImageCleanupTask(context, sdkInstance, payload, deleteAll))
    } catch (e: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, e) { "PushBase_8.1.0_Utils deleteCachedImagesAsync() : " }
    }
}

/**
 * Parses the moe_action string as a JSON object and returns its "actions" array. A missing key,
 * malformed JSON or an absent "actions" entry all give an empty array, so callers never receive
 * null.
 */
public fun getActionsFromBundle(bundle: Bundle): JSONArray {
    return try {
        val actions = bundle.getString("moe_action", null) ?: return JSONArray()
        JSONObject(actions).getJSONArray("actions")
    } catch (e: Throwable) {
        Logger.print(LogLevel.ERROR, e) { "PushBase_8.1.0_Utils getActionsFromBundle() : " }
        JSONArray()
    }
}

public fun buildAddOnFeatures(sdkInstance: SdkInstance): AddOnFeatures {
    // Only the multiple-notifications-in-drawer flag comes from the push config; every other
    // argument is a fixed constant.
    return AddOnFeatures("general", false, false, false, false, true, -1L, sdkInstance.initConfig.pushConfig.meta.isMultipleNotificationInDrawerEnabled, "", false)
}

public fun createDialogClickIntent(context: Context, payloadBundle: Bundle): Intent {
    // CLEAR_TASK combined with NEW_TASK clears any existing task before PushClickDialogTracker
    // starts. The whole payload is copied into the extras.
    return Intent(context, PushClickDialogTracker::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .putExtras(payloadBundle)
}

public fun getNotificationTag(bundle: Bundle): String =
    getNotificationTagFromCampaignId(bundle.getString("gcm_campaign_id", ""))

/**
 * Removes every character outside ASCII letters and digits, e.g. "abc_12-X" becomes "abc12X". Two
 * campaign ids that differ only in punctuation therefore map to the same tag.
 */
public fun getNotificationTagFromCampaignId(campaignId: String): String {
    val tag = campaignId.replace("[^A-Za-z0-9]".toRegex(), "")
    Logger.print {
        "PushBase_8.1.0_Utils getNotificationTagFromCampaignId() : Campaign Id: $campaignId, Notification Tag : $tag"
    }
    return tag
}

public fun createPushTrackerIntent(context: Context, payloadBundle: Bundle): Intent {
    // The current time in milliseconds is used as the action, so intents built in different
    // milliseconds compare unequal under Intent.filterEquals. Two intents built in the same
    // millisecond get the same action.
    return Intent(context, PushTracker::class.java)
        .setAction("${System.currentTimeMillis()}")
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtras(payloadBundle)
}

/**
 * Differs from the session-termination Job only in its tag, its boolean flag (false here, true
 * there) and the runnable it wraps.
 */
public fun createEventSyncJob(context: Context, sdkInstance: SdkInstance): Job = Job(
    "TEST_IN_APP_EVENT_SYNC_TASK",
    false,
    InAppSyncRunnable(sdkInstance, context)
)

public fun createSessionTerminationJob(
    context: Context,
    sdkInstance: SdkInstance,
    sessionTerminationMeta: SessionTerminationMeta
): Job = Job(
    "TEST_IN_APP_SESSION_TERMINATION_TASK",
    true,
    SessionTerminationRunnable(sdkInstance, context, sessionTerminationMeta)
)

/**
 * Below Android O this always returns true, so callers can post without checking. From O on, a
 * channel that has not been created gives false.
 */
public fun doesNotificationChannelExist(context: Context, channelId: String?): Boolean {
    // Channels only exist from Android O on
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return notificationManager.getNotificationChannel(channelId) != null
}

/**
 * Reads the same moe_re_notify key as isReNotifyPayload, but from raw extras instead of the
 * payload's pushData; both default to false.
 */
public fun isReNotify(extras: Bundle): Boolean {
    return extras.getBoolean("moe_re_notify", false)
}

public fun isReNotifyPayload(payload: NotificationPayload): Boolean {
    return payload.pushData.getBoolean("moe_re_notify", false)
}

public fun onPermissionGranted(context: Context, bundle: Bundle?) {
    try {
        Logger.print { "PushBase_8.1.0_PermissionHandler onPermissionGranted() : " }
        // The permission-state update runs asynchronously on the global executor, while channel
        // setup below runs on the calling thread.
        GlobalResources.executor.submit(PermissionStateUpdater(context, true, bundle))
        // Lazily creates the shared PushHelper instance
        val pushHelper = PushHelper.instance ?: synchronized(PushHelper::class.java) {
            // The second read inside the lock stops two threads that both saw null from each
            // creating a separate PushHelper.
            val instance = PushHelper.instance ?: PushHelper()
            PushHelper.instance = instance
            instance
        }
        pushHelper.setUpNotificationChannels(context)
    } catch (e: Throwable) {
        Logger.print(LogLevel.ERROR, e) { "PushBase_8.1.0_PermissionHandler onPermissionGranted() : " }
    }
}

/**
 * Every notification uses the fixed id 17987, so only the tag tells them apart, and posting again
 * with the same tag replaces the earlier notification. The tag is also used as the log prefix.
 */
public fun postNotification(context: Context, notification: Notification, tag: String) {
    Logger.print { "$tag postNotification(): Posting Notification With Tag: $tag" }
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(tag, 17987, notification)
}

/**
 * Cancellation matches on both tag and id, so to remove a notification posted by postNotification
 * pass 17987 together with its tag.
 */
public fun cancelNotification(context: Context, notificationId: Int, notificationTag: String) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(notificationTag, notificationId)
}

/**
 * Any null field is left out of the string, because JSONObject.put with a null value removes the
 * key.
 */
public fun templateTrackingToJson(meta: TemplateTrackingMeta): String {
    val jsonObject = JSONObject()
    jsonObject.put("templateName", meta.templateName)
    jsonObject.put("cardId", meta.cardId)
    jsonObject.put("widgetId", meta.widgetId)
    return jsonObject.toString()
}

public fun testInAppEventToJson(testInAppEvent: TestInAppEvent): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("name", testInAppEvent.name)
    val currentState: CurrentState = testInAppEvent.currentState
    val stateJson = JSONObject()
    stateJson.put("screenName", currentState.screenName)
    // The context set becomes a JSON array through setToJsonArray, nested under currentState
    // together with screenName.
    stateJson.put("context", setToJsonArray(currentState.context))
    jsonObject.put("currentState", stateJson)
    jsonObject.put("timestamp", testInAppEvent.timestamp)
    jsonObject.put("attributes", testInAppEvent.attributes)
    return jsonObject
}

public fun testInAppMetaToJson(meta: TestInAppMeta): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("campaignId", meta.campaignId)
    jsonObject.put("moe_cid_attr", meta.campaignAttributes)
    jsonObject.put("test_inapp_version", meta.testInAppVersion)
    jsonObject.put("session_start_time", meta.sessionStartTime)
    return jsonObject
}

/**
 * Adds a source attribute holding dismissReason to the campaign attributes. If no SdkInstance is
 * registered for the app id, the event is silently dropped.
 */
public fun trackInAppAutoDismiss(
    context: Context,
    sdkInstance: SdkInstance,
    inAppConfigMeta: InAppConfigMeta,
    dismissReason: String
) {
    val properties = Properties()
    addAttributesToProperties(properties, inAppConfigMeta.campaignId, inAppConfigMeta.campaignName, inAppConfigMeta.campaignContext)
    properties.addAttribute("source", dismissReason)
    // Only the auto-dismiss event is marked non-interactive; the clicked and dismissed events keep
    // the Properties default.
    properties.isInteractive = false
    val appId = sdkInstance.instanceMeta.appId
    val instance = SdkInstanceManager.getInstance(appId)
    if (instance != null) {
        instance.taskHandler.submit(
            Job("TRACK_EVENT", false, TrackEventRunnable(instance, context, "MOE_IN_APP_AUTO_DISMISS", properties))
        )
    }
}

public fun trackInAppClicked(context: Context, sdkInstance: SdkInstance, data: CampaignData, widgetId: Any?) {
    val properties = Properties()
    addAttributesToProperties(properties, data.campaignId, data.campaignName, data.campaignContext)
    // && binds tighter than ||, so widget_id is added only for a positive Int or a non-blank
    // String. For example 0, -1, "  ", null or a Long such as 5L are all skipped.
    if (widgetId is Int && widgetId > 0 || widgetId is String && widgetId.isNotBlank()) {
        properties.addAttribute("widget_id", widgetId)
    }
    val appId = sdkInstance.instanceMeta.appId
    // The instance is looked up again by app id instead of using sdkInstance directly, and a
    // missing instance means nothing is tracked.
    val instance = SdkInstanceManager.getInstance(appId)
    if (instance != null) {
        instance.taskHandler.submit(
            Job("TRACK_EVENT", false, TrackEventRunnable(instance, context, "MOE_IN_APP_CLICKED", properties))
        )
    }
}

/**
 * Same submission path as trackInAppClicked, but only the campaign attributes are added.
 */
public fun trackInAppDismissed(context: Context, sdkInstance: SdkInstance, data: CampaignData) {
    val properties = Properties()
    addAttributesToProperties(properties, data.campaignId, data.campaignName, data.campaignContext)
    val appId = sdkInstance.instanceMeta.appId
    val instance = SdkInstanceManager.getInstance(appId)
    if (instance != null) {
        instance.taskHandler.submit(
            Job("TRACK_EVENT", false, TrackEventRunnable(instance, context, "MOE_IN_APP_DISMISSED", properties))
        )
    }
}
