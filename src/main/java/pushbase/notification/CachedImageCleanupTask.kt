package pushbase.notification

import android.content.Context
import android.os.Bundle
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

    /**
     * Any parse or file error is caught and logged, so the task does not throw.
     */
    override fun run() {
        try {
            Logger.d(sdkInstance.d, 0, null, null, {
                "Push_Base deleteCachedImages(): Force delete: $force, $payload"
            }, 7)
            val notificationPayload = Parser(sdkInstance).d(payload)
            // A blank image reference means nothing was cached, so there is nothing to delete.
            if (notificationPayload.b.isBlank()) {
                Logger.d(sdkInstance.d, 0, null, null, {
                    "Push_Base deleteCachedImages(): No image used in the payload."
                }, 7)
                return
            }
            // With force set, payloads whose h.e is true (logged as persistent) keep their images.
            // Without force this check is skipped.
            if (notificationPayload.h.e && force) {
                Logger.d(sdkInstance.d, 0, null, null, {
                    "Push_Base deleteCachedImages(): Persistent notification, not clearing images."
                }, 7)
                return
            }
            val fileManager = FileManager(context, sdkInstance)
            if (fileManager.d(notificationPayload.b)) {
                fileManager.c(notificationPayload.b)
            }
        } catch (e: Throwable) {
            Logger.d(
                sdkInstance.d,
                1,
                e,
                null,
                { "Push_Base deleteCachedImages():" },
                4
            )
        }
    }

}
