// Stand-in for the MoEngage SDK's in-app file manager: the files an in-app needs on the device
// (local copies of its media and HTML assets), and the facts of a video.
package com.moengage.inapp.internal.repository

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.moengage.core.LogLevel
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.storage.FileManager
import com.moengage.inapp.internal.model.MediaMeta
import inapp.repository.AssetDownloadTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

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
            sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag getMediaMetaFromUri() : $uri" }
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

    /**
     * Downloads an HTML in-app's assets (relative path in the page to URL) next to each other, all
     * at once; returns the folder the page's relative paths resolve in, or null if any asset failed.
     */
    fun downloadHtmlAssets(campaignId: String, assets: Map<String, String>): String? {
        val latch = CountDownLatch(assets.size)
        val successCount = IntArray(1)
        for ((key, value) in assets) {
            GlobalResources.executor.submit(AssetDownloadTask(this, campaignId, key, value, successCount, latch))
        }
        if (!latch.await(ASSET_DOWNLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS) || successCount[0] != assets.size) {
            sdkInstance.logger.log(LogLevel.ERROR) { "$tag downloadHtmlAssets() : ${successCount[0]} of ${assets.size} assets saved" }
            return null
        }
        return Uri.fromFile(fileManager.getFile(campaignId, "html")).toString() + "/"
    }

    private companion object {
        const val ASSET_DOWNLOAD_TIMEOUT_SECONDS = 30L
        const val ASSETS_FOLDER = "inapp_assets"
    }
}
