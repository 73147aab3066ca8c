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
internal class FlushLogsTask(private val remoteLogHandler: RemoteLogHandler) : Runnable {

    override fun run() {
        try {
            // isFlushing true here and false at the end bracket the flush. The false call sits
            // outside the try, so it runs even if a send throws.
            remoteLogHandler.isFlushing.update(true)

            while (remoteLogHandler.logQueue.isNotEmpty()) {
                // poll() can still return null if the queue empties after the check, and the loop
                // then ends.
                val logs = remoteLogHandler.logQueue.poll() ?: break
                CoreInstanceProvider.getRepository(remoteLogHandler.context, remoteLogHandler.sdkInstance)
                    .sendLogs(logs)
            }
        } catch (ignored: Throwable) {}

        remoteLogHandler.isFlushing.update(false)
    }
}
