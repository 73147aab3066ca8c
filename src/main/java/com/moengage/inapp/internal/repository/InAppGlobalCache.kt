package com.moengage.inapp.internal.repository

import android.content.Context
import android.view.View
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import java.util.Collections
import java.util.LinkedHashMap

/**
 * This object is a global cache for the InApp module.
 */
internal object InAppGlobalCache {
    /**
     * A synchronized list to store [InAppConfigMeta] instances.
     * This collection is thread-safe and can be accessed from multiple threads.
     */
    @JvmField
    var configMetaList: MutableList<InAppConfigMeta> = Collections.synchronizedList(mutableListOf())

    /**
     * Map store to keep visible campaign views for TV, keyed by campaign id.
     */
    @JvmField
    internal val visibleCampaignViews: MutableMap<String, View> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * Caches the visible campaign view for TV platforms.
     *
     * @param sdkInstance The SDK instance.
     * @param context The context of the application.
     * @param campaignId The ID of the campaign.
     * @param view The view of the campaign.
     */
    @JvmStatic
    fun cacheVisibleCampaignViewIfRequired(
        sdkInstance: SdkInstance,
        context: Context,
        campaignId: String,
        view: View,
    ) {
        sdkInstance.logger.log {
            "InApp_8.4.0_InAppGlobalCache cacheVisibleCampaignViewInRequired() : "
        }

        // Check if the platform type is TV
        if (!CoreUtils.isTv(context)) {
            sdkInstance.logger.log {
                "InApp_8.4.0_InAppGlobalCache cacheVisibleCampaignViewInRequired() : platform type is not tv"
            }
            // Off TV nothing is stored, so visibleCampaignViews stays empty on other platforms.
            return
        }
        // Cache the visible campaign view
        visibleCampaignViews[campaignId] = view
    }

    /**
     * Held apart from configMetaList; getAllVisibleInAppForInstance merges it in when its instance
     * id matches.
     */
    @JvmField
    var currentConfigMeta: InAppConfigMeta? = null

    /**
     * Retrieves a map of all visible InApp campaigns for a given SDK instance.
     *
     * @param sdkInstance The SDK instance.
     * @return A map where the key is the campaign ID and the value is the [InAppConfigMeta] instance.
     */
    @JvmStatic
    fun getAllVisibleInAppForInstance(sdkInstance: SdkInstance): Map<String, InAppConfigMeta> {
        sdkInstance.logger.log { "InApp_8.4.0_InAppGlobalCache getAllVisibleInAppForInstance() : " }
        // Always a new map, empty when nothing belongs to this instance.
        val visibleCampaigns = mutableMapOf<String, InAppConfigMeta>()
        // Read once into a local so the null check and the use see the same value even if the
        // field is reassigned meanwhile.
        val meta = currentConfigMeta
        if (meta != null && meta.instanceId == sdkInstance.instanceMeta.instanceId) {
            visibleCampaigns[meta.campaignId] = meta
        }
        // List entries are added after currentConfigMeta, so for a repeated campaign id the last
        // matching list entry wins.
        val metaList = configMetaList
        synchronized(metaList) {
            metaList.forEach { inAppConfigMeta ->
                if (inAppConfigMeta.instanceId == sdkInstance.instanceMeta.instanceId) {
                    visibleCampaigns[inAppConfigMeta.campaignId] = inAppConfigMeta
                }
            }
        }
        sdkInstance.logger.log {
            "InApp_8.4.0_InAppGlobalCache getAllVisibleInAppForInstance() : visible campaigns $visibleCampaigns"
        }
        return visibleCampaigns
    }
}
