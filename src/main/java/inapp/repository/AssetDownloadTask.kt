package inapp.repository

import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.internal.repository.InAppFileManager
import java.net.URL
import java.util.concurrent.CountDownLatch

/**
 * Every run ends with exactly one countDown, whether it succeeds or fails, so a thread waiting on
 * the latch is released once all assets report.
 */
class AssetDownloadTask(
    val fileManager: InAppFileManager,
    val campaignId: String,
    val key: String, val value: String, val successCount: IntArray,
    val countDownLatch: CountDownLatch
) : Runnable {

    override fun run() {
        var downloadAndSaveSuccess: Boolean
        try {
            // Splits the key into a directory and a file name. For example, "img/a.png" gives
            // "a.png" and "img/", stored under "<campaignId>/html/img/". A key with no slash keeps
            // an empty path.
            val fileName = key.substring(key.lastIndexOf("/") + 1)
            var path = key.replace(fileName, "")
            if (path.isNotEmpty()) {
                path = "$campaignId/html/$path"
            }
            // A file that is already stored counts as success without downloading it again.
            if (fileManager.c.e(path, fileName)) {
                Logger.d(fileManager.a.d, 0, null, null, { "downloadAndSaveFile(): Asset $key exists." }, 7)
                downloadAndSaveSuccess = true
            } else {
                val stream = URL(value).openStream()
                val stored = fileManager.c.h(path, fileName, stream)
                downloadAndSaveSuccess = stored != null
                Logger.d(
                    fileManager.a.d, 0, null, null,
                    { "downloadAndSaveFile(): $key asset download success: $downloadAndSaveSuccess, Url: $value" }, 7
                )
                stream.close()
            }
        } catch (t: Throwable) {
            Logger.d(fileManager.a.d, 1, t, null, { "downloadAndSaveFile()" }, 4)
            downloadAndSaveSuccess = false
        }

        // The count is updated before countDown, so it is final once the latch opens.
        if (downloadAndSaveSuccess) successCount[0]++
        countDownLatch.countDown()
    }


}
