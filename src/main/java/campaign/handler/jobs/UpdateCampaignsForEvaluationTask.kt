package campaign.handler.jobs

import com.google.android.material.R
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.TriggerCampaignData
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider

internal class UpdateCampaignsForEvaluationTask(
    private val handler: CampaignHandler,
    private val campaignsData: List<TriggerCampaignData>
) : Runnable {

    override fun run() {
        try {
            val repository = TriggerEvaluatorInstanceProvider
                .c(handler.a, handler.b)
            // Every incoming id is recorded, including ones already known, because ids missing
            // from this list are later removed. An empty campaignsData therefore marks every
            // existing path for removal.
            val latestCampaignIds = mutableListOf<String>()
            for (campaignData in campaignsData) {
                val campaignId = campaignData.a
                val triggerJson = campaignData.b
                val expiryTime = campaignData.c
                Logger.d(
                    handler.b.d, 0, null, null,
                    {
                        "CampaignHandler updateCampaignsForEvaluation() : $campaignId, " +
                                "$triggerJson, $expiryTime"
                    },
                    7
                )
                latestCampaignIds.add(campaignId)
                val campaignPathInfo = handler.f.f(handler.c, campaignId)
                if (campaignPathInfo == null) {
                    Logger.d(
                        handler.b.d, 0, null, null,
                        { "CampaignHandler updateCampaignsForEvaluation() : creating campaign path" }, 7
                    )
                    val pathManager = CampaignPathManager(handler.b)
                    val eventNodes = pathManager.b(triggerJson)
                    Logger.d(
                        handler.b.d, 0, null, null,
                        { "CampaignHandler updateCampaignsForEvaluation() : $eventNodes" }, 7
                    )
                    // If trigger_wait_time is absent, -1L is used. If it is present but has no
                    // wait_period, getLong throws JSONException. That aborts the whole update, so
                    // later campaigns are skipped and the removal job is never scheduled.
                    val primaryWaitPeriodInMillis = if (triggerJson.has("trigger_wait_time")) {
                        R.style.v1(triggerJson.getJSONObject("trigger_wait_time").getLong("wait_period"))
                    } else {
                        -1L
                    }
                    // The fields after the wait period start at -1L, -1 and null.
                    val campaignPathInfo = CampaignPathInfo(
                        handler.c,
                        campaignId,
                        expiryTime,
                        eventNodes,
                        -1L,
                        primaryWaitPeriodInMillis,
                        -1,
                        null
                    )
                    handler.f.a(campaignPathInfo)
                    repository.l(campaignPathInfo)
                    Logger.d(
                        handler.b.d, 0, null, null,
                        { "CampaignHandler updateCampaignsForEvaluation() : campaign path created" }, 7
                    )
                } else {
                    // Only the expiry of a known campaign is compared, so a changed trigger JSON
                    // for an existing id is not applied here.
                    if (campaignPathInfo.c == expiryTime) {
                        Logger.d(
                            handler.b.d, 0, null, null,
                            { "CampaignHandler updateCampaignsForEvaluation() : $campaignId not updated" }, 7
                        )
                    } else {
                        Logger.d(
                            handler.b.d, 0, null, null,
                            { "CampaignHandler updateCampaignsForEvaluation() : updating expiry of $campaignId" }, 7
                        )
                        // The expiry is updated on the object in memory and through
                        // repository.b.b, so both hold the same value.
                        campaignPathInfo.c = expiryTime
                        repository.b.b(campaignPathInfo.b, expiryTime)
                    }
                }
            }
            Logger.d(
                handler.b.d, 0, null, null,
                { "CampaignHandler updateCampaignsForEvaluation() : completed" }, 7
            )
            // Delete stale campaigns
            Logger.d(
                handler.b.d, 0, null, null,
                { "CampaignHandler removeNonActiveCampaign() : $latestCampaignIds" }, 7
            )
            // The removal job is scheduled only after every create and update above, so it keeps
            // paths created in this run.
            handler.b.e.b(
                Job(
                    "TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH",
                    false,
                    RemoveNonActiveCampaignTask(handler, latestCampaignIds)
                )
            )
            handler.f.m(CampaignModule.IN_APP, true)
            handler.d()
        } catch (e: Throwable) {
            Logger.d(handler.b.d, 1, e, null, { "CampaignHandler updateCampaignsForEvaluation() : " }, 4)
        }
    }
}
