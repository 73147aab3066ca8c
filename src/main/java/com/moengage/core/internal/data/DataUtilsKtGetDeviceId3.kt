package com.moengage.core.internal.data

/**
 * Supplies a fixed device-ID log prefix, built only when invoked.
 */
internal class DataUtilsKtGetDeviceId3: () -> kotlin.Any {
    override fun invoke()  = "Core_DataUtils getDeviceId() : "
}
