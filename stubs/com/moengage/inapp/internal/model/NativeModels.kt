// Stand-in for the MoEngage SDK's native in-app campaign model: containers and widgets with their
// content, style and actions, as the view engine and the nudge builders read them.
package com.moengage.inapp.internal.model

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.model.enums.WidgetType
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.actions.Action

/** Sizes in pixels, worked out from a Margin or Padding. */
internal data class Spacing(val left: Int, val right: Int, val top: Int, val bottom: Int)

/** Margins in dp. */
internal data class Margin(val left: Int, val right: Int, val top: Int, val bottom: Int)

/** Paddings in dp. */
internal data class Padding(val left: Int, val right: Int, val top: Int, val bottom: Int)

/** Colour channels 0-255, alpha 0-1. */
internal data class Color(val red: Int, val green: Int, val blue: Int, val alpha: Float) {
    fun toArgb(): Int = android.graphics.Color.argb((alpha * 255).toInt(), red, green, blue)
}

/** radius and width in dp. */
internal data class Border(val color: Color?, val radius: Double, val width: Double)

/** content: an image URL or local asset path drawn behind the view. */
internal data class Background(val color: Color?, val content: String?)

/** size in sp. */
internal data class Font(val name: String?, val size: Int, val color: Color)

/** Android animation resources for the view's entry and exit; -1 when none. */
internal data class Animation(val entry: Int, val exit: Int)

internal open class InAppComponent(val content: String?, val style: InAppStyle) {
    override fun toString(): String = "InAppComponent(content=$content, style=$style)"
}

/** What a video widget plays and how. */
internal data class VideoMeta(
    val videoUrl: String,
    val mediaCornerRadius: String,
    val showCustomPlayIcon: Boolean,
    val showVolumeController: Boolean,
    val loopVideo: Boolean
)

/** Facts of a media file: its size in pixels and its length in milliseconds. */
internal data class MediaMeta(val dimension: ViewDimension, val duration: Long)

internal class InAppWidget(
    val id: Int,
    val viewType: ViewType,
    val component: InAppComponent,
    val actions: List<Action>,
    val mediaMeta: VideoMeta = VideoMeta("", "", false, false, false),
    val shouldUseLocalFiles: Boolean = false
) {
    override fun toString(): String = "InAppWidget(id=$id, viewType=$viewType, component=$component, actions=$actions)"
}

internal class InAppContainer(
    val id: Int,
    val style: InAppStyle,
    val orientation: Orientation,
    val isPrimary: Boolean,
    val widgets: List<Widget>
) {
    override fun toString(): String = "InAppContainer(id=$id, style=$style, orientation=$orientation, widgets=$widgets)"
}

/** One child of a container: a widget or a nested container. */
internal class Widget(val type: WidgetType, val widget: InAppWidget?, val container: InAppContainer?) {
    override fun toString(): String = "Widget(type=$type, widget=$widget, container=$container)"
}
