/*
 * Builds a sync-interval log message, reading the shared reference when invoked, so it shows the
 * latest value.
 */
package com.moengage.core.internal.data

import kotlin.jvm.internal.Ref

internal class DataUtilsKtGetBackgroundSyncInterval1(private val interval: Ref.LongRef) : () -> kotlin.Any {
    override fun invoke()  = "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: ${interval.element}"
}
