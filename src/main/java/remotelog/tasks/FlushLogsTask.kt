package remotelog.tasks

import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.logger.RemoteLogHandler
import com.moengage.core.internal.model.logging.RemoteLog

/**
 * This class will be used as [Runnable].
 *
 * The purpose of this class is to hand the queued lists of [RemoteLog] over one by one.
 *
 */
@Suppress("TooGenericExceptionCaught")
class FlushLogsTask(private val remoteLogHandler: RemoteLogHandler) : Runnable {

    override fun run() {
        try {
            // h.a(true) here and h.a(false) at the end bracket the flush. The false call sits
            // outside the try, so it runs even if a send throws.
            remoteLogHandler.h.a(true)

            while (remoteLogHandler.g.isNotEmpty()) {
                // poll() can still return null if the queue empties after the check, and the loop
                // then ends.
                val logs = remoteLogHandler.g.poll() ?: break
                CoreInstanceProvider.i(remoteLogHandler.a, remoteLogHandler.b)
                    .L0(logs)
            }
        } catch (ignored: Throwable) {}

        remoteLogHandler.h.a(false)
    }
}
