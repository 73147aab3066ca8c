// Stand-in for the MoEngage SDK's base of the native nudges: a view shown over the current
// activity, built from a native campaign's primary container, which the user can swipe between its
// minimised and expanded sizes or swipe away.
package com.moengage.inapp.internal.engine.nudges

import android.content.res.Resources
import android.graphics.Outline
import android.media.MediaPlayer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.percentOf
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.internal.widgets.MoEMediaPlayer
import kotlin.math.abs

/**
 * A frame holding an in-app's media and controls. Its touch listener sees every gesture: a drag
 * over a child (the video, a control) is taken from the child once it moves past the touch slop.
 */
internal abstract class InAppView(context: android.content.Context) : FrameLayout(context) {

    private var touchListener: OnTouchListener? = null
    private var downX = 0f
    private var downY = 0f

    fun addViewWithLayoutParams(view: View, params: ViewGroup.LayoutParams) {
        addView(view, params)
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        super.setOnTouchListener(listener)
        touchListener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val listener = touchListener ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // the listener learns where the gesture started even if a child takes the tap
                listener.onTouch(this, event)
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = android.view.ViewConfiguration.get(context).scaledTouchSlop
                return abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop
            }
        }
        return false
    }

    /** Takes the in-app off the screen. */
    abstract fun dismissInApp()
}

/** Places a child in a corner or the centre of its frame. */
internal enum class Alignment(val gravity: Int) {
    CENTER(Gravity.CENTER),
    TOP_LEFT(Gravity.TOP or Gravity.START),
    TOP_RIGHT(Gravity.TOP or Gravity.END),
    BOTTOM_LEFT(Gravity.BOTTOM or Gravity.START),
    BOTTOM_RIGHT(Gravity.BOTTOM or Gravity.END)
}

internal object InAppViewUtils {
    fun getLayoutParamsBasedOnAlignment(alignment: Alignment, width: Int, height: Int): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(width, height, alignment.gravity)
}

/** Width of a minimised nudge: two fifths of the screen's width, in pixels. */
internal object MinimisedViewDimension {
    val WIDTH: Int get() = Resources.getSystem().displayMetrics.widthPixels * 2 / 5
}

internal interface ViewStateListener {
    /** The player exists; its listeners can be set. */
    fun onViewReady(mediaPlayer: MediaPlayer)

    /** The player has the media ready to play. */
    fun onPrepared(player: MediaPlayer)
}

/** True when the player's volume has been turned off. */
internal val MediaPlayer.isMute: Boolean get() = (this as? MoEMediaPlayer)?.isMuted ?: false

/** Shrinks the dimension, keeping its aspect ratio, until it fits within bounds. */
internal fun ViewDimension.fillWithin(bounds: ViewDimension) {
    if (width <= 0 || height <= 0) return
    if (bounds.width in 1 until width) {
        height = height * bounds.width / width
        width = bounds.width
    }
    if (bounds.height in 1 until height) {
        width = width * bounds.height / height
        height = bounds.height
    }
}

/**
 * Swiping the nudge up expands it, down minimises it, sideways (over a third of its width) takes
 * it away; a touch that doesn't move is left to the views below.
 */
internal class SwipeTouchListener(private val nudgeState: NudgeState, private val inAppView: InAppView) :
    View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                val slop = 24 * view.resources.displayMetrics.density
                if (abs(dx) < slop && abs(dy) < slop) return view.performClick()
                if (abs(dx) > abs(dy)) {
                    if (abs(dx) > view.width / 3f) inAppView.dismissInApp()
                } else {
                    val target = (if (dy < 0) nudgeState.expandedDimension else nudgeState.minimisedDimension)
                        ?: return true
                    nudgeState.isExpanded = dy < 0
                    (view.layoutParams ?: return true).let {
                        it.width = target.width
                        it.height = target.height
                        view.layoutParams = it
                    }
                }
                return true
            }
        }
        return false
    }
}

internal abstract class NudgeBuilder(
    val sdkInstance: SdkInstance,
    val viewCreationMeta: ViewCreationMeta,
    val payload: NativeCampaignPayload,
    val density: Float
) : InAppView(InAppModuleManager.currentActivity ?: throw CouldNotCreateViewException("No activity on screen.")) {

    val logger: Logger get() = sdkInstance.logger

    private val primaryStyle: ContainerStyle?
        get() = payload.primaryContainer?.style as? ContainerStyle

    /** dp to pixels. */
    protected val Int.px: Int get() = (this * density).toInt()

    /** The nudge starts minimised. */
    val showMinimised: Boolean get() = primaryStyle?.displaySize == DisplaySize.MINIMISED

    /** The nudge starts at full size. */
    val showOnExpandedMode: Boolean get() = primaryStyle?.displaySize == DisplaySize.FULLSCREEN

    val nudgeState: NudgeState by lazy {
        val style = primaryStyle ?: throw CouldNotCreateViewException("Primary container is not defined.")
        val margin = style.margin
        // the margins in pixels: they pad the nudge's children
        val pixelStyle = ContainerStyle(
            InAppStyle(
                style.height, style.width, Margin(margin.left.px, margin.right.px, margin.top.px, margin.bottom.px),
                style.padding, style.display, style.isFocusable, style.viewAlignment
            ),
            style.border, style.background, style.animation, style.displaySize, style.contentAlignment
        )
        val campaignDimension = getCampaignDimension()
        NudgeState(
            payload.campaignId, pixelStyle, style.background?.color?.toArgb() ?: android.graphics.Color.BLACK,
            campaignDimension.width, campaignDimension.height,
            android.R.drawable.ic_lock_silent_mode, android.R.drawable.ic_lock_silent_mode_off
        ).apply { gravity = Gravity.CENTER }
    }

    abstract fun createView(): InAppView

    /** The size the campaign's style gives the nudge on this device; height may be WRAP_CONTENT. */
    fun getCampaignDimension(): ViewDimension {
        val style = primaryStyle ?: throw CouldNotCreateViewException("Primary container is not defined.")
        val device = viewCreationMeta.deviceDimension
        return ViewDimension(
            if (style.width > 0) percentOf(style.width, device.width) else device.width,
            if (style.height > 0) percentOf(style.height, device.height) else WRAP_CONTENT
        )
    }

    /** The whole screen below the status bar, less the style's margins. */
    fun getFullscreenDimension(style: InAppStyle): ViewDimension {
        val device = viewCreationMeta.deviceDimension
        val margin = style.margin
        return ViewDimension(
            device.width - (margin.left + margin.right).px,
            device.height - viewCreationMeta.statusBarHeight - (margin.top + margin.bottom).px
        )
    }

    /** The video at the campaign's width, keeping its aspect ratio. */
    fun getFullScreenDimension(videoDimension: ViewDimension, campaignDimension: ViewDimension): ViewDimension {
        if (videoDimension.width <= 0 || videoDimension.height <= 0) {
            return ViewDimension(campaignDimension.width, campaignDimension.height)
        }
        return ViewDimension(campaignDimension.width, campaignDimension.width * videoDimension.height / videoDimension.width)
    }

    /** The full-screen size brought down to the minimised width, keeping its aspect ratio. */
    fun getMinimisedDimension(fullScreenViewDimension: ViewDimension, campaignDimension: ViewDimension): ViewDimension {
        val width = minOf(MinimisedViewDimension.WIDTH, campaignDimension.width)
        if (fullScreenViewDimension.width <= 0) return ViewDimension(width, fullScreenViewDimension.height)
        return ViewDimension(width, fullScreenViewDimension.height * width / fullScreenViewDimension.width)
    }

    /** The sizes a vertical swipe moves the nudge between. */
    fun calculateSwipeBounds(minimisedDimension: ViewDimension, fullscreenDimension: ViewDimension) {
        nudgeState.minimisedDimension = minimisedDimension
        nudgeState.expandedDimension = fullscreenDimension
        logger.log { "InApp_8.4.0_NudgeBuilder calculateSwipeBounds() : $minimisedDimension to $fullscreenDimension" }
    }

    /** Rounds the media's corners as the container's border does; null when it has none. */
    fun getVideoOutline(): ViewOutlineProvider? {
        val radius = (primaryStyle?.border?.radius ?: 0.0) * density
        if (radius <= 0) return null
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
    }

    override fun dismissInApp() {
        logger.log { "InApp_8.4.0_NudgeBuilder dismissInApp() : ${payload.campaignId}" }
        InAppInstanceProvider.getController(sdkInstance).dismissCampaign(payload, "dismiss")
    }
}
