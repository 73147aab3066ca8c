// Stand-in for the MoEngage SDK's TaskHandler: the per-instance background executor for Jobs.
package com.moengage.core.internal.executor

import app.executor.JobCompletionRunnable
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

interface TaskListener {
    fun onTaskComplete(job: Job)
}

interface TaskHandler {
    fun submit(job: Job): Boolean
    fun submit(runnable: Runnable)
    fun execute(job: Job): Boolean
    fun execute(runnable: Runnable)
    fun submitJob(job: Job): Boolean = submit(job)
    fun executeRunnable(block: () -> Unit) = submit(Runnable { block() })
    fun addTask(runnable: Runnable) = submit(runnable)
    fun submitInBackground(runnable: Runnable) = submit(runnable)
    fun addTaskListener(listener: TaskListener)
}

class TaskHandlerImpl(private val logger: Logger) : TaskHandler {

    /** One thread per instance, so jobs run in the order they were given. */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val runningTags = mutableSetOf<String>()
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<TaskListener>()

    private fun canAdd(job: Job): Boolean = synchronized(runningTags) {
        if (job.isSynchronous && runningTags.contains(job.tag)) return false
        runningTags.add(job.tag)
        true
    }

    private fun onComplete(job: Job) {
        synchronized(runningTags) { runningTags.remove(job.tag) }
        listeners.forEach { it.onTaskComplete(job) }
    }

    override fun submit(job: Job): Boolean {
        if (!canAdd(job)) {
            logger.log { "Core_TaskHandler submit() : Job with tag ${job.tag} is already running." }
            return false
        }
        executor.submit {
            try {
                JobCompletionRunnable(job) { onComplete(it) }.run()
            } catch (t: Throwable) {
                logger.log(LogLevel.ERROR, t) { "Core_TaskHandler submit() : ${job.tag}" }
                onComplete(job)
            }
        }
        return true
    }

    override fun submit(runnable: Runnable) {
        executor.submit {
            try {
                runnable.run()
            } catch (t: Throwable) {
                logger.log(LogLevel.ERROR, t) { "Core_TaskHandler submit() : " }
            }
        }
    }

    override fun execute(job: Job): Boolean = submit(job)

    override fun execute(runnable: Runnable) = submit(runnable)

    override fun addTaskListener(listener: TaskListener) {
        listeners.add(listener)
    }
}
