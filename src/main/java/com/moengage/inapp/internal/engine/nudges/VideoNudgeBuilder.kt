/*
 * Builds a resizable in-app nudge that plays a video. It resolves the video URI, reads the stored
 * video size, fits a full-screen size within the campaign area, then lays out the nudge in the
 * block passed to play. The inner listener gets the MediaPlayer from the video view. On ready it
 * wires dismissal on completion and on error; on prepared it stores the player and sets swipe
 * bounds from the decoder's real size. mediaPlayer is lateinit and assigned only in onPrepared, so
 * any code that reads it (volume toggle, sound icon) must run after that callback.
 */
package com.moengage.inapp.internal.engine.nudges

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import `in`.rebase.app.R
import com.moengage.inapp.internal.listeners.VideoPlaybackListener
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.MediaMeta
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.widgets.MoEVideoView

internal class VideoNudgeBuilder(
    context: Context,
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    private val mediaManager: InAppFileManager,
    ratio: Float,
    private val inAppWidget: InAppWidget,
) : ResizeableNudgeBuilder(sdkInstance, context, viewCreationMeta, payload, ratio) {

    private val TAG = "InApp_8.4.0_VideoNudgeBuilder"

    /**
     * Created with the builder and visible outside the class; createView attaches it to this nudge
     * and gives it the listener.
     */
    internal val videoView = MoEVideoView(sdkInstance, context)
    /**
     * Assigned only in VideoViewListener.onPrepared; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaPlayer: MediaPlayer

    override fun createView(): InAppView {
        logger.v { "$TAG createView() : Will create video widget: $inAppWidget" }
        val videoUri = getVideoUri()
        logger.v { "$TAG createView(): videoUri: $videoUri" }

        // get the dimensions of the video and video container
        val campaignDimension = getCampaignDimension()
        logger.v { "$TAG createView(): Campaign Dimension: $campaignDimension" }

        val videoMeta = getVideoMeta(videoUri)
        logger.v { "$TAG createView(): Video Dimension: ${videoMeta.dimension}" }

        // Uses the size from the file metadata, which is known before playback starts; onPrepared
        // later recomputes it from the decoder size, but only to set swipe bounds.
        val fullScreenDimension = getFullScreenDimension(videoMeta.dimension, campaignDimension)
        logger.v { "$TAG createView(): fullScreen dimension: $fullScreenDimension" }

        // Listeners
        videoView.setViewStateListener(VideoViewListener())

        // The layout block ends by reading mediaPlayer.isMute, so it relies on onPrepared having
        // assigned the player before the block runs.
        videoView.play(videoUri) {
            // A blank corner radius, or a null outline, leaves the video unclipped with square
            // corners.
            if (inAppWidget.mediaMeta.mediaCornerRadius.isNotBlank()) {
                getVideoOutline()?.let {
                    videoView.setOutlineProvider(it)
                    videoView.setClipToOutline(true)
                }
            }
            // The result is not assigned, so any fitting reaches the width and height read below
            // only through the dimension object itself.
            fullScreenDimension.fillWithin(campaignDimension)
            // Minimised mode fixes only the width; the height below is still the full-screen
            // height.
            if (showMinimised) {
                nudgeState.width = MinimisedViewDimension.WIDTH
                logger.v { "$TAG createView(): setting displaySize: minimised" }
            } else {
                nudgeState.width = fullScreenDimension.width
            }
            nudgeState.isExpanded = showOnExpandedMode
            nudgeState.height = fullScreenDimension.height
            logger.v { "$TAG createView(): final computed dimension: $fullScreenDimension" }
            setBackgroundColor(nudgeState.background)
            addViewWithLayoutParams(videoView, nudgeState)
            setOnTouchListener(SwipeTouchListener(nudgeState, this))
            // Overlays are added after the video view, and a ViewGroup draws later children above
            // earlier ones by default, so the spinner and icons show over the video.
            getVideoController()
            // Runs after getVideoController so that soundIcon, if enabled, already exists;
            // otherwise setSoundIcon returns at once.
            setSoundIcon(mediaPlayer.isMute)
        }
        logger.v { "$TAG createView() : created widget: $inAppWidget" }
        return this
    }

    private fun getVideoController() {
        logger.v { "$TAG getVideoController() : Will create video controller" }
        // The container margins become padding on this nudge, which insets every child, the video
        // included.
        this.setPadding(
            nudgeState.containerStyle.margin.left,
            nudgeState.containerStyle.margin.top,
            nudgeState.containerStyle.margin.right,
            nudgeState.containerStyle.margin.bottom
        )
        // Inside apply, addViewWithLayoutParams resolves to the builder's method, so the spinner
        // is added to the nudge, centred and wrap-sized.
        val progressBar = ProgressBar(context).apply {
            indeterminateDrawable.colorFilter = BlendModeColorFilter(
                /* color = */
                nudgeState.background, /* mode = */
                BlendMode.SRC_ATOP
            )
            alpha = 0.7f
            val params = InAppViewUtils.getLayoutParamsBasedOnAlignment(
                Alignment.CENTER, WRAP_CONTENT, WRAP_CONTENT
            )
            addViewWithLayoutParams(this, params)
        }
        this.videoView.setProgressBar(progressBar)
        if (inAppWidget.mediaMeta.showCustomPlayIcon) {
            try {
                val playIcon = ImageView(context)
                playIcon.setImageResource(R.drawable.moe_ic_play_button)
                // The play and pause icons share one 200 by 200 centred params object, so they sit
                // stacked at the same spot.
                val playerParams =
                    InAppViewUtils.getLayoutParamsBasedOnAlignment(Alignment.CENTER, 200, 200)
                addViewWithLayoutParams(playIcon, playerParams)

                val pauseIcon = ImageView(context)
                pauseIcon.setImageResource(R.drawable.moe_ic_pause_button)
                addViewWithLayoutParams(pauseIcon, playerParams)

                // The playback callbacks only toggle visibility. onStart shows pause when the view
                // reports it is playing. onPause shows play only once playback has really stopped.
                this.videoView.setVideoPlaybackListener(object : VideoPlaybackListener {
                    override fun onStart() {
                        if (videoView.isPlaying) {
                            playIcon.visibility =View.GONE
                            pauseIcon.visibility = View.VISIBLE
                        }
                    }

                    override fun onPause() {
                        if (videoView.isPlaying) {
                            return
                        }
                        pauseIcon.visibility = View.GONE
                        playIcon.visibility = View.VISIBLE
                    }
                })
            } catch (e: Exception) {
                logger.e(e) { "$TAG getVideoController() : " }
            }
        }

        if (inAppWidget.mediaMeta.showVolumeController) {
            val imageView = ImageView(context)
            imageView.setPadding(0, 10.px, 10.px, 0)
            val params = InAppViewUtils.getLayoutParamsBasedOnAlignment(
                Alignment.TOP_RIGHT,
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            // The icon gets both a top-right padding and a margin of 10.px, so it sits that far in
            // from the corner with its image offset a further 10.px.
            params.setMargins(0, 10.px, 10.px, 0)
            addViewWithLayoutParams(imageView, params)

            // Flips the player's current mute state, then redraws the icon from the player's
            // state, not from the local flag.
            imageView.setOnClickListener {
                updateVolume(!mediaPlayer.isMute)
                setSoundIcon(mediaPlayer.isMute)
            }
            // Kept on nudgeState so that setSoundIcon can find it later; while it stays null,
            // setSoundIcon does nothing.
            nudgeState.soundIcon = imageView
        }
        logger.v { "$TAG getVideoController() : completed" }
    }

    /**
     * Updates the volume of the player.
     *
     * @param isMute Based on the value of this flag the volume will be muted or restored to the player's full volume.
     *
     * */
    private fun updateVolume(isMute: Boolean) {
        sdkInstance.logger.print { "$TAG setVolume(): will try to update the media state to isMute=$isMute" }

        // Volume 0 on both channels silences the audio; 1 restores full volume.
        if (isMute) {
            mediaPlayer.setVolume(0f, 0f)
        } else {
            mediaPlayer.setVolume(1f, 1f)
        }
        sdkInstance.logger.print { "$TAG setVolume(): updated media state to isMute=$isMute" }
    }

    private fun setSoundIcon(isMute: Boolean) {
        if (nudgeState.soundIcon == null) {
            return
        }
        if (isMute) {
            // Glide loads the image for the current state from nudgeState into the icon.
            Glide.with(nudgeState.soundIcon.context).load(nudgeState.muteImage).into(nudgeState.soundIcon)
        } else {
            Glide.with(nudgeState.soundIcon.context).load(nudgeState.unMuteImage).into(nudgeState.soundIcon)
        }
    }

    private fun getVideoMeta(videoUri: Uri): MediaMeta {
        logger.v { "$TAG getVideoMeta() : uri: $videoUri" }
        val videoMeta = mediaManager.getMediaMetaFromUri(videoUri)
        logger.v { "$TAG getVideoMeta() : metadata: $videoMeta" }
        // The warning is logged only when both sides are non-positive; the metadata is returned
        // unchanged either way.
        if (videoMeta.dimension.width <= 0 && videoMeta.dimension.height <= 0) {
            logger.e { "$TAG unable to fetch video dimensions" }
        }
        return videoMeta
    }

    private fun getVideoUri(): Uri {
        val videoMeta = inAppWidget.mediaMeta
        // With local files the URL goes through the file manager's local asset path; otherwise the
        // URL string is parsed as a URI.
        return if (inAppWidget.shouldUseLocalFiles) {
            mediaManager.getLocalAssetsPath(videoMeta.videoUrl)
        } else {
            videoMeta.videoUrl.toUri()
        }
    }

    internal inner class VideoViewListener : ViewStateListener {

        override fun onViewReady(mediaPlayer: MediaPlayer) {
            mediaPlayer.setOnCompletionListener {
                logger.v { "$TAG createView(): setOnCompletion(): " }
                // With loopVideo set, completion does not dismiss the nudge.
                if (!inAppWidget.mediaMeta.loopVideo) {
                    dismissInApp()
                }
            }

            mediaPlayer.setOnErrorListener { _, what: Int, extra: Int ->
                logger.v { "$TAG createView(): onErrorListener(): error type:$what, extra: $extra" }
                // A negative what or extra dismisses the campaign and returns true, marking the
                // error handled. Returning false leaves MediaPlayer to call the completion
                // listener, which dismisses only when looping is off.
                if (what < 0 || extra < 0) {
                    logger.v { "$TAG createView(): onErrorListener(): handling error" }
                    logger.v { "$TAG createView(): onErrorListener(): dismiss ${nudgeState.campaignId}" }
                    logger.v { "$TAG createView(): onErrorListener(): " }
                    dismissInApp()
                    return@setOnErrorListener true
                }
                false
            }
        }

        override fun onPrepared(player: MediaPlayer) {
            this@VideoNudgeBuilder.mediaPlayer = player
            val videoHeight = player.videoHeight
            val videoWidth = player.videoWidth
            // Used only for logging. Float division means a zero height gives Infinity or NaN
            // rather than an exception; 1920 by 1080 gives about 1.78.
            val aspectRatio = videoWidth.toFloat() / videoHeight
            logger.v { "$TAG createView(): onPrepareListener(): currentPosition= ${player.currentPosition} videoHeight= $videoHeight videoWidth= $videoWidth aspectRatio= $aspectRatio" }

            // Recomputed from the decoder's real size, which can differ from the metadata size
            // used in createView.
            val fullscreenDimensions = getFullScreenDimension(
                videoDimension = ViewDimension(videoWidth, videoHeight),
                campaignDimension = getCampaignDimension()
            )
            logger.v { "$TAG createView(): onPrepareListener(): fullscreen dimensions: $fullscreenDimensions" }

            val minimisedDimension = getMinimisedDimension(
                fullScreenViewDimension = fullscreenDimensions,
                campaignDimension = getCampaignDimension()
            )
            logger.v { "$TAG createView(): onPrepareListener(): minimised dimensions: $minimisedDimension" }

            // The swipe bounds run between the minimised and full-screen sizes derived from the
            // real video size.
            calculateSwipeBounds(minimisedDimension, fullscreenDimensions)
        }
    }
}
