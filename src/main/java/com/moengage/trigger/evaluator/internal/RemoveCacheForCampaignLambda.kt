/*
 * A zero-argument function that builds a log message from the cache's tag, the
 * removeCampaignFromCache() label and the campaign id captured at construction.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class RemoveCacheForCampaignLambda(
    private val cache: CampaignModuleCache,
    private val campaignId: String
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return cache.tag + " removeCampaignFromCache() : " + campaignId
    }
}
