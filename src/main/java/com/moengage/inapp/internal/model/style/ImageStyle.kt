/*
 * Adds an optional border and a real height and width, as doubles, to a copied InAppStyle.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Border

internal class ImageStyle(
    inAppStyle: InAppStyle,
    val border: Border?,
    val realHeight: Double,
    val realWidth: Double
) : InAppStyle(inAppStyle) {

    override fun toString(): String {
        return "ImageStyle(border=$border, realHeight=$realHeight, realWidth=$realWidth) ${super.toString()}"
    }
}
