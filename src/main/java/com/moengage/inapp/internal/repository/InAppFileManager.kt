// The files an in-app needs on the device: local copies of its media, and the facts of a video.
package com.moengage.inapp.internal.repository

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.storage.FileManager
import com.moengage.inapp.internal.model.MediaMeta

internal class InAppFileManager(private val context: Context, val sdkInstance: SdkInstance) {

    private val tag = "InApp_8.4.0_InAppFileManager"

    val fileManager = FileManager(context, sdkInstance)

    /** The size and length of the media at uri; -1 for what can't be read. */
    fun getMediaMetaFromUri(uri: Uri): MediaMeta {
        val retriever = MediaMetadataRetriever()
        return try {
            if (uri.scheme == "http" || uri.scheme == "https") {
                retriever.setDataSource(uri.toString(), HashMap())
            } else {
                retriever.setDataSource(context, uri)
            }
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: -1
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: -1
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: -1
            MediaMeta(ViewDimension(width, height), duration)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag getMediaMetaFromUri() : $uri" }
            MediaMeta(ViewDimension(-1, -1), -1)
        } finally {
            try {
                retriever.release()
            } catch (_: Throwable) {
            }
        }
    }

    /** Where the downloaded copy of the asset at url is kept. */
    fun getLocalAssetsPath(url: String): Uri =
        Uri.fromFile(fileManager.getFile(ASSETS_FOLDER, url.substringAfterLast('/')))

    private companion object {
        const val ASSETS_FOLDER = "inapp_assets"
    }
}
