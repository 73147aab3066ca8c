/*
 * Defines the contract for writing encoded video frames into a container, with optional audio,
 * between start and release.
 */
package co.belrabex.encoder

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.nio.ByteBuffer

interface FrameMuxer {
    fun isStarted(): Boolean
    fun startMuxer(videoFormat: MediaFormat, audioSource: MediaExtractor?)
    fun writeFrame(encodedData: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
    fun release()
}
