/*
 * A zero-argument function that builds a log message from the cache's tag, the
 * addCacheForCampaignPath() label and the campaign id of the given path info. The id is read only
 * when the function is invoked.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AddCacheForCampaignPathLambda(
    private val cache: CampaignModuleCache,
    private val pathInfo: CampaignPathInfo
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return cache.tag + " addCacheForCampaignPath() : " + pathInfo.campaignId
    }
}
