/*
 * Log-message supplier reporting campaign dimensions in createCustomRatingBar, formatted from the
 * dimension only when invoked.
 */
package com.moengage.inapp.internal.engine

import com.moengage.core.internal.model.ViewDimension

internal class CustomRatingBarLog2(
    private val factory: WidgetFactory,
    private val dimension: ViewDimension
) : Function0<String> {
    override fun invoke(): String =
        "${factory.tag} createCustomRatingBar() : Campaign dimensions: $dimension"
}
