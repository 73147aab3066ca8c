// Stand-in for the MoEngage SDK's native in-app view engine: builds Android views from a native
// campaign's containers and widgets (text, buttons, images, ratings, close, video), styled as the
// campaign says, with the widgets' actions on click.
package com.moengage.inapp.internal.engine

import android.app.Activity
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.inapp.viewengine.CreateButtonCampaignDimensionMessage
import app.inapp.viewengine.CreateButtonDimensionsMessage
import app.inapp.viewengine.CreateButtonMinHeightMessage
import app.inapp.viewengine.CreateButtonStyleMessage
import app.inapp.viewengine.CreateButtonWidgetMessage
import app.inapp.viewengine.CreateCustomRatingBarStartMessage
import app.inapp.viewengine.CreateCustomRatingBarSuccessMessage
import app.inapp.viewengine.CreateCustomRatingWidgetMessage
import app.inapp.viewengine.CreateImageViewCampaignDimensionMessage
import app.inapp.viewengine.CreateImageViewDoneMessage
import app.inapp.viewengine.CreateImageViewGifMissingMessage
import app.inapp.viewengine.CreateImageViewWidgetMessage
import app.inapp.viewengine.CreateInAppCampaignIdMessage
import app.inapp.viewengine.CreateInAppDeviceDimensionsMessage
import app.inapp.viewengine.CreatePrimaryContainerDoneMessage
import app.inapp.viewengine.CreatePrimaryContainerStartMessage
import app.inapp.viewengine.CreateRatingBarDimensionsMessage
import app.inapp.viewengine.CreateRatingBarWidgetMessage
import app.inapp.viewengine.CreateTextViewCampaignDimensionMessage
import app.inapp.viewengine.CreateTextViewDimensionsMessage
import app.inapp.viewengine.CreateTextViewPaddingMessage
import app.inapp.viewengine.CreateTextWidgetMessage
import app.inapp.viewengine.CreateVideoViewMessage
import app.inapp.viewengine.CreateWidgetMessage
import app.inapp.viewengine.CustomRatingChangeListener
import app.inapp.viewengine.ImageLoadRunnable
import app.inapp.viewengine.LoadBitmapFinalDimensionsMessage
import app.inapp.viewengine.LoadGifRealDimensionsMessage
import app.inapp.viewengine.OnClickActionMessage
import app.inapp.viewengine.OnFocusChangeMessage
import app.inapp.viewengine.OnRatingChangedMessage
import app.inapp.viewengine.SetPrimaryContainerDimensionsDoneMessage
import app.inapp.viewengine.SetPrimaryContainerDimensionsStartMessage
import app.inapp.viewengine.StyleContainerBorderMessage
import app.inapp.viewengine.StyleContainerStartMessage
import app.inapp.viewengine.TransformPaddingMessage
import com.moengage.core.LogLevel
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.Color
import com.moengage.inapp.internal.model.InAppContainer
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.Padding
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.actions.RatingChangeAction
import com.moengage.inapp.internal.model.customrating.CustomRatingComponent
import com.moengage.inapp.internal.model.enums.ClosePosition
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.TemplateAlignment
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.model.enums.WidgetType
import com.moengage.inapp.internal.model.style.ButtonStyle
import com.moengage.inapp.internal.model.style.CloseStyle
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.internal.model.style.RatingStyle
import com.moengage.inapp.internal.model.style.TextStyle
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.trackInAppClicked
import com.moengage.inapp.model.CampaignData
import java.io.File
import java.net.URL

internal class ViewEngine(
    val activity: Activity,
    val sdkInstance: SdkInstance,
    val payload: NativeCampaignPayload,
    viewCreationMeta: ViewCreationMeta,
    /** The campaign's place on the screen, which a nudge takes. */
    val position: com.moengage.inapp.model.enums.InAppPosition?
) : BaseViewEngine(activity, payload, viewCreationMeta) {

    private val tag = "InApp_8.4.0_ViewEngine"

    val density: Float = activity.resources.displayMetrics.density
    val deviceDimensions: ViewDimension = viewCreationMeta.deviceDimension
    val statusBarHeight: Int = viewCreationMeta.statusBarHeight

    /** The in-app's root view, once built; the actions run against it. */
    var inAppView: View? = null
        private set

    private val fileManager = InAppFileManager(activity, sdkInstance)
    private val widgetFactory = WidgetFactory(activity, sdkInstance, viewCreationMeta, payload, density)
    private val videoBuilders = mutableListOf<Pair<VideoNudgeBuilder, InAppWidget>>()

    /** The primary container's size, which widget sizes are taken from. */
    private lateinit var campaignDimension: ViewDimension

    private fun log(message: Function0<*>) = sdkInstance.logger.log { message.invoke().toString() }

    /** Builds the whole in-app; null when the payload has no primary container. */
    fun createInApp(): View? {
        log(CreateInAppCampaignIdMessage(this))
        log(CreateInAppDeviceDimensionsMessage(this))
        val primaryContainer = payload.primaryContainer ?: return null
        val root = FrameLayout(activity)
        inAppView = root
        val style = primaryContainer.style
        // without a width of its own the in-app spans the screen; widget widths are shares of it
        campaignDimension = getViewDimension(style, deviceDimensions).apply {
            if (width == WRAP_CONTENT) width = deviceDimensions.width
        }
        val container = createPrimaryContainer(primaryContainer)
        val params = FrameLayout.LayoutParams(campaignDimension.width, campaignDimension.height)
        applyContainerStyle(sdkInstance, params, style)
        params.gravity = position?.takeIf { payload.templateType == "NON_INTRUSIVE" }?.toGravity()
            ?: payload.templateAlignment.toGravity()
        setContainerMargin(params)
        root.addView(container, params)
        if (payload.templateType != "NON_INTRUSIVE") {
            // pop-ups and full-screen in-apps dim the screen and keep its touches
            root.setBackgroundColor(0x80000000.toInt())
            root.isClickable = true
        }
        val containerStyle = style as? ContainerStyle
        val displaySize = containerStyle?.displaySize
        if (displaySize != null) {
            for ((builder, widget) in videoBuilders) {
                builder.attachDisplaySizeControllers(
                    container, builder, getVideoDimension(widget), displaySize, builder, builder.videoView
                )
            }
        }
        val entry = containerStyle?.animation?.entry ?: -1
        if (entry != -1) container.startAnimation(AnimationUtils.loadAnimation(activity, entry))
        return root
    }

    private fun createPrimaryContainer(primaryContainer: InAppContainer): RelativeLayout {
        log(CreatePrimaryContainerStartMessage.INSTANCE)
        val layout = RelativeLayout(activity)
        layout.id = primaryContainer.id
        val content = createContainer(primaryContainer, skipCloseButtons = true)
        layout.addView(content, RelativeLayout.LayoutParams(MATCH_PARENT, if (campaignDimension.height == WRAP_CONTENT) WRAP_CONTENT else MATCH_PARENT))
        for (child in primaryContainer.widgets) {
            val widget = child.widget ?: continue
            if (widget.viewType == ViewType.CLOSE_BUTTON) layout.addView(createCloseButton(widget))
        }
        (primaryContainer.style as? ContainerStyle)?.let { styleContainer(layout, it) }
        log(SetPrimaryContainerDimensionsStartMessage.INSTANCE)
        val padding = transformPadding(primaryContainer.style.padding)
        layout.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        log(SetPrimaryContainerDimensionsDoneMessage.INSTANCE)
        log(CreatePrimaryContainerDoneMessage.INSTANCE)
        return layout
    }

    private fun createContainer(container: InAppContainer, skipCloseButtons: Boolean): LinearLayout {
        val layout = LinearLayout(activity)
        layout.id = container.id
        layout.orientation = if (container.orientation == Orientation.HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        layout.gravity = (container.style as? ContainerStyle)?.contentAlignment?.toGravity() ?: Gravity.CENTER
        for (child in container.widgets) {
            val view = when (child.type) {
                WidgetType.WIDGET -> {
                    val widget = child.widget ?: continue
                    if (skipCloseButtons && widget.viewType == ViewType.CLOSE_BUTTON) continue
                    createWidget(widget)
                }
                WidgetType.CONTAINER -> {
                    val nested = child.container ?: continue
                    createContainer(nested, false).also { nestedLayout ->
                        (nested.style as? ContainerStyle)?.let { styleContainer(nestedLayout, it) }
                        val padding = transformPadding(nested.style.padding)
                        nestedLayout.setPadding(padding.left, padding.top, padding.right, padding.bottom)
                        nestedLayout.layoutParams = layoutParamsFor(nested.style)
                    }
                }
            }
            layout.addView(view)
        }
        return layout
    }

    private fun createWidget(widget: InAppWidget): View {
        log(CreateWidgetMessage(widget))
        val view = when (widget.viewType) {
            ViewType.TEXT, ViewType.FEEDBACK_TEXT -> createTextView(widget)
            ViewType.BUTTON -> createButton(widget)
            ViewType.IMAGE -> createImageView(widget)
            ViewType.RATING -> createRatingBar(widget)
            ViewType.CUSTOM_RATING -> createCustomRatingBar(widget)
            ViewType.CLOSE_BUTTON -> createCloseButton(widget)
            ViewType.VIDEO -> createVideoView(widget)
        }
        view.id = widget.id
        val style = widget.component.style
        if (widget.viewType != ViewType.CLOSE_BUTTON && widget.viewType != ViewType.VIDEO) {
            view.layoutParams = layoutParamsFor(style, view.layoutParams)
        }
        if (!style.display) view.visibility = View.GONE
        if (style.isFocusable) {
            view.isFocusable = true
            view.setOnFocusChangeListener { _, hasFocus -> log(OnFocusChangeMessage(hasFocus)) }
        }
        val isRating = widget.viewType == ViewType.RATING || widget.viewType == ViewType.CUSTOM_RATING
        if (widget.actions.isNotEmpty() && !isRating) {
            view.setOnClickListener { onClick(widget) }
        }
        return view
    }

    /** Runs the widget's actions and tracks the click. */
    private fun onClick(widget: InAppWidget) {
        val handler = ActionHandler(activity, sdkInstance)
        for (action in widget.actions) {
            log(OnClickActionMessage(action))
            handler.onActionPerformed(inAppView ?: return, action, payload)
        }
        trackInAppClicked(
            activity.applicationContext, sdkInstance,
            CampaignData(payload.campaignId, payload.campaignName, payload.campaignContext), widget.id
        )
    }

    private fun createTextView(widget: InAppWidget): TextView {
        log(CreateTextWidgetMessage(widget))
        val style = widget.component.style as TextStyle
        val textView = if (widget.viewType == ViewType.FEEDBACK_TEXT) {
            EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT; hint = widget.component.content }
        } else {
            TextView(activity).apply { text = widget.component.content }
        }
        styleText(textView, style)
        textView.visibility = style.visibility.toViewVisibility()
        if (style.maxLines > 0) textView.maxLines = style.maxLines
        log(CreateTextViewCampaignDimensionMessage(campaignDimension))
        val padding = transformPadding(style.padding)
        log(CreateTextViewPaddingMessage(padding))
        textView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        val dimension = getViewDimension(style, campaignDimension)
        log(CreateTextViewDimensionsMessage(dimension))
        textView.layoutParams = LinearLayout.LayoutParams(dimension.width, dimension.height)
        return textView
    }

    private fun createButton(widget: InAppWidget): Button {
        log(CreateButtonWidgetMessage(widget))
        val style = widget.component.style as ButtonStyle
        log(CreateButtonStyleMessage(style))
        val button = Button(activity)
        button.text = widget.component.content
        styleText(button, style)
        log(CreateButtonCampaignDimensionMessage(campaignDimension))
        val minHeight = (style.minHeight * density).toInt()
        log(CreateButtonMinHeightMessage(minHeight))
        button.minimumHeight = minHeight
        button.minHeight = minHeight
        val padding = transformPadding(style.padding)
        button.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        val dimension = getViewDimension(style, campaignDimension)
        log(CreateButtonDimensionsMessage(dimension))
        button.layoutParams = LinearLayout.LayoutParams(dimension.width, dimension.height)
        return button
    }

    private fun styleText(textView: TextView, style: TextStyle) {
        textView.textSize = style.font.size.toFloat()
        textView.setTextColor(style.font.color.toArgb())
        style.font.name?.let { textView.typeface = Typeface.create(it, Typeface.NORMAL) }
        textView.gravity = style.textAlignment.toGravity()
        if (style.background != null || style.border != null) {
            textView.background = backgroundDrawable(style.background?.color, style.border)
        }
    }

    private fun createImageView(widget: InAppWidget): ImageView {
        log(CreateImageViewWidgetMessage(widget))
        val style = widget.component.style as ImageStyle
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        log(CreateImageViewCampaignDimensionMessage(campaignDimension))
        val dimension = getViewDimension(style, campaignDimension)
        if (style.realWidth > 0 && style.realHeight > 0 && dimension.width > 0) {
            // keeps the image's aspect ratio at the width the style gives it
            dimension.height = (dimension.width * style.realHeight / style.realWidth).toInt()
        }
        log(LoadGifRealDimensionsMessage(style))
        log(LoadBitmapFinalDimensionsMessage(dimension))
        imageView.layoutParams = LinearLayout.LayoutParams(dimension.width, dimension.height)
        val content = widget.component.content
        if (content.isNullOrBlank()) {
            log(CreateImageViewGifMissingMessage.INSTANCE)
        } else {
            loadImageContent(imageView, content, style.border)
        }
        log(CreateImageViewDoneMessage(widget))
        return imageView
    }

    /** A local image is shown at once; a remote one is downloaded first, off the main thread. */
    private fun loadImageContent(imageView: ImageView, content: String, border: Border?) {
        withLocalFile(content) { file -> ImageLoadRunnable(this, imageView, file, border).run() }
    }

    /** Runs block on the main thread with the file holding content, downloading a remote one first. */
    private fun withLocalFile(content: String, block: (File) -> Unit) {
        val uri = Uri.parse(content)
        if (uri.scheme == "http" || uri.scheme == "https") {
            sdkInstance.taskHandler.submit(Runnable {
                try {
                    val file = File(fileManager.getLocalAssetsPath(content).path!!)
                    if (!file.exists()) URL(content).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    GlobalResources.mainThread.post { block(file) }
                } catch (t: Throwable) {
                    sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag withLocalFile() : could not download $content" }
                }
            })
        } else {
            block(File(uri.path ?: content))
        }
    }

    private fun createRatingBar(widget: InAppWidget): RatingBar {
        log(CreateRatingBarWidgetMessage(widget))
        val style = widget.component.style as RatingStyle
        val ratingBar = RatingBar(activity)
        ratingBar.numStars = style.numberOfStars
        ratingBar.stepSize = if (style.isHalfStepAllowed) 0.5f else 1f
        ratingBar.setIsIndicator(false)
        ratingBar.progressTintList = android.content.res.ColorStateList.valueOf(style.color.toArgb())
        log(CreateRatingBarDimensionsMessage(campaignDimension))
        ratingBar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            log(OnRatingChangedMessage(rating))
            val action = widget.actions.filterIsInstance<RatingChangeAction>().firstOrNull() ?: return@setOnRatingBarChangeListener
            updateRatingValueInActions(action.actions, rating.toString())
            ActionHandler(activity, sdkInstance).onActionPerformed(inAppView ?: return@setOnRatingBarChangeListener, action, payload)
        }
        return ratingBar
    }

    private fun createCustomRatingBar(widget: InAppWidget): RatingBar {
        log(CreateCustomRatingWidgetMessage(widget))
        log(CreateCustomRatingBarStartMessage.INSTANCE)
        val ratingBar = widgetFactory.createCustomRatingBar(widget, campaignDimension)
        ratingBar.onRatingBarChangeListener = CustomRatingChangeListener(this, widget, widget.component as CustomRatingComponent)
        log(CreateCustomRatingBarSuccessMessage.INSTANCE)
        return ratingBar
    }

    private fun createCloseButton(widget: InAppWidget): ImageView {
        val style = widget.component.style
        val button = ImageView(activity)
        button.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        button.id = widget.id
        button.contentDescription = "close"
        val size = (if (style.width > 0) style.width * density else 32.0 * density).toInt()
        val params = RelativeLayout.LayoutParams(size, size)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.addRule(
            if ((style as? CloseStyle)?.position == ClosePosition.LEFT) RelativeLayout.ALIGN_PARENT_START
            else RelativeLayout.ALIGN_PARENT_END
        )
        button.layoutParams = params
        button.setOnClickListener {
            if (widget.actions.isNotEmpty()) {
                onClick(widget)
            } else {
                InAppInstanceProvider.getController(sdkInstance).dismissCampaign(payload, "close")
            }
        }
        return button
    }

    private fun createVideoView(widget: InAppWidget): View {
        log(CreateVideoViewMessage.INSTANCE)
        val builder = VideoNudgeBuilder(activity, sdkInstance, viewCreationMeta, payload, fileManager, density, widget)
        val mediaContainer = builder.createView()
        videoBuilders.add(builder to widget)
        // the builder's frame sits in a frame of its own, which a resize stretches with it
        val wrapper = FrameLayout(activity)
        wrapper.addView(mediaContainer, FrameLayout.LayoutParams(campaignDimension.width, WRAP_CONTENT, Gravity.CENTER))
        wrapper.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return wrapper
    }

    /** The video's own size when it can be read, else a 16:9 frame. */
    private fun getVideoDimension(widget: InAppWidget): ViewDimension {
        val url = widget.mediaMeta.videoUrl
        val uri = if (widget.shouldUseLocalFiles) fileManager.getLocalAssetsPath(url) else Uri.parse(url)
        val dimension = fileManager.getMediaMetaFromUri(uri).dimension
        return if (dimension.width > 0 && dimension.height > 0) dimension else ViewDimension(16, 9)
    }

    private fun styleContainer(view: View, style: ContainerStyle) {
        log(StyleContainerStartMessage.INSTANCE)
        val border = style.border
        log(StyleContainerBorderMessage(((border?.width ?: 0.0) * density).toInt(), ((border?.radius ?: 0.0) * density).toInt()))
        if (style.background != null || border != null) {
            view.background = backgroundDrawable(style.background?.color, border)
            if ((border?.radius ?: 0.0) > 0) view.clipToOutline = true
        }
        val image = style.background?.content
        if (!image.isNullOrBlank()) {
            withLocalFile(image) { file ->
                // a GIF shows its first frame
                val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return@withLocalFile
                // the image under the colour and border
                view.background = LayerDrawable(
                    arrayOf(BitmapDrawable(activity.resources, bitmap), backgroundDrawable(null, border))
                )
            }
        }
    }

    private fun backgroundDrawable(color: Color?, border: Border?): GradientDrawable = GradientDrawable().apply {
        color?.let { setColor(it.toArgb()) }
        if (border != null) {
            cornerRadius = (border.radius * density).toFloat()
            if (border.width > 0) setStroke((border.width * density).toInt(), border.color?.toArgb() ?: android.graphics.Color.BLACK)
        }
    }

    private fun transformPadding(padding: Padding): Spacing {
        val spacing = Spacing(
            (padding.left * density).toInt(), (padding.right * density).toInt(),
            (padding.top * density).toInt(), (padding.bottom * density).toInt()
        )
        log(TransformPaddingMessage(spacing))
        return spacing
    }

    /** Width as a percentage of the reference width; height likewise of the device height, else wrapped. */
    private fun getViewDimension(style: InAppStyle, reference: ViewDimension): ViewDimension = ViewDimension(
        if (style.width > 0) percentOf(style.width, reference.width) else WRAP_CONTENT,
        if (style.height > 0) percentOf(style.height, deviceDimensions.height) else WRAP_CONTENT
    )

    private fun layoutParamsFor(style: InAppStyle, current: ViewGroup.LayoutParams? = null): LinearLayout.LayoutParams {
        val dimension = getViewDimension(style, campaignDimension)
        val params = LinearLayout.LayoutParams(current?.width ?: dimension.width, current?.height ?: dimension.height)
        val margin = style.margin
        params.setMargins(
            (margin.left * density).toInt(), (margin.top * density).toInt(),
            (margin.right * density).toInt(), (margin.bottom * density).toInt()
        )
        return params
    }

    /** In landscape the in-app keeps clear of the navigation bar on the right. */
    private fun setContainerMargin(params: FrameLayout.LayoutParams) {
        try {
            log(SetContainerMarginLog1(this))
            if (InAppModuleManager.currentActivity == null) {
                log(ActivityNullLog(this))
                return
            }
            if (activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                log(SetContainerMarginLog2(this))
                return
            }
            val id = activity.resources.getIdentifier("navigation_bar_width", "dimen", "android")
            val navigationBarWidth = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
            val spacing = Spacing(params.leftMargin, params.rightMargin + navigationBarWidth, params.topMargin, params.bottomMargin)
            params.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom)
            log(SetContainerMarginSpacingLog(this, spacing))
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t, SetContainerMarginLog4(this))
        }
    }
}

/** A rating bar showing the widget's own icons, one per rating value. */
internal fun WidgetFactory.createCustomRatingBar(widget: InAppWidget, campaignDimension: ViewDimension): RatingBar {
    sdkInstance.logger.log(message = CustomRatingBarLog1(this, widget))
    sdkInstance.logger.log(message = CustomRatingBarLog2(this, campaignDimension))
    val component = widget.component as CustomRatingComponent
    val style = component.style as com.moengage.inapp.internal.model.style.CustomRatingStyle
    val ratingBar = com.moengage.inapp.internal.widgets.MoECustomRatingBar(
        context, component.ratingIcons, (style.realHeight * density).toInt()
    )
    ratingBar.numStars = style.numberOfRatings
    ratingBar.stepSize = 1f
    ratingBar.setIsIndicator(false)
    ratingBar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    sdkInstance.logger.log(message = CustomRatingBarLog3(this))
    return ratingBar
}
