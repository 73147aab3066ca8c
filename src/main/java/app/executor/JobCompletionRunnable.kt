package app.executor

import com.moengage.core.internal.executor.Job

/**
 * Runs the task of a [Job] and then hands the job to [onComplete].
 */
class JobCompletionRunnable(
    @JvmField val job: Job,
    @JvmField val onComplete: (Job) -> Unit
) : Runnable {

    /**
     * If the task throws, onComplete is skipped and the exception propagates to the caller.
     */
    override fun run() {
        job.runnable.run()
        onComplete(job)
    }
}
