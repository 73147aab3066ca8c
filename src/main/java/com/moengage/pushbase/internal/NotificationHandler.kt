/*
 * Receives push payloads, decides whether they may be shown, and posts them as Android
 * notifications, including rich-template and image variants. handleNotification runs under a lock
 * and drives the whole path: it parses the Bundle, filters it through ConditionValidator and the
 * client PushMessageListener, and stores campaign ids. It then builds the base notification with
 * buildNotification, posts it, and may rebuild it through buildTemplate or NotificationBuilder and
 * re-post it under the same tag. Re-notifications of an already shown payload skip the callbacks,
 * time stamping and impression tracking of the first build. Clicks and dismissals come back
 * through onNotificationClick and notifyNotificationCleared.
 */
package com.moengage.pushbase.internal

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.addNotificationToInboxIfRequired
import com.moengage.inapp.internal.cancelNotification
import com.moengage.inapp.internal.createDialogClickIntent
import com.moengage.inapp.internal.createPushTrackerIntent
import com.moengage.inapp.internal.doesNotificationChannelExist
import com.moengage.inapp.internal.getNotificationTagFromCampaignId
import com.moengage.inapp.internal.isReNotify
import com.moengage.inapp.internal.isReNotifyPayload
import com.moengage.inapp.internal.postNotification
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.internal.action.RedirectionHandler
import com.moengage.pushbase.internal.model.NotificationMetaData
import com.moengage.pushbase.internal.model.RichPushTemplateState
import com.moengage.pushbase.internal.permission.PermissionHandler
import com.moengage.pushbase.internal.repository.Parser
import com.moengage.pushbase.internal.richnotification.RichNotificationHandler
import com.moengage.pushbase.internal.richnotification.RichNotificationManager
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener
import org.json.JSONArray
import org.json.JSONObject
import pushbase.notification.NotificationDrawableTask
import pushbase.notification.ServerSyncTask
import app.events.TrackEventRunnable

internal class NotificationHandler(val sdkInstance: SdkInstance) {

    /**
     * Monitor for handleNotification, so payloads given to the same handler are processed one at a
     * time and the stored campaign ids are read and written in order.
     */
    val lock = Any()

    val tag = "PushBase_8.1.0_NotificationHandler"

    /**
     * Holds the checks on SDK state, payload validity, duplicates and rich-template support; its
     * tag and sdkInstance are also reused in handleShowMultipleNotification's logs and repository
     * lookup.
     */
    val conditionValidator = ConditionValidator(sdkInstance)

    /**
     * Read once at construction and read again in handleNotification before the client callbacks
     * run, so a listener set later on the controller is still used; buildNotification and
     * postNotificationProcessing read this field.
     */
    var pushMessageListener: PushMessageListener =
        PushBaseInstanceProvider.getController(sdkInstance).pushMessageListener

    /**
     * Checks for the necessary conditions and display the push notification.
     */
    fun handleNotification(context: Context, payload: Bundle) {
        synchronized(lock) {
            // Set only once parsing succeeds, so the finally block clears the memory cache only
            // for a payload whose large icon URL is known.
            var cacheTag: String? = null
            try {
                sdkInstance.logger.log {
                    "$tag handleNotification() : Will process notification payload."
                }

                val pushHelper = MoEPushHelper.getInstance()
                if (!pushHelper.isFromMoEngagePlatform(payload)) {
                    // Each rejection below is raised as IllegalStateException so that it leaves
                    // the try at once; the catch at the end only logs it, and the caller sees no
                    // exception.
                    throw IllegalStateException("Not a MoEngage payload, will not process.")
                }

                if (!conditionValidator.doesSdkStatePermitPushPosting(context)) {
                    throw IllegalStateException("Cannot show notification in current SDK state.")
                }

                val pushPayloadParser = Parser(sdkInstance)
                val pushPayload = pushPayloadParser.parse(payload)
                cacheTag = pushPayload.controls.largeIconUrl

                // Submitted before the silent, validity and duplicate checks, so this background
                // task runs for every parsed payload, including ones that are dropped afterwards.
                sdkInstance.taskHandler.submitInBackground(
                    ServerSyncTask(
                        this, context,
                        pushPayload
                    )
                )

                if ("gcm_silentNotification" == pushPayload.payloadType) {
                    // Silent pushes are passed to PermissionHandler and never reach the drawer;
                    // the throw ends processing.
                    PermissionHandler(sdkInstance).handleSilentCampaign(context, true)
                    throw IllegalStateException("Cannot show campaign, silent push")
                }

                if (!conditionValidator.isNotificationPayloadValid(pushPayload)) {
                    throw IllegalStateException(
                        "Cannot show notification, either payload is invalid or not " +
                            "enough meta data to show campaign."
                    )
                }

                // Duplicate check runs after validation, so a payload already known to the
                // repository is dropped before any client callback fires.
                if (conditionValidator.doesPayloadExists(context, pushPayload)) {
                    throw IllegalStateException("Campaign already shown, cannot show campaign again.")
                }

                if (!isValidSdkConfigurationForPayload(payload)) {
                    throw IllegalStateException("Campaign not suitable for currently set environment.")
                }

                // Refreshed here so that the received, required and customize callbacks all go to
                // the listener currently set on the controller.
                pushMessageListener = PushBaseInstanceProvider.getController(sdkInstance)
                    .pushMessageListener

                sdkInstance.logger.log {
                    "$tag notifyNotificationReceived() : Notifying notification received if required."
                }
                // The received callback is sent only for the first delivery and runs on the main
                // thread, so it may run after the steps below have begun.
                if (!isReNotify(pushPayload.pushData)) {
                    CoreUtils.runOnMainThread {
                        pushMessageListener.onNotificationReceived(context, pushPayload.pushData)
                    }
                }
                // The client can veto the notification here; this check runs for re-notifications
                // too.
                if (!pushMessageListener.isNotificationRequired(context, payload)) {
                    throw IllegalStateException("Notification not required by the client, will not show.")
                }

                val isReNotification = isReNotify(payload)
                sdkInstance.logger.log {
                    "$tag handleNotification() : isReNotification: $isReNotification"
                }

                if (!isReNotification) {
                    // Only the first delivery is stamped, so a re-notification keeps its original
                    // received time.
                    payload.putLong("MOE_MSG_RECEIVED_TIME", System.currentTimeMillis())
                }

                // Delivery-only campaigns go to the inbox without a drawer entry; the return still
                // runs the finally block, and a re-notification of such a campaign falls through
                // to normal posting.
                if (pushPayload.controls.isDeliveryOnlyCampaign && !isReNotification) {
                    sdkInstance.logger.log {
                        "$tag handleNotification() : Campaign should only be saved in inbox, will save and return."
                    }
                    processInboxOnlyCampaign(context, pushPayload)
                    return
                }

                // Must run before storeCampaignId, because it compares the incoming campaign id
                // with the one stored by the previous notification.
                handleShowMultipleNotification(context, pushPayload)
                val campaignId = pushPayload.campaignId
                val notificationTag =
                    getNotificationTagFromCampaignId(campaignId)
                storeCampaignId(context, pushPayload, false)
                val contentIntent = getNotificationIntent(context, pushPayload)
                val builder = NotificationBuilder(context, sdkInstance, pushPayload)
                val notificationBuilder = buildNotification(
                    context, pushPayload,
                    builder,
                    contentIntent
                )
                val notification = notificationBuilder.build()
                pushMessageListener.customizeNotification(notification, context, payload)

                // The plain notification is posted first unless this is a rich re-notification; in
                // that case only a rebuilt template or image version may be re-posted below.
                if (!pushPayload.controls.isRichPush || !isReNotification) {
                    postNotification(context, notification, notificationTag)
                }
                // Inbox saving, received tracking and the post-received callback happen after the
                // first posting and are skipped for re-notifications.
                postNotificationProcessing(context, pushPayload)

                var postRichNotification = false
                if (conditionValidator.canShowRichNotification(context, pushPayload)
                ) {
                    val templateState = buildTemplate(
                        context, pushPayload,
                        notificationBuilder, contentIntent
                    )
                    sdkInstance.logger.log {
                        "$tag handleNotification() : Template State: $templateState"
                    }

                    // check if the template is built or not
                    postRichNotification = conditionValidator.shouldBuiltRichNotification(
                        templateState
                    )
                    // For a re-notification whose template did not render a backup, nothing more
                    // is posted, since the first posting was also skipped above.
                    if (isReNotification && !templateState.isBackupRendered) {
                        sdkInstance.logger.log {
                            "$tag handleNotification() : Re-Rendering backup not required"
                        }
                        return
                    }
                }
                // render backup notification for normal and build failures
                if (!postRichNotification && !pushPayload.imageUrl.isNullOrBlank()) {
                    sdkInstance.logger.log {
                        "$tag handleNotification() : Build image notification."
                    }
                    builder.build(notificationBuilder)
                    postRichNotification = true
                }

                if (postRichNotification) {
                    // The second post reuses the same tag, so it replaces the first notification;
                    // only-alert-once keeps this update from sounding or vibrating again.
                    notificationBuilder.setOnlyAlertOnce(true)
                    postNotification(context, notificationBuilder.build(), notificationTag)

                } else {
                    sdkInstance.logger.log {
                        "$tag handleNotification() : re-posting not required."
                    }
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, t) {
                    "$tag handleNotification() : "
                }
            } finally {
                // Clears the memory-cached large icon keyed by its URL; buildNotification caches
                // it in memory only for rich pushes, and the cache must outlive the template build
                // above.
                if (null != cacheTag) {
                    MemoryCache(sdkInstance).deleteCache(cacheTag)
                }
            }
        }
    }

    /**
     * Checks whether the payload's app id matches the current build environment.
     */
    private fun isValidSdkConfigurationForPayload(data: Bundle): Boolean {
        // The payload's app id suffix must match the build type. For example, "abc_DEBUG" passes
        // only in a debug build config, "abc" passes only in a non-debug one, and a missing or
        // blank id always fails.
        var isSdkConfigurationValid = false

        val appId = data.getString("moe_app_id", null)
        val isBuildConfigRequestForDebugBuild = sdkInstance.instanceMeta.isBuildConfigDebugBuild
        if (!appId.isNullOrBlank() && (appId.endsWith("_DEBUG") && isBuildConfigRequestForDebugBuild || !appId.endsWith(
                "_DEBUG"
            ) && !isBuildConfigRequestForDebugBuild)
        ) {
            isSdkConfigurationValid = true
        }
        return isSdkConfigurationValid
    }

    /**
     * This method dismisses the previous notification if need.
     */
    fun handleShowMultipleNotification(
        context: Context,
        pushPayload: NotificationPayload
    ) {
        // When multiple notifications are allowed, nothing is dismissed and each campaign keeps
        // its own drawer entry.
        if (pushPayload.controls.showShouldMultiple) {
            return
        }

        sdkInstance.logger.log {
            "${conditionValidator.tag} shouldDismissPreviousCampaign() : Checking if previous campaign " +
                "should be dismissed for ${pushPayload.campaignId}"
        }
        // A missing stored id becomes an empty string, so the first campaign ever received always
        // counts as new.
        val currentPushPayloadId = PushBaseInstanceProvider.getRepository(context, conditionValidator.sdkInstance).getCampaignId() ?: ""

        // Only a different campaign triggers removal; the same campaign id updates its own
        // notification in place under the same tag.
        val isNewPayload = currentPushPayloadId != pushPayload.campaignId

        sdkInstance.logger.log {
            "${conditionValidator.tag} shouldDismissPreviousCampaign() : shouldDismiss:  $isNewPayload"
        }
        if (isNewPayload) {
            sdkInstance.logger.log { "$tag handleShowMultipleNotification() : showMultipleNotification is disabled, cancelling notification update." }
            sdkInstance.logger.log { "$tag removeExistingNotificationFromDrawerIfAny() : " }
            val pushRepository = PushBaseInstanceProvider.getRepository(context, sdkInstance)
            val existingNotificationId = pushRepository.getCampaignId() ?: ""
            val previousNotificationTag =
                getNotificationTagFromCampaignId(existingNotificationId)
            sdkInstance.logger.log {
                "$tag getLastShownNotificationTag() : $previousNotificationTag"
            }
            // A blank tag means there is no earlier notification to cancel, so template cleanup is
            // skipped as well.
            if (previousNotificationTag.isBlank()) {
                return
            }
            // Cancels by the fixed notification id plus the previous campaign's tag, the same pair
            // postNotification uses, so only the earlier campaign's entry is removed.
            cancelNotification(
                context,
                17987,
                previousNotificationTag
            )

            val previousCampaignId = pushRepository.getCampaignId()
            if (null != previousCampaignId) {
                // The stored payload is needed to delete the previous campaign's rich template
                // files; if it was never saved, only the drawer entry is removed.
                val previousPayload = pushRepository.localRepository.getCampaignPayload(previousCampaignId)
                if (null != previousPayload) {
                    RichNotificationManager.deleteTemplateFromStorage(
                        context,
                        previousPayload.pushData,
                        sdkInstance
                    )
                }
            }
        }
    }

    /**
     * This method handles the campaign when it needs to be only saved to inbox.
     *
     * @param context application context
     * @param pushPayload push campaign payload
     */
    private fun processInboxOnlyCampaign(context: Context, pushPayload: NotificationPayload) {
        sdkInstance.logger.log {
            "$tag processInboxOnlyCampaign() : Campaign need not be shown in notification drawer." + " Will be saved in inbox."
        }
        // Tracked as received even though nothing is drawn; storeCampaignId is called with true so
        // that the last-shown id is left unchanged.
        trackNotificationReceived(context, sdkInstance, pushPayload.pushData)
        addNotificationToInboxIfRequired(context, sdkInstance, pushPayload)
        storeCampaignId(context, pushPayload, true)
    }

    /**
     * This is the entry point of notification building.
     *
     * @param context application context
     * @param pushPayload Data required to process the push notification
     * @param builder de-coupled builder for the notification
     * @param actionIntent intent for the notification primary action, that is open on click
     * of the notification
     *
     * @return core notification builder
     */
    fun buildNotification(
        context: Context,
        pushPayload: NotificationPayload,
        builder: NotificationBuilder,
        actionIntent: Intent
    ): NotificationCompat.Builder {
        sdkInstance.logger.log { "$tag buildNotification() : " }
        // A re-notification rebuilds an existing payload, so the create callback and the
        // posted-time stamp below happen only on the first build.
        val isReNotification = isReNotifyPayload(pushPayload)
        if (!isReNotification) {
            pushMessageListener.onCreateNotification(context, pushPayload)
        }

        val notificationBuilder: NotificationCompat.Builder
        // An unknown channel id is replaced in the payload itself with the default channel, so
        // later builds of this payload use the fallback too.
        if (!doesNotificationChannelExist(
                builder.context,
                builder.pushPayload.channelId
            )
        ) {
            builder.pushPayload.channelId = "moe_default_channel"
        }
        notificationBuilder =
            NotificationCompat.Builder(builder.context, builder.pushPayload.channelId)
        notificationBuilder.setContentTitle(builder.notificationContent.title)
        notificationBuilder.setContentText(builder.notificationContent.text)
        if (!builder.notificationContent.summary.isBlank()) {
            notificationBuilder.setSubText(builder.notificationContent.summary)
        }
        val initConfig = builder.coreSdkInstance.initConfig.pushConfig.meta

        // Set the small icon that is displayed in the status bar
        val smallIcon = initConfig.smallIcon
        // The value -1 marks an unset icon resource; the same sentinel is used for the large icon
        // and color below.
        if (smallIcon != -1) {
            notificationBuilder.setSmallIcon(smallIcon)
        }

        // Set the large icon if resource exists
        if (initConfig.isLargeIconDisplayEnabled) {
            // Large icon failures are caught here, so a bad URL or resource still leaves a
            // notification without a large icon.
            try {
                var largeIcon: Bitmap? = null
                if (!builder.pushPayload.controls.largeIconUrl.isBlank()) {
                    var cacheStrategy = CacheStrategy.NONE
                    if (builder.pushPayload.controls.isRichPush) {
                        // Rich pushes keep the downloaded bitmap in memory for the later template
                        // build; handleNotification deletes that entry in its finally block.
                        cacheStrategy = CacheStrategy.MEMORY
                    }
                    largeIcon = ImageHelper(builder.coreSdkInstance).downloadAndGetBitmap(
                        builder.pushPayload.controls.largeIconUrl,
                        cacheStrategy
                    )
                }
                // The configured resource is used only when no URL was given or the download
                // returned null.
                if (null == largeIcon && initConfig.largeIcon != -1) {
                    largeIcon = BitmapFactory.decodeResource(
                        builder.context.resources,
                        initConfig.largeIcon
                    )
                }
                if (null != largeIcon) {
                    notificationBuilder.setLargeIcon(largeIcon)
                }
            } catch (throwable: Throwable) {
                builder.coreSdkInstance.logger.log(LogLevel.ERROR, throwable) {
                    "$tag setNotificationLargeIcon() : "
                }
            }
        }

        // Color of the notification icon in the drawer.
        val color = initConfig.notificationColor
        if (color != -1) {
            notificationBuilder.setColor(builder.context.resources.getColor(color))
        }
        // Big-text style repeats the title, text and optional summary so the expanded view shows
        // the full text.
        val notificationStyle = NotificationCompat.BigTextStyle()
        notificationStyle.setBigContentTitle(builder.notificationContent.title)
        notificationStyle.bigText(builder.notificationContent.text)
        if (!builder.notificationContent.summary.isBlank()) {
            notificationStyle.setSummaryText(builder.notificationContent.summary)
        }
        notificationBuilder.setStyle(notificationStyle)
        if (builder.pushPayload.actionButtons.isNotEmpty()) {
            // One try wraps the whole loop, so an exception on any button stops the remaining
            // buttons from being added while the ones already added stay.
            try {
                builder.coreSdkInstance.logger.log { "$tag addActionButtonToNotification() : " }
                for (actionButtonConfig in builder.pushPayload.actionButtons) {
                    val action = actionButtonConfig.action
                    if (null != action) {
                        val notificationActionIntent: Intent
                        // A "remindLater" action opens the dialog click intent; every other action
                        // goes through the push tracker intent.
                        if ("remindLater" == action.getString("name")) {
                            notificationActionIntent = createDialogClickIntent(
                                builder.context,
                                builder.pushPayload.pushData
                            )
                        } else {
                            notificationActionIntent = createPushTrackerIntent(
                                builder.context,
                                builder.pushPayload.pushData
                            )
                        }
                        notificationActionIntent.putExtra(
                            "moe_action_id",
                            actionButtonConfig.actionId
                        )
                        // The single action is wrapped as {"actions": [action]} and passed as a
                        // string extra, next to its action id.
                        val jsonArray = JSONArray()
                        jsonArray.put(action)
                        val actionObject = JSONObject()
                        actionObject.put("actions", jsonArray)
                        notificationActionIntent.putExtra(
                            "moe_action",
                            actionObject.toString()
                        )
                        // A fresh request code for each button keeps the PendingIntents from
                        // replacing one another, since intents that differ only in extras count as
                        // equal.
                        val pendingActionIntent = CoreUtils.getPendingIntent(
                            builder.context,
                            CoreUtils.getUniqueRequestCode(),
                            notificationActionIntent
                        )
                        val notificationAction = NotificationCompat.Action(
                            0, actionButtonConfig.title, pendingActionIntent
                        )
                        notificationBuilder.addAction(notificationAction)
                    }
                }
            } catch (t: Throwable) {
                builder.coreSdkInstance.logger.log(LogLevel.ERROR, t) {
                    "$tag addActionButtonToNotification() : "
                }
            }
        }
        val timeout = builder.pushPayload.controls.autoDismissTimeInSeconds
        // -1 means no auto-dismiss. Both branches treat the value as an absolute time in epoch
        // seconds: for example 1_700_000_000 becomes 1_700_000_000_000 ms, set as an RTC alarm
        // before Android O or turned into a delay from now on newer versions.
        if (timeout != -1L) {
            builder.coreSdkInstance.logger.log { "$tag addAutoDismissIfAny() : " }
            val dismissTime = timeout * 1000
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val dismissIntent = Intent(builder.context, MoEPushReceiver::class.java)
                dismissIntent.putExtra("gcm_campaign_id", builder.pushPayload.campaignId)
                dismissIntent.action = "MOE_ACTION_NOTIFICATION_AUTO_DISMISS"
                val pendingIntent = CoreUtils.getReceiverPendingIntent(
                    builder.context, CoreUtils.getUniqueRequestCode(), dismissIntent
                )
                val manager = builder.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                manager.set(AlarmManager.RTC, dismissTime, pendingIntent)
            } else {
                notificationBuilder.setTimeoutAfter(dismissTime - System.currentTimeMillis())
            }
        }
        // Dismissing the notification sends the full push data to MoEPushWorker with the cleared
        // action.
        val clearIntent = Intent(builder.context, MoEPushWorker::class.java)
        clearIntent.putExtras(builder.pushPayload.pushData)
        clearIntent.action = "ACTION_NOTIFICATION_CLEARED"
        val deleteIntent = CoreUtils.getBroadcastPendingIntent(
            builder.context, CoreUtils.getUniqueRequestCode() or 501,
            clearIntent
        )
        notificationBuilder.setDeleteIntent(deleteIntent)
        notificationBuilder.setContentIntent(
            CoreUtils.getPendingIntent(
                builder.context,
                CoreUtils.getUniqueRequestCode(),
                actionIntent
            )
        )
        // The posted time is stored in the push data on first build only, so setWhen keeps the
        // original timestamp when a re-notification rebuilds it.
        if (!isReNotification) {
            pushPayload.pushData.putLong(
                "moe_notification_posted_time",
                System.currentTimeMillis()
            )
        }
        val postedTime =
            pushPayload.pushData.getLong("moe_notification_posted_time")
        notificationBuilder.setWhen(postedTime)
        // A re-notification updates quietly, while the first build alerts normally.
        notificationBuilder.setOnlyAlertOnce(isReNotification)
        return notificationBuilder
    }

    /**
     * Returns the notification intent, relevant information from the payload is passed into the intent
     * @param context application context
     * @param pushPayload campaign data payload
     */
    fun getNotificationIntent(context: Context, pushPayload: NotificationPayload): Intent {
        sdkInstance.logger.log {
            "$tag getNotificationIntent() : Fetching notification intent."
        }
        val intent = Intent(context, PushTracker::class.java)
        // A time-based action makes each intent distinct in intent matching, so PendingIntents for
        // different notifications do not collapse into one.
        intent.action = "" + System.currentTimeMillis()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(pushPayload.pushData)
        return intent
    }

    /**
     * Asks the registered rich notification handler to build a template into the given builder and
     * returns its state; with no handler registered, a default RichPushTemplateState is returned.
     * If the template was built it may also mark the notification ongoing and record an
     * impression.
     */
    fun buildTemplate(
        context: Context,
        pushPayload: NotificationPayload,
        builder: NotificationCompat.Builder,
        intent: Intent
    ): RichPushTemplateState {
        sdkInstance.logger.log {
            "$tag buildTemplate() : Will try to build rich notification."
        }

        val meta = NotificationMetaData(pushPayload, builder, intent)
        val handler: RichNotificationHandler? = RichNotificationManager.richNotificationHandler
        val templateState = handler?.buildTemplate(context, meta, sdkInstance)

        val state = templateState ?: RichPushTemplateState()
        sdkInstance.logger.log { "$tag buildTemplate() : Template State: $state" }

        // Persistence needs a persistent payload and a built template, and also needs template
        // support for persistence on Android 12 and above; older versions accept any built
        // template.
        val makePersistent = pushPayload.controls.isPersistent && conditionValidator.shouldBuiltRichNotification(state) && (state.supportsPersistence || Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        sdkInstance.logger.log { "${conditionValidator.tag} shouldMakeNotificationPersistent() : $makePersistent" }
        if (makePersistent) builder.setOngoing(true)

        // track push impression for a built template, not for a re-notification
        if (conditionValidator.shouldBuiltRichNotification(state) && !isReNotifyPayload(pushPayload)) {
            val properties = Properties()
            properties.addAttribute("gcm_campaign_id", pushPayload.campaignId)
            addStatsToProperties(pushPayload.pushData, properties, sdkInstance)
            properties.shouldBatchEvent = false
            val eventName = "MOE_NOTIFICATION_SHOWN"
            val tracker = CoreInstanceProvider.getControllerForInstance(sdkInstance).dataHandler
            if (!tracker.sdkInstance.remoteConfig.dataTrackingConfig.whitelistedEvents.contains(eventName)) {
                tracker.sdkInstance.logger.log {
                    "TrackingHandler trackWhitelistedEventIfRequired() : $eventName is not a whitelisted event."
                }
            } else {
                // The event is submitted to the default SDK instance rather than this handler's
                // sdkInstance, and is dropped if no default instance exists.
                val defaultInstance = SdkInstanceManager.defaultInstance
                if (defaultInstance != null) {
                    defaultInstance.taskHandler.submit(
                        Job(
                            "TRACK_EVENT",
                            false,
                            TrackEventRunnable(defaultInstance, context, eventName, properties)
                        )
                    )
                }
            }
        }
        return state
    }

    /**
     * The campaign id is saved only on first delivery, which the duplicate check and the next
     * handleShowMultipleNotification rely on; the last-shown id is updated for every drawn
     * notification but not for inbox-only campaigns.
     */
    fun storeCampaignId(context: Context, pushPayload: NotificationPayload, isInboxOnlyCampaign: Boolean) {
        sdkInstance.logger.log {
            "$tag storeCampaignId() : Storing campaign id: ${pushPayload.campaignId}"
        }
        // store the notification Id
        val repository = PushBaseInstanceProvider.getRepository(context, sdkInstance)
        if (!isReNotifyPayload(pushPayload)) {
            repository.localRepository.storeCampaignId(pushPayload.campaignId)
        }
        if (!isInboxOnlyCampaign
        ) {
            repository.localRepository.storeLastShownCampaignId(pushPayload.campaignId)
        }
    }

    fun postNotificationProcessing(
        context: Context,
        pushPayload: NotificationPayload
    ) {
        sdkInstance.logger.log {
            "$tag postNotificationProcessing() : "
        }

        // first build of this notification: add to inbox if required and trigger callbacks.
        if (!isReNotifyPayload(pushPayload)) {
            sdkInstance.logger.log {
                "$tag postNotificationProcessing() : Will add campaign to inbox if needed"
            }
            val notificationDrawableTask = NotificationDrawableTask(
                context, this, pushPayload
            )
            // The inbox task runs in the background, while received tracking and the callback
            // below run before it has necessarily finished.
            sdkInstance.taskHandler.submitInBackground(notificationDrawableTask)

            trackNotificationReceived(context, sdkInstance, pushPayload.pushData)

            sdkInstance.logger.log {
                "$tag postNotificationProcessing() : Passing onPostNotificationReceived() callback"
            }
            CoreUtils.runOnMainThread {
                pushMessageListener.onPostNotificationReceived(context, pushPayload.pushData)
            }
        }
        sdkInstance.logger.log {
            "$tag postNotificationProcessing() : completed postNotificationProcessing()"
        }
    }

    /**
     * Notifies notification cleared callback to the clients.
     * @param context application context
     * @param intentExtras action performed by user
     */
    fun notifyNotificationCleared(context: Context, intentExtras: Bundle) {
        sdkInstance.logger.log {
            "$tag notifyNotificationCleared() : Notifying notification Clear/dismiss"
        }
        // The listener is fetched from the controller at call time instead of the cached field, so
        // the one currently set receives the callback on the main thread.
        CoreUtils.runOnMainThread {
            PushBaseInstanceProvider.getController(sdkInstance).pushMessageListener
                .onNotificationCleared(context, intentExtras)
        }
    }

    /**
     * Performs tasks on click of a notification.
     */
    fun onNotificationClick(activity: Activity, payload: Bundle) {
        try {
            sdkInstance.logger.log {
                "$tag onNotificationClick() : Will process notification click."
            }
            val pushMessageListener =
                PushBaseInstanceProvider.getController(sdkInstance).pushMessageListener

            // The client callback runs before the SDK's own redirection; any exception from either
            // is only logged.
            pushMessageListener.onNotificationClick(activity, payload)

            sdkInstance.logger.log {
                "$tag onNotificationClick() : SDK processing notification click"
            }
            val redirectionHandler = RedirectionHandler(sdkInstance)
            redirectionHandler.parseRedirectionAction(activity, payload)
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "$tag onNotificationClick() : "
            }
        }
    }
}
