package inapp.nudge.video

import android.media.MediaPlayer
import android.widget.FrameLayout
import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.internal.engine.nudges.VideoNudgeBuilder

class VideoCompletionListener(
    val videoNudgeBuilder: VideoNudgeBuilder, val controllerLayout: FrameLayout
) : MediaPlayer.OnCompletionListener {

    /**
     * Playback end pauses the player and zeroes its stored position, so the next start begins from
     * the start rather than the finished offset.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        Logger.d(videoNudgeBuilder.a.d, 0, null, null, { "onCompletion(): Video playback finished." }, 7)
        videoNudgeBuilder.n.pause()
        val videoView = videoNudgeBuilder.n
        Logger.d(videoView.a.d, 0, null, null, { "resetCurrentPosition(): Resetting playback position." }, 7)
        // reset the stored playback position
        videoView.d = 0
        videoNudgeBuilder.i(controllerLayout, false)
    }
}
