// Stand-in for the MoEngage SDK's native view engine helpers: sizes from style percentages,
// container placement, rating values handed to actions.
package com.moengage.inapp.internal.engine

import android.content.res.Resources
import android.view.Gravity
import android.widget.FrameLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.actions.TrackAction
import com.moengage.inapp.internal.model.enums.TemplateAlignment
import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.enums.InAppPosition

/** percent (of 100) of total, in whole pixels. */
internal fun percentOf(percent: Double, total: Int): Int = (percent * total / 100).toInt()

internal fun ViewAlignment.toGravity(): Int = when (this) {
    ViewAlignment.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
    ViewAlignment.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
    ViewAlignment.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
    ViewAlignment.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    ViewAlignment.CENTER -> Gravity.CENTER
    ViewAlignment.NONE -> Gravity.NO_GRAVITY
}

internal fun TemplateAlignment.toGravity(): Int = when (this) {
    TemplateAlignment.CENTER -> Gravity.CENTER
    TemplateAlignment.TOP_LEFT -> Gravity.TOP or Gravity.START
    TemplateAlignment.TOP_RIGHT -> Gravity.TOP or Gravity.END
    TemplateAlignment.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
    TemplateAlignment.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
}

/** A nudge's place on the screen; null for ANY. */
internal fun InAppPosition.toGravity(): Int? = when (this) {
    InAppPosition.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
    InAppPosition.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    InAppPosition.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
    InAppPosition.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
    InAppPosition.ANY -> null
}

/** Gives a container's layout params the style's margins (dp) and alignment. */
internal fun applyContainerStyle(sdkInstance: SdkInstance, layoutParams: FrameLayout.LayoutParams, style: InAppStyle?) {
    if (style == null) return
    val density = Resources.getSystem().displayMetrics.density
    val margin = style.margin
    layoutParams.setMargins(
        (margin.left * density).toInt(), (margin.top * density).toInt(),
        (margin.right * density).toInt(), (margin.bottom * density).toInt()
    )
    layoutParams.gravity = style.viewAlignment.toGravity()
    sdkInstance.logger.log { "InApp_8.4.0_ViewEngineUtils applyContainerStyle() : margin: $margin, alignment: ${style.viewAlignment}" }
}

/** A minimised container: the style's width and height as percentages of the device's. */
internal fun getMinimisedDimension(deviceDimensions: ViewDimension, style: InAppStyle): ViewDimension {
    val width = percentOf(style.width, deviceDimensions.width)
    val height = if (style.height > 0) percentOf(style.height, deviceDimensions.height) else width * 9 / 16
    return ViewDimension(width, height)
}

/** The chosen rating's description becomes the value the rating's track actions send. */
internal fun updateRatingValueInActions(actions: List<Action>, ratingDescription: String) {
    for (action in actions) {
        if (action is TrackAction) action.value = ratingDescription
    }
}
