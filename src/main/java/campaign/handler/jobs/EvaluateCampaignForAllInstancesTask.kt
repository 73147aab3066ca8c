package campaign.handler.jobs

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

/**
 * A task that evaluates the campaign on each initialised instance in the current process.
 *
 * @param context used to get the CampaignHandler.
 * @param moduleName name of the [CampaignModule] whose CampaignHandler evaluates the campaign.
 * @param jobParameters if null, the task is not run as a job.
 *
 * @suppress
 */
internal class EvaluateCampaignForAllInstancesTask(
    private val context: Context,
    private val moduleName: String,
    private val campaignId: String,
    private val triggerPoint: EvaluationTriggerPoint,
    private val jobParameters: MoEJobParameters? // required only if this task is run as a job
) : Runnable {

    override fun run() {
        // With no instances, nothing is evaluated, but the job is still marked complete below.
        val instances = SdkInstanceManager.instances
        for ((_, sdkInstance) in instances) {
            // valueOf throws IllegalArgumentException for an unknown moduleName. Nothing catches
            // it here, so the remaining instances are skipped and the job is never marked
            // complete.
            val campaignHandler = TriggerEvaluatorInstanceProvider.getCampaignHandler(
                context, sdkInstance, CampaignModule.valueOf(moduleName)
            )
            campaignHandler.evaluateCampaign(campaignId, triggerPoint)
        }

        // The job is marked complete once, after every instance has evaluated the campaign.
        jobParameters?.let {
            // Skipped when jobParameters is null, as happens when the task is not run as a job.
            it.jobCompleteListener.jobComplete(
                JobMeta(
                    it.jobParameters,
                    false
                )
            )
        }
    }

}
