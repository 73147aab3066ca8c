/*
 * Runs when the nudge's video finishes playing. It logs, pauses the builder's video view, sets
 * that view's stored playback position to zero, and then calls showMediaController with the given
 * controller layout and false.
 */
package inapp.nudge.video

import android.media.MediaPlayer
import android.widget.FrameLayout
import com.moengage.inapp.internal.engine.nudges.VideoNudgeBuilder

internal class VideoCompletionListener(
    val videoNudgeBuilder: VideoNudgeBuilder, val controllerLayout: FrameLayout
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        videoNudgeBuilder.sdkInstance.logger.log { "onCompletion(): Video playback finished." }
        videoNudgeBuilder.videoView.pause()
        val videoView = videoNudgeBuilder.videoView
        videoView.sdkInstance.logger.log { "resetCurrentPosition(): Resetting playback position." }
        // reset the stored playback position
        videoView.playbackPosition = 0
        videoNudgeBuilder.showMediaController(controllerLayout, false)
    }
}
