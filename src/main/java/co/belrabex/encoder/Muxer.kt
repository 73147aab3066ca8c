/*
 * Holds a default encoding setup for one output file. Building the config already creates an
 * Mp4FrameMuxer, which opens a MediaMuxer on the file path.
 */
package co.belrabex.encoder

import android.content.Context
import android.media.MediaFormat
import java.io.File

class Muxer(
    private val context: Context,
    private val file: File,
) {

    private var config: MuxerConfig = MuxerConfig(
        file = file,
        videoWidth = 320,
        videoHeight = 240,
        mimeType = MediaFormat.MIMETYPE_VIDEO_AVC,
        framesPerImage = 1,
        framesPerSecond = 10f,
        bitrate = 1_500_000,
        frameMuxer = Mp4FrameMuxer(file.absolutePath, 10f),
        iFrameInterval = 10
    )

    private var listener: MuxingCompletionListener? = null

}
