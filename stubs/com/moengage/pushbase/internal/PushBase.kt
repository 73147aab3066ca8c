// Stand-in for the MoEngage SDK's push-base module: per-instance controller and repository, the
// entry for a received push, the display-condition checks, the notification content, image
// download with a memory cache, click tracking, and the receivers of dismiss/clear intents.
package com.moengage.pushbase.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.model.RichPushTemplateState
import com.moengage.pushbase.internal.repository.LocalRepositoryImpl
import com.moengage.pushbase.internal.repository.PushBaseRepository
import com.moengage.pushbase.internal.richnotification.RichNotificationManager
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener
import pushbase.notification.PushPayloadTask
import java.net.URL

internal class PushBaseController(sdkInstance: SdkInstance) {
    var pushMessageListener: PushMessageListener = PushMessageListener()
    val notificationHandler by lazy { NotificationHandler(sdkInstance) }
}

internal object PushBaseInstanceProvider {
    private val controllers = mutableMapOf<String, PushBaseController>()
    private val repositories = mutableMapOf<String, PushBaseRepository>()

    fun getController(sdkInstance: SdkInstance): PushBaseController = synchronized(controllers) {
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { PushBaseController(sdkInstance) }
    }

    fun getRepository(context: Context, sdkInstance: SdkInstance): PushBaseRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
            PushBaseRepository(LocalRepositoryImpl(context.applicationContext, sdkInstance), sdkInstance)
        }
    }
}

internal class PushHelper {
    private val tag = "PushBase_PushHelper"

    /** The app's listeners for the notification-permission answer. */
    val permissionResultListeners: MutableSet<com.moengage.pushbase.listener.NotificationPermissionResultListener> =
        java.util.concurrent.CopyOnWriteArraySet()

    /** The SDK instance a push belongs to, by its app id (a _DEBUG suffix ignored). */
    fun getSdkInstanceForPayload(payload: Bundle): SdkInstance? {
        val appId = payload.getString("moe_app_id")?.removeSuffix("_DEBUG")
        return if (appId.isNullOrBlank()) SdkInstanceManager.defaultInstance else SdkInstanceManager.getInstance(appId)
    }

    fun handlePushPayload(context: Context, pushPayload: Map<String, String>) {
        val bundle = Bundle()
        pushPayload.forEach { (key, value) -> bundle.putString(key, value) }
        handlePushPayload(context, bundle)
    }

    fun handlePushPayload(context: Context, pushPayload: Bundle) {
        val instance = getSdkInstanceForPayload(pushPayload)
        if (instance == null) {
            Logger.print(LogLevel.WARN) { "$tag handlePushPayload() : no SDK instance for this push" }
            return
        }
        instance.taskHandler.submit(PushPayloadTask(instance, context.applicationContext, pushPayload))
    }

    /** Once notifications are allowed, the default channel must exist. */
    fun setUpNotificationChannels(context: Context) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        if (manager.getNotificationChannel("moe_default_channel") == null) {
            manager.createNotificationChannel(
                android.app.NotificationChannel(
                    "moe_default_channel", "General", android.app.NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    companion object {
        @JvmField
        var instance: PushHelper? = null

        fun getInstance(): PushHelper = instance ?: synchronized(PushHelper::class.java) {
            instance ?: PushHelper().also { instance = it }
        }
    }
}

internal class ConditionValidator(val sdkInstance: SdkInstance) {
    val tag = "PushBase_ConditionValidator"

    fun doesSdkStatePermitPushPosting(context: Context): Boolean =
        CoreInstanceProvider.getRepository(context, sdkInstance).isSdkEnabled() &&
            PushBaseInstanceProvider.getRepository(context, sdkInstance).isSdkEnabled()

    fun isNotificationPayloadValid(payload: NotificationPayload): Boolean =
        payload.campaignId.isNotBlank() && payload.text.title.isNotBlank() && payload.text.message.isNotBlank()

    fun doesPayloadExists(context: Context, payload: NotificationPayload): Boolean =
        !payload.pushData.getBoolean("moe_re_notify", false) &&
            PushBaseInstanceProvider.getRepository(context, sdkInstance).localRepository.hasCampaign(payload.campaignId)

    fun canShowRichNotification(context: Context, payload: NotificationPayload): Boolean =
        payload.controls.isRichPush && RichNotificationManager.richNotificationHandler != null

    fun shouldBuiltRichNotification(state: RichPushTemplateState): Boolean =
        state.isCollapsedStateRendered || state.isExpandedStateRendered
}

internal class NotificationContent(val title: String, val text: String, val summary: String)

internal class NotificationBuilder(val context: Context, val coreSdkInstance: SdkInstance, val pushPayload: NotificationPayload) {
    val notificationContent = NotificationContent(pushPayload.text.title, pushPayload.text.message, pushPayload.text.summary)

    /** Adds the campaign's image as the expanded picture. */
    fun build(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        val url = pushPayload.imageUrl ?: return builder
        val bitmap = ImageHelper(coreSdkInstance).downloadAndGetBitmap(url, CacheStrategy.MEMORY) ?: return builder
        val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        style.setBigContentTitle(notificationContent.title)
        style.setSummaryText(notificationContent.summary.ifBlank { notificationContent.text })
        builder.setStyle(style)
        return builder
    }
}

internal enum class CacheStrategy { NONE, MEMORY }

internal class MemoryCache(private val sdkInstance: SdkInstance) {
    fun get(key: String): Bitmap? = cache[key]

    fun put(key: String, bitmap: Bitmap) {
        cache[key] = bitmap
    }

    fun deleteCache(key: String) {
        cache.remove(key)
    }

    private companion object {
        val cache = java.util.concurrent.ConcurrentHashMap<String, Bitmap>()
    }
}

internal class ImageHelper(private val sdkInstance: SdkInstance) {
    fun downloadAndGetBitmap(url: String, cacheStrategy: CacheStrategy): Bitmap? {
        val cache = MemoryCache(sdkInstance)
        if (cacheStrategy == CacheStrategy.MEMORY) cache.get(url)?.let { return it }
        return try {
            val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            if (bitmap != null && cacheStrategy == CacheStrategy.MEMORY) cache.put(url, bitmap)
            bitmap
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) { "PushBase_ImageHelper downloadAndGetBitmap() : $url" }
            null
        }
    }
}

/** Tracks the click on a notification. */
internal class PushProcessor(val sdkInstance: SdkInstance) {
    fun logNotificationClick(context: Context, extras: Bundle) {
        val properties = Properties()
        properties.addAttribute("gcm_campaign_id", extras.getString("gcm_campaign_id", ""))
        extras.getString("moe_action_id")?.let { properties.addAttribute("gcm_action_id", it) }
        addStatsToProperties(extras, properties, sdkInstance)
        CoreInstanceProvider.getController(sdkInstance).trackEvent(context, "NOTIFICATION_CLICKED_MOE", properties)
    }
}

/** Tracks that the push arrived. */
internal fun trackNotificationReceived(context: Context, sdkInstance: SdkInstance, payload: Bundle) {
    val properties = Properties()
    properties.addAttribute("gcm_campaign_id", payload.getString("gcm_campaign_id", ""))
    addStatsToProperties(payload, properties, sdkInstance)
    properties.setIsNonInteractive()
    CoreInstanceProvider.getController(sdkInstance).trackEvent(context, "NOTIFICATION_RECEIVED_MOE", properties)
}

/** Copies the campaign's attribution (moe_cid_attr object) into the event attributes. */
internal fun addStatsToProperties(payload: Bundle, properties: Properties, sdkInstance: SdkInstance) {
    try {
        val attributes = payload.getString("moe_cid_attr") ?: return
        val json = org.json.JSONObject(attributes)
        for (key in json.keys()) properties.addAttribute(key, json.get(key))
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { "PushBase_Utils addStatsToProperties() : " }
    }
}

/** Cancels an auto-dismissed notification. */
class MoEPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "MOE_ACTION_NOTIFICATION_AUTO_DISMISS") return
        val campaignId = intent.getStringExtra("gcm_campaign_id") ?: return
        com.moengage.inapp.internal.cancelNotification(
            context, 17987, com.moengage.inapp.internal.getNotificationTagFromCampaignId(campaignId)
        )
    }
}

/** Tells the app that the user cleared a notification. */
class MoEPushWorker : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "ACTION_NOTIFICATION_CLEARED") return
        val extras = intent.extras ?: return
        val instance = PushHelper.getInstance().getSdkInstanceForPayload(extras) ?: return
        PushBaseInstanceProvider.getController(instance).notificationHandler.notifyNotificationCleared(context, extras)
    }
}
