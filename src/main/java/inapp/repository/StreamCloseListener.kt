package inapp.repository

import android.content.Context
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.internal.repository.InAppFileManager
import java.io.InputStream

class StreamCloseListener(
    val stream: InputStream,
    val fileManager: InAppFileManager
) : AppBackgroundListenerInternal {
    /**
     * Closes the stream when the app goes to the background. A close failure is caught and logged,
     * so it does not escape this callback.
     */
    override fun a(applicationContext: Context) {
        try {
            stream.close()
        } catch (e: Throwable) {
            Logger.d(fileManager.a.d, 1, e, null, { "getVideo():" }, 4)
        }
    }
}
