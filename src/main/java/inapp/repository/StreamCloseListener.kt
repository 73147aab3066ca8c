/*
 * Acts as a background listener that closes its held input stream when onAppBackground is called.
 * Any Throwable from close is caught and logged under the getVideo(): label instead of
 * propagating.
 */
package inapp.repository

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.inapp.internal.repository.InAppFileManager
import java.io.InputStream

internal class StreamCloseListener(
    val stream: InputStream,
    val fileManager: InAppFileManager
) : AppBackgroundListenerInternal {
    override fun onAppBackground(applicationContext: Context) {
        try {
            stream.close()
        } catch (e: Throwable) {
            fileManager.sdkInstance.logger.log(LogLevel.ERROR, e) { "getVideo():" }
        }
    }
}
