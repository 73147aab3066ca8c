/*
 * Deletes the cached image folder of a push notification after parsing the Bundle into a
 * notification payload. The run passes three gates: a missing or blank image URL stops it, a
 * persistent notification stops it unless force is true, and the folder is deleted only if it
 * exists. Every failure, parse errors included, is caught and logged.
 */
package pushbase.notification

import android.content.Context
import android.os.Bundle
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.FileManager
import com.moengage.pushbase.internal.repository.Parser

class CachedImageCleanupTask(
    val context: Context,
    val sdkInstance: SdkInstance,
    val payload: Bundle,
    val force: Boolean
) : Runnable {

    override fun run() {
        try {
            sdkInstance.logger.log {
                "Push_Base deleteCachedImages(): Force delete: $force, $payload"
            }
            val notificationPayload = Parser(sdkInstance).parse(payload)
            // isNullOrBlank treats null, "" and whitespace-only URLs alike, so payloads without an
            // image return before any file access.
            if (notificationPayload.imageUrl.isNullOrBlank()) {
                sdkInstance.logger.log {
                    "Push_Base deleteCachedImages(): No image used in the payload."
                }
                return
            }
            // Without force set, payloads whose controls.isPersistent is true (logged as persistent) keep their images.
            // With force this check is skipped.
            if (notificationPayload.controls.isPersistent && !force) {
                sdkInstance.logger.log {
                    "Push_Base deleteCachedImages(): Persistent notification, not clearing images."
                }
                return
            }
            val fileManager = FileManager(context, sdkInstance)
            // The imageUrl string itself is used as the folder name for both the existence check
            // and the delete.
            if (fileManager.fileExistsInDirectory(notificationPayload.imageUrl)) {
                fileManager.deleteFolder(notificationPayload.imageUrl)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "Push_Base deleteCachedImages():" }
        }
    }

}
