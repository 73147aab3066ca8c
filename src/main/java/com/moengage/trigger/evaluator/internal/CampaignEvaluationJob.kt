/*
 * Runs a campaign evaluation when the system starts this JobService. onStartJob reads the campaign
 * id and module name from the job extras and submits an EvaluateCampaignForAllInstancesTask,
 * marked as a scheduled-job trigger, to the shared executor. The task is handed MoEJobParameters,
 * which wrap the system params together with this service as the completion listener. When
 * jobComplete runs, it releases the job through jobFinished with the task's reschedule decision.
 */
package com.moengage.trigger.evaluator.internal

import android.app.job.JobParameters
import android.app.job.JobService
import campaign.handler.jobs.EvaluateCampaignForAllInstancesTask
import com.moengage.core.LogLevel
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.listeners.OnJobCompleteListener
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

/*
 * This job will be invoked when JobService mechanism is used for scheduling the evaluation jobs.
 */
class CampaignEvaluationJob : JobService(), OnJobCompleteListener {

    private val tag = "TriggerEvaluator_1.2.0_CampaignEvaluationJob"

    override fun onStartJob(params: JobParameters): Boolean {
        try {
            Logger.print { "$tag onStartJob() : " }
            // If either extra is missing, the method returns false, which tells the system that no
            // work is pending, so no jobFinished call follows.
            val campaignId = params.extras.getString("campaign_id")
            if (campaignId == null) {
                Logger.print(LogLevel.WARN) { "$tag onStartJob() : campaignId can't be null" }
                return false
            }
            val campaignModuleName = params.extras.getString("campaign_module")
            if (campaignModuleName == null) {
                Logger.print(LogLevel.WARN) { "$tag onStartJob() : campaignModuleName can't be null" }
                return false
            }
            val triggerPoint = EvaluationTriggerPoint.SCHEDULED_JOB
            val task = EvaluateCampaignForAllInstancesTask(
                applicationContext, campaignModuleName, campaignId,
                triggerPoint, MoEJobParameters(params, this)
            )
            GlobalResources.getCompletedTaskExecutor().submit(task)
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "$tag onStartJob() : " }
            jobFinished(params, false)
        }
        // Returning true keeps the job open until jobFinished is called, either from jobComplete
        // or from the catch block above.
        return true
    }

    override fun jobComplete(jobMeta: JobMeta) {
        try {
            Logger.print { "$tag jobComplete() : Job completed. Releasing lock." }
            // The needsReschedule value in jobMeta decides whether the system retries the job.
            jobFinished(jobMeta.jobParameters, jobMeta.needsReschedule)
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "$tag jobComplete() : " }
        }
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        Logger.print { "$tag onStopJob() : " }
        // Returning false asks the system not to reschedule a job that was stopped before it
        // finished.
        return false
    }
}
