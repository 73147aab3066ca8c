package remotelog.tasks

import com.moengage.core.internal.logger.logTypeForLevel
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.utils.currentISOTime
import com.moengage.core.internal.logger.RemoteLogHandler
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.logging.RemoteMessage
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

/**
 * This class will be used as [Runnable].
 *
 * The purpose of this class is to create a [RemoteLog] and add it to the queue.
 *
 */
@Suppress("TooGenericExceptionCaught")
internal class LogEntryTask(private val logHandler: RemoteLogHandler,
                   private val logLevel: Int,
                   private val message: String,
                   private val logData: List<LogData>,
                   private val throwable: Throwable?) : Runnable {

    override fun run() {
        // Appending to the queue and updating logCounter happen under the handler's lock, so
        // concurrent entries can't interleave.
        synchronized(logHandler.lock) {
            // Every failure is swallowed, so this task never throws to its executor.
            try {
                // A blank message is dropped before the counter is touched.
                if (message.isBlank()) return@run
                val queue = logHandler.pendingLogs
                // A level missing from the map is recorded as "verbose".
                val logType = logTypeForLevel[logLevel] ?: "verbose"
                val logTime = currentISOTime()
                var err = ""

                throwable?.let {
                    // check whether the given [throwable] contains [UnknownHostException] or not from top of its' hierarchy
                    // if not, then add throwable to err param.
                    var cause: Throwable? = it
                    // Walks the cause chain. cause stays non-null only when an
                    // UnknownHostException is found, and then no stack trace is recorded.
                    while (cause != null) {
                        if (cause is UnknownHostException) {
                            break
                        }
                        cause = cause.cause
                    }

                    if (cause == null) {
                        val writer = StringWriter()
                        val printWriter = PrintWriter(writer)
                        it.printStackTrace(printWriter)
                        printWriter.flush()
                        err = writer.toString()
                    }
                }

                queue.add(RemoteLog(logType, logTime, RemoteMessage(message, logData, err)))
                logHandler.logCounter++

                if (logHandler.logCounter == 30) {
                    logHandler.flushLogs()
                }
            } catch (ignored: Throwable) {
            }
        }
    }
}
