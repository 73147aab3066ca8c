/*
 * Writes encoded video frames to an MPEG-4 file through MediaMuxer, assigning timestamps from a
 * fixed frame rate. startMuxer must run first: it registers the video track and, when given, the
 * first audio track, then starts the muxer. Audio is copied in one pass during release, just
 * before the muxer stops.
 */
package co.belrabex.encoder

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

internal class Mp4FrameMuxer(
    filename: String,
    private val frameRate: Float,
) : FrameMuxer {

	private val mediaMuxer = MediaMuxer(filename, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
	private var videoTrackIndex: Int = 0
	private var audioTrackIndex: Int = 0
	private var started = false
        private var frameIndex = 0
        /**
         * Frame spacing in microseconds, for example 1,000,000 / 10 fps = 100,000.
         */
        private val frameDurationUs: Long = (TimeUnit.SECONDS.toMicros(1) / frameRate).toLong()
        private var lastPresentationTimeUs = 0L
        private var audioExtractor: MediaExtractor? = null

	override fun isStarted(): Boolean {
		return started
	}

	override fun startMuxer(
		videoFormat: MediaFormat, audioSource: MediaExtractor?
	) {
		// only the first track of the audio source is used
		audioSource?.selectTrack(0)
		val audioFormat = audioSource?.getTrackFormat(0)
		// MediaMuxer accepts tracks only before start, so both addTrack calls come before the
		// start call.
		videoTrackIndex = mediaMuxer.addTrack(videoFormat)
		audioFormat?.let {
			audioTrackIndex = mediaMuxer.addTrack(audioFormat)
			audioExtractor = audioSource
		}
		mediaMuxer.start()
		started = true
	}

        override fun writeFrame(encodedData: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
                // Ignores the caller's timestamp and uses the frame count instead: at 10 fps the
                // fourth frame (index 3) gets 300,000 µs.
                val presentationTimeUs = frameDurationUs * frameIndex
                frameIndex++
                lastPresentationTimeUs = presentationTimeUs
                bufferInfo.presentationTimeUs = presentationTimeUs
                mediaMuxer.writeSampleData(videoTrackIndex, encodedData, bufferInfo)
        }

	override fun release() {
		// Audio must be written before stop, because MediaMuxer accepts no samples after it has
		// stopped.
		audioExtractor?.let { copyAudio(it) }
		mediaMuxer.stop()
		mediaMuxer.release()
	}

	private fun copyAudio(extractor: MediaExtractor) {
		val format = extractor.getTrackFormat(0)
		val maxSize = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
			// Falls back to a 1 MiB buffer when the format gives no maximum input size.
			format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1024 * 1024
		val buffer = ByteBuffer.allocate(maxSize)
		val info = MediaCodec.BufferInfo()
		while (true) {
			val size = extractor.readSampleData(buffer, 0)
			// readSampleData returns a negative size once the track has no more samples, which
			// ends the copy.
			if (size < 0) break
			info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
			mediaMuxer.writeSampleData(audioTrackIndex, buffer, info)
			extractor.advance()
		}
	}
}
