/*
 * Adds minimise and fullscreen buttons to a video nudge and animates the nudge between those two
 * sizes. attachDisplaySizeControllers puts both buttons in the same corner and shows one of them.
 * A click builds an AnimatorSet with createResizeAnimatorSet, attaches a listener that swaps the
 * buttons and settles the layout when the animation ends, and then starts it. The set runs two
 * 0-to-1 animators together: one sets the container sizes on each frame and the other scales the
 * media view. The displaySizeChangeListener field is told when each resize starts and ends, and
 * handleBackgroundImageForResizeableNudge installs a listener there that shows or hides a
 * background image.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.applyContainerStyle
import com.moengage.inapp.internal.engine.getMinimisedDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.getLayoutDimension
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import `in`.rebase.app.R

/**
 * Base for nudge builders that can switch between a minimised and a fullscreen size; the resized
 * views are cast to FrameLayout.LayoutParams, so each of them must sit inside a FrameLayout.
 */
@Suppress("LateinitUsage", "TooManyFunctions")
internal abstract class ResizeableNudgeBuilder(
    sdkInstance: SdkInstance,
    internal val context: Context,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    density: Float
) : NudgeBuilder(sdkInstance, viewCreationMeta, payload, density) {

    /**
     * Prefix for this class's log messages; the nested listener and log classes also read it
     * through their builder reference.
     */
    private val logTag = "InApp_8.4.0_ResizeableNudgeBuilder"

    /**
     * Holds a single listener, and it may be null, in which case resize start and end events go
     * unreported; handleBackgroundImageForResizeableNudge overwrites any listener already set.
     */
    internal var displaySizeChangeListener: OnInAppDisplaySizeChangeListener? = null

    /**
     * Throws CouldNotCreateViewException when the payload has no primary container, and the cast
     * throws ClassCastException when that container's style is not a ContainerStyle.
     */
    @get:Throws(CouldNotCreateViewException::class)
    protected val containerStyle: ContainerStyle
        get() = (payload.primaryContainer ?: throw CouldNotCreateViewException("Primary container is not defined."))
            .style as ContainerStyle

    /**
     * Nothing in this class assigns it, so a subclass must set it before reading it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var currentDisplaySize: DisplaySize

    /**
     * This method is responsible for adding the display size controllers to the container.
     */
    internal fun attachDisplaySizeControllers(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        controllerContainer: FrameLayout,
        mediaView: View
    ) {
        sdkInstance.logger.log {
            "$logTag addScreenControllers(): Will try to add displaySize controllers to media controller"
        }

        // Both buttons get the same bottom-end gravity and overlap in one corner, so only the
        // visibility settings below decide which one the user sees.
        val fullscreenController =
            getControllerButton(gravity = Gravity.BOTTOM or Gravity.END, R.drawable.moengage_inapp_fullscreen)

        val minimisedController =
            getControllerButton(gravity = Gravity.BOTTOM or Gravity.END, R.drawable.moengage_inapp_minimise)

        // A new AnimatorSet is built on every click, so each resize starts from the container's
        // layout params at the moment of the click.
        fullscreenController.setOnClickListener {
            val animatorSet = createResizeAnimatorSet(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                DisplaySize.FULLSCREEN,
                mediaView
            )
            // The listener swaps the two buttons only when the animation ends, so the button that
            // was tapped stays visible while the resize runs.
            animatorSet.addListener(
                AttachFullscreenAnimatorListener(
                    this@ResizeableNudgeBuilder,
                    primaryContainer,
                    mediaContainer,
                    fullscreenController,
                    minimisedController,
                    animatorSet,
                    mediaView
                )
            )
            animatorSet.start()
        }
        controllerContainer.addView(fullscreenController)

        minimisedController.setOnClickListener {
            val animatorSet = createResizeAnimatorSet(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                DisplaySize.MINIMISED,
                mediaView
            )
            animatorSet.addListener(
                AttachMinimisedAnimatorListener(
                    this@ResizeableNudgeBuilder,
                    primaryContainer,
                    minimisedController,
                    fullscreenController,
                    animatorSet,
                    mediaView
                )
            )
            animatorSet.start()
        }
        controllerContainer.addView(minimisedController)

        // The starting visibility offers the opposite size: a fullscreen nudge shows the minimise
        // button, and a minimised nudge shows the fullscreen button.
        when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                minimisedController.visibility = View.VISIBLE
                fullscreenController.visibility = View.GONE
            }

            DisplaySize.MINIMISED -> {
                minimisedController.visibility = View.GONE
                fullscreenController.visibility = View.VISIBLE
            }
        }

        sdkInstance.logger.log {
            "$logTag addScreenControllers(): displaySize controllers added successfully. " +
                "Default displaySize: $displaySize"
        }
    }

    /**
     * This method is responsible for creating the displaySize button for the media player. It is used to create the
     * fullscreen and minimise button.
     */
    private fun getControllerButton(gravity: Int, @DrawableRes imageRes: Int): ImageView {
        sdkInstance.logger.log { "$logTag getControllerButton() : " }

        // Renders the drawable resource into a bitmap for the button.
        val imageBitmap = try {
            sdkInstance.logger.log { "generateBitmapFromRes(): will generate bitmap for resource: $imageRes" }

            // getDrawable can return null for a missing resource; the let block is then skipped,
            // imageBitmap stays null, and checkNotNull fails below.
            ContextCompat.getDrawable(context, imageRes)?.let {
                // A Drawable draws only inside its bounds, so the bounds must match the intrinsic
                // size or the bitmap would come out blank.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

                // createBitmap throws when the intrinsic width or height is not positive, which is
                // the case for drawables with no intrinsic size; the catch turns that into null.
                val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                it.draw(Canvas(bitmap))

                sdkInstance.logger.log { "generateBitmapFromRes(): generated bitmap for resource: $imageRes" }

                bitmap
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, throwable) { "generateBitmapFromRes(): " }
            null
        }

        // A missing bitmap is not ignored: it raises IllegalStateException, which passes up
        // through attachDisplaySizeControllers to its caller.
        checkNotNull(imageBitmap) {
            "getControllerButton() : Couldn't create controller button, imageBitmap is null."
        }

        return ImageView(context).apply {
            // The button is 48 dp square converted to pixels; at a density of 2.75 it is (48 *
            // 2.75).toInt() = 132 px.
            val buttonSize = (48 * density).toInt()
            setImageBitmap(imageBitmap)
            layoutParams = FrameLayout.LayoutParams(buttonSize, buttonSize)
                .apply {
                    this.gravity = gravity
                }
            // Padding is 8 dp on every side, which is 22 px at density 2.75, so the icon is drawn
            // in an 88 px square.
            val buttonPadding = (8 * density).toInt()
            setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
            isClickable = true
        }.also {
            sdkInstance.logger.log { "$logTag getControllerButton() : completed" }
        }
    }

    /**
     * Builds the animator set that resizes the primary container and scales the media view towards the given
     * display size.
     */
    protected fun createResizeAnimatorSet(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        mediaView: View
    ): AnimatorSet {
        sdkInstance.logger.log {
            "$logTag getResizeValueAnimator(): will try build animator according to displaySize=$displaySize"
        }

        // The same check as containerStyle, but it reads the raw style without casting, because
        // the dimension helpers take it as it is.
        val style = (payload.primaryContainer ?: throw CouldNotCreateViewException("primary container not defined"))
            .style
        // The start size comes from the layout params rather than the measured size; only the
        // height is replaced by a measured value when it is a sentinel.
        val originalViewDimension = ViewDimension(
            primaryContainerLayout.layoutParams.width,
            primaryContainerLayout.layoutParams.height
        )
        originalViewDimension.apply {
            // WRAP_CONTENT and MATCH_PARENT are negative sentinels that can't be interpolated, so
            // the measured height replaces them as the animation start.
            if (height == WRAP_CONTENT || height == MATCH_PARENT) {
                height = getLayoutDimension(primaryContainerLayout).height
            }
        }

        sdkInstance.logger.log {
            "$logTag getResizeValueAnimator(): initial view dimension=${originalViewDimension.toString()}"
        }

        // The fullscreen video keeps the media aspect ratio using integer division; for a 1080 px
        // fullscreen width and 1920x1080 media the height is 1080 * 1080 / 1920 = 607, and a media
        // width of 0 throws ArithmeticException.
        val fullScreenVideoDimension = getFullscreenDimension(style).apply {
            height = width * mediaDimension.height / mediaDimension.width
        }

        sdkInstance.logger.log {
            "$logTag getResizeValueAnimator(): fullscreen video dimension=$fullScreenVideoDimension"
        }

        // The minimised size is derived from the device dimensions and the style, and its height
        // is then replaced below with the media aspect ratio in the same way.
        val minimisedVideoDimension =
            getMinimisedDimension(viewCreationMeta.deviceDimensions, style).also {
                sdkInstance.logger.log {
                    "$logTag getResizeValueAnimator(): minimised video dimension=$it"
                }
            }

        minimisedVideoDimension.height = minimisedVideoDimension.width * mediaDimension.height /
            mediaDimension.width

        // The container target is fetched again instead of reusing the video sizes above, so the
        // container keeps the helper's own height while only the video follows the media ratio.
        val targetViewDimension = when (displaySize) {
            DisplaySize.FULLSCREEN -> getFullscreenDimension(style)
            DisplaySize.MINIMISED -> getMinimisedDimension(viewCreationMeta.deviceDimensions, style)
        }

        sdkInstance.logger.log { "$logTag getResizeValueAnimator(): target view dimension=$targetViewDimension" }

        // Both animators run from 0 to 1, and their listeners read animatedFraction, so the actual
        // sizes are interpolated inside the listeners and not by the animators.
        val layoutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                ContainerDimensionUpdateListener(
                    this@ResizeableNudgeBuilder,
                    primaryContainerLayout, mediaContainer, originalViewDimension, targetViewDimension, displaySize
                )
            )
        }

        val mediaScaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                MediaDimensionUpdateListener(
                    displaySize,
                    this@ResizeableNudgeBuilder,
                    mediaView,
                    minimisedVideoDimension,
                    fullScreenVideoDimension
                )
            )
        }

        sdkInstance.logger.log { "$logTag getResizeValueAnimator(): completed" }
        // playTogether keeps the container resize and the media scaling in step; the set's
        // interpolator is applied to both children, giving each the same ease-in-out curve over
        // 300 ms.
        return AnimatorSet().apply {
            playTogether(layoutAnimator, mediaScaleAnimator)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }
    }

    /**
     * This method is responsible for updating the mute and unmute button visibility. If the video is muted, it will
     * show the unmute button and hide the mute button. If the video is unmuted, it will show the mute button and hide
     * the unmute button.
     */
    protected fun updateMuteVisibility(isMuted: Boolean, muteButton: View, unmuteButton: View) {
        if (isMuted) {
            muteButton.visibility = View.GONE
            unmuteButton.visibility = View.VISIBLE
        } else {
            muteButton.visibility = View.VISIBLE
            unmuteButton.visibility = View.GONE
        }
    }

    /**
     * This method is responsible for showing the media controller. If requested, it hides the media controller
     * again after a delay of 1500 milliseconds.
     */
    internal fun showMediaController(controllerView: View, shouldHideController: Boolean) {
        sdkInstance.logger.log { "$logTag showMediaController(): " }

        // Returning early when the controller is already visible also stops a second delayed hide
        // from being queued while one is pending.
        if (controllerView.visibility == View.VISIBLE) {
            return
        }
        // fillAfter keeps the fade's end state after it finishes; the visibility is switched to
        // VISIBLE immediately, and the animation only softens the change.
        val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeInAnim.duration = 300
        fadeInAnim.fillAfter = true
        controllerView.animation = fadeInAnim
        controllerView.visibility = View.VISIBLE

        if (shouldHideController) {
            try {
                // The hide runs on the view's message queue 1500 ms later and fades out with the
                // same 300 ms duration and fillAfter setting as the fade-in.
                controllerView.postDelayed(
                    {
                        val fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                        fadeOutAnim.duration = 300
                        fadeOutAnim.fillAfter = true
                        controllerView.animation = fadeOutAnim
                        controllerView.visibility = View.GONE
                    },
                    1500
                )
            } catch (throwable: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, throwable) { "$logTag showMediaController(): " }
            }
        }
        sdkInstance.logger.log { "$logTag showMediaController(): completed" }
    }

    /**
     * This method is responsible for updating the dimension of the view animated. It will update the view dimension
     * with respect to the start dimension and end dimension.
     */
    private fun updateViewAnimatedDimension(
        view: View,
        startDimension: ViewDimension,
        endDimension: ViewDimension,
        fraction: Float
    ) {
        // Linear interpolation from start to end; for example a width going from 600 to 1080 at
        // fraction 0.5 gives (600 + 480 * 0.5).toInt() = 840.
        val currentWidth = (startDimension.width + ((endDimension.width - startDimension.width)) * fraction).toInt()
        val currentHeight = (startDimension.height + ((endDimension.height - startDimension.height)) * fraction).toInt()
        sdkInstance.logger.log {
            "$logTag updateViewAnimatedDimension(): currentWidth= $currentWidth " +
                "currentHeight=$currentHeight"
        }
        (view.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.CENTER
            width = currentWidth
            height = currentHeight
            view.layoutParams = this
        }
    }

    /**
     * Registers a display size listener that toggles the background image while the nudge is resized.
     */
    protected fun handleBackgroundImageForResizeableNudge(backgroundImageView: ImageView) {
        sdkInstance.logger.log { HandleBackgroundImageStartLog(this@ResizeableNudgeBuilder).invoke() }
        // Calling this replaces any listener already installed, so the background image handling
        // becomes the only receiver of display size changes.
        displaySizeChangeListener = HandleBackgroundImageListener(this, backgroundImageView)
        sdkInstance.logger.log { HandleBackgroundImageEndLog(this@ResizeableNudgeBuilder).invoke() }
    }

    /**
     * Listener for the expand animation: it fixes the final layout to fill the parent and swaps
     * the controller buttons.
     */
    private class AttachFullscreenAnimatorListener(
        private val builder: ResizeableNudgeBuilder,
        private val primaryLayout: RelativeLayout,
        private val mediaContainer: FrameLayout,
        private val fullscreenController: ImageView,
        private val minimisedController: ImageView,
        private val animatorSet: AnimatorSet,
        private val videoPlayerView: View
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The start event reports the size being left, MINIMISED here, while the end event
            // reports the size that was reached.
            builder.displaySizeChangeListener?.onDisplaySizeChangeStart(DisplaySize.MINIMISED)
        }

        /**
         * When the animation ends, the fixed pixel height is replaced by MATCH_PARENT so the
         * fullscreen container follows its parent's size, and TOP is added to the existing
         * gravity.
         */
        override fun onAnimationEnd(animation: Animator) {
            (primaryLayout.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = gravity or Gravity.TOP
                height = MATCH_PARENT
                this@AttachFullscreenAnimatorListener.primaryLayout.layoutParams =
                    this
            }

            (mediaContainer.parent as View).apply {
                val layoutParam = layoutParams
                layoutParam.height = MATCH_PARENT
                layoutParams = layoutParam
            }

            fullscreenController.visibility = View.GONE
            minimisedController.visibility = View.VISIBLE
            // The listener detaches itself once it has run, so this set keeps no reference to the
            // views after the resize.
            animatorSet.removeListener(this)
            builder.displaySizeChangeListener?.onDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)

            (videoPlayerView.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                videoPlayerView.layoutParams = this
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // No Impl.
        }

        override fun onAnimationRepeat(animation: Animator) {
            // No Impl.
        }
    }

    /**
     * Listener for the shrink animation; unlike the fullscreen listener it leaves the container at
     * the pixel size reached by the animation.
     */
    private class AttachMinimisedAnimatorListener(
        private val builder: ResizeableNudgeBuilder,
        private val primaryLayout: RelativeLayout,
        private val minimisedController: ImageView,
        private val fullscreenController: ImageView,
        private val animatorSet: AnimatorSet,
        private val videoPlayerView: View
    ) : Animator.AnimatorListener {
        /**
         * The container's params are passed with the payload style to applyContainerStyle before
         * any frame is drawn, and the start is reported with FULLSCREEN as the size being left.
         */
        override fun onAnimationStart(animation: Animator) {
            (primaryLayout.layoutParams as FrameLayout.LayoutParams).apply {
                applyContainerStyle(builder.sdkInstance, this, builder.payload.style)
            }
            builder.displaySizeChangeListener?.onDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
        }

        /**
         * At the end the buttons are swapped back so the fullscreen button is offered again, and
         * the media view is centred once more.
         */
        override fun onAnimationEnd(animation: Animator) {
            minimisedController.visibility = View.GONE
            fullscreenController.visibility = View.VISIBLE
            animatorSet.removeListener(this)
            builder.displaySizeChangeListener?.onDisplaySizeChangeEnd(DisplaySize.MINIMISED)

            (videoPlayerView.layoutParams as FrameLayout.LayoutParams)
                .apply {
                    gravity = Gravity.CENTER
                    videoPlayerView.layoutParams = this
                }
        }

        override fun onAnimationCancel(animation: Animator) {
            // No Impl.
        }

        override fun onAnimationRepeat(animation: Animator) {
            // No Impl.
        }
    }

    /**
     * Builds the log message only when the logger calls the lambda, so disabled logging skips the
     * string building.
     */
    private class UpdateContainerStartLog(
        private val builder: ResizeableNudgeBuilder,
        private val fraction: Float,
        private val targetSize: DisplaySize
    ) :
        () -> String {
        override fun invoke(): String =
            "${builder.logTag} updateContainerAnimatedDimension(): will update the dimension for fraction=$fraction " +
                "and animating to displaySize: $targetSize"
    }

    private class UpdateContainerEndLog(
        private val builder: ResizeableNudgeBuilder,
        private val fraction: Float,
        private val targetSize: DisplaySize
    ) : () -> String {
        override fun invoke(): String =
            "${builder.logTag} updateContainerAnimatedDimension(): updated dimensions for fraction" +
                "=$fraction and animating to displaySize: $targetSize"
    }

    private class UpdateContainerDimensionLog(
        private val builder: ResizeableNudgeBuilder,
        private val currentWidth: Int,
        private val currentHeight: Int
    ) : () -> String {
        override fun invoke(): String =
            "${builder.logTag} updateContainerAnimatedDimension(): currentWidth= $currentWidth " +
                "currentHeight=$currentHeight"
    }

    /**
     * Per-frame listener that resizes the primary container and, only while expanding, resizes the
     * media container to the same size.
     */
    private class ContainerDimensionUpdateListener(
        private val builder: ResizeableNudgeBuilder,
        private val primaryContainerLayout: RelativeLayout,
        private val mediaContainer: FrameLayout,
        private val initialViewDimension: ViewDimension,
        private val targetViewDimension: ViewDimension,
        private val targetDisplaySize: DisplaySize,
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val fraction = animation.animatedFraction
            builder.sdkInstance.logger.log {
                UpdateContainerStartLog(builder, fraction, targetDisplaySize).invoke()
            }
            builder.updateViewAnimatedDimension(
                primaryContainerLayout,
                initialViewDimension,
                targetViewDimension,
                fraction
            )

            if (targetDisplaySize == DisplaySize.FULLSCREEN) {
                mediaContainer.run {
                    // Only the change is truncated to Int here; for example a width going from 600
                    // to 1080 at fraction 0.25 gives 600 + (120f).toInt() = 720.
                    val currentWidth = initialViewDimension.width +
                        (
                            (targetViewDimension.width - initialViewDimension.width) * fraction
                            ).toInt()
                    val currentHeight = initialViewDimension.height +
                        (
                            (targetViewDimension.height - initialViewDimension.height) * fraction
                            ).toInt()

                    builder.sdkInstance.logger.log {
                        UpdateContainerDimensionLog(builder, currentWidth, currentHeight).invoke()
                    }

                    (layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.CENTER
                        width = currentWidth
                        height = currentHeight
                        this@run.layoutParams = this
                    }
                }
            }

            builder.sdkInstance.logger.log {
                UpdateContainerEndLog(builder, fraction, targetDisplaySize).invoke()
            }
        }
    }

    /**
     * Both directions receive the minimised video size as initial and the fullscreen video size as
     * target; the direction is chosen only by targetDisplaySize.
     */
    private class MediaDimensionUpdateListener(
        private val targetDisplaySize: DisplaySize,
        private val builder: ResizeableNudgeBuilder,
        private val targetMediaView: View,
        private val initialVideoDimension: ViewDimension,
        private val targetVideoDimension: ViewDimension
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val fraction = animation.animatedFraction
            builder.sdkInstance.logger.log {
                "${builder.logTag} getResizeValueAnimator() : ValueAnimator.AnimatorUpdateListener: $fraction, $targetDisplaySize"
            }
            // With r = minimised width / fullscreen width, expanding scales from r up to 1 and
            // minimising scales from 1 down to r; for 540 and 1080, r = 0.5, and a fraction of 0.5
            // gives 0.75 in either direction.
            val videoScaleFactor = (
                when (targetDisplaySize) {
                    DisplaySize.FULLSCREEN ->
                        initialVideoDimension.width / targetVideoDimension.width.toFloat() + (
                            1 - initialVideoDimension.width / targetVideoDimension.width.toFloat()
                            ) * fraction

                    DisplaySize.MINIMISED ->
                        1 - (
                            1 - initialVideoDimension.width / targetVideoDimension.width.toFloat()
                            ) * fraction
                }
                )
            builder.sdkInstance.logger.log {
                "${builder.logTag} getResizeValueAnimator() : videoScaleFactor: $videoScaleFactor"
            }
            // Equal X and Y scale keeps the media's proportions, and the scale is applied around
            // the view's pivot instead of changing its layout size.
            targetMediaView.scaleX = videoScaleFactor
            targetMediaView.scaleY = videoScaleFactor

            (targetMediaView.layoutParams as FrameLayout.LayoutParams).apply {
                // FILL gravity is applied on every frame during the scaling, and the end listeners
                // reset it to CENTER.
                gravity = Gravity.FILL
                targetMediaView.layoutParams = this
            }
        }
    }

    /**
     * Shows the background image while the nudge expands and at fullscreen, and hides it as soon
     * as the nudge starts to shrink.
     */
    private class HandleBackgroundImageListener(
        private val builder: ResizeableNudgeBuilder,
        private val imageView: ImageView
    ) : OnInAppDisplaySizeChangeListener {
        override fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize) {
            builder.sdkInstance.logger.log {
                "${builder.logTag} handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart():" +
                    " currentDisplaySize: $currentDisplaySize"
            }
            // The start event carries the size being left, so MINIMISED here means the nudge is
            // expanding and the image is shown; FULLSCREEN means it is shrinking and the image is
            // hidden.
            if (currentDisplaySize == DisplaySize.MINIMISED) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        override fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize) {
            builder.sdkInstance.logger.log {
                "${builder.logTag} handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd():" +
                    " currentDisplaySize: $currentDisplaySize"
            }
            // At the end of a shrink the image is hidden again; at the end of an expand nothing
            // changes, so the image stays visible.
            if (currentDisplaySize == DisplaySize.MINIMISED) {
                imageView.visibility = View.GONE
            }
        }
    }

    /**
     * Deferred log message for the start of handleBackgroundImageForResizeableNudge; it is invoked
     * only inside the logger lambda, as with the container log classes.
     */
    private class HandleBackgroundImageStartLog(private val builder: ResizeableNudgeBuilder) : () -> String {
        override fun invoke(): String =
            "${builder.logTag} handleBackgroundImageForResizeableNudge() : "
    }

    private class HandleBackgroundImageEndLog(private val builder: ResizeableNudgeBuilder) : () -> String {
        override fun invoke(): String =
            "${builder.logTag} handleBackgroundImageForResizeableNudge() : completed"
    }
}
