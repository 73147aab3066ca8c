/*
 * Keeps in-app state in memory: campaign lists, registered listeners, screen data and display
 * flags. Mutable collections that may be touched from several threads are wrapped in synchronized
 * views, so each single call on them is locked. Campaign ids are grouped per activity name through
 * addCampaignForActivity, and visible non-intrusive ids are dropped one at a time through
 * removeVisibleCampaignId. Test in-app metadata is loaded from the repository on demand.
 */
package com.moengage.inapp.internal.repository

import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.internal.DelayedInAppData
import com.moengage.inapp.internal.ScreenData
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.testinapp.TestInAppEvent
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.enums.InAppPosition
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * In-memory cache of in-app campaigns, listeners and display state.
 */
internal class InAppCache {
    var currentCampaign: InAppCampaign? = null
    var activeCampaigns: List<InAppCampaign> = emptyList()
    /**
     * Starts out pointing at the same empty list as activeCampaigns, not at a copy of later
     * contents.
     */
    var pendingCampaigns: List<InAppCampaign> = activeCampaigns
    var shownCampaigns: List<InAppCampaign> = activeCampaigns
    val inAppLifeCycleListeners = mutableListOf<InAppLifeCycleListener>()
    var selfHandledCampaignIds = emptySet<String>()
    var screenData: ScreenData? = null
    var isInAppShowing = false
    /**
     * Held weakly, so get() returns null once the listener has been collected or was never set.
     */
    var selfHandledListener: WeakReference<SelfHandledAvailableListener> = WeakReference(null)
    var delayedInAppDataMap: MutableMap<String, DelayedInAppData> =
        Collections.synchronizedMap(mutableMapOf())
    /**
     * The wrapped map is read-only; its contents change only by assigning a whole new map.
     */
    var campaignsByPosition: Map<InAppPosition, List<InAppCampaign>> =
        Collections.synchronizedMap(mapOf())
    var testInAppMeta: TestInAppMeta? = null

    // Used to store the campaignIds for each activity
    val campaignIdsByActivity: MutableMap<String, MutableSet<String>> =
        Collections.synchronizedMap(mutableMapOf())

    // Used to store the nonIntrusive campaignId currently visible.
    val visibleCampaignIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    // Used to store the positions of pending nudge calls
    val pendingNudgeCalls = Collections.synchronizedList(mutableListOf<InAppPosition>())

    // Used to store the test in-app event details
    val testInAppEvents = Collections.synchronizedList(mutableListOf<TestInAppEvent>())

    /**
     * The first campaign for an activity creates its set; later ones join that set, and duplicates
     * collapse, so adding "c1" twice for "Main" leaves {"c1"}.
     */
    fun addCampaignForActivity(campaignId: String, currentActivityName: String) {
        if (campaignIdsByActivity.contains(currentActivityName)) {
            campaignIdsByActivity[currentActivityName]?.add(campaignId)
        } else {
            campaignIdsByActivity[currentActivityName] = mutableSetOf(campaignId)
        }
    }

    fun removeVisibleCampaignId(campaignId: String) {
        visibleCampaignIds.remove(campaignId)
    }

    /**
     * Overwrites any previous value with the repository result, which may be null.
     */
    fun loadTestInAppMeta(inAppRepository: InAppRepository) {
        Logger.print { "InApp_8.4.0_Utils getTestInAppMeta() : " }
        testInAppMeta = inAppRepository.getTestInAppMeta()
    }
}
