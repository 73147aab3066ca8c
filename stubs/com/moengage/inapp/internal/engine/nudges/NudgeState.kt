// Stand-in for the MoEngage SDK's nudge state: what a nudge shows and how big it is now. It is the
// layout params of the nudge's media view, plus its colours, controls and the sizes a swipe moves it
// between.
package com.moengage.inapp.internal.engine.nudges

import android.widget.FrameLayout
import android.widget.ImageView
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.style.ContainerStyle
import java.util.concurrent.atomic.AtomicReference

internal class NudgeState(
    val campaignId: String,
    /** The primary container's style, its margins in pixels. */
    val containerStyle: ContainerStyle,
    /** ARGB colour behind the media. */
    val background: Int,
    width: Int,
    height: Int,
    val muteImage: Int,
    val unMuteImage: Int
) : FrameLayout.LayoutParams(width, height) {
    var isExpanded = false
    var minimisedDimension: ViewDimension? = null
    var expandedDimension: ViewDimension? = null
    private val soundIconHolder = AtomicReference<ImageView>()

    /**
     * The volume control; null when the nudge shows none. Its type is left as Java gives it, since
     * VideoNudgeBuilder checks it for null and then reads it again.
     */
    var soundIcon
        get() = soundIconHolder.get()
        set(value) = soundIconHolder.set(value)
}
