package com.moengage.core.internal.data

/**
 * Formats a number's low byte as two lowercase hex digits, so 300 becomes byte 44 and prints as
 * 2c.
 */
internal class DataUtilsKtGetDeviceIdId1: (kotlin.Any) -> kotlin.String {
    override fun invoke(value: kotlin.Any) = "%02x".format((value as Number).toByte())
}
