package app.executor

import com.moengage.core.internal.executor.Job

/**
 * Runs the task of a [Job] and then hands the job to [onComplete].
 */
class JobCompletionAltRunnable(
    @JvmField val job: Job,
    @JvmField val onComplete: (Job) -> Unit
) : Runnable {

    /**
     * onComplete runs only after the task returns normally; a throwing task skips it.
     */
    override fun run() {
        job.runnable.run()
        onComplete(job)
    }
}
