package com.moengage.core.internal.data

/**
 * Supplies a fixed log prefix for the array check, built only when invoked.
 */
internal class DataUtilsKtIsArrayOf1 : () -> kotlin.Any {
    override fun invoke() = "Core_DataUtils isArrayOf() : "
}
