package com.moengage.core.internal.data

/**
 * Builds a log message containing the device ID; a null ID prints as "null".
 */
internal class DataUtilsKtGetDeviceId2(private val deviceId: String?) : () -> kotlin.Any {
    override fun invoke()  = "Core_DataUtils getDeviceId() : $deviceId"
}
