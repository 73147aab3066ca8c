/*
 * Downloads one asset of an HTML campaign into the campaign's file area, or skips it if it is
 * already stored. Several tasks can share successCount and countDownLatch. Each run adds one to
 * successCount[0] only on success and always counts the latch down once, so a waiter can compare
 * the count with the number of tasks.
 */
package inapp.repository

import com.moengage.core.LogLevel
import com.moengage.inapp.internal.repository.InAppFileManager
import java.net.URL
import java.util.concurrent.CountDownLatch

internal class AssetDownloadTask(
    val fileManager: InAppFileManager,
    val campaignId: String,
    val key: String, val value: String, val successCount: IntArray,
    val countDownLatch: CountDownLatch
) : Runnable {

    override fun run() {
        var downloadAndSaveSuccess: Boolean
        try {
            // The key is split at its last slash: "img/a/logo.png" gives fileName "logo.png" and
            // path "img/a/". A key with no slash gives an empty path and the whole key as
            // fileName.
            val fileName = key.substring(key.lastIndexOf("/") + 1)
            var path = key.substring(0, key.lastIndexOf("/") + 1)
            // Only a non-empty path gets the prefix, so "img/a/" becomes "c1/html/img/a/" for
            // campaign c1, while a key with no slash uses the empty path.
            if (path.isNotEmpty()) {
                path = "$campaignId/html/$path"
            }
            if (fileManager.fileManager.fileExistsInDirectory(path, fileName)) {
                fileManager.sdkInstance.logger.log { "downloadAndSaveFile(): Asset $key exists." }
                downloadAndSaveSuccess = true
            } else {
                val stream = URL(value).openStream()
                // The finally closes the stream whether saveFile returns or throws; a null result
                // from saveFile counts as failure.
                val stored = try {
                    fileManager.fileManager.saveFile(path, fileName, stream)
                } finally {
                    stream.close()
                }
                downloadAndSaveSuccess = stored != null
                fileManager.sdkInstance.logger.log {
                    "downloadAndSaveFile(): $key asset download success: $downloadAndSaveSuccess, Url: $value"
                }
            }
        } catch (t: Throwable) {
            // Any Throwable, such as a malformed URL or a network error, is logged and marks
            // failure; the latch is still counted down below.
            fileManager.sdkInstance.logger.log(LogLevel.ERROR, t) { "downloadAndSaveFile()" }
            downloadAndSaveSuccess = false
        }

        // The lock guards the shared array against updates from several threads. The increment
        // comes before countDown, so a waiter released by the latch sees the final count.
        if (downloadAndSaveSuccess) synchronized(successCount) { successCount[0]++ }
        countDownLatch.countDown()
    }


}
