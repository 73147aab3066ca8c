package com.moengage.core.internal.data

/**
 * Supplies the same fixed device-ID log prefix, built only when invoked.
 */
internal class DataUtilsKtGetDeviceId4: () -> kotlin.Any {
    override fun invoke()  = "Core_DataUtils getDeviceId() : "
}
