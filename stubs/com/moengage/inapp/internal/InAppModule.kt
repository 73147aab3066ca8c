// Stand-in for the MoEngage SDK's in-app module core: per-instance controller, cache, repository
// and context store; picking an eligible campaign for the current screen, fetching its payload from
// the SDK's server and showing it (HTML, or native views built by the view engine) over the current activity; dismissal and display-state updates.
package com.moengage.inapp.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.currentSeconds
import com.moengage.inapp.internal.engine.HtmlViewEngine
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.HtmlCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.meta.CampaignState
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.testinapp.CurrentState
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.repository.InAppCache
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.repository.PayloadMapper
import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor
import com.moengage.inapp.model.CampaignData
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class DelayedInAppData(val campaign: InAppCampaign, val scheduledAt: Long)

internal class ScreenData(val activityName: String?, val orientation: Int)

/** Tracks the activity on screen and the nudges shown on it. */
internal object InAppModuleManager : Application.ActivityLifecycleCallbacks {
    private const val MAX_NUDGES_ON_SCREEN = 3
    private var activityReference = WeakReference<Activity>(null)
    private val nudgePositionsByActivity = mutableMapOf<String, MutableSet<com.moengage.inapp.model.enums.InAppPosition>>()

    val currentActivity: Activity? get() = activityReference.get()

    fun registerActivity(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    fun hasReachedMaxNudgesOnScreen(activityName: String): Boolean =
        (nudgePositionsByActivity[activityName]?.size ?: 0) >= MAX_NUDGES_ON_SCREEN

    fun isNudgePositionTaken(position: com.moengage.inapp.model.enums.InAppPosition, activityName: String): Boolean =
        nudgePositionsByActivity[activityName]?.contains(position) == true

    fun addNudgePosition(position: com.moengage.inapp.model.enums.InAppPosition, activityName: String) {
        nudgePositionsByActivity.getOrPut(activityName) { mutableSetOf() }.add(position)
    }

    fun removeNudgePosition(position: com.moengage.inapp.model.enums.InAppPosition, activityName: String) {
        nudgePositionsByActivity[activityName]?.remove(position)
    }

    override fun onActivityResumed(activity: Activity) = registerActivity(activity)
    override fun onActivityPaused(activity: Activity) {
        if (activityReference.get() === activity) activityReference = WeakReference(null)
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        nudgePositionsByActivity.remove(activity.javaClass.name)
    }
}

/** The screen contexts the app set for in-app targeting. */
internal class InAppDataStore {
    @Volatile
    var contexts: Set<String> = emptySet()
        private set

    fun putContexts(contexts: Set<String>) {
        this.contexts = contexts
    }
}

/** Logs why campaigns were not shown. */
internal class CampaignStatusHandler(private val sdkInstance: SdkInstance) {
    val statusByCampaign = java.util.concurrent.ConcurrentHashMap<String, EvaluationStatusCode>()

    fun updateCampaignStatus(campaigns: List<InAppCampaign>, statusCode: EvaluationStatusCode) {
        campaigns.forEach { statusByCampaign[it.meta.campaignId] = statusCode }
        sdkInstance.logger.log { "InApp_CampaignStatusHandler updateCampaignStatus() : ${campaigns.map { it.meta.campaignId }} $statusCode" }
    }
}

/** The test in-app session: its events are sent to the server in batches. */
internal class TestInAppHelper(val sdkInstance: SdkInstance) {
    fun syncTestInAppEvents(context: Context) {
        val cache = InAppInstanceProvider.getInAppCache(sdkInstance)
        val meta = cache.testInAppMeta ?: return
        if (cache.testInAppEvents.isEmpty()) return
        val events = cache.testInAppEvents.toList()
        val batch = com.moengage.inapp.internal.model.testinapp.TestInAppBatch(meta.campaignId, meta.campaignAttributes, events)
        if (InAppInstanceProvider.getRemoteRepository(context, sdkInstance).uploadTestInAppEvents(testInAppBatchToJson(batch))) {
            cache.testInAppEvents.removeAll(events)
        }
    }

    fun clearTestInAppSession(context: Context) {
        InAppInstanceProvider.getRepository(context, sdkInstance).deleteTestInAppMeta()
        InAppInstanceProvider.getInAppCache(sdkInstance).testInAppMeta = null
    }
}

internal class InAppController(private val sdkInstance: SdkInstance) {
    private val tag = "InApp_InAppController"

    @Volatile
    var isMetaSynced = false

    @Volatile
    var isTestInAppSessionTerminating = false

    val scheduledDelayCampaigns get() = InAppInstanceProvider.getInAppCache(sdkInstance).delayedInAppDataMap

    private val testInAppEventProcessor = TestInAppEventProcessor(sdkInstance)

    /** The screen position each nudge on screen holds, by campaign id. */
    private val shownNudgePositions = java.util.concurrent.ConcurrentHashMap<String, com.moengage.inapp.model.enums.InAppPosition>()

    /** Fetches the campaign list from the server and stores it. */
    fun syncMeta(context: Context) {
        val testInAppMeta = InAppInstanceProvider.getInAppCache(sdkInstance).testInAppMeta
        val response = InAppInstanceProvider.getRemoteRepository(context, sdkInstance).fetchCampaignMeta(testInAppMeta) ?: return
        val campaigns = response.optJSONArray("campaigns") ?: JSONArray()
        val list = (0 until campaigns.length()).map { campaigns.getJSONObject(it) }
        InAppInstanceProvider.getRepository(context, sdkInstance).addOrUpdateCampaigns(list)
        onCampaignsStored(context)
    }

    /** Loads the stored active campaigns into the cache the in-app module works from. */
    fun refreshCampaignCache(context: Context) {
        val repository = InAppInstanceProvider.getRepository(context, sdkInstance)
        InAppInstanceProvider.getInAppCache(sdkInstance).shownCampaigns =
            PayloadMapper().toInAppCampaigns(repository.getAllActiveCampaigns())
    }

    /** A new campaign list is in storage: cache it and build the trigger paths of triggered campaigns. */
    fun onCampaignsStored(context: Context) {
        refreshCampaignCache(context)
        isMetaSynced = true
        InAppInstanceProvider.getTriggeredInAppHandler(context, sdkInstance).onMetaSyncCompleted()
    }

    fun onSdkInitialised(context: Context) {
        refreshCampaignCache(context)
        InAppInstanceProvider.getTriggeredInAppHandler(context, sdkInstance).onSdkInitialised()
    }

    fun trackEvent(data: TestInAppEventTrackingData) = testInAppEventProcessor.trackTestInAppEvent(data)

    fun resetTestInAppCache() {
        InAppInstanceProvider.getInAppCache(sdkInstance).testInAppEvents.clear()
    }

    fun onSessionTerminated(context: Context, meta: SessionTerminationMeta) {
        sdkInstance.logger.log { "$tag onSessionTerminated() : $meta" }
    }

    fun showInApp(context: Context) = showCampaign(context, nudge = false)

    fun showNudge(context: Context) = showCampaign(context, nudge = true)

    /** Triggered campaigns: shown in order, the first eligible one wins. */
    fun processCampaigns(context: Context, campaigns: Map<InAppCampaign, Event>) {
        sdkInstance.taskHandler.submit(inapp.tasks.TriggeredInAppRunnable(context, sdkInstance, campaigns, null))
    }

    /** Hands the app the best eligible self-handled campaign (or null). */
    fun getSelfHandledInApp(context: Context, listener: com.moengage.inapp.listeners.SelfHandledAvailableListener) {
        sdkInstance.taskHandler.submit(inapp.tasks.SelfHandledInAppRunnable(context, sdkInstance, listener))
    }

    /** Shows a fetched campaign over the current activity, from the main thread. */
    fun showInApp(
        context: Context,
        campaign: InAppCampaign,
        payload: CampaignPayload,
        listener: com.moengage.inapp.listeners.SelfHandledAvailableListener?
    ) {
        val activity = InAppModuleManager.currentActivity ?: return
        GlobalResources.mainThread.post { displayCampaign(context, activity, campaign, payload) }
    }

    private fun showCampaign(context: Context, nudge: Boolean) {
        sdkInstance.taskHandler.submit {
            val repository = InAppInstanceProvider.getRepository(context, sdkInstance)
            val campaigns = PayloadMapper().toInAppCampaigns(repository.getAllActiveCampaigns()).filter {
                it.campaignType == "general" && it.meta.templateType != "SELF_HANDLED" &&
                    (it.meta.templateType == "NON_INTRUSIVE") == nudge
            }
            showFirstEligible(context, campaigns)
        }
    }

    /** Returns the campaign shown, or null. */
    fun showFirstEligible(context: Context, campaigns: List<InAppCampaign>): InAppCampaign? {
        val activity = InAppModuleManager.currentActivity ?: run {
            sdkInstance.logger.log { "$tag showFirstEligible() : no activity on screen" }
            return null
        }
        val campaign = selectEligibleCampaign(context, campaigns, activity) ?: return null
        val payload = fetchPayload(campaign, null, context) ?: return null
        GlobalResources.mainThread.post { displayCampaign(context, activity, campaign, payload) }
        return campaign
    }

    fun selectEligibleCampaign(context: Context, campaigns: List<InAppCampaign>, activity: Activity): InAppCampaign? {
        val evaluator = Evaluator(sdkInstance)
        val globalState = InAppInstanceProvider.getRepository(context, sdkInstance).getGlobalState()
        val contexts = InAppInstanceProvider.getDataStore(sdkInstance).contexts
        val orientation = activity.resources.configuration.orientation
        val hasPermission = NotificationManagerCompat.from(context).areNotificationsEnabled()
        for (campaign in campaigns.sortedByDescending { it.meta.deliveryControl.priority }) {
            val status = evaluator.isCampaignEligibleForDisplay(
                campaign, contexts, activity.javaClass.name, globalState, orientation, hasPermission
            )
            if (status == EvaluationStatusCode.SUCCESS) return campaign
            InAppInstanceProvider.getCampaignStatusHandler(sdkInstance).updateCampaignStatus(listOf(campaign), status)
        }
        return null
    }

    fun fetchPayload(
        campaign: InAppCampaign,
        triggerMeta: com.moengage.inapp.internal.model.TriggerRequestMeta?,
        context: Context
    ): CampaignPayload? {
        val json = InAppInstanceProvider.getRemoteRepository(context, sdkInstance).fetchCampaignPayload(campaign, triggerMeta) ?: return null
        if (campaign.meta.templateType == "SELF_HANDLED") {
            return com.moengage.inapp.internal.model.NativeCampaignPayload(
                campaign.meta.campaignId, campaign.meta.campaignName, campaign.meta.templateType,
                json.optLong("dismiss_interval", -1), campaign.meta.campaignContext, json.optString("custom_payload", null)
            )
        }
        json.optJSONObject("primary_container")?.let {
            return com.moengage.inapp.internal.model.NativeCampaignPayload(
                campaign.meta.campaignId, campaign.meta.campaignName, campaign.meta.templateType,
                json.optLong("dismiss_interval", -1), campaign.meta.campaignContext, null,
                com.moengage.inapp.internal.repository.NativeCampaignParser().parseContainer(it, true),
                com.moengage.inapp.internal.model.enums.TemplateAlignment.valueOf(json.optString("template_alignment", "CENTER"))
            )
        }
        val html = json.optString("html", "")
        if (html.isBlank()) return null
        // the page's assets (relative path to URL) are downloaded before it is shown
        val assets = json.optJSONObject("assets")
        var assetsPath: String? = null
        if (assets != null && assets.length() > 0) {
            val map = assets.keys().asSequence().associateWith { assets.getString(it) }
            assetsPath = com.moengage.inapp.internal.repository.InAppFileManager(context, sdkInstance)
                .downloadHtmlAssets(campaign.meta.campaignId, map) ?: return null
        }
        return HtmlCampaignPayload(
            campaign.meta.campaignId, campaign.meta.campaignName, campaign.meta.templateType,
            json.optLong("dismiss_interval", -1), campaign.meta.campaignContext, html, assetsPath
        )
    }

    private fun displayCampaign(context: Context, activity: Activity, campaign: InAppCampaign, payload: CampaignPayload) {
        if (activity.isFinishing) return
        if (payload is com.moengage.inapp.internal.model.NativeCampaignPayload) {
            displayNativeCampaign(context, activity, campaign, payload)
            return
        }
        if (payload !is HtmlCampaignPayload) return
        val metrics = activity.resources.displayMetrics
        val engine = HtmlViewEngine(
            activity, sdkInstance, payload,
            ViewCreationMeta(ViewDimension(metrics.widthPixels, metrics.heightPixels), 0)
        )
        val webView = android.webkit.WebView(activity)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = payload.assetsPath != null
        webView.addJavascriptInterface(HtmlJavaScriptInterface(activity, sdkInstance, payload), "moengageInternal")
        webView.loadDataWithBaseURL(payload.assetsPath, payload.htmlContent, "text/html", "utf-8", null)
        val container = FrameLayout(activity)
        container.tag = payload.campaignId
        container.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        engine.view = container
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
        root.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        onCampaignShown(context, activity, campaign)
        addAutoDismissIfAny(context, activity, root, container, payload)
    }

    /** Builds a native campaign's views with the view engine and lays them over the activity's content. */
    private fun displayNativeCampaign(
        context: Context,
        activity: Activity,
        campaign: InAppCampaign,
        payload: com.moengage.inapp.internal.model.NativeCampaignPayload
    ) {
        val metrics = activity.resources.displayMetrics
        val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else 0
        val view = try {
            com.moengage.inapp.internal.engine.ViewEngine(
                activity, sdkInstance, payload,
                ViewCreationMeta(ViewDimension(metrics.widthPixels, metrics.heightPixels), statusBarHeight),
                campaign.meta.position
            ).createInApp()
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag displayNativeCampaign() : could not build ${payload.campaignId}" }
            null
        } ?: return
        view.tag = payload.campaignId
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
        root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        onCampaignShown(context, activity, campaign)
        addAutoDismissIfAny(context, activity, root, view, payload)
    }

    /** An in-app with a dismiss interval (seconds) is taken off the screen when it runs out, if still there. */
    private fun addAutoDismissIfAny(context: Context, activity: Activity, root: ViewGroup, view: android.view.View, payload: CampaignPayload) {
        if (payload.dismissInterval <= 0) return
        GlobalResources.mainThread.postDelayed({
            if (view.parent !== root) return@postDelayed
            root.removeView(view)
            InAppInstanceProvider.getInAppCache(sdkInstance).removeVisibleCampaignId(payload.campaignId)
            shownNudgePositions.remove(payload.campaignId)?.let { InAppModuleManager.removeNudgePosition(it, activity.javaClass.name) }
            trackInAppAutoDismiss(
                context, sdkInstance,
                com.moengage.inapp.internal.model.configmeta.InAppConfigMeta(
                    sdkInstance.instanceMeta.instanceId, payload.campaignId, payload.campaignName, payload.campaignContext
                ),
                "timer"
            )
        }, payload.dismissInterval * 1000)
    }

    private fun onCampaignShown(context: Context, activity: Activity, campaign: InAppCampaign) {
        val cache = InAppInstanceProvider.getInAppCache(sdkInstance)
        cache.visibleCampaignIds.add(campaign.meta.campaignId)
        cache.addCampaignForActivity(campaign.meta.campaignId, activity.javaClass.name)
        campaign.meta.position?.let {
            InAppModuleManager.addNudgePosition(it, activity.javaClass.name)
            shownNudgePositions[campaign.meta.campaignId] = it
        }
        val now = currentSeconds()
        sdkInstance.taskHandler.submit {
            val repository = InAppInstanceProvider.getRepository(context, sdkInstance)
            val state = repository.getCampaignEntity(campaign.meta.campaignId)?.campaignState ?: campaign.campaignState
            repository.updateStateForCampaign(
                campaign.meta.campaignId, CampaignState(state.displayCount + 1, now, state.isClicked)
            )
            repository.saveLastInAppShownTime(now)
            val properties = Properties()
            addAttributesToProperties(properties, campaign.meta.campaignId, campaign.meta.campaignName, campaign.meta.campaignContext)
            properties.setIsNonInteractive()
            CoreInstanceProvider.getController(sdkInstance).trackEvent(context, "MOE_IN_APP_SHOWN", properties)
        }
    }

    /** Removes the campaign's view from the screen and tracks the dismissal. */
    fun dismissCampaign(payload: CampaignPayload, reason: String) {
        val activity = InAppModuleManager.currentActivity
        GlobalResources.mainThread.post {
            val root = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            root?.findViewWithTag<android.view.View>(payload.campaignId)?.let { root?.removeView(it) }
        }
        val cache = InAppInstanceProvider.getInAppCache(sdkInstance)
        cache.removeVisibleCampaignId(payload.campaignId)
        // a dismissed nudge frees its place on the screen
        shownNudgePositions.remove(payload.campaignId)?.let { position ->
            activity?.let { InAppModuleManager.removeNudgePosition(position, it.javaClass.name) }
        }
        val context = activity?.applicationContext ?: return
        trackInAppDismissed(context, sdkInstance, CampaignData(payload.campaignId, payload.campaignName, payload.campaignContext))
        sdkInstance.logger.log { "$tag dismissCampaign() : ${payload.campaignId} $reason" }
    }
}

internal object InAppInstanceProvider {
    private val controllers = mutableMapOf<String, InAppController>()
    private val caches = mutableMapOf<String, InAppCache>()
    private val repositories = mutableMapOf<String, InAppRepository>()
    private val dataStores = mutableMapOf<String, InAppDataStore>()
    private val statusHandlers = mutableMapOf<String, CampaignStatusHandler>()
    private val testInAppHelpers = mutableMapOf<String, TestInAppHelper>()

    private fun <T> MutableMap<String, T>.forInstance(sdkInstance: SdkInstance, create: () -> T): T =
        synchronized(this) { getOrPut(sdkInstance.instanceMeta.instanceId, create) }

    fun getController(sdkInstance: SdkInstance) = controllers.forInstance(sdkInstance) { InAppController(sdkInstance) }

    fun getInAppController(sdkInstance: SdkInstance) = getController(sdkInstance)

    fun instanceFor(sdkInstance: SdkInstance) = getController(sdkInstance)

    fun getInAppCache(sdkInstance: SdkInstance) = caches.forInstance(sdkInstance) { InAppCache() }

    fun getRepository(context: Context, sdkInstance: SdkInstance) =
        repositories.forInstance(sdkInstance) { InAppRepository(context.applicationContext, sdkInstance) }

    fun getDataStore(sdkInstance: SdkInstance) = dataStores.forInstance(sdkInstance) { InAppDataStore() }

    fun getCampaignStatusHandler(sdkInstance: SdkInstance) =
        statusHandlers.forInstance(sdkInstance) { CampaignStatusHandler(sdkInstance) }

    fun getTestInAppHelper(sdkInstance: SdkInstance) = testInAppHelpers.forInstance(sdkInstance) { TestInAppHelper(sdkInstance) }

    private val remoteRepositories = mutableMapOf<String, com.moengage.inapp.internal.repository.remote.InAppRemoteRepository>()

    fun getRemoteRepository(context: Context, sdkInstance: SdkInstance) = remoteRepositories.forInstance(sdkInstance) {
        com.moengage.inapp.internal.repository.remote.InAppRemoteRepository(context.applicationContext, sdkInstance)
    }

    private val triggeredInAppHandlers = mutableMapOf<String, TriggeredInAppHandler>()

    fun getTriggeredInAppHandler(context: Context, sdkInstance: SdkInstance) =
        triggeredInAppHandlers.forInstance(sdkInstance) { TriggeredInAppHandler(context.applicationContext, sdkInstance) }
}

/** The in-app module is on while the SDK is enabled for the instance. */
internal fun isModuleEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
    sdkInstance.remoteConfig.isAppEnabled && CoreInstanceProvider.getRepository(context, sdkInstance).isSdkEnabled()

internal fun SdkInstance.currentState(): CurrentState = CurrentState(
    InAppModuleManager.currentActivity?.javaClass?.name ?: "",
    InAppInstanceProvider.getDataStore(this).contexts
)

internal fun orientationsFromJson(jsonArray: JSONArray): Set<ScreenOrientation> {
    val set = mutableSetOf<ScreenOrientation>()
    for (i in 0 until jsonArray.length()) {
        set.add(ScreenOrientation.valueOf(jsonArray.getString(i).uppercase(java.util.Locale.ROOT)))
    }
    return set
}

/** A campaign naming no orientation is shown in any. */
internal fun isOrientationSupported(currentOrientation: Int, supportedOrientations: Set<ScreenOrientation>): Boolean =
    supportedOrientations.isEmpty() || supportedOrientations.any { it.orientation == currentOrientation } ||
        currentOrientation == Configuration.ORIENTATION_UNDEFINED

/** Adds the campaign's identity to an in-app event. */
internal fun addAttributesToProperties(
    properties: Properties,
    campaignId: String,
    campaignName: String,
    campaignContext: com.moengage.inapp.model.CampaignContext?
) {
    properties.addAttribute("campaign_id", campaignId)
    properties.addAttribute("campaign_name", campaignName)
    campaignContext?.flatMap?.forEach { (key, value) -> properties.addAttribute(key, value) }
}

/** Picks the campaign to show, fetches its payload and hands it on. */
internal class ViewBuilder(val context: Context, val sdkInstance: SdkInstance) {
    private val controller get() = InAppInstanceProvider.getController(sdkInstance)

    val viewHandler = ViewHandler(sdkInstance)

    fun getEligibleCampaignFromList(campaigns: List<InAppCampaign>): InAppCampaign? {
        val activity = InAppModuleManager.currentActivity ?: return null
        return controller.selectEligibleCampaign(context, campaigns, activity)
    }

    fun fetchCampaignPayload(campaign: InAppCampaign, triggerMeta: com.moengage.inapp.internal.model.TriggerRequestMeta?) =
        controller.fetchPayload(campaign, triggerMeta, context)

    /** Gives the app a self-handled campaign's payload; null when there is none. */
    fun onSelfHandledAvailable(
        payload: com.moengage.inapp.internal.model.NativeCampaignPayload?,
        listener: com.moengage.inapp.listeners.SelfHandledAvailableListener?
    ) {
        GlobalResources.mainThread.post { listener?.onSelfHandledAvailable(payload?.customPayload) }
    }
}

/** Renders a campaign's payload over the current activity. */
internal class ViewHandler(private val sdkInstance: SdkInstance) {
    fun buildAndShowInApp(context: Context, campaign: InAppCampaign, payload: CampaignPayload) {
        if (payload !is HtmlCampaignPayload &&
            (payload as? com.moengage.inapp.internal.model.NativeCampaignPayload)?.primaryContainer == null
        ) {
            sdkInstance.logger.log(LogLevel.WARN) { "InApp_ViewHandler buildAndShowInApp() : only HTML and native payloads can be rendered" }
            return
        }
        InAppInstanceProvider.getController(sdkInstance).showInApp(context, campaign, payload, null)
    }
}

/** In-apps may be shown while the module is enabled and an activity is on screen. */
internal fun canShowInApp(context: Context, sdkInstance: SdkInstance): Boolean =
    isModuleEnabled(context, sdkInstance) && InAppModuleManager.currentActivity != null

internal fun logCurrentInAppState(context: Context, sdkInstance: SdkInstance) {
    sdkInstance.logger.log {
        "InApp_Utils logCurrentInAppState() : activity: ${InAppModuleManager.currentActivity?.javaClass?.name}, " +
            "contexts: ${InAppInstanceProvider.getDataStore(sdkInstance).contexts}"
    }
}

internal fun isHtmlCampaign(campaign: InAppCampaign): Boolean =
    campaign.meta.inAppType == com.moengage.inapp.internal.model.enums.InAppType.HTML
