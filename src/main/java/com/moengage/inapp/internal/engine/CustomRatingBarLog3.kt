/*
 * Supplies the fixed success message for createCustomRatingBar, prefixed with the factory's tag.
 */
package com.moengage.inapp.internal.engine

internal class CustomRatingBarLog3(
    private val factory: WidgetFactory
) : Function0<String> {
    override fun invoke(): String =
        "${factory.tag} createCustomRatingBar() : MoECustomRatingBar created successfully."
}
