package com.moengage.core.internal.data

/**
 * Supplies a fixed log message for date attributes, built only when invoked.
 */
class PropertiesBuilderPutAttrDate1(private val builder: PropertiesBuilder) : () -> Any {
    override fun invoke()  = "Core_PropertiesBuilder putAttrDate() "
}
