package com.moengage.core.internal.logger

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.utils.SynchronizedData
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import remotelog.tasks.FlushLogsTask
import remotelog.tasks.LogEntryTask

/**
 * [RemoteLogHandler] collects the logs of an SDK instance and queues them in batches
 */
internal class RemoteLogHandler(
    val context: Context,
    internal val sdkInstance: SdkInstance,
) {

    /**
     * Synchronized because entry tasks add to it while flushLogs copies and clears it.
     */
    internal val pendingLogs: MutableList<RemoteLog> = Collections.synchronizedList(mutableListOf())
    /**
     * Reset to 0 each time the pending logs are moved into a batch.
     */
    internal var logCounter: Int = 0

    internal val lock = Any()

    /**
     * Single thread executor on which the log entries are processed.
     */
    internal val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * [logQueue] holds the pending batches of logs
     */
    internal val logQueue: LinkedBlockingQueue<List<RemoteLog>> = LinkedBlockingQueue()

    /**
     * [isFlushing] holds the status of flush
     *
     * It is used to prevent submitting overlapping flush tasks to the handler
     */
    internal val isFlushing = SynchronizedData(false)

    /**
     * Submits the log entry for processing on the executor
     */
    internal fun submitLog(tag: Int, message: String, logTags: List<LogData>, throwable: Throwable?) {
        // A single thread runs the entries one at a time, in the order they were submitted.
        executor.submit(
            LogEntryTask(
                logHandler = this,
                logLevel = tag,
                message = message,
                logData = logTags,
                throwable = throwable
            )
        )
    }

    /**
     * Moves the pending logs into the queue as one batch and submits the flush task
     */
    internal fun flushLogs() {
        // The copy is queued rather than pendingLogs itself, so clearing pendingLogs below leaves
        // the queued batch unchanged.
        val logs = ArrayList(pendingLogs)
        // clear the counter and logs b/w each push
        logCounter = 0
        pendingLogs.clear()
        // queue the collection of logs
        logQueue.put(logs)
        // submit the flush task only if a flush task is not running
        if (isFlushing.value.not()) {
            // If submission throws, the batch stays in logQueue and is picked up by the next flush
            // task submitted by a later flushLogs call.
            try {
                sdkInstance.taskHandler.submit(
                    FlushLogsTask(
                        remoteLogHandler = this
                    )
                )
            } catch (t: Throwable) {
            }
        }
    }
}
