// Stand-in for the MoEngage SDK's data helpers: the interval of the periodic background sync.
package com.moengage.core.internal.data

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import kotlin.jvm.internal.Ref

/** Default periodic background sync interval, in seconds, for instances that set none. */
internal const val DEFAULT_PERIODIC_SYNC_INTERVAL = 3 * 60 * 60L

/**
 * The shortest interval (seconds) asked for by the instances that keep periodic background sync on;
 * -1 when none does.
 */
internal fun getBackgroundSyncInterval(instances: Collection<SdkInstance>): Long {
    val interval = Ref.LongRef()
    interval.element = -1L
    for (instance in instances) {
        val config = instance.initConfig.dataSync
        if (!config.isPeriodicSyncEnabled) continue
        val requested = if (config.periodicSyncInterval > 0) config.periodicSyncInterval else DEFAULT_PERIODIC_SYNC_INTERVAL
        if (interval.element == -1L || requested < interval.element) interval.element = requested
    }
    val message = DataUtilsKtGetBackgroundSyncInterval1(interval)
    Logger.print { message.invoke().toString() }
    return interval.element
}
