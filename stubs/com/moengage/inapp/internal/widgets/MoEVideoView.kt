// Stand-in for the MoEngage SDK's video view, which a video in-app plays in: a surface for the
// picture, a MediaPlayer for the media, a tap to pause or resume.
package com.moengage.inapp.internal.widgets

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.engine.nudges.ViewStateListener
import com.moengage.inapp.internal.listeners.VideoPlaybackListener

internal class MoEVideoView(val sdkInstance: SdkInstance, context: Context) : FrameLayout(context), SurfaceHolder.Callback {

    private val tag = "InApp_8.4.0_MoEVideoView"
    private val surfaceView = SurfaceView(context)
    private var mediaPlayer: MediaPlayer? = null
    private var isPrepared = false
    private var viewStateListener: ViewStateListener? = null
    private var videoPlaybackListener: VideoPlaybackListener? = null
    private var progressBar: ProgressBar? = null

    /** Where playback resumes, in milliseconds. */
    var playbackPosition = 0

    val isPlaying: Boolean get() = isPrepared && mediaPlayer?.isPlaying == true

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        surfaceView.holder.addCallback(this)
        setOnClickListener { if (isPlaying) pause() else start() }
    }

    fun setViewStateListener(listener: ViewStateListener) {
        viewStateListener = listener
    }

    fun setVideoPlaybackListener(listener: VideoPlaybackListener) {
        videoPlaybackListener = listener
    }

    /** Shown while the video is being prepared. */
    fun setProgressBar(progressBar: ProgressBar) {
        this.progressBar = progressBar
        progressBar.visibility = if (isPrepared) View.GONE else View.VISIBLE
    }

    /** Prepares the video at uri; once ready, runs onReady and starts playing. */
    fun play(uri: Uri, onReady: () -> Unit) {
        sdkInstance.logger.log { "$tag play() : $uri" }
        val player = MoEMediaPlayer()
        mediaPlayer = player
        viewStateListener?.onViewReady(player)
        player.setOnPreparedListener {
            isPrepared = true
            progressBar?.visibility = View.GONE
            viewStateListener?.onPrepared(player)
            onReady()
            start()
        }
        try {
            player.setDataSource(context, uri)
            if (surfaceView.holder.surface?.isValid == true) player.setDisplay(surfaceView.holder)
            player.prepareAsync()
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag play() : could not open $uri" }
        }
    }

    fun start() {
        val player = mediaPlayer ?: return
        if (!isPrepared) return
        player.seekTo(playbackPosition)
        player.start()
        videoPlaybackListener?.onStart()
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (isPlaying) {
            playbackPosition = player.currentPosition
            player.pause()
        }
        videoPlaybackListener?.onPause()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mediaPlayer?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mediaPlayer?.setDisplay(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
    }
}

/** A MediaPlayer that remembers whether its volume is off. */
internal class MoEMediaPlayer : MediaPlayer() {
    var isMuted = false
        private set

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        super.setVolume(leftVolume, rightVolume)
        isMuted = leftVolume == 0f && rightVolume == 0f
    }
}

