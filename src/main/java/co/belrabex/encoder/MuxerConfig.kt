package co.belrabex.encoder

import java.io.File

/**
 * Groups the encoding settings for one output file, including the FrameMuxer that writes it; all
 * fields are mutable.
 */
data class MuxerConfig(
        var file: File,
        var videoWidth: Int,
        var videoHeight: Int,
        var mimeType: String,
        var framesPerImage : Int,
        var framesPerSecond : Float,
        var bitrate: Int,
        var frameMuxer: FrameMuxer,
        var iFrameInterval: Int,
)
