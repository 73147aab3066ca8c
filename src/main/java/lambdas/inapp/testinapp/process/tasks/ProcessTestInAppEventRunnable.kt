package lambdas.inapp.testinapp.process.tasks

import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor

/**
 * Stores a test in-app event for the running test session. Without a session the event waits in
 * the processor's cache; events the session's campaign type does not allow are dropped.
 */
internal class ProcessTestInAppEventRunnable(
    private val processor: TestInAppEventProcessor,
    private val data: TestInAppEventTrackingData
) : Runnable {
    override fun run() {
        val sdkInstance = processor.sdkInstance
        val cache = InAppInstanceProvider.getInAppCache(sdkInstance)
        val meta = cache.testInAppMeta
        if (meta == null) {
            processor.trackingDataCache.add(data)
            return
        }
        val campaign = cache.shownCampaigns.firstOrNull { it.meta.campaignId == meta.campaignId }
        if (!processor.shouldTrackTestInAppEvent(data, campaign)) return
        processor.storeDataPoint(data, cache)
    }
}
