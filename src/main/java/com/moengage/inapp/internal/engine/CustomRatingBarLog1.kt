/*
 * Log-message supplier for createCustomRatingBar; the widget is turned into text only when
 * invoked.
 */
package com.moengage.inapp.internal.engine

import com.moengage.inapp.internal.model.InAppWidget

internal class CustomRatingBarLog1(
    private val factory: WidgetFactory,
    private val widget: InAppWidget
) : Function0<String> {
    override fun invoke(): String =
        "${factory.tag} createCustomRatingBar() : Will create rating widget: $widget"
}
